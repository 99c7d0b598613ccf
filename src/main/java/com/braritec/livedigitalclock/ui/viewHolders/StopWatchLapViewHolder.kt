package com.braritec.livedigitalclock.ui.viewHolders

import androidx.recyclerview.widget.RecyclerView
import com.braritec.livedigitalclock.models.StopWatchLapModel
import com.callebex.smartclockdesign.app.databinding.LayoutStopwatchLapBinding
import org.koin.core.component.KoinComponent

/**
 * One lap row: its number, and where the lap started and ended on the stopwatch.
 */
class StopWatchLapViewHolder(
    val binding: LayoutStopwatchLapBinding,

) : RecyclerView.ViewHolder(binding.rootView), KoinComponent {

    fun bindView(lap: StopWatchLapModel) {
        binding.lapIdText.text = lap.id.toString()
        binding.lapStartTimeText.text = lap.startTime
        binding.lapEndTimeText.text = lap.endTime
    }
}
