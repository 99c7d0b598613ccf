// Local stand-in for an R8-merged lambda class (obfuscated name androidx.fragment.app.h) from the
// build that used Google's User Messaging Platform (UMP consent) SDK, which cannot be had here.
// It acts as the consent form's load-failure listener; the real androidx.fragment library has no
// class of this name. On failure it reports the form as not shown and ads as not allowed.
package androidx.fragment.app

import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

class h(private val onScreenShown: (Boolean, Boolean) -> Unit) :
    UserMessagingPlatform.OnConsentFormLoadFailureListener {
    override fun onConsentFormLoadFailure(formError: FormError) = onScreenShown(false, false)
}
