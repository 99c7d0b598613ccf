/*
 * Routes a click on an alarm row to one of two callbacks held by AlarmsViewViewHolder, and which
 * callback runs is fixed when the listener is built.
 */
package com.braritec.livedigitalclock.ui.viewHolders

import android.view.View
import com.braritec.livedigitalclock.database.entity.EntityAlarm

class AlarmItemClickListener : View.OnClickListener {

    private val item: EntityAlarm
    private val holder: AlarmsViewViewHolder
    private val position: Int
    // 0: item click, 1: alarm switch toggle
    private val mode: Int

    /**
     * Passing the item first selects mode 1 (switch toggle). The other constructor takes the same
     * arguments with the holder first and selects mode 0, so argument order alone decides the
     * behaviour.
     */
    constructor(item: EntityAlarm, holder: AlarmsViewViewHolder, position: Int) {
        this.item = item
        this.holder = holder
        this.position = position
        mode = 1
    }

    constructor(holder: AlarmsViewViewHolder, item: EntityAlarm, position: Int) {
        this.item = item
        this.holder = holder
        this.position = position
        mode = 0
    }

    override fun onClick(view: View) {
        val pos = position
        val holder = this.holder
        val item = this.item
        when (mode) {
            0 -> {
                holder.itemClick.invoke(item,pos)
            }
            else -> {
                // Flips the alarm's state in place before the callback runs. The callback also
                // receives the switch's current checked state.
                item.alarmState = !item.alarmState
                holder.switchClick.invoke(item,pos,holder.binding.alarmSwitch.isChecked)
            }
        }
    }
}
