/*
 * Turns a navigation Bundle into an immutable clockType argument, falling back to "analog" when
 * the key is absent.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class AllClocksFragmentArgs(
    val clockType: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AllClocksFragmentArgs {
            bundle.classLoader = AllClocksFragmentArgs::class.java.classLoader
            return AllClocksFragmentArgs(
                if (bundle.containsKey("clockType")) {
                    val clockType : String? = bundle.getString("clockType")
                    // A key that is present but holds null fails here with
                    // IllegalArgumentException, which differs from a missing key.
                    requireNotNull(clockType) { "Argument \"clockType\" is marked as non-null but was passed a null value." }
                } else {
                    "analog"
                }
            )
        }
    }
}
