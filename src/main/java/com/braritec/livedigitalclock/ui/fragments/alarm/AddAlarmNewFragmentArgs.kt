/*
 * Holds the two navigation arguments of the add-alarm screen, an edit flag and an optional alarm
 * entity, and rebuilds them from a Bundle. fromBundle reads the optional entity first, then the
 * required flag, and passes both to the constructor, while equals and hashCode compare and mix
 * both fields.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.braritec.livedigitalclock.database.entity.EntityAlarm
import java.io.Serializable

data class AddAlarmNewFragmentArgs(
    val isEditAlarm: Boolean,
    val editAlarmEntity: EntityAlarm?
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class.java != other::class.java) return false

        other as AddAlarmNewFragmentArgs

        if (isEditAlarm != other.isEditAlarm) return false
        if (editAlarmEntity != other.editAlarmEntity) return false

        return true
    }

    /**
     * Starts from 1 or 0 for the flag and folds in the entity hash, which Kotlin gives as 0 for
     * null; for example, true with no entity yields 31*1+0 = 31.
     */
    override fun hashCode(): Int {
        var result = if (isEditAlarm) 1 else 0
        result = 31 * result + editAlarmEntity.hashCode()
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddAlarmNewFragmentArgs {
            // The class loader is set before any read so that a parcelled entity can be rebuilt
            // from the app's classes.
            bundle.classLoader = AddAlarmNewFragmentArgs::class.java.classLoader
            // A missing key gives null, and a key that holds null also casts to null.
            val __editAlarmEntity: EntityAlarm?
            if (bundle.containsKey("editAlarmEntity")) {
                if (Parcelable::class.java.isAssignableFrom(EntityAlarm::class.java) ||
                    Serializable::class.java.isAssignableFrom(EntityAlarm::class.java)
                ) {
                    __editAlarmEntity = bundle.get("editAlarmEntity") as EntityAlarm?
                } else {
                    throw UnsupportedOperationException(
                        EntityAlarm::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __editAlarmEntity = null
            }
            // The entity is read first, so an unsupported entity type fails before a missing flag
            // is reported.
            val __isEditAlarm: Boolean
            if (bundle.containsKey("isEditAlarm")) {
                __isEditAlarm = bundle.getBoolean("isEditAlarm")
            } else {
                throw IllegalArgumentException("Required argument \"isEditAlarm\" is missing and does not have an android:defaultValue")
            }
            return AddAlarmNewFragmentArgs(__isEditAlarm, __editAlarmEntity)
        }
    }
}
