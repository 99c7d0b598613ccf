package com.braritec.livedigitalclock.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.callebex.smartclockdesign.app.databinding.ItemMissionRvBinding
import com.braritec.livedigitalclock.models.MissionListModel
import com.braritec.livedigitalclock.ui.viewHolders.AlarmMissionRvViewHolder
import com.braritec.livedigitalclock.utils.RecyclerViewBase
import com.braritec.livedigitalclock.utils.myEnums.ItemTypeRV

/**
 * RecyclerView adapter for displaying a list of alarm missions.
 *
 * @property onClick A callback function to handle click events.
 *                   It receives the selected MissionListModel and its position.
 */
class AlarmMissionRVAdapter(
     private val onClick: (MissionListModel, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // List to hold items of type RecyclerViewBase
    private val items = ArrayList<RecyclerViewBase>()

    /**
     * Update the data set with a new list of mission models.
     */
    fun setMissions(modelList: List<MissionListModel>) {
        // The list is replaced without any notify call, so a caller that changes data after the
        // first layout must notify the adapter itself.
        items.clear()
        items.addAll(modelList.map { AlarmMissionRvItemView(it) })

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The wrapper's update() runs on every view-type lookup, and every row reports type 0, so
        // one holder class serves all positions.
        items[position].update()
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because setMissions only ever stores AlarmMissionRvItemView in items.
        val itemView = (items[position] as AlarmMissionRvItemView)
        (holder as AlarmMissionRvViewHolder).bindView(itemView.alarmMissionModel, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val mView = ItemMissionRvBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Holders are reused across positions, so bindView receives the position again on each
        // bind.
        return AlarmMissionRvViewHolder(mView, onClick)
    }

    /**
     * Wraps a single mission model as a list item.
     */
    class AlarmMissionRvItemView(val alarmMissionModel: MissionListModel) : RecyclerViewBase() {
        override fun update() {
            // The result of values() is discarded, so this call leaves the item unchanged.
            ItemTypeRV.values()
        }
    }
}
