/*
 * Navigation actions out of the home screen, each bundling one string argument under a fixed key;
 * instances compare equal by that argument alone, and hashCode uses only its hash, so equals and
 * hashCode agree. Companion functions return them as plain NavDirections.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.callebex.smartclockdesign.app.R

class HomeFragmentDirections {
    /**
     * The clockType value reaches the all-clocks screen in the arguments bundle under the key
     * "clockType".
     */
    class ActionHomeFragmentToAllClocksFragment(val clockType: String) : NavDirections {
        override val actionId: Int = R.id.action_homeFragment_to_allClocksFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("clockType", this.clockType)
                return result
            }

        /**
         * Two actions with the same clockType are equal, e.g. both built from "digital".
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionHomeFragmentToAllClocksFragment) return false
            if (this.clockType != other.clockType) return false
            return true
        }

        override fun hashCode(): Int {
            var result = clockType.hashCode()
            return result
        }

        override fun toString(): String = "ActionHomeFragmentToAllClocksFragment(clockType=$clockType)"
    }

    /**
     * navFragName is "homeFragment" unless given. This tells the billing screen which screen it was
     * opened from.
     */
    class ActionHomeFragmentToBillingFragment(val navFragName: String = "homeFragment") : NavDirections {

        override val actionId: Int = R.id.action_homeFragment_to_billingFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("navFragName", this.navFragName)
                return result
            }

        /**
         * Instances with the same navFragName are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionHomeFragmentToBillingFragment) return false
            if (this.navFragName != other.navFragName) return false
            return true
        }

        /**
         * Hashes only navFragName, matching equals.
         */
        override fun hashCode(): Int {
            var result = navFragName.hashCode()
            return result
        }

        override fun toString(): String = "ActionHomeFragmentToBillingFragment(navFragName=$navFragName)"
    }

    /**
     * Same shape as the billing action: navFragName defaults to "homeFragment" and is the only
     * field in equals, hashCode and the bundle.
     */
    class ActionHomeFragmentToHappyNewYearFragment(val navFragName: String = "homeFragment") : NavDirections {

        override val actionId: Int = R.id.action_homeFragment_to_happyNewYearFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("navFragName", this.navFragName)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionHomeFragmentToHappyNewYearFragment) return false
            if (this.navFragName != other.navFragName) return false
            return true
        }

        override fun hashCode(): Int {
            var result = navFragName.hashCode()
            return result
        }

        override fun toString(): String = "ActionHomeFragmentToHappyNewYearFragment(navFragName=$navFragName)"
    }

    companion object {
        /**
         * The clockName parameter becomes the action's clockType argument.
         */
        fun actionToAllClocksFragment(clockName: String): NavDirections = ActionHomeFragmentToAllClocksFragment(clockName)
        /**
         * Unlike the class constructor, this factory has no default, so callers must pass the
         * origin name, e.g. "homeFragment".
         */
        fun actionHomeFragmentToBillingFragment(navFragName: String): NavDirections = ActionHomeFragmentToBillingFragment(navFragName)
        fun actionHomeFragmentToHappyNewYearFragment(navFragName: String): NavDirections = ActionHomeFragmentToHappyNewYearFragment(navFragName)
    }
}
