/*
 * Opens the times popup through AddAlarmNewFragment.showTimesPopup. It passes 15 and 99, the
 * customize panel's times spinner view twice, its times label and the fragment itself.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.view.View
import com.callebex.smartclockdesign.app.databinding.LayoutCustomizeShakeMissionBinding

class ShakeTimesClick(
    private val fragment: AddAlarmNewFragment,
    private val customizeBinding: LayoutCustomizeShakeMissionBinding
) : Function1<View, Unit> {
    override fun invoke(mContext: View) {
        fragment.let {
            AddAlarmNewFragment.showTimesPopup(15,99,customizeBinding.timesSpinnerShakeMission,customizeBinding.timesSpinnerShakeMission,customizeBinding.timesLabelShakeMission, it)
        }
    }
}
