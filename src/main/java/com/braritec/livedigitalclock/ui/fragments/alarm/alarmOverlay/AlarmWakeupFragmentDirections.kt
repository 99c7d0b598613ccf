/*
 * Builds the navigation action from the alarm wakeup screen to the alarm mission screen. The
 * companion factory wraps a MissionModel and a fromAlarm flag, which defaults to true, in an
 * action object. Its arguments getter packs both into a new Bundle under the keys that
 * AlarmMissionFragmentArgs.fromBundle reads back.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm.alarmOverlay

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.braritec.livedigitalclock.R
import com.braritec.livedigitalclock.models.MissionModel
import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only way to obtain these directions.
 */
class AlarmWakeupFragmentDirections private constructor() {
    data class ActionAlarmWakeupFragmentToAlarmMissionFragment(
        val alarmMissionModel: MissionModel,
        val fromAlarm: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.action_alarmWakeupFragment_to_alarmMissionFragment

        override val arguments: Bundle
            @SuppressLint("RestrictedApi")
            get() {
                val result = Bundle()
                // Parcelable is tried before Serializable, so a model that implements both is
                // stored with putParcelable. The reading side accepts either form through
                // bundle.get.
                if (Parcelable::class.java.isAssignableFrom(MissionModel::class.java)) {
                    result.putParcelable("alarmMissionModel", this.alarmMissionModel as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MissionModel::class.java)) {
                    result.putSerializable("alarmMissionModel", this.alarmMissionModel as Serializable)
                } else {
                    throw UnsupportedOperationException(MissionModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                // fromAlarm is always written, so the receiving side never uses its own false
                // default for this action.
                result.putBoolean("fromAlarm", this.fromAlarm)
                return result
            }
    }

    companion object {
        fun actionAlarmWakeupFragmentToAlarmMissionFragment(
            alarmMissionModel: MissionModel,
            fromAlarm: Boolean = true
        ): NavDirections = ActionAlarmWakeupFragmentToAlarmMissionFragment(alarmMissionModel, fromAlarm)
    }
}
