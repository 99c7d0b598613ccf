// Local stand-in for the Google Mobile Ads SDK's AdError and LoadAdError, used because the real
// SDK cannot be had here.
package com.google.android.gms.ads

/**
 * Lacks the real AdError's domain.
 */
open class AdError(val code: Int, val message: String, val cause: AdError? = null)

class LoadAdError(code: Int, message: String) : AdError(code, message)
