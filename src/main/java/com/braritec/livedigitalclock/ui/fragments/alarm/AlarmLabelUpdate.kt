/*
 * Saves the trimmed text of the fragment's label field into fragment.label and writes that trimmed
 * text back into the field.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.callebex.smartclockdesign.app.R

internal class AlarmLabelUpdate(
    private val fragment: AddAlarmNewFragment,
) : (FragmentActivity) -> Unit {
    override fun invoke(mContext: FragmentActivity) {
        // Blank or whitespace-only input skips everything, so the earlier label and the field stay
        // as they were.
        if (fragment.binding.labelText.text.toString().trim() != "") {
            fragment.label = fragment.binding.labelText.text.toString().trim()
            if (fragment.label.isEmpty()) {
                fragment.binding.labelText.setText(ContextCompat.getString(mContext, R.string.alarm_label))
            } else {
                fragment.binding.labelText.setText(fragment.label)
            }
        }
    }
}
