/*
 * Handles a tap on the hard row of the difficulty popup, setting the level label to that row's
 * text and closing the popup afterwards. For an ImageView indicator it swaps in the hard drawable.
 * For a TextView it asks MissionUtils for a problem with argument 2, keeps the returned pair in
 * fragment.labelAndValue and shows its first element.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.callebex.smartclockdesign.app.R
import com.braritec.livedigitalclock.utils.MissionUtils

internal class LevelsPopupHardCallback(private val levelTapped: TextView, private val txtHard: TextView, private val levelIcon: View, private val mContext: FragmentActivity, private val fragment: AddAlarmNewFragment, private val popupWindow: PopupWindow) : (View) -> Unit {
    override fun invoke(it: View) {
        levelTapped.text = txtHard.text
        if (levelIcon is ImageView) {
            levelIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,R.drawable.ac_hard_new
                )
            )
        }
        else if (levelIcon is TextView) {
            fragment.labelAndValue = MissionUtils().generateProblem(2)
            levelIcon.text = fragment.labelAndValue.first
        }
        popupWindow.dismiss()
    }
}
