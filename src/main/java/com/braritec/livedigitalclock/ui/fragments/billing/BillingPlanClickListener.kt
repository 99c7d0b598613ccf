/*
 * Records the subscription plan picked on BillingFragment into its selectedPlan: type 0 maps to
 * weekly, 1 to monthly, and any other value to yearly.
 */
package com.braritec.livedigitalclock.ui.fragments.billing

import android.view.View

class BillingPlanClickListener(private val fragment: BillingFragment, private val type: Int)
    : View.OnClickListener {

    override fun onClick(v: View?) {
        when(type){
            0->{
                // Only a checked option writes the plan. A click that leaves the option unchecked
                // keeps the previous selectedPlan value.
                if (fragment.binding.weeklyOption.isChecked)
                    fragment.selectedPlan.value = "weekly"
            }

            1->{
                if (fragment.binding.monthlyOption.isChecked)
                    fragment.selectedPlan.value = "monthly"
            }
            else->{
                if (fragment.binding.yearlyOption.isChecked)
                    fragment.selectedPlan.value = "yearly"
            }
        }
    }

}
