// Local stand-in for Google's User Messaging Platform (UMP consent) SDK: ConsentInformation and
// ConsentRequestParameters, used because the real SDK cannot be had here.
package com.google.android.ump

import android.app.Activity

/**
 * Lacks the real interface's getConsentStatus and reset.
 */
interface ConsentInformation {
    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        successListener: OnConsentInfoUpdateSuccessListener,
        failureListener: OnConsentInfoUpdateFailureListener,
    )

    fun canRequestAds(): Boolean
    val isConsentFormAvailable: Boolean

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(formError: FormError)
    }
}

class ConsentRequestParameters private constructor() {
    /**
     * Lacks the real builder's setters, such as setTagForUnderAgeOfConsent.
     */
    class Builder {
        fun build() = ConsentRequestParameters()
    }
}
