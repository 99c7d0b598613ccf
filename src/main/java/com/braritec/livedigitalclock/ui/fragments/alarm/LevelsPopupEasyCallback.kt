/*
 * Handles a tap on the easy row of the difficulty popup by copying that row's text into the level
 * label, refreshing the level indicator and closing the popup. An ImageView indicator gets the
 * easy drawable. A TextView indicator gets a new problem from generateProblem(0), which is kept in
 * fragment.labelAndValue and whose first element becomes the shown text.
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

internal class LevelsPopupEasyCallback(private val levelTapped: TextView, private val txtEasy: TextView, private val levelIcon: View, private val mContext: FragmentActivity, private val fragment: AddAlarmNewFragment, private val popupWindow: PopupWindow) : (View) -> Unit {
    override fun invoke(it: View) {
        levelTapped.text = txtEasy.text
        if (levelIcon is ImageView) {
            levelIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,R.drawable.ac_easy_new
                )
            )
        } else if (levelIcon is TextView) {
            levelIcon.text = "85+21 =  ???"
            fragment.labelAndValue = MissionUtils().generateProblem(0)
            levelIcon.text = fragment.labelAndValue.first
        }

        popupWindow.dismiss()
    }
}
