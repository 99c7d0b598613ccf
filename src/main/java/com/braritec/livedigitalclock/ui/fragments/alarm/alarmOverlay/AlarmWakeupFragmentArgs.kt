/*
 * Rebuilds the nine arguments of the alarm wakeup screen from a navigation Bundle. fromBundle
 * checks the keys in declaration order and throws IllegalArgumentException at the first missing
 * one, so only one absent key is reported per call. The three String values are also checked for
 * null, because a key can be present with a null value.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm.alarmOverlay

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Alarm window fragment specific arguments to be passed as a bundle
 */
data class AlarmWakeupFragmentArgs(
    val alarmId: Int,
    val daysOfWeek: String,
    val description: String,
    val doVibrate: Boolean,
    val isRingOnce: Boolean,
    val ringtoneId: Int,
    val alarmMissionString: String,
    val timeHour: Int,
    val timeMinute: Int,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AlarmWakeupFragmentArgs {
            bundle.classLoader = AlarmWakeupFragmentArgs::class.java.classLoader


            if (!bundle.containsKey("alarmId")) {
                throw IllegalArgumentException("Required argument \"alarmId\" is missing and does not have an android:defaultValue")
            }

            // containsKey is checked first because getInt returns 0 for a missing key. A real
            // alarmId of 0 could not be told apart from an absent one.
            val alarmId = bundle.getInt("alarmId")
            if (!bundle.containsKey("daysOfWeek")) {
                throw IllegalArgumentException("Required argument \"daysOfWeek\" is missing and does not have an android:defaultValue")
            }

            // getString returns null both for a key stored with a null value and for a value of
            // another type, so the null check below rejects both cases.
            val daysOfWeek = bundle.getString("daysOfWeek")
            if (daysOfWeek == null) {
                throw IllegalArgumentException("Argument \"daysOfWeek\" is marked as non-null but was passed a null value.")
            }

            if (!bundle.containsKey("description")) {
                throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
            }

            val description = bundle.getString("description")
            if (description == null) {
                throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
            }

            if (!bundle.containsKey("doVibrate")) {
                throw IllegalArgumentException("Required argument \"doVibrate\" is missing and does not have an android:defaultValue")
            }

            // Without the presence check above, an absent doVibrate would silently read as false.
            // A value stored under this key with a type other than Boolean still reads as false.
            val doVibrate = bundle.getBoolean("doVibrate")
            if (!bundle.containsKey("isRingOnce")) {
                throw IllegalArgumentException("Required argument \"isRingOnce\" is missing and does not have an android:defaultValue")
            }

            val isRingOnce = bundle.getBoolean("isRingOnce")
            if (!bundle.containsKey("ringtoneId")) {
                throw IllegalArgumentException("Required argument \"ringtoneId\" is missing and does not have an android:defaultValue")
            }

            val ringtoneId = bundle.getInt("ringtoneId")
            if (!bundle.containsKey("alarmMissionString")) {
                throw IllegalArgumentException("Required argument \"alarmMissionString\" is missing and does not have an android:defaultValue")
            }

            // The mission arrives here only as text. This code does not parse it and only requires
            // that it is non-null, so an empty string is accepted.
            val alarmMissionString = bundle.getString("alarmMissionString")
            if (alarmMissionString == null) {
                throw IllegalArgumentException("Argument \"alarmMissionString\" is marked as non-null but was passed a null value.")
            }

            if (!bundle.containsKey("timeHour")) {
                throw IllegalArgumentException("Required argument \"timeHour\" is missing and does not have an android:defaultValue")
            }

            // timeHour and timeMinute are not range-checked. For example, timeHour 25 or
            // timeMinute -1 would pass through unchanged.
            val timeHour = bundle.getInt("timeHour")
            if (!bundle.containsKey("timeMinute")) {
                throw IllegalArgumentException("Required argument \"timeMinute\" is missing and does not have an android:defaultValue")
            }

            val timeMinute = bundle.getInt("timeMinute")
            // The values are passed by position in constructor order. Reordering the properties
            // without updating this call would swap same-typed values such as alarmId and
            // ringtoneId without any error.
            return AlarmWakeupFragmentArgs(alarmId,
                daysOfWeek,
                description,
                doVibrate,
                isRingOnce,
                ringtoneId,
                alarmMissionString,
                timeHour,
                timeMinute)
        }
    }
}
