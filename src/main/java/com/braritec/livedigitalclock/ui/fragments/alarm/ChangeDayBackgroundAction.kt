/*
 * Styles one day label as selected or unselected. Selected gets the selected-day background with
 * black text; unselected gets the unselected background with dark gray text.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import com.callebex.smartclockdesign.app.R

class ChangeDayBackgroundAction(
    private val isSelected: Boolean,
    private val textView: TextView
) : (FragmentActivity) -> Unit {
    override fun invoke(context: FragmentActivity) {
        if (isSelected) {
            textView.setBackgroundResource(R.drawable.selected_day_bg)
            // Colors are resolved through ResourcesCompat with a null theme, so the activity's
            // resources supply the plain color values.
            textView.setTextColor(ResourcesCompat.getColor(context.resources, R.color.black, null))
        } else {
            textView.setBackgroundResource(R.drawable.unselected_day_bg)
            textView.setTextColor(ResourcesCompat.getColor(context.resources, R.color.darkGray, null))
        }
    }
}
