/*
 * Opens a popup listing the 12-hour and 24-hour time formats next to a button and applies the
 * chosen format to the preview clock. invoke inflates the popup, shows the current format in the
 * label and attaches a ClockFormatsAdapter with the two options before the popup appears. A tap
 * sets the clock format and refreshes the list. It also updates the label, stores the format in
 * the preferences and in clockModel, and dismisses the popup.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.LayoutPopupWindowBinding
import com.braritec.livedigitalclock.models.LiveClockFormatModel
import com.braritec.livedigitalclock.ui.adapters.ClockFormatsAdapter

class ShowTimeFormatSpinnerItems(
    private val textView: TextView,
    private val button: View,
    private val vm: PreviewLiveClockFragment
) :
    Function1<FragmentActivity, Unit> {
    override fun invoke(context: FragmentActivity) {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = LayoutPopupWindowBinding.inflate(inflater)

        val popupWindow = PopupWindow(
            binding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        popupWindow.setBackgroundDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.month_spinner_backoground
            )
        )
        popupWindow.elevation = 12f

        // Measure content size before showing
        binding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        // This is null when clockModel or its format is null, which leaves the label empty.
        val selectedItem = vm.clockModel?.timeFormatText?.format
        textView.text = selectedItem


        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager


        val adapter = ClockFormatsAdapter { item, position ->
            item.format
            // The display label itself, such as "12 Hours", is what the clock, the preference and
            // the model receive.
            vm.binding.tvTime.setDigitalTimeFormat(item.format)
            // The adapter is read at tap time, so this refreshes the adapter assigned below.
            vm.timeFormatAdapter.notifyDataSetChanged()
            textView.text = item.format
            vm.tinyDb.putString2("PREF_TY_SELECTED_TIME_FORMAT_RV",item.format)
            vm.clockModel?.timeFormatText = LiveClockFormatModel(item.format,"time")
            popupWindow.dismiss()
        }

        vm.timeFormatAdapter = adapter
        binding.recyclerView.adapter = adapter
        adapter.updateModels(arrayListOf(
            LiveClockFormatModel("12 Hours","time"),
            LiveClockFormatModel("24 Hours","time")
        ))
        // The popup is shown only after the list is filled, and the -100 y offset raises it 100 px
        // so it overlaps the button.
        popupWindow.showAsDropDown(button, 0, -100)
    }
}
