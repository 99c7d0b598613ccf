package com.braritec.livedigitalclock.utils.extensions

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receives both the consent-info update result and the form load result, then reports through
 * onScreenShown.
 */
class GdprConsentCallback(
    private val activity: FragmentActivity,
    private val consentInformation: ConsentInformation,
    private val onScreenShown: (Boolean, Boolean) -> Unit
) : UserMessagingPlatform.OnConsentFormLoadSuccessListener,
    ConsentInformation.OnConsentInfoUpdateSuccessListener {

    /**
     * Overload taking the ConsentInformation first, which is passed straight through.
     */
    constructor(
        consentInformation: ConsentInformation,
        activity: FragmentActivity,
        onScreenShown: (Boolean, Boolean) -> Unit
    ) : this(activity, consentInformation, onScreenShown)

    override fun onConsentFormLoadSuccess(form: ConsentForm) {
        // Launched on the activity's lifecycle scope, so the form is not shown once that scope is
        // cancelled.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            showGdprScreen(form, activity, consentInformation, onScreenShown)
        }
    }

    override fun onConsentInfoUpdateSuccess() {
        if (consentInformation.isConsentFormAvailable) {
            // Loads the form with a new callback instance as the success listener, so
            // onConsentFormLoadSuccess runs on that instance.
            // A form that fails to load reports the step not done and ads not allowed.
            UserMessagingPlatform.loadConsentForm(
                activity,
                GdprConsentCallback(activity, consentInformation, onScreenShown)
            ) { onScreenShown(false, false) }
        } else {
            val canRequestAds = consentInformation.canRequestAds()
            Log.i("abc", "Consent form not available. User can request ads = $canRequestAds")
            // With no form to show, the first flag is true and the second reports whether ads may
            // be requested.
            onScreenShown(true, canRequestAds)
        }
    }
}

/**
 * Asks the consent SDK for the user's consent state; onScreenShown gets whether the consent step
 * is done and whether ads may be requested.
 */
fun requestConsent(activity: FragmentActivity, onScreenShown: (Boolean, Boolean) -> Unit) {
    val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
    consentInformation.requestConsentInfoUpdate(
        activity,
        ConsentRequestParameters.Builder().build(),
        GdprConsentCallback(activity, consentInformation, onScreenShown)
    ) { formError ->
        Log.i("abc", "Consent info update failed: ${formError.message}")
        onScreenShown(false, consentInformation.canRequestAds())
    }
}

/**
 * Shows the loaded consent form; once it is dismissed, reports it shown (unless it failed) and
 * whether ads may now be requested.
 */
fun showGdprScreen(
    form: ConsentForm,
    activity: FragmentActivity,
    consentInformation: ConsentInformation,
    onScreenShown: (Boolean, Boolean) -> Unit
) {
    form.show(activity) { formError ->
        onScreenShown(formError == null, consentInformation.canRequestAds())
    }
}
