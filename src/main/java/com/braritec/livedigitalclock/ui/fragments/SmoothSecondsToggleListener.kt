/*
 * Keeps smooth seconds tied to the seconds switch. While seconds are shown, the new state is
 * stored on the fragment and saved. Otherwise the switch is forced back off, false is saved and a
 * toast is shown.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.widget.CompoundButton
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.BottomsheetMoreBinding

class SmoothSecondsToggleListener(
    val binding: BottomsheetMoreBinding,
    val fragment: PreviewLiveClockFragment,
    val activity: FragmentActivity
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (!binding.switchShowSeconds.isChecked) {
            // If the switch was on, setting it to false here re-enters this listener; that second
            // pass takes the same branch and ends with the switch off.
            binding.switchSmoothSeconds.isChecked = false
            fragment.smoothSecondsArrow = false
            fragment.tinyDb.putBoolean("PREF_TY_SMOOTH_SECONDS_ARROW", fragment.smoothSecondsArrow)
            Toast.makeText(
                activity,
                fragment.getString(R.string.m_develop_plus_lifetime_to_customize),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            fragment.smoothSecondsArrow = isChecked
            fragment.tinyDb.putBoolean("PREF_TY_SMOOTH_SECONDS_ARROW", fragment.smoothSecondsArrow)
        }
    }
}
