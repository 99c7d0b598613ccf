// Local stand-in for an internal class of Google's User Messaging Platform (UMP consent) SDK,
// used because the real SDK cannot be had here. zzj is the obfuscated name of the
// ConsentInformation implementation; it delegates to the public stand-in.
package com.google.android.gms.internal.consent_sdk

import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

class zzj(context: Context) : ConsentInformation by UserMessagingPlatform.getConsentInformation(context)
