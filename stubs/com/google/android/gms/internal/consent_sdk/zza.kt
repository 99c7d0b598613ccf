// Local stand-in for an internal class of Google's User Messaging Platform (UMP consent) SDK,
// used because the real SDK cannot be had here. The app calls it under its obfuscated name:
// zza.zza(context).zzc().zzb(success, failure) is UserMessagingPlatform.loadConsentForm.
package com.google.android.gms.internal.consent_sdk

import android.content.Context
import com.google.android.ump.UserMessagingPlatform

class zza private constructor(private val context: Context) {
    fun zzc(): zza = this

    fun zzb(
        successListener: UserMessagingPlatform.OnConsentFormLoadSuccessListener,
        failureListener: UserMessagingPlatform.OnConsentFormLoadFailureListener,
    ) = UserMessagingPlatform.loadConsentForm(context, successListener, failureListener)

    companion object {
        @JvmStatic
        fun zza(context: Context): zza = com.google.android.gms.internal.consent_sdk.zza(context)
    }
}
