/*
 * Fills a RecyclerView with LanguageModel rows. setItems wraps each model in a LanguageItemView,
 * replaces the backing list and notifies the whole data set. onCreateViewHolder inflates
 * item_langauge_rv and builds a LanguageRecyclerViewHolder with the click callback.
 * onBindViewHolder then passes that holder the model and its position.
 */
package com.braritec.livedigitalclock.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.ItemLangaugeRvBinding
import com.braritec.livedigitalclock.models.LanguageModel
import com.braritec.livedigitalclock.ui.viewHolders.LanguageRecyclerViewHolder
import com.braritec.livedigitalclock.utils.RecyclerViewBase

class LanguageAdapterRV(private val onClick: (model: LanguageModel, position: Int) -> Unit) : RecyclerView.Adapter<ViewHolder>() {
    private val items = ArrayList<RecyclerViewBase>()

    class LanguageItemView(val language: LanguageModel) : RecyclerViewBase() {
        override fun update() {
        }
    }

    fun setItems(modelList: List<LanguageModel>) {
        items.clear()
        // The index is discarded, so this acts as a plain forEach and row order follows modelList.
        modelList.forEachIndexed {_, langModel ->
            items.add(LanguageItemView(langModel))
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Always returns 0, a single view type, so every holder comes from the same layout.
     */
    override fun getItemViewType(position: Int): Int {
        items[position].update()
        return 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position] as LanguageAdapterRV.LanguageItemView
        (holder as LanguageRecyclerViewHolder).bindView(item.language, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The view is inflated with the parent's layout params but not attached, because
        // RecyclerView attaches item views itself. The generated binding is then bound to that
        // view.
        val rvBinding = ItemLangaugeRvBinding.bind(layoutInflater.inflate(R.layout.item_langauge_rv, parent, false))
        return LanguageRecyclerViewHolder(rvBinding, onClick)
    }
}
