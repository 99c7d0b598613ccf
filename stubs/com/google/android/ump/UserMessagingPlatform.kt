// Local stand-in for Google's User Messaging Platform (UMP consent) SDK, used because the real SDK
// cannot be had here. Consent updates succeed, ads may be requested and no form needs showing;
// a form loaded anyway dismisses at once with no error. Callbacks come on the main looper.
package com.google.android.ump

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

object UserMessagingPlatform {
    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = StandInConsentInformation

    @JvmStatic
    fun loadConsentForm(
        context: Context,
        successListener: OnConsentFormLoadSuccessListener,
        failureListener: OnConsentFormLoadFailureListener,
    ) {
        post { successListener.onConsentFormLoadSuccess(StandInConsentForm) }
    }

    fun interface OnConsentFormLoadSuccessListener {
        fun onConsentFormLoadSuccess(consentForm: ConsentForm)
    }

    fun interface OnConsentFormLoadFailureListener {
        fun onConsentFormLoadFailure(formError: FormError)
    }

    private object StandInConsentInformation : ConsentInformation {
        override fun requestConsentInfoUpdate(
            activity: Activity,
            params: ConsentRequestParameters,
            successListener: ConsentInformation.OnConsentInfoUpdateSuccessListener,
            failureListener: ConsentInformation.OnConsentInfoUpdateFailureListener,
        ) {
            // Never calls failureListener and ignores params; the real SDK asks a server and can
            // fail.
            post { successListener.onConsentInfoUpdateSuccess() }
        }

        override fun canRequestAds() = true
        override val isConsentFormAvailable = false
    }

    private object StandInConsentForm : ConsentForm {
        override fun show(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
            // Dismisses with no user input; the real form waits for the user.
            post { listener.onConsentFormDismissed(null) }
        }
    }

    private fun post(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }
}
