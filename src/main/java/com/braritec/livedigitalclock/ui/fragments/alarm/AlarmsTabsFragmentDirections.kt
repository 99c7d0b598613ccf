/*
 * Describes the navigation action from the alarms tabs screen to the add-alarm screen, carrying an
 * edit flag and an optional alarm entity in a Bundle. The companion factory builds the new-alarm
 * case, with isEditAlarm false and no entity.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.callebex.smartclockdesign.app.R
import com.braritec.livedigitalclock.database.entity.EntityAlarm
import java.io.Serializable

class AlarmsTabsFragmentDirections {
    companion object {
        fun actionToAddAlarmNewFragment(): NavDirections =
            ActionAlarmsTabsFragmentToAddAlarmNewFragment(false, null)
    }

    data class ActionAlarmsTabsFragmentToAddAlarmNewFragment(
        val isEditAlarm: Boolean,
        val editAlarmEntity: EntityAlarm?
    ) : NavDirections {
        /**
         * Must match the action id in the navigation graph, or navigating with these directions
         * fails.
         */
        override val actionId: Int = R.id.action_alarmsTabsFragment_to_addAlarmNewFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Checks at runtime whether EntityAlarm is Parcelable before trying Serializable.
                // If it is neither, the "editAlarmEntity" key is left out, and a null entity is
                // stored as null.
                if (Parcelable::class.java.isAssignableFrom(EntityAlarm::class.java)) {
                    result.putParcelable("editAlarmEntity", this.editAlarmEntity as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(EntityAlarm::class.java)) {
                    result.putSerializable("editAlarmEntity", this.editAlarmEntity as Serializable?)
                }
                result.putBoolean("isEditAlarm", this.isEditAlarm)
                return result
            }
    }
}
