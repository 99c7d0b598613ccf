// Local stand-in for Google's User Messaging Platform (UMP consent) SDK: ConsentForm and
// FormError, used because the real SDK cannot be had here.
package com.google.android.ump

import android.app.Activity

interface ConsentForm {
    fun show(activity: Activity, listener: OnConsentFormDismissedListener)

    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}

class FormError(val errorCode: Int, val message: String)
