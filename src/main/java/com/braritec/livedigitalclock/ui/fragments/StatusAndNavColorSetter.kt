/*
 * Colors the activity's window bars for the home screen.
 */
package com.braritec.livedigitalclock.ui.fragments

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity

import com.braritec.livedigitalclock.R

object StatusAndNavColorSetter : (FragmentActivity) -> Unit {
    override fun invoke(mContext: FragmentActivity) {
        // A null theme makes ResourcesCompat resolve the color without theme attributes.
        mContext.window.statusBarColor = ResourcesCompat.getColor(
            mContext.resources, R.color.colorBackground, null
        )
        // The navigation bar uses a different color from the status bar.
        mContext.window.navigationBarColor = ResourcesCompat.getColor(
            mContext.resources, R.color.darkBlueColor, null
        )
    }
}
