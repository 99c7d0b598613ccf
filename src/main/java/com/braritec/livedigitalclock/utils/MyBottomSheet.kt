/*
 * Keeps one shared BottomSheetDialog in the companion, together with the Activity last passed to
 * getInstance. getInstance must run first, because createDialog only builds a dialog when an
 * Activity is stored. createDialog wraps the given layout, attaches a listener that expands the
 * sheet to full screen height on show, and passes dismissals to the callback. showDialog,
 * dismissDialog and isDialogShowing then act on that one dialog, and the instance methods just
 * forward to the companion.
 */
package com.braritec.livedigitalclock.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.braritec.livedigitalclock.R

class MyBottomSheet {


    /**
     * Set by setOnBackPressed and invoked by BottomSheetKeyListener when Back is released. Because
     * there is only one instance, every caller shares this callback.
     */
    var onDismiss: (() -> Unit)? = null

    class KeyboardVisibilityDetector : ViewTreeObserver.OnGlobalLayoutListener {
        // Never assigned, so every layout pass fails on the null view
        private val contentView: View? = null

        override fun onGlobalLayout() {
            val visibleFrame = Rect().also { contentView!!.getWindowVisibleDisplayFrame(it) }
        }


    }





    // Callers reach the shared dialog through the instance that getInstance returns as well.
    fun createDialog(view: ConstraintLayout, onDismiss: () -> Unit) = Companion.createDialog(view, onDismiss)
    fun dismissDialog() = Companion.dismissDialog()
    fun showDialog() = Companion.showDialog()
    fun isDialogShowing() = Companion.isDialogShowing()

    // The sheet just created hands its back presses to onBack instead of closing (the missions sheet).
    fun setOnBackPressed(onBack: () -> Unit) {
        onDismiss = onBack
        // The listener is attached only to the dialog that exists now, and nothing happens if none
        // exists yet. A later createDialog builds a new dialog without it, so this must be called
        // again after each createDialog.
        dialog?.setOnKeyListener(BottomSheetKeyListener(this))
    }


    companion object {
        private var instance: MyBottomSheet? = null
        private var dialog: BottomSheetDialog? = null
        private var activity: Activity? = null



        fun getInstance(act: Activity): MyBottomSheet {
            // The stored Activity is replaced on every call even though the instance is reused.
            // The next createDialog therefore uses the latest Activity.
            activity = act
            return instance ?: MyBottomSheet().also { instance = it }
        }

        /**
         * Returns null if getInstance was never called, and otherwise returns the shared instance.
         * Each call replaces the dialog reference, and the previous dialog is not dismissed here.
         */
        fun createDialog(view: ConstraintLayout, onDismiss: () -> Unit): MyBottomSheet? {
            activity?.let {
                dialog = BottomSheetDialog(it, R.style.BottomSheetDialog)
                val dialog = dialog!!

                dialog.apply {
                    requestWindowFeature(Window.FEATURE_NO_TITLE)

                    view.let { setContentView(it) }
                    setCancelable(true)
                    setOnShowListener(BottomSheetShowListener(it))
                    setOnDismissListener(DialogDismissListener(onDismiss = onDismiss))
                }
                return instance
            }

            return null
        }

        fun dismissDialog() {
            val dialog = dialog
            // Nothing happens when no Activity is stored or it is finishing or destroyed, because
            // the == false checks fail on null. Any exception thrown by dismiss is printed and
            // swallowed.
            if (dialog != null && activity?.isFinishing == false && activity?.isDestroyed == false && dialog.isShowing) {
                try {
                    dialog.dismiss()
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }

        fun showDialog() {
            val dialog = dialog
            if (dialog != null && !dialog.isShowing) {
                dialog?.show()
            }
        }

        fun isDialogShowing(): Boolean {
            // True only when a dialog exists and is currently showing.
            return !(dialog == null || !dialog!!.isShowing)
        }


    }
}
