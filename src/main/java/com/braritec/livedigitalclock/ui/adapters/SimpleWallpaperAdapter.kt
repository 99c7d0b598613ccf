/*
 * Shows ClockWallpaperModel entries in a RecyclerView, each wrapped in a SimpleWallpaperItemView.
 * setItems replaces the list, empties selectedIds and notifies the whole data set.
 * onBindViewHolder unwraps the model for a SimpleWallpaperViewHolder. Every holder created here
 * receives the onClick callback and this adapter's one selectedIds set.
 */
package com.braritec.livedigitalclock.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.callebex.smartclockdesign.app.databinding.ItemSimpleWallpaperBinding
import com.braritec.livedigitalclock.models.ClockWallpaperModel
import com.braritec.livedigitalclock.ui.viewHolders.SimpleWallpaperViewHolder
import com.braritec.livedigitalclock.utils.RecyclerViewBase
import org.koin.core.component.KoinComponent

class SimpleWallpaperAdapter(private val onClick: (data: ClockWallpaperModel, position: Int) -> Unit) : RecyclerView.Adapter<ViewHolder>(), KoinComponent {

    private val items = arrayListOf<RecyclerViewBase>()
    /**
     * One instance is shared with every holder this adapter creates. setItems clears it, so
     * selections from an earlier list are dropped.
     */
    val selectedIds = HashSet<Int>()

    class SimpleWallpaperItemView (val wallpaperModel: ClockWallpaperModel) : RecyclerViewBase() {
        override fun update() {
        }
    }

    fun setItems(modelList: List<ClockWallpaperModel>) {
        items.clear()
        selectedIds.clear()
        modelList.forEach {wallpaperModel ->
            items.add(SimpleWallpaperItemView(wallpaperModel))
        }
        // The list was replaced wholesale with no diff, so every row is marked as possibly
        // changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Always returns 0, so one view type and layout serve every row.
     */
    override fun getItemViewType(position: Int): Int {
        items[position].update()
        return 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast holds because setItems adds only SimpleWallpaperItemView entries.
        val item = items[position] as SimpleWallpaperItemView
        (holder as SimpleWallpaperViewHolder).bindView(item.wallpaperModel, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return SimpleWallpaperViewHolder(ItemSimpleWallpaperBinding.inflate(inflater, parent, false), onClick, selectedIds)
    }
}
