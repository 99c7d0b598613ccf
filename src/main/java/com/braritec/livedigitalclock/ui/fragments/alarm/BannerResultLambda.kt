package com.braritec.livedigitalclock.ui.fragments.alarm

/**
 * Required by the banner loader. The backup flag is ignored.
 */
internal object BannerResultLambda : (Boolean) -> Unit {
    override fun invoke(isBackup: Boolean) {
        // The result is not used here
    }
}
