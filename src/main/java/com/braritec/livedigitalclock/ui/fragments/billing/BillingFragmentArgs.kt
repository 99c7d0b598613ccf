/*
 * Holds the billing screen's one navigation argument, navFragName, and rebuilds it from a Bundle,
 * using "splashActivity" when the key is missing.
 */
package com.braritec.livedigitalclock.ui.fragments.billing

import android.os.Bundle
import androidx.navigation.NavArgs

data class BillingFragmentArgs(
    val navFragName: kotlin.String = "splashActivity"
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BillingFragmentArgs {
            // The class loader is set before reading, so the bundle unparcels with this app's
            // loader.
            bundle.classLoader = BillingFragmentArgs::class.java.classLoader
            val __navFragName : kotlin.String?
            if (bundle.containsKey("navFragName")) {
                __navFragName = bundle.getString("navFragName")
                // A key that is present but null throws instead of falling back. For example,
                // {navFragName: null} fails, while an empty bundle yields "splashActivity".
                if (__navFragName == null) {
                    throw IllegalArgumentException("Argument \"navFragName\" is marked as non-null but was passed a null value.")
                }
            } else {
                __navFragName = "splashActivity"
            }
            return BillingFragmentArgs(__navFragName)
        }
    }
}
