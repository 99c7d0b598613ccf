/*
 * Click handler that leaves the shake-mission customize panel without saving anything. It fades
 * the mission selection layout in with fadeIn(700) and fades the customize layout out, the same
 * view swap ShakeMissionSaveClick makes after it saves.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.view.View
import com.callebex.smartclockdesign.app.databinding.LayoutCustomizeShakeMissionBinding
import com.callebex.smartclockdesign.app.databinding.LayoutMissionSelectionBinding
import com.braritec.livedigitalclock.utils.extensions.fadeIn
import com.braritec.livedigitalclock.utils.extensions.fadeOut

class MissionSelectionClick(
    private val missionBinding: LayoutMissionSelectionBinding,
    private val customizeBinding: LayoutCustomizeShakeMissionBinding
) : Function1<View, Unit> {
    override fun invoke(mContext: View) {
        missionBinding.root.fadeIn(700)
        customizeBinding.root.fadeOut()
    }
}
