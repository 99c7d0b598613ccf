/*
 * Carries the navFragName navigation argument for HappyNewYearFragment and rebuilds it from a
 * Bundle, with "splashActivity" as the default when no key is given.
 */
package com.braritec.livedigitalclock.ui.fragments.billing

import android.os.Bundle
import androidx.navigation.NavArgs

data class HappyNewYearFragmentArgs(
    val navFragName: kotlin.String = "splashActivity"
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HappyNewYearFragmentArgs {
            // Assigns this class's loader to the bundle before any value is read from it.
            bundle.classLoader = HappyNewYearFragmentArgs::class.java.classLoader
            val __navFragName : kotlin.String?
            if (bundle.containsKey("navFragName")) {
                __navFragName = bundle.getString("navFragName")
                // Passing the key with a null value raises IllegalArgumentException. Only a
                // missing key gets the default, so an empty bundle gives "splashActivity".
                if (__navFragName == null) {
                    throw IllegalArgumentException("Argument \"navFragName\" is marked as non-null but was passed a null value.")
                }
            } else {
                __navFragName = "splashActivity"
            }
            return HappyNewYearFragmentArgs(__navFragName)
        }
    }
}
