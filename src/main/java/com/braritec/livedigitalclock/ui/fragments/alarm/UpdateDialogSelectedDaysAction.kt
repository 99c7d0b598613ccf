/*
 * Refreshes the repeat-days dialog for a chosen list of Calendar day constants. Each weekday view
 * is highlighted according to whether the list contains that day. Then a summary line is written:
 * the "every" text when the choice equals the fragment's weekDays, the "none" text when the choice
 * is empty, and otherwise the short names joined by commas. The two comparisons use sets, so order
 * and duplicates do not affect them, while the joined names follow the list's order.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import androidx.fragment.app.FragmentActivity
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.LayoutDialogRepeatDaysBinding
import java.util.Calendar

class UpdateDialogSelectedDaysAction(
    private val fragment: AddAlarmNewFragment,
    private val days: List<Int>,
    private val dialogBinding: LayoutDialogRepeatDaysBinding
) : (FragmentActivity) -> Unit {
    override fun invoke(mContext: FragmentActivity) {
        val previousDays = fragment.weekDays.toSet()
        val currentDays = days.toSet()
        fragment.apply {
            changeDayBackground(dialogBinding.sundayTVRepeat, days.contains(Calendar.SUNDAY))
            changeDayBackground(dialogBinding.mondayTVRepeat, days.contains(Calendar.MONDAY))
            changeDayBackground(dialogBinding.tuesdayTVRepeat, days.contains(Calendar.TUESDAY))
            changeDayBackground(dialogBinding.wednesdayTVRepeat, days.contains(Calendar.WEDNESDAY))
            changeDayBackground(dialogBinding.thursdayTVRepeat, days.contains(Calendar.THURSDAY))
            changeDayBackground(dialogBinding.fridayTVRepeat, days.contains(Calendar.FRIDAY))
            changeDayBackground(dialogBinding.saturdayTVRepeat, days.contains(Calendar.SATURDAY))
            // Branches are checked in order, so the match against weekDays wins even over the
            // empty case. Example: with weekDays holding 1 to 7 and days [2, 4], neither set
            // matches, and the text becomes the Monday and Wednesday names joined by ", ".
            val dayText = when (currentDays) {
                previousDays -> getString(R.string.wday_every)
                emptySet<Int>() -> getString(R.string.wday_none)
                else -> {
                    days.joinToString(", ") { day ->
                        when (day) {
                            Calendar.SUNDAY -> getString(R.string.wday_sun)
                            Calendar.MONDAY -> getString(R.string.wday_mon)
                            Calendar.TUESDAY -> getString(R.string.wday_tues)
                            Calendar.WEDNESDAY -> getString(R.string.wday_wed)
                            Calendar.THURSDAY -> getString(R.string.wday_thurs)
                            Calendar.FRIDAY -> getString(R.string.wday_fri)
                            Calendar.SATURDAY -> getString(R.string.wday_sat)
                            else -> ""
                        }
                    }
                }
            }
            dialogBinding.selectedDaysTVRepeat.text = dayText
        }
    }
}
