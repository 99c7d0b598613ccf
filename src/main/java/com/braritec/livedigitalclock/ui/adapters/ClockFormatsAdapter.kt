/*
 * Shows LiveClockFormatModel entries in a RecyclerView by wrapping each one in a BoldRVItemView in
 * one backing list. setModels and updateModels fill that list, and getItemCount and
 * getItemViewType read it. onBindViewHolder unwraps the model and hands it, with its position, to
 * a ClockFormatsRVViewHolder built around the onClick callback.
 */
package com.braritec.livedigitalclock.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.callebex.smartclockdesign.app.databinding.ItemClockFormatRvBinding
import com.braritec.livedigitalclock.models.LiveClockFormatModel
import com.braritec.livedigitalclock.ui.viewHolders.ClockFormatsRVViewHolder
import com.braritec.livedigitalclock.utils.RecyclerViewBase

class ClockFormatsAdapter(
    private val onClick: (data: LiveClockFormatModel, position: Int) -> Unit,
) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * Only BoldRVItemView entries are added here, which is why the cast in onBindViewHolder holds.
     * Any other RecyclerViewBase would throw ClassCastException there.
     */
    private val items = arrayListOf<RecyclerViewBase>()

    class BoldRVItemView(val model: LiveClockFormatModel) : RecyclerViewBase() {
        override fun update() {
        }
    }

    /**
     * Replaces the contents instead of appending and makes no notify call, so the rows on screen
     * change only once the adapter is notified of the new list.
     */
    fun setModels(modelList: ArrayList<LiveClockFormatModel>) {
        items.clear()
        modelList.forEach { models ->
            items.add(BoldRVItemView(models))
        }
    }

    /**
     * Has the same effect as setModels: the old entries are cleared, not merged. For example,
     * calling it with 3 models after 5 leaves getItemCount at 3.
     */
    fun updateModels(modelList: ArrayList<LiveClockFormatModel>) {
        items.clear()
        modelList.forEach { models ->
            items.add(BoldRVItemView(models))
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returns 0 for every position, so there is a single view type. onCreateViewHolder ignores
     * viewType and one layout serves all rows. The update() call runs an empty body in
     * BoldRVItemView.
     */
    override fun getItemViewType(position: Int): Int {
        items[position].update()
        return 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position] as BoldRVItemView
        (holder as ClockFormatsRVViewHolder).bindView(item.model, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val rvBinding = ItemClockFormatRvBinding.inflate(layoutInflater, parent, false)
        return ClockFormatsRVViewHolder(rvBinding, onClick)
    }

}
