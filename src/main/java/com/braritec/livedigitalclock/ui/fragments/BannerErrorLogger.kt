/*
 * Sends banner ad messages to Timber under the "banner_ad" tag at debug level.
 */
package com.braritec.livedigitalclock.ui.fragments

import timber.log.Timber

object BannerErrorLogger : (String) -> Unit {
    override fun invoke(message: String) {
        Timber.tag("banner_ad").d(message)
    }
}
