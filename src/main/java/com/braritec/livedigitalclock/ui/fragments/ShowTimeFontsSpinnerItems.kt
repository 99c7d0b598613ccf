/*
 * Opens a popup list of time fonts beside an anchor view and applies the tapped font to the
 * preview clock. invoke inflates the popup, shows it above the anchor, puts the current font name
 * in the label and attaches a ClockFontAdapter loaded with a fixed list of twelve fonts. A tap
 * updates the clock text, the label, the stored preference and the fragment's clockModel, then
 * closes the popup.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.LayoutPopupWindowBinding
import com.braritec.livedigitalclock.models.LiveClockFontModel
import com.braritec.livedigitalclock.ui.adapters.ClockFontAdapter

class ShowTimeFontsSpinnerItems(
        private val tvFont: View,
        private val textView: TextView,
    private val vm: PreviewLiveClockFragment
) : Function1<FragmentActivity, Unit> {
    override fun invoke(activity: FragmentActivity) {
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val binding = LayoutPopupWindowBinding.inflate(inflater)


        // The last argument makes the popup focusable, so it takes input and is dismissed by a
        // touch outside it.
        val popupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.month_spinner_backoground))
        popupWindow.elevation = activity.resources.getDimensionPixelSize(R.dimen._16sdp).toFloat()

        // Measure content size before showing
        binding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        // This height is used below to lift the popup fully above the anchor.
        val popupContentHeight = binding.root.measuredHeight

        // showAsDropDown places the popup under the anchor's bottom edge, and this y offset moves
        // it up by the anchor height plus the content height. For example, an anchor of 40 px and
        // content of 300 px give -340, so the popup's bottom meets the anchor's top. The -250
        // shifts it left.
        popupWindow.showAsDropDown(
            tvFont,
            -250,
            -(tvFont.height + popupContentHeight)
        )

        // This is null when clockModel or its font is null, which leaves the label empty.
        val selectedItem = vm.clockModel?.timeFont?.fontName
        textView.text = selectedItem


        val layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = layoutManager

        // The callback reads vm.timeFontAdapter only at tap time, so it refreshes the adapter
        // assigned just below. A fontRes of 0 means there is no font resource. In that case the
        // clock keeps its font and a toast names the font, but the name and a model holding
        // fontRes 0 are still saved and the popup still closes.
        val adapter = ClockFontAdapter(onClick = { font, position ->
            vm.textFontName = font.fontName
            val selectedFont = font.fontRes
            if (selectedFont != 0) {
                vm.binding.tvTime.setTimeFont(selectedFont)
                vm.timeFontAdapter.notifyDataSetChanged()
                textView.text = font.fontName
            } else {
                Toast.makeText(activity, activity.getString(R.string.no_font_file) + " " +font + " "+activity.getString(R.string.not_support_this_font), Toast.LENGTH_SHORT)
                    .show()
            }
            textView.text = font.fontName
            vm.tinyDb.putString2("PREF_TY_SELECTED_TIME_FONT_RV",vm.textFontName)
            vm.clockModel?.timeFont = LiveClockFontModel(vm.textFontName,selectedFont,font.type)
            popupWindow.dismiss()
        })
        // This assignment happens before any tap is possible, which the click callback above
        // relies on.
        vm.timeFontAdapter = adapter
        binding.recyclerView.adapter = adapter

        // Every entry has the type "timeFont", and its display name is what gets stored as the
        // preference.
        adapter.setFonts(
            arrayListOf(
                LiveClockFontModel("Inter",R.font.inter,"timeFont"),
                LiveClockFontModel("Akronim", R.font.akronim_regular,"timeFont"),
                LiveClockFontModel("Anybody",R.font.anybody_regular,"timeFont"),
                LiveClockFontModel("Rakkas",R.font.rakkas_regular,"timeFont"),
                LiveClockFontModel("Ribeye",R.font.ribeye_regular,"timeFont"),
                LiveClockFontModel("Roboto Slab",R.font.roboto_slab,"timeFont"),
                LiveClockFontModel("Roboto",R.font.roboto_regular,"timeFont"),
                LiveClockFontModel("Zilla Slab Highlight",R.font.zilla_slab_highlight_regular,"timeFont"),
                LiveClockFontModel("DM Serif Display",R.font.dm_serif_display_regular,"timeFont"),
                LiveClockFontModel("Ranchers",R.font.ranchers_regular,"timeFont"),
                LiveClockFontModel("Ruge Boogie",R.font.ruge_boogie_regular,"timeFont"),
                LiveClockFontModel("Sedgwick Ave Display",R.font.sedgwick_ave_display_regular,"timeFont"),
            )
        )
    }
}
