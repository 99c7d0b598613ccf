/*
 * Lists EntitySimpleWallpaper rows in a RecyclerView. setItems wraps each entity in a
 * PreviewWallpaperItemView, empties selectedIds and refreshes the whole list. onBindViewHolder
 * unwraps the entity for a FavWallpaperViewHolder. Each holder created here receives the onClick
 * callback and this adapter's one selectedIds instance, the same set that setItems empties.
 */
package com.braritec.livedigitalclock.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.callebex.smartclockdesign.app.databinding.ItemSimpleWallpaperBinding
import com.braritec.livedigitalclock.database.entity.EntitySimpleWallpaper
import com.braritec.livedigitalclock.ui.viewHolders.FavWallpaperViewHolder
import com.braritec.livedigitalclock.utils.RecyclerViewBase
import org.koin.core.component.KoinComponent

class FavWallpaperRVAdapter(private val onClick: (data: EntitySimpleWallpaper, position: Int) -> Unit) : RecyclerView.Adapter<ViewHolder>(), KoinComponent {

    private val items = arrayListOf<RecyclerViewBase>()
    /**
     * One set lives for the adapter's lifetime and is publicly readable and mutable. setItems
     * clears it, so ids from a previous list do not carry over to the new one.
     */
    val selectedIds = HashSet<Int>()

    class PreviewWallpaperItemView (val wallpaper: EntitySimpleWallpaper) : RecyclerViewBase() {
        override fun update() {
        }
    }

    fun setItems(modelList: List<EntitySimpleWallpaper>) {
        items.clear()
        selectedIds.clear()
        modelList.forEach {wallpaper ->
            items.add(PreviewWallpaperItemView(wallpaper))
        }
        // The list is replaced wholesale with no per-item diff, so every row is marked as possibly
        // changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Always returns type 0, so every row uses the same holder class and layout.
     */
    override fun getItemViewType(position: Int): Int {
        items[position].update()
        return 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast holds because setItems only ever adds PreviewWallpaperItemView entries.
        val item = items[position] as FavWallpaperRVAdapter.PreviewWallpaperItemView
        (holder as FavWallpaperViewHolder).bindView(item.wallpaper, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return FavWallpaperViewHolder(ItemSimpleWallpaperBinding.inflate(inflater, parent, false), onClick, selectedIds)
    }
}
