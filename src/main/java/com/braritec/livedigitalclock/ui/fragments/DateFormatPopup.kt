/*
 * Builds and shows a focusable popup listing date patterns when invoked with an activity. It first
 * copies the clock model's current date format into formatTextView, then attaches a
 * ClockFormatsAdapter whose DateFormatSelected callback receives the fragment, that text view and
 * this popup. The adapter is stored on the fragment before it is filled, so the fragment and the
 * list share one instance.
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

internal class DateFormatPopup(
    val formatTextView: TextView,
    val anchorView: View,
    val fragment: PreviewLiveClockFragment
) : (FragmentActivity) -> Unit {
    override fun invoke(context: FragmentActivity) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflate the popup window layout
        val binding = LayoutPopupWindowBinding.inflate(inflater)

        val popupView = binding.root // Get the root view of the binding

        // Create a PopupWindow to display the popup view
        val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.popup_background_drawable))
        // The dimension resource is read as whole pixels and converted to float for the elevation
        // setter.
        popupWindow.elevation = context.resources.getDimensionPixelSize(R.dimen._4sdp).toFloat()
        // Calculate the popup width and height
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val model = fragment.clockModel
        val dateFormatText = model?.dateFormatText
        val string = dateFormatText?.format

        // With no clock model or no date format, the text view is given null and shows nothing.
        formatTextView.text = string

        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        // The popup is created before the adapter so the selection callback can hold a reference
        // to it.
        val adapterNew = ClockFormatsAdapter(DateFormatSelected(fragment, formatTextView, popupWindow))
        fragment.dateFormatAdapter = adapterNew
        binding.recyclerView.adapter = fragment.dateFormatAdapter
        // Each of the twelve slots is filled below; if one were left unset, requireNoNulls would
        // throw IllegalArgumentException.
        val array: Array<LiveClockFormatModel?> = arrayOfNulls<LiveClockFormatModel>(12)
        array[0] = LiveClockFormatModel("EEE dd", "date")
        array[1] = LiveClockFormatModel("dd/MM", "date")
        array[2] = LiveClockFormatModel("MM/dd", "date")
        array[3] = LiveClockFormatModel("dd,MMM", "date")
        array[4] = LiveClockFormatModel("dd/MM/yyyy", "date")
        array[5] = LiveClockFormatModel("MM/dd/yyyy", "date")
        array[6] = LiveClockFormatModel("yyyy/MM/dd", "date")
        array[7] = LiveClockFormatModel("EEE, dd, MM", "date")
        array[8] = LiveClockFormatModel("dd MMM yyyy", "date")
        array[9] = LiveClockFormatModel("EEE, MM,dd", "date")
        array[10] = LiveClockFormatModel("EEE, MM,dd,yyyy", "date")
        array[11] = LiveClockFormatModel("EEE, dd,MM,yyyy", "date")
        val formats = ArrayList<LiveClockFormatModel>(array.requireNoNulls().asList())

        fragment.dateFormatAdapter.setModels(formats)

        // Show the popup relative to the anchor view, shifted upwards
        popupWindow.showAsDropDown(anchorView, 0, -800)
    }
}
