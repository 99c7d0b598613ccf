/*
 * Binds one alarm row: plays a slide-in animation, formats the time, AM/PM label, description,
 * mission icon and repeat days, and dims the content when the alarm is off. Mission and day data
 * arrive as strings on EntityAlarm and are parsed with Gson here. Row clicks, switch taps and long
 * presses are routed back to the adapter's callbacks with the item and its position.
 */
package com.braritec.livedigitalclock.ui.viewHolders

import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.ItemAlarmsViewRvBinding
import com.google.gson.Gson
import com.braritec.livedigitalclock.database.entity.EntityAlarm
import com.braritec.livedigitalclock.models.MissionModel
import com.braritec.livedigitalclock.utils.extensions.SmartLongClickListener
import com.braritec.livedigitalclock.utils.helpers.AlarmHelper

import java.util.Calendar.FRIDAY
import java.util.Calendar.MONDAY
import java.util.Calendar.SATURDAY
import java.util.Calendar.SUNDAY
import java.util.Calendar.THURSDAY
import java.util.Calendar.TUESDAY
import java.util.Calendar.WEDNESDAY
import java.util.Locale

import org.koin.core.component.KoinComponent

class AlarmsViewViewHolder(
    val binding: ItemAlarmsViewRvBinding,
    val itemClick: (alarmEntity: EntityAlarm, position: Int) -> Unit,
    private val longPress: (alarmEntity: EntityAlarm, position: Int) -> Unit,
    val switchClick: (alarmEntity: EntityAlarm, position: Int, isChecked: Boolean) -> Unit,

) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    val context = binding.root.context
    /**
     * Kept per holder, so it records the highest position this view instance has animated, not the
     * whole list's.
     */
    private var lastAnimatedPosition = -1

    fun bindView(item: EntityAlarm, position: Int) {
        // Only positions above lastAnimatedPosition animate. The first five are staggered by 100
        // ms each, so position 3 starts 300 ms late; later positions slide in with no delay.
        if (lastAnimatedPosition + 1 <= position && position < 5) {
            val animation = AnimationUtils.loadAnimation(
                context,
                R.anim.slide_in_right
            )
            animation.startOffset = (position * 100).toLong() // Delay based on item position
            binding.root.startAnimation(animation)
            lastAnimatedPosition = position
        } else if (position > lastAnimatedPosition) {
            val animation = AnimationUtils.loadAnimation(
                context,
                R.anim.slide_in_right
            )
            binding.root.startAnimation(animation)
            lastAnimatedPosition = position
        }

        val alarmSwitch = binding.alarmSwitch

        alarmSwitch.isChecked = item.alarmState
        binding.alarmDescriptionTextView.apply {
            isSelected = true
            text = item.description
        }
        // Locale.US keeps ASCII digits, and %02d pads each field, so hour 7 and minute 5 show as
        // 07:05.
        binding.alarmTimeTextView.text = String.format(
            Locale.US, "%02d:%02d",
            item.alarmHour, item.alarmMinute,
        )

        // Hidden when empty and shown again otherwise, since a reused row may have hidden it for an
        // empty description.
        if (binding.alarmDescriptionTextView.text.isEmpty()) {
            binding.alarmDescriptionTextView.visibility = View.GONE
        } else {
            binding.alarmDescriptionTextView.visibility = View.VISIBLE
        }

        val missionModel =
            Gson().fromJson(item.mission, MissionModel::class.java)

        val mission = missionModel.type
        // Mission types 0 to 5 each have their own icon; any other type gets the fallback
        // drawable.
        @DrawableRes val alarmIcon = when (mission) {
            0 -> R.drawable.image_without_mission
            1 -> R.drawable.image_puzzle_mission
            2 -> R.drawable.image_match_shape
            3 -> R.drawable.image_random_object
            4 -> R.drawable.image_pedometer
            5 -> R.drawable.image_predefined_qr
            else -> R.drawable.image_all_complete_mission
        }

        Glide.with(binding.root)
            .load(alarmIcon)
            .into(binding.missionIconImageView)

        val alarmAMPM = item.alarmAMPM

        // 0 means AM; every other value shows PM.
        if (alarmAMPM == 0) {
            binding.amPmTextView.text =
                ContextCompat.getString(binding.root.context, R.string.am)
        } else {
            binding.amPmTextView.text =
                ContextCompat.getString(binding.root.context, R.string.pm)
        }

        // One-shot alarms have their stored days passed through AlarmHelper.updateDaysOfWeek with
        // the alarm time before display; repeating alarms show the stored days unchanged.
        val originalDaysOfWeek =
            if (item.alarmRingOnce) {
                AlarmHelper.updateDaysOfWeek(
                    item.daysOfWeek,
                    item.alarmHour,
                    item.alarmMinute, item.alarmAMPM
                )
            } else
                item.daysOfWeek


        // The string may be a JSON array such as [2,4] or a bare number such as 3; any parse
        // failure is logged and yields an empty list, which ends up as empty days text instead of
        // throwing out of the bind.
        val daysOfWeekList = try {
            if (originalDaysOfWeek.contains("[")) { // Likely a JSON array
                Gson().fromJson(originalDaysOfWeek, Array<Int>::class.java).asList()
            } else { // Single number
                listOf(originalDaysOfWeek.trim().toInt())
            }
        } catch (e: Exception) {
            Log.e("AlarmsViewViewHolder", "Error parsing daysOfWeek: $originalDaysOfWeek", e)
            emptyList<Int>()
        }
        Log.d("daysOfWeekListGsonCheck", "Updated Days of Week: $daysOfWeekList")

        // Compared as sets, so order and duplicates don't matter; the seven Calendar day constants
        // (SUNDAY = 1 to SATURDAY = 7) together select the everyday label.
        val allDaysSelect = setOf(1, 2, 3, 4, 5, 6, 7) == daysOfWeekList.toSet()

        if (!allDaysSelect) {

            // Each Calendar day constant maps to its short label, e.g. [2, 4] becomes the mon and
            // wed strings joined by a comma.
            val daysOfWeekString = daysOfWeekList.map { day ->
                when (day) {
                    SUNDAY -> binding.root.context.getString(R.string.sun)
                    MONDAY -> binding.root.context.getString(R.string.mon)
                    TUESDAY -> binding.root.context.getString(R.string.tue)
                    WEDNESDAY -> binding.root.context.getString(R.string.wed)
                    THURSDAY -> binding.root.context.getString(R.string.thu)
                    FRIDAY -> binding.root.context.getString(R.string.fri)
                    SATURDAY -> binding.root.context.getString(R.string.sat)
                    else -> ""
                }
            }.joinToString(", ")

            binding.daysOfWeekTextView.text = daysOfWeekString
        } else {

            binding.daysOfWeekTextView.text =
                ContextCompat.getString(binding.root.context, R.string.everyday)

        }

        // Dims or restores the content to match the stored state at bind time.
        setContentAlpha(item.alarmState)


        // The listener is given this holder, the item and the bound position.
        binding.root.setOnClickListener(AlarmItemClickListener(this, item, position))
        Log.d("positionAlarmCheck___", "onViewCreated: $position")

        // Toggling the switch updates the dimming at once, without waiting for the adapter to
        // rebind the row.
        alarmSwitch.setOnCheckedChangeListener { _, isChecked ->
            setContentAlpha(isChecked)
        }


        // The switch gets its own AlarmItemClickListener, separate from the one on the row.
        alarmSwitch.setOnClickListener(AlarmItemClickListener(item, this, position))

        // Returning true marks the long press as consumed.
        val longClick: ((View) -> Boolean) = { s: View ->
            longPress(item, position)
            true
        }
        binding.root.setOnLongClickListener(
            SmartLongClickListener(
                block = longClick,
                view = binding.root
            )
        )

    }

    /**
     * Sets every content view to 0.4 alpha when state is false and back to 1.0 when true; the
     * switch is not among them, so it stays fully opaque.
     */
    fun setContentAlpha(state: Boolean) {
        binding.apply {
            if (!state) {
                alarmTimeTextView.alpha = 0.4f
                amPmTextView.alpha = 0.4f
                alarmDescriptionTextView.alpha = 0.4f
                daysOfWeekTextView.alpha = 0.4f
                missionIconImageView.alpha = 0.4f
                alarmDetailsView.alpha = 0.4f

            } else {
                alarmTimeTextView.alpha = 1.0f
                amPmTextView.alpha = 1.0f
                alarmDescriptionTextView.alpha = 1.0f
                daysOfWeekTextView.alpha = 1.0f
                missionIconImageView.alpha = 1.0f
                alarmDetailsView.alpha = 1.0f
            }
        }

    }

    companion object {
        const val defaultPosition = 0
    }
}
