package com.braritec.livedigitalclock.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callebex.smartclockdesign.app.databinding.ItemClockRvBinding
import com.braritec.livedigitalclock.models.LiveClockModel
import com.braritec.livedigitalclock.ui.viewHolders.AllClocksRVViewHolder
import com.braritec.livedigitalclock.utils.RecyclerViewBase
import com.braritec.livedigitalclock.utils.myEnums.ItemTypeRV

/**
 * Adapter for displaying a list of LiveClockModel items in a RecyclerView.
 *
 * @property onClick Lambda expression to handle item click events.
 *                   It takes the selected LiveClockModel and its position.
 */
class AllClocksRVAdapter(
    private val onClick: (LiveClockModel, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // List that holds RecyclerViewBase items.
    private val allModels = ArrayList<RecyclerViewBase>()
    /**
     * The same set instance is passed to every holder, so a selection made in one holder is
     * visible to all of them. It is keyed by int position.
     */
    val selectedItems: HashSet<Int> = HashSet()



     fun setClocks(modelList: ArrayList<LiveClockModel>) {
        allModels.clear()
        // Selections are cleared together with the models, because stored positions would point at
        // the wrong clocks in a new list. No notify call follows.
        selectedItems.clear()
        // map is used only for its side effect, adding each wrapper, and the list it returns is
        // discarded.
        modelList.map { model ->
            allModels.add(LiveClockItemView(myClockModel = model))
        }
    }

     override fun getItemCount(): Int {
        return allModels.size
    }

    override fun getItemViewType(position: Int): Int {
        // No dynamic view type is used in this case, so return 0.
        allModels[position].update()
        // There is a single view type, so any holder can bind any position.
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentModel = allModels[position]
        (holder as AllClocksRVViewHolder).bindView(item = (currentModel as LiveClockItemView).myClockModel, position = position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mView = ItemClockRvBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder receives selectedItems by reference rather than a copy, so changes made by
        // the adapter or the holder are shared.
        return AllClocksRVViewHolder(mView, onClick, selectedItems)
    }

    /**
     * Wraps a single clock model as a list item.
     */
    class LiveClockItemView(val myClockModel: LiveClockModel) : RecyclerViewBase() {
        override fun update() {
            ItemTypeRV.values()
        }
    }
}
