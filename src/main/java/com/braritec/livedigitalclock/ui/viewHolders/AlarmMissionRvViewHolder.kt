/*
 * Binds one mission row: loads the icon with Glide, sets the name, and styles the card as selected
 * when LiveClockDataSource.clockStyle equals the item's id. The outcome is written back to
 * item.isSelected. A click hands the item and the position it was bound at to the adapter's
 * onClick callback.
 */
package com.braritec.livedigitalclock.ui.viewHolders

import android.graphics.Color
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.ItemMissionRvBinding
import com.braritec.livedigitalclock.models.MissionListModel
import com.braritec.livedigitalclock.myDataSources.LiveClockDataSource
import com.braritec.livedigitalclock.utils.extensions.fadeIn
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListener

import org.koin.core.component.KoinComponent

class AlarmMissionRvViewHolder(
    val binding: ItemMissionRvBinding,
    private val onClick: (MissionListModel, Int) -> Unit,
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    fun bindView(item: MissionListModel, position: Int) {
        binding.apply {

            Glide.with(root.context).load(item.icon).into(missionIconImageView)
            missionNameTextView.text = item.name

            // Both branches set the stroke, the background and the check mark, because a recycled
            // holder may still carry the other branch's styling.
            if (LiveClockDataSource.clockStyle == item.id) {
                item.isSelected = true

                root.apply {

                    strokeColor =
                        ResourcesCompat.getColor(context.resources, R.color.gallery_header_color, null)
                    setCardBackgroundColor(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.main_blue_screen_color,
                            null
                        )
                    )

                }

                // The check mark fades in over 300 ms each time a selected row is bound.
                missionCheckedImageView.fadeIn(300)

            } else {
                item.isSelected = false
                root.strokeColor = Color.TRANSPARENT
                root.setCardBackgroundColor(
                    ResourcesCompat.getColor(
                        root.context.resources,
                        R.color.white,
                        null
                    )
                )
                // GONE rather than INVISIBLE, so an unselected row reserves no space for the check
                // mark.
                missionCheckedImageView.visibility = View.GONE
            }


            // Replaced on every bind so the callback captures this item and position, not those of
            // an earlier binding of the same holder.
            root.setSmartClickListener {
                onClick.invoke(item, position)
            }

        }
    }

}
