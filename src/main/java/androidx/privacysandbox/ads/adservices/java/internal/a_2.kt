/*
 * Routes three unrelated callbacks through one class: e and l are cast to whatever each callback
 * needs, and c chooses the branch only for activity results. A code of 8 may show a blocking
 * update dialog, other codes hand the result to an alarms fragment, purchase acknowledgements
 * raise a billing flag, and loaded native ads go into NewNativeAdClass's shared maps.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import android.app.Activity
import android.util.Log

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.nativead.NativeAd
import com.braritec.livedigitalclock.R
import com.braritec.livedigitalclock.businessCore.NewNativeAdClass
import com.braritec.livedigitalclock.ui.fragments.HomeDialogClickListener
import com.braritec.livedigitalclock.ui.fragments.ExitDialogClickListener
import com.braritec.livedigitalclock.ui.fragments.HomeFragment
import com.braritec.livedigitalclock.ui.fragments.alarm.AlarmsViewFragment
import com.braritec.livedigitalclock.utils.billingUtils.BillingClientWrapper

import timber.log.Timber

/**
 * Shared callback implementation; [c] selects the behaviour where one callback type has several.
 * The libraries' own callbacks that were merged into this class (window embedding, privacy-sandbox
 * futures, datatransport uploads, remote-config continuations) are left to the libraries.
 */
class a_2(val e: Any, val l: Any, val c: Int) : NativeAd.OnNativeAdLoadedListener,
    ActivityResultCallback<Any>,
    AcknowledgePurchaseResponseListener
{

    override fun onActivityResult(result: Any) {
        // The cast is unconditional, so any payload other than an ActivityResult throws
        // ClassCastException before c is checked.
        val activityResult=result as ActivityResult
       when(c){
           8-> {
               val resultCode: Int = activityResult.resultCode
               val (mActivity, fragment) = Pair(e as Activity, l as HomeFragment)
               // Any code other than RESULT_OK, such as RESULT_CANCELED (0), leads to the dialog,
               // while RESULT_OK shows nothing.
               if (resultCode != Activity.RESULT_OK) {
                   // With setCancelable(false), the dialog can only be left through Cancel or Ok,
                   // and both listeners receive the activity.
                   val dialog = AlertDialog.Builder(mActivity)
                       .setTitle("Update Available")
                       .setIcon(R.drawable.update_app_icon)
                       .setMessage("App Update is required to use the App. Please Update.")
                       .setCancelable(false)
                       .setNegativeButton("Cancel", ExitDialogClickListener(mActivity))
                   dialog.setPositiveButton("Ok", HomeDialogClickListener(fragment, mActivity))
                   dialog.show()
               }
           }
           else-> (e as AlarmsViewFragment).handleActivityResult(l as FragmentActivity)
       }
    }

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        // Both casts throw if this instance was built with anything other than a Purchase and a
        // BillingClientWrapper.
        val purchase = e as Purchase
        val billingClientWrapper=l as BillingClientWrapper
        // A raw purchase state of 4 in the purchase JSON marks a pending purchase
        if (billingResult.a == BillingClient.BillingResponseCode.OK && purchase.c.optInt("purchaseState", 1) != 4) {
            // The flag is set only when the result equals OK and the purchase is not pending. A
            // missing purchaseState falls back to 1 and passes, while a failed or pending result
            // leaves the flag unchanged.
            billingClientWrapper.processingState.value = true
        }
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        with(NewNativeAdClass) {
            val (activityName, activity) = Pair(e as String, l as Activity)

            // Overwrites any ad already stored under the same activity name, then clears that
            // name's pending flag.
            loadedAds[activityName] = nativeAd
            pendingRequests[activityName] = false
            // Publishes the whole map, not just the new ad, so observers see every loaded ad
            // together.
            adsLiveData.postValue(loadedAds)
            // Timber.tag applies only to the next Timber call, so it must stay directly before
            // Timber.d.
            Timber.tag("${activityName}_loaded")
            Timber.d("Native Ad is Loaded")
            Log.d("NewAds_", "Native Ad is Loaded  $activityName")
        }
    }


}
