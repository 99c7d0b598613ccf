/*
 * Shows ClockWallpaperModel previews in a RecyclerView, each held in a
 * PreviewClockWallpaperItemView. setItems swaps the list and empties selectedIds without a notify
 * call. onBindViewHolder unwraps the model for a PreviewClockWallpaperRVViewHolder. Each holder is
 * built with the onClick callback and this adapter's single selectedIds set. When a row's view
 * leaves the window, any animation on it is cleared.
 */
package com.braritec.livedigitalclock.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.ItemPreviewWallpaperRvBinding
import com.braritec.livedigitalclock.models.ClockWallpaperModel
import com.braritec.livedigitalclock.ui.viewHolders.PreviewClockWallpaperRVViewHolder
import com.braritec.livedigitalclock.utils.RecyclerViewBase

class PreviewClockWallpaperAdapter(
    private val onClick: (data: ClockWallpaperModel) -> Unit,
) : RecyclerView.Adapter<ViewHolder>() {
    private val items = arrayListOf<RecyclerViewBase>()
    /**
     * A single set is kept for the adapter's life and handed to every holder created in
     * onCreateViewHolder. setItems clears it whenever the list is replaced.
     */
    val selectedIds = HashSet<Int>()

    class PreviewClockWallpaperItemView(val clockModel: ClockWallpaperModel) :
        RecyclerViewBase() {
        override fun update() {
        }
    }

    fun setItems(modelList: List<ClockWallpaperModel>) {
        items.clear()
        selectedIds.clear()
        // The lambda parameter shadows the function parameter, so inside the block modelList names
        // one ClockWallpaperModel, not the list.
        modelList.forEach { modelList ->
            items.add(PreviewClockWallpaperItemView(modelList))
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returns 0 for every position, so one holder type and layout serve all rows.
     */
    override fun getItemViewType(position: Int): Int {
        items[position].update()
        return 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position] as PreviewClockWallpaperItemView
        (holder as PreviewClockWallpaperRVViewHolder).bindView(item.clockModel, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val rvBinding = ItemPreviewWallpaperRvBinding.bind(
            layoutInflater.inflate(
                R.layout.item_preview_wallpaper_rv, parent, false
            )
        )
        // Each holder gets the same onClick and the same selectedIds instance that setItems
        // clears.
        return PreviewClockWallpaperRVViewHolder(rvBinding, onClick, selectedIds)
    }

    /**
     * Stops any animation still running on the row's view as it leaves the window, so that view
     * does not carry the animation into its next binding.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.itemView.clearAnimation()
    }
}
