package com.braritec.livedigitalclock.utils

import android.content.DialogInterface
import android.content.res.Resources
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.braritec.livedigitalclock.R

class BottomSheetHeightListener : DialogInterface.OnShowListener {

    private val heightRatio: Float = 0.85f // 85% of the screen height

    override fun onShow(dialogInterface: DialogInterface) {
        val dialog = dialogInterface as BottomSheetDialog
        val designBottomSheet: FrameLayout? = dialog.findViewById(R.id.design_bottom_sheet)
        val bottomSheetBehavior = BottomSheetBehavior.from(designBottomSheet!!)

        // Get screen height
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        // E.g. 2000 px screen height gives a 1700 px sheet.
        val desiredHeight = (screenHeight * heightRatio).toInt()

        // Set the initial layout height of the designBottomSheet view
        val layoutParams = designBottomSheet.layoutParams
        layoutParams.height = desiredHeight
        // Layout params must be reassigned for the new height to take effect.
        designBottomSheet.layoutParams = layoutParams

        // Set peek height (minimum height of the bottom sheet when it's collapsed)
        bottomSheetBehavior.peekHeight = desiredHeight

        // Set the state of the bottom sheet to expanded
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
