/*
 * Navigation actions out of the introduction screen to billing and to the new-year screen, each
 * carrying navFragName, which defaults to "introFragment" both in the classes and in the companion
 * factories, so a call with no argument labels the origin as the introduction.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import com.callebex.smartclockdesign.app.R

class IntroductionFragmentDirections {
    class ActionIntroductionFragmentToBillingFragment(val navFragName: String = "introFragment") : NavDirections {

        override val actionId: Int = R.id.action_introductionFragment_to_billingFragment
        /**
         * Built fresh on each read; the destination reads the value under the "navFragName" key.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("navFragName", this.navFragName)
                return result
            }

        /**
         * Value equality on navFragName only: ActionIntroductionFragmentToBillingFragment() equals
         * ActionIntroductionFragmentToBillingFragment("introFragment") but not one built with
         * "homeFragment".
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionIntroductionFragmentToBillingFragment) return false
            if (this.navFragName != other.navFragName) return false
            return true
        }

        /**
         * Consistent with equals, since equal instances have equal navFragName.
         */
        override fun hashCode(): Int {
            var result = navFragName.hashCode()
            return result
        }

        override fun toString(): String = "ActionIntroductionFragmentToBillingFragment(navFragName=$navFragName)"
    }

    /**
     * Mirrors the billing action but targets the new-year destination through its own action id.
     */
    class ActionIntroductionFragmentToHappyNewYearFragment(val navFragName: String = "introFragment") : NavDirections {

        override val actionId: Int = R.id.action_introductionFragment_to_happyNewYearFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("navFragName", this.navFragName)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionIntroductionFragmentToHappyNewYearFragment) return false
            if (this.navFragName != other.navFragName) return false
            return true
        }

        override fun hashCode(): Int {
            var result = navFragName.hashCode()
            return result
        }

        override fun toString(): String = "ActionIntroductionFragmentToHappyNewYearFragment(navFragName=$navFragName)"
    }

    companion object {
        /**
         * Returns the typed action as NavDirections; e.g. with no argument the bundle holds
         * navFragName = "introFragment".
         */
        fun actionIntroductionFragmentToBillingFragment(navFragName: String = "introFragment"): NavDirections =
            ActionIntroductionFragmentToBillingFragment(navFragName)

        fun actionIntroductionFragmentToHappyNewYearFragment(navFragName: String = "introFragment"): NavDirections =
            ActionIntroductionFragmentToHappyNewYearFragment(navFragName)
    }
}
