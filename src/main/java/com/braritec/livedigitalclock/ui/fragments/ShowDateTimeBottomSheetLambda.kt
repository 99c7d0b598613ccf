/*
 * Builds and shows the date and time settings bottom sheet for a PreviewLiveClockFragment when
 * invoked with the host activity. It inflates a fresh sheet binding and sets the switch and the
 * fragment's preview clock view from the fragment's clockModel. It then wires the switch, the row
 * and four spinners, and fills two horizontal color lists whose adapters are stored back on the
 * fragment. Finally it passes the sheet's root view to MyBottomSheet and shows the dialog.
 */
package com.braritec.livedigitalclock.ui.fragments

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.BottomsheetDateTimeBinding
import com.braritec.livedigitalclock.models.LiveTextStyleModel
import com.braritec.livedigitalclock.ui.adapters.ClockColorAdapter
import com.braritec.livedigitalclock.utils.MyBottomSheet
import com.braritec.livedigitalclock.utils.extensions.MiddleItemMarginDecoration
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListenerWithEvent
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive

internal class ShowDateTimeBottomSheetLambda(private val fragment: PreviewLiveClockFragment) : Function1<FragmentActivity, Unit> {
    override fun invoke(activity: FragmentActivity) {
        val c = fragment
        val inflate = BottomsheetDateTimeBinding.inflate(c.layoutInflater)
        // Receives the fragment and the new binding, and is passed to whenActivityAlive like the
        // spinner setups below.
        whenActivityAlive(c, DateTimeVisibilityToggle(c, inflate))
        val materialSwitch = inflate.dateTimeSwitch
        val clockModel = c.clockModel
        // A null clockModel leaves the switch unchecked; a model with showDate true checks it.
        materialSwitch.isChecked = clockModel?.showDate ?: false
        val clockModel2 = c.clockModel
        // The preview view is changed only when a model exists; with a null model it keeps its
        // current flags.
        if (clockModel2 != null) {
            val myCustomLiveClockView = c.binding.liveClockView
            val showDate = clockModel2.showDate
            val showDayName = clockModel2.showDayName
            myCustomLiveClockView.showDateLine = showDate
            myCustomLiveClockView.showDayName = showDayName
        }
        // The listener is attached after isChecked was assigned, so that initial assignment does
        // not reach ClockToggleListener.
        inflate.dateTimeSwitch.setOnCheckedChangeListener(ClockToggleListener(c, activity, 0))
        val constraintLayout = inflate.showDateLayout
        // Tapping the row is reported under the event name "show_date_sheet" and handled with the
        // sheet binding.
        constraintLayout.setSmartClickListenerWithEvent("show_date_sheet", DateTimeSheetClickListener(inflate))

        // The same spinner is passed twice, once as the view to act on and once as a separate
        // argument.
        whenActivityAlive(c, DateFontSpinnerAction(inflate.dateFontSpinnerDateTime, c, inflate.dateFontSpinnerDateTime))

        whenActivityAlive(c, TimeFontSpinnerAction(inflate.timeFontSpinnerDateTime, c, inflate.timeFontSpinnerDateTime))
        val recyclerView = inflate.dateTextColorRecyclerPreview
        // Orientation 0 is LinearLayoutManager.HORIZONTAL and false means not reversed, so colors
        // scroll left to right.
        recyclerView.layoutManager = LinearLayoutManager(activity, 0, false)
        val clockColorAdapter = ClockColorAdapter(DateTimeSheetDateColorListener(c, inflate, activity))
        // The fill call below goes through the fragment field, so this assignment must come before
        // it.
        c.dateColorAdapter = clockColorAdapter

        // The adapter then receives 14 entries, clock_1 to clock_14, each paired with a color and
        // tagged "date"; the time list repeats the same pairs tagged "time".
        recyclerView.adapter = clockColorAdapter
        // date colors
        c.dateColorAdapter.refreshColors(arrayListOf(LiveTextStyleModel(R.drawable.clock_1, R.color.Black_258585, "date"), LiveTextStyleModel(R.drawable.clock_2, R.color.White_FFFFFF, "date"), LiveTextStyleModel(R.drawable.clock_3, R.color.silver_A2A2A6, "date"), LiveTextStyleModel(R.drawable.clock_4, R.color.blue_01457E, "date"), LiveTextStyleModel(R.drawable.clock_5, R.color.gray_3C3A48, "date"), LiveTextStyleModel(R.drawable.clock_6, R.color.FF005C, "date"), LiveTextStyleModel(R.drawable.clock_7, R.color.green_008000, "date"), LiveTextStyleModel(R.drawable.clock_8, R.color.purple_CF048C, "date"), LiveTextStyleModel(R.drawable.clock_9, R.color.aqua_342979, "date"), LiveTextStyleModel(R.drawable.clock_10, R.color.aqua2_443474, "date"), LiveTextStyleModel(R.drawable.clock_11, R.color.Orange_F2643B, "date"), LiveTextStyleModel(R.drawable.clock_12, R.color.Pink_FE5196, "date"), LiveTextStyleModel(R.drawable.clock_13, R.color.magenta_F925C2, "date"), LiveTextStyleModel(R.drawable.clock_14, R.color.red_FF2052, "date")))
        // The _10sdp dimension is converted to pixels and given to MiddleItemMarginDecoration;
        // each new sheet has new views, so the decoration is added once per list.
        val dimensionPixelSize = recyclerView.resources.getDimensionPixelSize(R.dimen._10sdp)
        recyclerView.addItemDecoration(MiddleItemMarginDecoration(dimensionPixelSize))
        val recyclerView2 = inflate.timeTextColorRecyclerPreview
        recyclerView2.layoutManager = LinearLayoutManager(activity, 0, false)
        // Unlike the date listener, this one receives only the fragment, not the binding or
        // activity.
        val clockColorAdapter2 = ClockColorAdapter(DateTimeSheetTimeColorListener(c))
        c.timeColorAdapter = clockColorAdapter2

        // This list is filled through setColors, while the date list uses refreshColors.
        recyclerView2.adapter = clockColorAdapter2
        // time colors
        c.timeColorAdapter.setColors(arrayListOf(LiveTextStyleModel(R.drawable.clock_1, R.color.Black_258585, "time"), LiveTextStyleModel(R.drawable.clock_2, R.color.White_FFFFFF, "time"), LiveTextStyleModel(R.drawable.clock_3, R.color.silver_A2A2A6, "time"), LiveTextStyleModel(R.drawable.clock_4, R.color.blue_01457E, "time"), LiveTextStyleModel(R.drawable.clock_5, R.color.gray_3C3A48, "time"), LiveTextStyleModel(R.drawable.clock_6, R.color.FF005C, "time"), LiveTextStyleModel(R.drawable.clock_7, R.color.green_008000, "time"), LiveTextStyleModel(R.drawable.clock_8, R.color.purple_CF048C, "time"), LiveTextStyleModel(R.drawable.clock_9, R.color.aqua_342979, "time"), LiveTextStyleModel(R.drawable.clock_10, R.color.aqua2_443474, "time"), LiveTextStyleModel(R.drawable.clock_11, R.color.Orange_F2643B, "time"), LiveTextStyleModel(R.drawable.clock_12, R.color.Pink_FE5196, "time"), LiveTextStyleModel(R.drawable.clock_13, R.color.magenta_F925C2, "time"), LiveTextStyleModel(R.drawable.clock_14, R.color.red_FF2052, "time")))
        val dimensionPixelSize2 = recyclerView2.resources.getDimensionPixelSize(R.dimen._10sdp)
        recyclerView2.addItemDecoration(MiddleItemMarginDecoration(dimensionPixelSize2))
        // The format spinners are set up through whenActivityAlive in the same way as the font
        // spinners.
        whenActivityAlive(c, DateFormatSpinnerAction(inflate.dateFormatSpinnerDateTime, c, inflate.dateFormatSpinnerDateTime))
        whenActivityAlive(c, TimeFormatSpinnerSetup(inflate.timeFormatSpinnerDateTime, c, inflate.timeFormatSpinnerDateTime))
        // Called with the activity before createDialog and showDialog; its return value is not
        // kept.
        MyBottomSheet.getInstance(activity)
        val constraintLayout2 = inflate.root
        // The dialog is shown only if creation returns non-null; DateTimeSheetUnselectAction receives the
        // fragment when the dialog is set up.
        if (MyBottomSheet.createDialog(constraintLayout2, DateTimeSheetUnselectAction(c)) != null) {
            MyBottomSheet.showDialog()
        }
    }
}
