package com.braritec.livedigitalclock.ui.fragments.alarm

import com.callebex.smartclockdesign.app.R

internal class SelectedTypeTextAction(
    private val fragment: AddAlarmNewFragment
) : (Int?) -> Unit {
    override fun invoke(it: Int?) {
        // Any other id, null included, leaves the current text unchanged.
        when (it) {
            // Ids not in this switch are ignored.
            R.id.ringOnceBtn -> fragment.binding.alarmTypeText.text =
                fragment.getString(2131951907)

            R.id.repeatBtn -> fragment.binding.alarmTypeText.text =
                fragment.getString(2131952028)
        }
    }
}
