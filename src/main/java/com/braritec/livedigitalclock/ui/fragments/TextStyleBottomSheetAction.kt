/*
 * Opens the text style bottom sheet. The inflated binding and the fragment go to
 * TextStyleCustomization, which is passed to whenActivityAlive. The root is then shown through
 * MyBottomSheet, with a callback that clears the bottom navigation selection.
 */
package com.braritec.livedigitalclock.ui.fragments

import androidx.fragment.app.FragmentActivity
import com.callebex.smartclockdesign.app.databinding.BottomsheetTextStyleBinding
import com.braritec.livedigitalclock.utils.MyBottomSheet
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive

internal class TextStyleBottomSheetAction(val fragment: PreviewLiveClockFragment): (FragmentActivity)->Unit {
    override fun invoke(activity: FragmentActivity) {
        BottomsheetTextStyleBinding.inflate(fragment.layoutInflater).apply {

            fragment.whenActivityAlive(TextStyleCustomization(this,fragment))


            MyBottomSheet.getInstance(activity).createDialog(root,{
                fragment.unselectAllBottomNavItems()
            })?.let {
                MyBottomSheet.showDialog()
            }
        }
    }
}
