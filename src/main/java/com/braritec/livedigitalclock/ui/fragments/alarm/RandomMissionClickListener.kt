/*
 * On click, clears the previous answer and shows a new word as the text mission, drawn at random
 * from MissionUtils' word list.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.view.View
import com.callebex.smartclockdesign.app.databinding.LayoutCustomizeEnterTextMissionBinding
import com.braritec.livedigitalclock.utils.MissionUtils
import kotlin.random.Random

class RandomMissionClickListener(
    private val layout: LayoutCustomizeEnterTextMissionBinding) : View.OnClickListener {
    override fun onClick(v: View) {
        layout.answerInput.setText("")
        val mission =
            MissionUtils().words.random(Random.Default)
        layout.problemText.setText(mission)
    }
}
