/*
 * Click listener for the from-app item of the backgrounds sheet: it closes the shared bottom
 * sheet, then passes a SelectWallpaperFromAppAction for the preview fragment to whenActivityAlive.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.braritec.livedigitalclock.utils.MyBottomSheet
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive

// Listener for "from_app_sheet" item
class AppSheetClick(private val activity: FragmentActivity, private val fragment: PreviewLiveClockFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        MyBottomSheet.getInstance(activity)
        MyBottomSheet.dismissDialog()
        fragment.whenActivityAlive(SelectWallpaperFromAppAction(fragment))
    }
}
