package com.braritec.livedigitalclock.ui.viewHolders

import androidx.recyclerview.widget.RecyclerView
import com.callebex.smartclockdesign.app.databinding.LayoutStopwatchLapBinding
import org.koin.core.component.KoinComponent

/**
 * Holds only the lap row binding; it has no bind logic of its own.
 */
class StopWatchLapViewHolder(
    val binding: LayoutStopwatchLapBinding,

) : RecyclerView.ViewHolder(binding.rootView), KoinComponent {
}
