/*
 * Keeps one shared plain Dialog, used the same way as the bottom sheet: getInstance stores the
 * Activity and must come first, createDialog builds the dialog, and showDialog, dismissDialog and
 * isDialogShowing act on it. The window has a transparent background and is 90% of the screen
 * width. Unlike the bottom sheet, these companion fields are public, so other code can replace the
 * dialog or Activity directly.
 */
package com.braritec.livedigitalclock.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window

@SuppressLint("LogNotTimber")
class MyDialogBox {


    // Callers reach the shared dialog through the instance that getInstance returns as well.
    fun createDialog(view: ViewGroup?, onDismiss: () -> Unit) = Companion.createDialog(view, onDismiss)
    fun dismissDialog() = Companion.dismissDialog()
    fun showDialog() = Companion.showDialog()
    fun isDialogShowing() = Companion.isDialogShowing()


    companion object {
        var instance: MyDialogBox? = null
        var dialog: Dialog? = null
        var activity: Activity? = null

        fun getInstance(act: Activity): MyDialogBox {
            activity = act
            return instance ?: MyDialogBox().also { instance = it }
        }

        fun createDialog(view: ViewGroup?, onDismiss: () -> Unit) : MyDialogBox? {

            activity?.let {
                dialog = Dialog(it)

                dialog!!.apply {
                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                    // view must not be null; a null view throws here.
                    setContentView(view!!)
                    window?.apply {
                        setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        // The second setLayout overrides the first, so the final width is 90% of
                        // the Activity's display width with the height wrapping the content. For
                        // example, 1080 px gives 972 px.
                        val width = (it.resources.displayMetrics.widthPixels * 0.9f).toInt()
                        setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                        setBackgroundDrawableResource(android.R.color.transparent)
                    }
                    setCancelable(true)
                    // Mode 2 makes a dismissal log a debug line as well as run the callback.
                    setOnDismissListener(DialogDismissListener(onDismiss = onDismiss, mode = 2))

                }

                return instance
            }

            return null
        }

        fun dismissDialog() {
            val dialog = dialog
            if (dialog != null && dialog.isShowing){
                // Needs a live Activity. Unlike the bottom sheet version, exceptions from dismiss
                // are not caught.
                if (activity?.isFinishing == false && activity?.isDestroyed == false){
                    dialog.dismiss()
                }
            }
        }

        fun showDialog() {
            if (dialog != null){
                if (activity?.isFinishing == false && activity?.isDestroyed == false){
                    if (dialog != null && !dialog!!.isShowing){
                        dialog?.show()
                    } else {
                        dismissDialog()
                        showDialog()
                    }
                }
            }
        }

        fun isDialogShowing(): Boolean {
            return !(dialog == null || !dialog!!.isShowing)
        }


    }

}
