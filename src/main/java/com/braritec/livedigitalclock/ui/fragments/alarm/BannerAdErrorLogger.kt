/*
 * Logs a banner ad message string through Timber under the banner_ad tag.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import timber.log.Timber

object BannerAdErrorLogger : (String) -> Unit {
    override fun invoke(res: String) {
        Timber.tag("banner_ad")
        Timber.d(res)
    }
}
