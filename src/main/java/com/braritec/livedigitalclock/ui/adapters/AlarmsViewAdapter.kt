package com.braritec.livedigitalclock.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callebex.smartclockdesign.app.databinding.ItemAlarmsViewRvBinding
import com.braritec.livedigitalclock.database.entity.EntityAlarm
import com.braritec.livedigitalclock.ui.viewHolders.AlarmsViewViewHolder
import com.braritec.livedigitalclock.utils.RecyclerViewBase
import com.braritec.livedigitalclock.utils.myEnums.ItemTypeRV
import org.koin.core.component.KoinComponent

class AlarmsViewAdapter(
    private val itemClick: (EntityAlarm, Int) -> Unit,
    private val longPress: (EntityAlarm, Int) -> Unit,
    private val switchClick: (EntityAlarm, Int, Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    // List holding items that extend RecyclerViewBase
    private val alarms = ArrayList<RecyclerViewBase>()

    /**
     * Set the list of alarms to display
     */
    fun setAlarms(modelList: List<EntityAlarm>) {
        alarms.clear()
        // Every entry is wrapped as SimpleWallpaperItemView, which is the only type that
        // onBindViewHolder's cast accepts.
        alarms.addAll(modelList.map { SimpleWallpaperItemView(it) })
        // A full refresh is used here, unlike the other adapters, so setAlarms alone is enough to
        // redraw the list.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return alarms.size
    }

    override fun getItemViewType(position: Int): Int {
        // Returning the position gives each position its own view type and holder; after a delete a
        // row moves into the holder of the row that stood at its new position.
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val wallpaper = (alarms[position] as SimpleWallpaperItemView)
        (holder as AlarmsViewViewHolder).bindView(wallpaper.item, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = ItemAlarmsViewRvBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // All three callbacks go to every holder, and the holder decides which gesture fires which
        // one.
        return AlarmsViewViewHolder(root, itemClick, longPress, switchClick)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Clearing the animation on detach stops a running animation from carrying over when this
        // holder is reused.
        holder.itemView.clearAnimation()
    }

    /**
     * Wraps a single alarm as a list item.
     */
    class SimpleWallpaperItemView(
        val item: EntityAlarm
    ) : RecyclerViewBase() {
        override fun update() {
            // The array from values() is not used, so update() has no effect on the item.
            ItemTypeRV.values()
        }
    }
}
