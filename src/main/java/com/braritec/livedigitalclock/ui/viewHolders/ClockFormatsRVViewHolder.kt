/*
 * Binds one date or time format row: the label shows the format text, and a tap passes the item
 * and its position to the callback. The row gets the accent background and a visible icon when its
 * format equals the value saved under the matching preference key. Otherwise it gets the plain
 * container color and a hidden icon. Koin supplies MyTinyDB lazily, on first use.
 */
package com.braritec.livedigitalclock.ui.viewHolders

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.ItemClockFormatRvBinding
import com.braritec.livedigitalclock.models.LiveClockFormatModel
import com.braritec.livedigitalclock.utils.MyTinyDB
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ClockFormatsRVViewHolder(
    private val binding: ItemClockFormatRvBinding, private val onClick:(item: LiveClockFormatModel, position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.rootView), KoinComponent {
private val tinyDb: MyTinyDB by inject()
    fun bindView(item: LiveClockFormatModel,position: Int){
        binding.label.text = item.format
        binding.rootView.setSmartClickListener {
            onClick(item,position)
        }

        // Only the types "date" and "time" update the highlight. Other types keep whatever
        // background and icon this recycled holder had before.
        when(item.type){
            "date"->{
                // Each type passes its own fallback, so with no saved value the "dd/MM/yyyy" or
                // "12 Hours" row appears selected.
                updateSelection("PREF_TY_SELECTED_DATE_FORMAT_RV",item.format,"dd/MM/yyyy")
            }
            "time"->{
                updateSelection("PREF_TY_SELECTED_TIME_FORMAT_RV",item.format,"12 Hours")
            }
        }

    }

    private fun updateSelection(key:String,item:String,default:String) {
        // For example, with "24 Hours" saved under the time key, the "24 Hours" row gets the
        // accent color and the icon, while the "12 Hours" row falls to the plain container color
        // because the fallback is ignored once a value exists.
        val selectedItem = tinyDb.preferences.getString(key, default) == item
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
