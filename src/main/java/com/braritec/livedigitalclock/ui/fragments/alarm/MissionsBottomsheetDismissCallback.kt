/*
 * Click handler that closes the bottom sheet returned by MyBottomSheet.getInstance for the given
 * activity.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.view.View

import androidx.fragment.app.FragmentActivity

import com.braritec.livedigitalclock.utils.MyBottomSheet

internal class MissionsBottomsheetDismissCallback(private val activity: FragmentActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        MyBottomSheet.getInstance(activity).dismissDialog()
    }
}
