/*
 * Lists text alignment options in a RecyclerView. setModels wraps each model in an
 * AlignmentRVItemView. Each row's holder gets the wrapped model and its position, along with the
 * onClick callback from the constructor, so a tap can report the chosen option together with its
 * index.
 */
package com.braritec.livedigitalclock.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.callebex.smartclockdesign.app.databinding.ItemTextAlignmentRvBinding
import com.braritec.livedigitalclock.models.TextAlignmentModel
import com.braritec.livedigitalclock.ui.viewHolders.TextAlignmentRVViewHolder
import com.braritec.livedigitalclock.utils.RecyclerViewBase

class TextAlignmentAdapter(
    private val onClick: (TextAlignmentModel, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<RecyclerViewBase>()

    class AlignmentRVItemView(val boldModel: TextAlignmentModel) : RecyclerViewBase() {
        override fun update() {}
    }

    /**
     * Clearing first means that a repeated call replaces the old rows instead of appending to
     * them.
     */
    fun setModels(modelList: ArrayList<TextAlignmentModel>) {
        items.clear()
        for (model in modelList)
            items.add(AlignmentRVItemView(model))
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        items[position].update()
        // The inherited implementation returns 0, so all rows share one view type. The empty
        // update() runs first.
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return TextAlignmentRVViewHolder(
            ItemTextAlignmentRvBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ), onClick
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because the list is private and setModels adds only AlignmentRVItemView
        // entries.
        val item = items[position] as AlignmentRVItemView
        (holder as TextAlignmentRVViewHolder).bindView(item.boldModel, position)
    }
}
