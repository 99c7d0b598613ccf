/*
 * Binds one text-alignment option by showing its icon through Glide, forwarding clicks, and
 * tinting the icon as selected or unselected. The tint depends on comparing the item with two
 * saved preferences. The preferences are read again on every bind, so rebinding after a change
 * refreshes the highlight.
 */
package com.braritec.livedigitalclock.ui.viewHolders

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.ItemTextAlignmentRvBinding
import com.braritec.livedigitalclock.models.TextAlignmentModel
import com.braritec.livedigitalclock.utils.MyTinyDB
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TextAlignmentRVViewHolder(
    val binding: ItemTextAlignmentRvBinding,
    private val onClick: (item: TextAlignmentModel, position: Int) -> Unit

    ) : RecyclerView.ViewHolder(binding.rootView), KoinComponent {
    /**
     * Injected lazily through Koin and first resolved when bindView reads the preferences.
     */
    val tinyDb: MyTinyDB by inject()

    fun bindView(item: TextAlignmentModel, position: Int) {

        Glide.with(binding.rootView.context)
            .load(item.icon)
            .into(binding.alignmentIcon)

        binding.rootView.setSmartClickListener {
            onClick.invoke(item, position)
        }

        // Highlight the icon when it matches the saved alignment
        if (tinyDb.preferences.getInt(
                "PREF_TY_TEXT_ALIGNMENT_VALUE",
                1
            ) == item.alignmentValue
            &&
            tinyDb.preferences.getBoolean(
                "PREF_TY_TEXT_ALIGNMENT_HORIZONTAL",
                true
            ) == item.isHorizontal
            ) {
            // Both the saved alignment value and the saved orientation must match. With neither
            // saved, the defaults 1 and true apply, so an item with alignmentValue 1 and
            // isHorizontal true is highlighted.
            binding.alignmentIcon.setColorFilter(
                ResourcesCompat.getColor(binding.rootView.context.resources, R.color.colorSelected, null)
            )
        }else{
            // The tint is reset explicitly so a recycled icon does not keep the selected colour
            // from an earlier item.
            binding.alignmentIcon.setColorFilter(
                ResourcesCompat.getColor(binding.rootView.context.resources, R.color.colorUnselect, null)
            )

        }
    }

}
