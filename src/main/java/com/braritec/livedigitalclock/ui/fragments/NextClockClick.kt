/*
 * Handles the next-clock button by logging the click and asking NewInterstitialClockClass to show
 * the interstitial set in RemoteConfigManager, with NavigateNextCallback as the ad-closed action,
 * so navigation runs from that callback rather than here.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.braritec.livedigitalclock.businessCore.NewInterstitialClockClass
import com.braritec.livedigitalclock.businessCore.RemoteConfigManager
import com.braritec.livedigitalclock.myDataSources.LiveClockDataSource
import timber.log.Timber

internal class NextClockClick(
    private val activity: FragmentActivity,
    private val fragment: PreviewLiveClockFragment
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // A Timber tag applies only to the next log call, so each tag is paired with the call
        // after it.
        Timber.tag("Clock")
        Timber.i("preview_next_clock_clicked")
        NewInterstitialClockClass.showInterstitial(
            context = activity,
            adData = RemoteConfigManager.previewClockNextInterstitial,
            activityName = "preview_clock_next_interstitial_key",
            actionOnAdClosedListener = NavigateNextCallback(fragment)
        )
        // The tag carries the current LiveClockDataSource.handStyle.
        Timber.tag("PW2_${LiveClockDataSource.handStyle}")
        Timber.d("preview_wallpaper")
    }
}
