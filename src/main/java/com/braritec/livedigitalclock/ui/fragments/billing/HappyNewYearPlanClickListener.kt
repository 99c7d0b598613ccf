/*
 * Writes the chosen plan into HappyNewYearFragment's selectedPlan when a plan option is clicked:
 * type 0 gives weekly, 1 gives monthly, and every other value gives yearly.
 */
package com.braritec.livedigitalclock.ui.fragments.billing

import android.view.View

class HappyNewYearPlanClickListener(private val fragment: HappyNewYearFragment, private val type: Int)
    : View.OnClickListener {

    override fun onClick(v: View?) {
        when(type){
            0->{
                // The write happens only if the matching option is checked, so an unchecked click
                // changes nothing.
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
