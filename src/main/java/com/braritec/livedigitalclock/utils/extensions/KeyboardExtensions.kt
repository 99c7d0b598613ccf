/*
 * Opens and closes the soft keyboard through InputMethodManager, and drops a view's focus.
 */
package com.braritec.livedigitalclock.utils.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard opened for this view's window.
 */
fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flags 0 hides the keyboard whether it was opened implicitly or explicitly.
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Drops the focus the keyboard was opened for and lays the view out again.
 */
fun View.resetLayout() {
    clearFocus()
    requestLayout()
}

/**
 * Focuses the view and opens the soft keyboard for it.
 */
fun View.showKeyboard() {
    // Focus comes first because showSoftInput acts on the view that has input focus.
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, 0)
}
