package com.braritec.livedigitalclock.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callebex.smartclockdesign.app.databinding.ItemColorRvBinding
import com.braritec.livedigitalclock.models.LiveTextStyleModel
import com.braritec.livedigitalclock.ui.viewHolders.ColorsRVViewHolder
import com.braritec.livedigitalclock.utils.RecyclerViewBase
import com.braritec.livedigitalclock.utils.myEnums.ItemTypeRV

/**
 * Adapter to display color styles for live clocks in a RecyclerView.
 *
 * @param onClick A callback function invoked when an item is clicked.
 */
class ClockColorAdapter(
      private val onClick: (Int, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // List containing all color models, wrapped in a RecyclerViewBase subclass.
    private val allModels = ArrayList<RecyclerViewBase>()

    /**
     * Initialize the adapter's list of models.
     *
     * @param modelList The list of LiveTextStyleModel objects to display.
     */
    fun setColors(modelList: ArrayList<LiveTextStyleModel>) {
        // The colour list is replaced without a notify call, so the caller must notify the adapter
        // after the first layout.
        allModels.clear()
        modelList.forEach { colorModel ->
            allModels.add(ColorsRVItemView(boldModel = colorModel))
        }
    }

    /**
     * Refresh the adapter's list with new color data.
     *
     * @param modelList The updated list of LiveTextStyleModel objects.
     */
    fun refreshColors(modelList: ArrayList<LiveTextStyleModel>) {
        // This has the same body as setColors and also sends no notify, so the caller must signal
        // the change itself.
        allModels.clear()
        modelList.forEach { colorModel ->
            allModels.add(ColorsRVItemView(boldModel = colorModel))
        }
    }

    override fun getItemCount(): Int {
        return allModels.size
    }

    override fun getItemViewType(position: Int): Int {
        // This adapter uses a single view type for all items.
        allModels[position].update()
        // Every colour row uses the same layout, so holders are freely recycled between positions.
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both setColors and refreshColors store only ColorsRVItemView, which keeps this cast
        // valid.
        val current = (allModels[position] as ColorsRVItemView)
        (holder as ColorsRVViewHolder).bindView(item = current.boldModel, position = position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mView =
            ItemColorRvBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The inflate call does not attach to the parent, because RecyclerView adds the row
        // itself.
        return ColorsRVViewHolder(mView, onClick)
    }

    class ColorsRVItemView(val boldModel: LiveTextStyleModel) : RecyclerViewBase() {
        override fun update() {
            // The array returned by values() is dropped, so calling update() changes nothing.
            ItemTypeRV.values()
        }
    }
}
