/*
 * Holds the language screen's navFromSplash flag, read from a navigation Bundle by fromBundle,
 * with equality, hashing and text based on that one flag.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

class LanguageFragmentArgs(val navFromSplash: Boolean) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LanguageFragmentArgs) return false
        if (this.navFromSplash != other.navFromSplash) return false
        return true
    }

    override fun hashCode(): Int {
        // True hashes to 1 and false to 0.
        var result = if (navFromSplash) 1 else 0
        return result
    }

    override fun toString(): String = "LanguageFragmentArgs(navFromSplash=$navFromSplash)"


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LanguageFragmentArgs {
            bundle.classLoader = LanguageFragmentArgs::class.java.classLoader
            val __navFromSplash: Boolean
            // The key is checked first because getBoolean returns false for a missing key, which
            // would hide an absent argument; a missing key throws IllegalArgumentException
            // instead.
            if (bundle.containsKey("navFromSplash")) {
                __navFromSplash = bundle.getBoolean("navFromSplash")
            } else {
                throw IllegalArgumentException("Required argument \"navFromSplash\" is missing and does not have an android:defaultValue")
            }
            return LanguageFragmentArgs(
                navFromSplash = __navFromSplash,
            )
        }
    }
}
