/*
 * Binds one font choice row: the label shows the font name, a tap hands the item and its bound
 * position to the caller's callback, and the row is drawn as selected when its font name matches
 * the name saved under the date or time font key. Koin supplies the MyTinyDB instance lazily, on
 * its first use in updateSelection.
 */
package com.braritec.livedigitalclock.ui.viewHolders

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.ItemClockFormatRvBinding
import com.braritec.livedigitalclock.models.LiveClockFontModel
import com.braritec.livedigitalclock.utils.MyTinyDB
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ClockFontRVViewHolder(
    private val binding: ItemClockFormatRvBinding, private val onClick:(item: LiveClockFontModel, position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.rootView), KoinComponent {
    private val tinyDb: MyTinyDB by inject()
    /**
     * Selection styling is applied only for the types "dateFont" and "timeFont". Any other type
     * leaves the container color and icon as an earlier bind of this recycled holder set them.
     */
    fun bindView(item: LiveClockFontModel,position: Int){
        binding.label.text = item.fontName
        binding.rootView.setSmartClickListener {
            onClick(item,position)
        }

        when(item.type){
            "dateFont"->{
                updateSelection("PREF_TY_SELECTED_DATE_FONT_RV",item.fontName)
            }
            "timeFont"->{
                updateSelection("PREF_TY_SELECTED_TIME_FONT_RV",item.fontName)
            }
        }

    }

    private fun updateSelection(key:String,item:String) {
        // With nothing saved under the key, the "Inter" row counts as selected. Both branches set
        // the color and the icon, so a recycled holder never keeps another row's look.
        val selectedItem = tinyDb.preferences.getString(key, "Inter") == item
        if (selectedItem) {
            binding.container.setBackgroundColor(
                ResourcesCompat.getColor(
                    binding.rootView.context.resources,
                    R.color.accent_color,
                    null
                )
            )
            binding.icon.visibility = View.VISIBLE
        } else {
            binding.container.setBackgroundColor(
                ResourcesCompat.getColor(
                    binding.rootView.context.resources,
                    R.color.clockFormatRvContainer,
                    null
                )
            )
            binding.icon.visibility = View.GONE
        }
    }
}
