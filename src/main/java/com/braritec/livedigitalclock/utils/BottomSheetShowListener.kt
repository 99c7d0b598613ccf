package com.braritec.livedigitalclock.utils

import android.app.Activity
import android.content.DialogInterface
import android.content.res.Resources
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.braritec.livedigitalclock.R

class BottomSheetShowListener(private val activity: Activity) :
    DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // Throws if the dialog has no design_bottom_sheet view.
        val from = BottomSheetBehavior.from(bottomSheet!!)

        // Get screen height
        val height = Resources.getSystem().displayMetrics.heightPixels

        // Set peek height (minimum height of the bottom sheet when it's collapsed)
        from.peekHeight = height


        // Set the navigation bar color
        bottomSheetDialog.window?.navigationBarColor = ResourcesCompat.getColor(
            activity.resources,
            R.color.white,
            null
        )

        // Set the state of the bottom sheet to expanded
        from.state = BottomSheetBehavior.STATE_EXPANDED
    }



}
