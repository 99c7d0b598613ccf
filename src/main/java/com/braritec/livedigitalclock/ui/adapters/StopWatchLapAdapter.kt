/*
 * Turns stopwatch lap models into RecyclerView rows. setModels wraps each model in a
 * StopWatchLapItemView, fills items and refreshes the whole list. onCreateViewHolder then inflates
 * a lap row binding, and onBindViewHolder hands the wrapped model to that holder.
 */
package com.braritec.livedigitalclock.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.callebex.smartclockdesign.app.databinding.LayoutStopwatchLapBinding
import com.braritec.livedigitalclock.models.StopWatchLapModel
import com.braritec.livedigitalclock.ui.viewHolders.StopWatchLapViewHolder
import com.braritec.livedigitalclock.utils.RecyclerViewBase

import org.koin.core.component.KoinComponent

class StopWatchLapAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    /**
     * This list is public and mutable. onBindViewHolder casts every entry to StopWatchLapItemView,
     * so any other RecyclerViewBase added here throws ClassCastException when its row is bound.
     */
    val items = ArrayList<RecyclerViewBase>()

    class StopWatchLapItemView(val item: StopWatchLapModel) : RecyclerViewBase() {
        override fun update() {}
    }

    fun setModels(modelList: ArrayList<StopWatchLapModel>) {
        items.clear()
        for (model in modelList) {
            items.add(StopWatchLapItemView(model))
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Each item's update() runs whenever RecyclerView asks for a view type, and here it is
        // empty.
        items[position].update()
        // The constant 0 gives every row the same type, so onCreateViewHolder ignores viewType.
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StopWatchLapViewHolder(
            LayoutStopwatchLapBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position] as StopWatchLapItemView
        (holder as StopWatchLapViewHolder).bindView(item.item)
    }

}
