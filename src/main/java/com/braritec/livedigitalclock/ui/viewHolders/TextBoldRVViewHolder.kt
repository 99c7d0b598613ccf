/*
 * Binds one bold-weight option by setting its label, forwarding clicks, and colouring the label as
 * selected when the saved bold value equals the item's boldValue. The value is read from the
 * injected MyTinyDB on every bind.
 */
package com.braritec.livedigitalclock.ui.viewHolders

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.ItemTextBoldRvBinding
import com.braritec.livedigitalclock.models.TextBoldModel
import com.braritec.livedigitalclock.utils.MyTinyDB
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TextBoldRVViewHolder(
    val binding: ItemTextBoldRvBinding,
    private val onClick: (item: TextBoldModel, position: Int) -> Unit

    ) : RecyclerView.ViewHolder(binding.rootView), KoinComponent {
    /**
     * Injected lazily through Koin and first resolved inside bindView.
     */
    val tinyDb: MyTinyDB by inject()

    fun bindView(item: TextBoldModel, position: Int) {
        binding.label.text = item.text
        binding.rootView.setSmartClickListener {
            onClick.invoke(item, position)
        }

        // Highlight the label when it matches the saved bold value
        if (tinyDb.getDouble(
                "PREF_TY_TEXT_BOLD_FONT_VALUE",
                1.0
            ).toFloat() == item.boldValue) {
            // The saved double defaults to 1.0 and is narrowed to float before an exact
            // comparison, so with nothing saved an item whose boldValue is 1.0f is highlighted.
            binding.label.setTextColor(
                ResourcesCompat.getColor(binding.rootView.context.resources, R.color.colorSelected, null)
            )
        }else{
            // The colour is set in this branch too so a recycled label does not keep the selected
            // colour.
            binding.label.setTextColor(
                ResourcesCompat.getColor(binding.rootView.context.resources, R.color.colorUnselect, null)
            )

        }
    }

}
