/*
 * Stores a received LiveClockModel on the preview fragment, sets its colour resource, and rebuilds
 * the preview custom view inside whenActivityAlive.
 */
package com.braritec.livedigitalclock.ui.fragments

import com.braritec.livedigitalclock.models.LiveClockModel
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive
import com.callebex.smartclockdesign.app.R

internal class ClockModelCallback(
    private val fragment: PreviewLiveClockFragment
) : Function1<LiveClockModel, Unit> {
    override fun invoke(it: LiveClockModel) {
        with(fragment) {
            clockModel = it
            // A null textClockModel or a null colour both fall back to text_color_01.
            backgroundColorRes = it.textClockModel?.color ?: R.color.text_color_01
            clockModel?.let { clockModel ->
                    whenActivityAlive {
                        initializePreviewCustomView(clockModel)
                    }
            }
        }
    }
}
