/*
 * Opens a focusable popup listing the date fonts just above a given anchor view. The popup is
 * sized to its content and measured first so its height can be used to lift it over the anchor. A
 * ClockFontAdapter fills the popup and is kept in the fragment's dateFontAdapter. Each pick goes
 * to DateFontSelected, which updates the fragment and clock view, refreshes that adapter and
 * dismisses this popup.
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
import com.braritec.livedigitalclock.models.LiveClockFontModel
import com.braritec.livedigitalclock.ui.adapters.ClockFontAdapter

class DateFontsPopupSetup(
    private val anchorView: View,
    private val dateFontView: TextView,
    private val fragment: PreviewLiveClockFragment
) : (FragmentActivity) -> Unit {
    override fun invoke(mContext: FragmentActivity) {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = LayoutPopupWindowBinding.inflate(inflater)
        val popupView = binding.root
        // The true argument makes the window focusable, so it takes input focus while shown.
        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )

        // PopUpWindow background drawable
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.popup_bg))

        // Elevation (shadow)
        val elevationDp = mContext.resources.getDimensionPixelSize(R.dimen.popup_elvation)
        popupWindow.elevation = elevationDp.toFloat()

        // Measure the popup content
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        // Get the height of the popup view
        val popupHeight = popupView.measuredHeight
        // Show the popup above the anchor view
        popupWindow.showAsDropDown(anchorView, -250, -anchorView.height - popupHeight)

        // Show the currently selected date font name
        dateFontView.text = fragment.clockModel?.dateFont?.fontName


        // setting up the RecyclerView & Adapter
        val layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.layoutManager = layoutManager
        // The adapter must be stored on the fragment because DateFontSelected calls
        // notifyDataSetChanged through fragment.dateFontAdapter.
        fragment.dateFontAdapter = ClockFontAdapter(
            DateFontSelected(fragment, dateFontView, mContext, popupWindow)
        )
        binding.recyclerView.adapter = fragment.dateFontAdapter
        // Each entry pairs a display name with a font resource and the type string dateFont, which
        // DateFontSelected copies into the clock model.
        fragment.dateFontAdapter.setFonts(
            arrayListOf(
                LiveClockFontModel("Inter", R.font.inter, "dateFont"),
                LiveClockFontModel("Akronim", R.font.akronim_regular, "dateFont"),
                LiveClockFontModel("Anybody", R.font.anybody, "dateFont"),
                LiveClockFontModel("Rakkas", R.font.rakkas_regular, "dateFont"),
                LiveClockFontModel("Ribeye", R.font.ribeye_regular, "dateFont"),
                LiveClockFontModel("Roboto Slab", R.font.roboto_slab, "dateFont"),
                LiveClockFontModel("Roboto", R.font.roboto_medium, "dateFont"),
                LiveClockFontModel("Zilla Slab Highlight", R.font.zilla_slab_highlight_regular, "dateFont"),
                LiveClockFontModel("DM Serif Display", R.font.dm_serif_display_regular, "dateFont"),
                LiveClockFontModel("Ranchers", R.font.ranchers, "dateFont"),
                LiveClockFontModel("Ruge Boogie", R.font.ruge_boogie_regular, "dateFont"),
                LiveClockFontModel("Sedgwick Ave Display", R.font.sedgwick_ave_display, "dateFont"),
            )
        )
    }
}
