/*
 * Logs each banner-ad error string at debug level under the banner_ad Timber tag.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import timber.log.Timber

internal object BannerErrorLogLambda : (String) -> Unit {
    override fun invoke(error: String) {
        Timber.tag("banner_ad").d(error)
    }
}
