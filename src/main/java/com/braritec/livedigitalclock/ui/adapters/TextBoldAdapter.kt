/*
 * Lists text bold options in a RecyclerView. setModels wraps each model in a BoldRVItemView.
 * onBindViewHolder passes the model and its position to a holder built with the onClick callback,
 * so a tap reports the option and its index back to whoever created the adapter. One view type
 * covers every row.
 */
package com.braritec.livedigitalclock.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.callebex.smartclockdesign.app.databinding.ItemTextBoldRvBinding
import com.braritec.livedigitalclock.models.TextBoldModel
import com.braritec.livedigitalclock.ui.viewHolders.TextBoldRVViewHolder
import com.braritec.livedigitalclock.utils.RecyclerViewBase

class TextBoldAdapter(
    private val onClick: (TextBoldModel, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list is private, so setModels is the only way entries arrive. Because it clears first,
     * repeated calls replace the rows rather than append to them.
     */
    private val items = ArrayList<RecyclerViewBase>()

    class BoldRVItemView(val boldModel: TextBoldModel) : RecyclerViewBase() {
        override fun update() {}
    }

    fun setModels(modelList: ArrayList<TextBoldModel>) {
        items.clear()
        for (model in modelList)
            items.add(BoldRVItemView(model))
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        items[position].update()
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return TextBoldRVViewHolder(
            ItemTextBoldRvBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onClick
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because BoldRVItemView instances are the only entries ever added.
        val item = items[position] as BoldRVItemView
        (holder as TextBoldRVViewHolder).bindView(item.boldModel, position)
    }
}
