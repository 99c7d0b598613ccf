package com.braritec.livedigitalclock.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callebex.smartclockdesign.app.databinding.ItemClockFormatRvBinding
import com.braritec.livedigitalclock.models.LiveClockFontModel
import com.braritec.livedigitalclock.ui.viewHolders.ClockFontRVViewHolder
import com.braritec.livedigitalclock.utils.RecyclerViewBase
import com.braritec.livedigitalclock.utils.myEnums.ItemTypeRV

/**
 * Adapter to display clock font models in a RecyclerView.
 *
 * @param onClick A callback that handles click events on a font item.
 */
class ClockFontAdapter(
    private val onClick: (LiveClockFontModel, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // List holding all fonts, each wrapped as a RecyclerViewBase item
    private val allModels = ArrayList<RecyclerViewBase>()

    /**
     * Initialize or update the list of fonts.
     *
     * @param modelList ArrayList of LiveClockFontModel items to display.
     */
    fun setFonts(modelList: ArrayList<LiveClockFontModel>) {
        // The previous fonts are dropped and no notify call follows, so the caller must tell the
        // adapter about the change.
        allModels.clear()
        allModels.addAll(modelList.map { font ->
           ClockFontRVItemView(boldModel = font)
        })
    }

    override fun getItemCount(): Int {
        return allModels.size
    }

    override fun getItemViewType(position: Int): Int {
        allModels[position].update()
        // There is one view type for all font rows, so any holder can be rebound to any position.
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = allModels[position]
        (holder as ClockFontRVViewHolder).bindView(item = (item as ClockFontRVItemView).boldModel, position = position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mView = ItemClockFormatRvBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ClockFontRVViewHolder(mView, onClick)
    }

    class ClockFontRVItemView(val boldModel: LiveClockFontModel) : RecyclerViewBase() {
        override fun update() {
            // The result of values() is unused, so update() has no visible effect.
            ItemTypeRV.values()
        }
    }
}
