/*
 * Prepares the add/edit alarm screen: registers back-press handling, starts ads, and attaches
 * click actions to the form's rows. When navArgs.isEditAlarm is true the form is filled from the
 * passed EntityAlarm; otherwise the alarm type is only set to one-time. Values are written before
 * their listeners are attached, so restored state reaches SelectedTypeTextAction through LiveData
 * but does not fire VibrationSwitchListener.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.callebex.smartclockdesign.app.R
import com.google.gson.Gson
import com.braritec.livedigitalclock.businessCore.RemoteConfigManager
import com.braritec.livedigitalclock.database.entity.EntityAlarm
import com.braritec.livedigitalclock.models.MissionModel
import com.braritec.livedigitalclock.myDataSources.LiveClockDataSource
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListenerWithEvent
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive
import com.braritec.livedigitalclock.utils.helpers.AlarmHelper
import timber.log.Timber

class ViewCreatedAction(
    private val fragment: AddAlarmNewFragment
) : Function1<FragmentActivity, Unit> {
    override fun invoke(activity: FragmentActivity) {
        // Tied to viewLifecycleOwner, so the callback is removed automatically when the fragment's
        // view lifecycle is destroyed.
        activity.onBackPressedDispatcher.addCallback(fragment.viewLifecycleOwner, fragment.backPressCallback)

        fragment.activityViewModel.value.refreshAds()
        fragment.whenActivityAlive(LoadNativeAdObserver(fragment))
        // Ads are refreshed first, then native and banner ads are set up; the banner action reruns
        // on each RemoteConfigManager.configLiveData update while the view is active.
        RemoteConfigManager.configLiveData.observe(fragment.viewLifecycleOwner, Observer(BannerAdAction(activity, fragment)))
        val editingAlarm: EntityAlarm?

        Timber.tag("Clock")
        Timber.i("add_alarm_on_create")
        // editingAlarm stays null for a new alarm; the local copy below is what the edit branch
        // reads throughout.
        fragment.editingAlarm = if (fragment.navArgs.value.editAlarmEntity != null) fragment.navArgs.value.editAlarmEntity else null
        editingAlarm = fragment.editingAlarm

        val u = fragment.binding.titleTVAddAlarm

        u.isSelected = true
        fragment.binding.alarmSoundTVAddAlarm.isSelected = true
        fragment.binding.alarmSelectedTypeLabelTVAddAlarm.isSelected = true
        fragment.binding.alarmSnoozeTVAddAlarm.isSelected = true
        fragment.binding.alarmSelectedSoundLabelTVAddAlarm.isSelected = true
        fragment.binding.alarmMissionLabelTVAddAlarm.isSelected = true
        fragment.binding.alarmSelectedMissionLabelTVAddAlarm.isSelected = true
        setSmartClickListenerWithEvent(fragment.binding.backButtonSetAlarm, "back_set_alarm", BackClickAction(fragment) )

        // Runs before the edit branch writes hour, minute and AM/PM values into the pickers.
        fragment.whenActivityAlive(NumberPickersSetup(fragment))

        if (fragment.navArgs.value.isEditAlarm) {
            u.text = fragment.getString(R.string.edit_alarm_show)
            fragment.binding.hourPicker.value = editingAlarm?.alarmHour ?: 0
            fragment.binding.minutePicker.value = editingAlarm?.alarmMinute ?: 0
            fragment.binding.amPmPicker.value = editingAlarm?.alarmAMPM ?: 0
            // The mission is kept as JSON text; its parsed type becomes the shared clockStyle
            // before MissionLayoutUpdateAction redraws the mission row.
            fragment.mission = Gson().fromJson(editingAlarm?.mission, MissionModel::class.java)
            LiveClockDataSource.clockStyle = fragment.mission.type
            fragment.whenActivityAlive(MissionLayoutUpdateAction(fragment))
            fragment.binding.labelText.setText(editingAlarm?.description ?: "")
            // true selects one-time; false or a null alarm selects recurring.
            if (editingAlarm?.alarmRingOnce == true) {
                fragment.liveData.value = R.id.radio_oneTime

            } else {
                fragment.liveData.value = R.id.radio_recurring

            }
            // Ringtone index 0 to 5 picks the matching sound option id and label, e.g. 3 gives
            // alarm_sound3 and alarm_3; any other value, null included, falls back to the default
            // sound.
            fragment.binding.alarmSelectedSoundLabelTVAddAlarm.text = when (editingAlarm?.alarmRingtoneResId) {
                0 -> {
                    fragment.selectedRepeatViewId = R.id.default_alarm_sound
                    fragment.getString(R.string.default_alarm)
                }
                1 -> {
                    fragment.selectedRepeatViewId = R.id.alarm_sound1
                    fragment.getString(R.string.alarm_1)
                }
                2 -> {
                    fragment.selectedRepeatViewId = R.id.alarm_sound2
                    fragment.getString(R.string.alarm_2)
                }
                3 -> {
                    fragment.selectedRepeatViewId = R.id.alarm_sound3
                    fragment.getString(R.string.alarm_3)
                }
                4 -> {
                    fragment.selectedRepeatViewId = R.id.alarm_sound4
                    fragment.getString(R.string.alarm_4)
                }
                5 -> {
                    fragment.selectedRepeatViewId = R.id.alarm_sound5
                    fragment.getString(R.string.alarm_5)
                }
                else -> {
                    fragment.selectedRepeatViewId = R.id.default_alarm_sound
                    fragment.getString(R.string.default_alarm)
                }
            }

            // daysOfWeek is a JSON int array, e.g. "[1,3,5]" becomes [1,3,5]; a null string makes
            // Gson return null, so the list falls back to [0].
            fragment.selectedDays = Gson().fromJson(editingAlarm?.daysOfWeek, Array<Int>::class.java)
                ?.toMutableList() ?: mutableListOf(0)

            // A null alarm leaves vibration on.
            fragment.binding.vibrateSwitchAddAlarm.isChecked = editingAlarm?.vibrationEnabled ?: true


            fragment.title = editingAlarm?.description ?: ""
            // alarmIdList is a JSON int array turned into a mutable list, e.g. "[2,4]" becomes
            // [2,4].
            fragment.missionList = Gson().fromJson(editingAlarm?.alarmIdList, Array<Int>::class.java)
                .toMutableList()

        } else {
            fragment.liveData.value = R.id.radio_oneTime

        }

        // Registered after both branches set liveData, so the observer gets the current type once
        // the view is active and every later change.
        fragment.liveData.observe(fragment.viewLifecycleOwner, Observer(SelectedTypeTextAction(fragment)))



        setSmartClickListenerWithEvent(fragment.binding.doneAddAlarmButton, "done_add_alarm", AddAlarmClickAction(activity, fragment) )

        setSmartClickListenerWithEvent(fragment.binding.alarmTypeLayoutAddAlarm, "alarm_type", AlarmTypeClickAction(activity, fragment) )

        setSmartClickListenerWithEvent(fragment.binding.alarmSoundLayoutAddAlarm, "alarm_sound", AlarmSoundClickListener(activity, fragment))

        fragment.binding.vibrateSwitchAddAlarm.setOnCheckedChangeListener(VibrationSwitchListener(fragment))

        setSmartClickListenerWithEvent(fragment.binding.vibrateLayoutAddAlarm, "vibrate_alarm", VibrateClickListener(fragment) )

        setSmartClickListenerWithEvent(fragment.binding.alarmMissionsLayoutAddAlarm, "alarm_mission", MissionsClickAction(fragment) )

        // Fills the snooze label from the fragment's current snoozeTime before the snooze row gets
        // its click action.
        AlarmHelper.setSnoozeText(activity, fragment.layoutInflater, fragment.binding.alarmSelectedSnoozeLabelTVAddAlarm, fragment.snoozeTime)

        setSmartClickListenerWithEvent(fragment.binding.alarmSnoozeLayoutAddAlarm, "set_snoze_alarm", SnoozeClickAction(fragment) )

    }

}
