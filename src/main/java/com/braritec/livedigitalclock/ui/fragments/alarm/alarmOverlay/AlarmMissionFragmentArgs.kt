/*
 * Rebuilds the alarm mission screen's arguments from a navigation Bundle. fromBundle requires an
 * alarmMissionModel entry holding a non-null MissionModel and reads an optional fromAlarm flag.
 * Missing or null required values throw IllegalArgumentException, so no partly filled object is
 * returned.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm.alarmOverlay

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.braritec.livedigitalclock.models.MissionModel
import java.io.Serializable

data class AlarmMissionFragmentArgs(
    val alarmMissionModel: MissionModel,
    val fromAlarm: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlarmMissionFragmentArgs {
            // The class loader is set before reading so that the Bundle can unparcel the
            // MissionModel with this app's classes when get is called below.
            bundle.classLoader = AlarmMissionFragmentArgs::class.java.classLoader


            if (!bundle.containsKey("alarmMissionModel")) {
                throw IllegalArgumentException("Required argument \"alarmMissionModel\" is missing and does not have an android:defaultValue")
            }

            val alarmMissionModel : MissionModel?
            if (Parcelable::class.java.isAssignableFrom(MissionModel::class.java) ||
                Serializable::class.java.isAssignableFrom(MissionModel::class.java)) {
                alarmMissionModel = bundle.get("alarmMissionModel") as MissionModel?
                if (alarmMissionModel == null) {
                    throw IllegalArgumentException("Argument \"alarmMissionModel\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw UnsupportedOperationException(MissionModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }

            // An absent key falls back to false here, while the wakeup screen's action defaults
            // fromAlarm to true and always writes it.
            val fromAlarm = if (bundle.containsKey("fromAlarm")) bundle.getBoolean("fromAlarm") else false
            return AlarmMissionFragmentArgs(alarmMissionModel, fromAlarm)
        }
    }
}
