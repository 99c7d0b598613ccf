/*
 * Binds one color swatch: Glide draws the item's icon into the swatch view, and a tap reports the
 * color value and position to the callback. The indicator shows a tick when the item's color
 * equals the color saved for its target (date, time or text). The tick and the tap check read the
 * same three keys through different MyTinyDB calls. The tick uses preferences.getInt with a
 * pomegranate_red fallback, while the tap check uses getInt.
 */
package com.braritec.livedigitalclock.ui.viewHolders

import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.ItemColorRvBinding
import com.braritec.livedigitalclock.models.LiveTextStyleModel
import com.braritec.livedigitalclock.utils.MyTinyDB
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ColorsRVViewHolder(
    private val binding: ItemColorRvBinding, private val onClick:(clock: Int, position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.rootView), KoinComponent {
private val tinyDb: MyTinyDB by inject()
    fun bindView(item: LiveTextStyleModel,position: Int){
        Glide.with(binding.rootView.context)
            .`as`(
                Drawable::class.java
            )
            .skipMemoryCache(false)
            .override(binding.colorView.width, binding.colorView.height)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .load(item.icon)
            .into(binding.colorView)

        // Only report a color that differs from the one already saved for this target
        binding.rootView.setSmartClickListener {
            // A tap on the swatch already saved for its target does nothing. For any colorFor
            // other than "text", "time" or "date", the tap is reported every time.
            when(item.colorFor){
                "text"->{
                    if (tinyDb.getInt("PREF_TY_SELECTED_TEXT_CLOCK_TEXT_COLOR") != item.colorValue)
                        onClick(item.colorValue,position)
                }
                "time"->{
                    if (tinyDb.getInt("PREF_TY_SELECTED_TIME_TEXT_COLOR") != item.colorValue)
                        onClick(item.colorValue,position)
                }
                "date"->{
                    if (tinyDb.getInt("PREF_TY_SELECTED_DATE_TEXT_COLOR") != item.colorValue)
                        onClick(item.colorValue,position)
                }
                else ->{
                    onClick(item.colorValue,position)
                }
            }

        }
        // For an unknown colorFor no indicator image is set, so a recycled holder keeps its
        // previous tick or empty radio image.
        when(item.colorFor){
            "date"->{
                markSelectedColor(item.colorValue, "PREF_TY_SELECTED_DATE_TEXT_COLOR")
            }
            "time"->{
                markSelectedColor(item.colorValue, "PREF_TY_SELECTED_TIME_TEXT_COLOR")
            }
            "text"->{
                markSelectedColor(item.colorValue, "PREF_TY_SELECTED_TEXT_CLOCK_TEXT_COLOR")
            }
        }
    }

    private fun markSelectedColor(colorValue: Int, key: String) {
        val defColor = ResourcesCompat.getColor(binding.rootView.context.resources, R.color.pomegranate_red, null)
        // When the key has no saved value, the swatch whose colorValue equals pomegranate_red is
        // the one shown with the tick.
        val selectedColor = tinyDb.preferences.getInt(key, defColor)
        if (selectedColor == colorValue) {
            binding.selectedIndicator.setImageResource(R.drawable.tick_icon)
        } else {
            binding.selectedIndicator.setImageResource(R.drawable.radio_btn_off_icon)
        }
    }
    companion object{
        private const val defaultValue=0
    }
}
