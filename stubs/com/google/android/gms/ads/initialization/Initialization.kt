// Local stand-in for the Google Mobile Ads SDK's initialization types, used because the real SDK
// cannot be had here.
package com.google.android.gms.ads.initialization

/**
 * Empty; the real status maps each adapter to its state.
 */
interface InitializationStatus

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}
