/*
 * Handles a tap on the medium row of the difficulty popup, setting the level label to that row's
 * text and dismissing the popup at the end. An ImageView indicator receives the medium drawable. A
 * TextView indicator shows the first element of the pair from generateProblem(1), and the whole
 * pair is kept on the fragment as labelAndValue.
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

internal class LevelsPopupMediumCallback(private val levelTapped: TextView, private val txtMedium: TextView, private val levelIcon: View, private val mContext: FragmentActivity, private val fragment: AddAlarmNewFragment, private val popupWindow: PopupWindow) : (View) -> Unit {
    override fun invoke(it: View) {
        levelTapped.text = txtMedium.text
        if (levelIcon is ImageView) {
            levelIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    mContext,R.drawable.ac_medium_new
                )
            )
        } else if (levelIcon is TextView) {
            levelIcon.text = "85+21+45 =  ???"
            fragment.labelAndValue = MissionUtils().generateProblem(1)
            levelIcon.text = fragment.labelAndValue.first
        }

        popupWindow.dismiss()
    }
}
