/*
 * The screen for adding or editing an alarm keeps the alarm being built in its own fields: the
 * picked days, the repeat sound, the label, the mission, the snooze time and the alarm under edit.
 * Almost every action is a separate object that takes this fragment and is passed to
 * whenActivityAlive. Those objects read and change the fields and the binding directly. A looping
 * sound preview lives in mediaPlayer, and onPause, onDestroyView and onDestroy each end it. The
 * missions sheet is built fresh each time it opens, and it shares one flag among its click and
 * back handlers.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.Manifest
import android.annotation.SuppressLint
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.NavArgsLazy
import androidx.recyclerview.widget.RecyclerView
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.BottomsheetMissionsBinding
import com.callebex.smartclockdesign.app.databinding.FragmentAddAlarmNewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.braritec.livedigitalclock.database.entity.EntityAlarm
import com.braritec.livedigitalclock.models.MissionListModel
import com.braritec.livedigitalclock.models.MissionModel
import com.braritec.livedigitalclock.ui.adapters.AlarmMissionRVAdapter
import com.braritec.livedigitalclock.utils.MyBottomSheet
import com.braritec.livedigitalclock.utils.extensions.hide
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListener
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListenerWithEvent
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive
import java.util.Calendar
import java.util.Objects
import kotlin.jvm.internal.Ref

@SuppressLint("LogNotTimber", "NotifyDataSetChanged", "SetTextI18n")
class AddAlarmNewFragment : Fragment() {
    /**
     * Set only in onCreateView, so reading binding before the view is inflated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentAddAlarmNewBinding
    internal val binding: FragmentAddAlarmNewBinding get() = _binding

    val navArgs = NavArgsLazy(AddAlarmNewFragmentArgs::class, NavArgsProvider(this))

    /**
     * The provider runs on the first read of value, and the snoozeTime initializer below makes
     * that read while the fragment is being constructed.
     */
    val tinyDb = lazy(MyTinyDbProvider(this))

    val activityViewModel = lazy(AdsControllerProvider(this, ActivityProvider(this)))

    val alarmsViewModel = lazy(MyAlarmsProvider(this, AlarmsActivityProvider(this)))

    internal var isRinging = false
    internal var label = ""

    internal val weekDays = listOf(1, 2, 3, 4, 5, 6, 7)
    /**
     * An empty list stops a repeating alarm from being saved; AddRepeatAlarmAction shows the days
     * error toast instead.
     */
    internal var selectedDays: MutableList<Int> = ArrayList()
    /**
     * The id of the chosen repeat option, which getRepeatIndex turns into the stored index; the
     * default id maps to 0.
     */
    internal var selectedRepeatViewId = R.id.default_alarm_sound
    internal val liveData = MutableLiveData<Any?>()
    internal var missionList: MutableList<Int> = ArrayList()
    private var missionAdapter: AlarmMissionRVAdapter? = null
    // The list of the missions sheet, under the name its handlers refresh it by; set when the sheet opens.
    internal val missionRVAdapter: AlarmMissionRVAdapter get() = missionAdapter!!
    internal var title = ""
    internal val notificationPermission = Manifest.permission.POST_NOTIFICATIONS
    /**
     * The stored snooze time, 1 when none is saved; onResume reads it again so a change made on
     * another screen shows here.
     */
    internal var snoozeTime = tinyDb.value.preferences.getInt("PREF_TY_ALARM_SNOOZE_TIME", 1)
    /**
     * Created enabled (true), so once it is registered it takes every back press and hands it to
     * BackPressInterstitialAction.
     */
    internal val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            whenActivityAlive(BackPressInterstitialAction(this@AddAlarmNewFragment))
        }
    }
    /**
     * The mission used when none is picked; it is saved into the alarm as Gson JSON.
     */
    internal var mission: MissionModel = MissionModel(0, "Easy", 0, 1)

    internal var pendingIndex = 0
    internal var editingAlarm: EntityAlarm? = null

    internal var mediaPlayer: MediaPlayer? = null

    internal var labelAndValue = Pair("", 0)

    /**
     * Plays the raw resource rawId in a loop; whatever player mediaPlayer held before is replaced,
     * not stopped, by this call.
     */
    internal fun startMediaPlayer(rawId: Int) {
        whenActivityAlive { context ->
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                // MediaPlayer.create prepares the player before it returns and gives null on
                // failure, so a failed load leaves mediaPlayer null and nothing plays.
                mediaPlayer = MediaPlayer.create(context, rawId)?.apply {
                    isLooping = true
                    start()
                }
            } else {
                // USAGE_ALARM puts the preview on the alarm stream, so it follows the alarm volume
                // rather than the media volume.
                val attrs = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()

                mediaPlayer = MediaPlayer().apply {
                    setDataSource(context, "android.resource://${context.packageName}/$rawId".toUri())
                    // The attributes must be set before preparing, because the player takes them
                    // into account only during prepare.
                    setAudioAttributes(attrs)
                    isLooping = true
                    // start can run only once the player is prepared; prepareAsync does that
                    // without blocking the calling thread.
                    setOnPreparedListener {
                        start()
                    }
                    prepareAsync()
                }
            }
        }
    }

    /**
     * Stop, release and null together, so the later calls from onPause, onDestroyView and
     * onDestroy find null and do nothing.
     */
    internal fun endMediaPlayer() {
        whenActivityAlive {
            if (mediaPlayer != null) {
                mediaPlayer!!.stop()
                mediaPlayer!!.release()
                mediaPlayer = null
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // Runs before inflate, so _binding is not yet set while this action runs.
        whenActivityAlive(CreateViewLanguageAction(this))

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentAddAlarmNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        endMediaPlayer()
        super.onDestroy()
    }

    override fun onDestroyView() {
        endMediaPlayer()

        super.onDestroyView()

        // The sheet is shared through getInstance, so dismissing it here keeps a missions sheet
        // from outliving the fragment's view.
        val sheet = MyBottomSheet.getInstance(requireActivity())

        sheet.dismissDialog()

    }

    override fun onPause() {
        endMediaPlayer()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        whenActivityAlive { snoozeTime = tinyDb.value.preferences.getInt("PREF_TY_ALARM_SNOOZE_TIME", 1) }
        whenActivityAlive(ResumePermissionCheckAction(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        whenActivityAlive(ViewCreatedAction(this))
    }

    /**
     * Each of these entry points builds a fresh action object around this fragment on every call;
     * none of them keeps state of its own.
     */
    fun getAlarmLabelAction() = whenActivityAlive(AlarmLabelUpdate(this))

    fun addRepeatAlarmAction() = whenActivityAlive(AddRepeatAlarmAction(this))

    fun addRingOnceAlarmAction() = whenActivityAlive(AddRingOnceAlarmLambda(this))

    fun updateRepeatAlarmAction(alarm: EntityAlarm) = whenActivityAlive(UpdateRepeatAlarmAction(this, alarm))

    fun updateRingOnceAlarmAction(alarm: EntityAlarm) = whenActivityAlive(RingOnceAlarmCallback(this, alarm))

    fun alarmTypeSelectionDialogAction() = whenActivityAlive(AlarmTypeSelectionDialog(this))

    fun alarmSnoozeBottomsheetAction() = whenActivityAlive(AlarmSnoozeBottomsheetLambda(this))

    fun showLevelsPopup(levelTapped: MaterialTextView, anchor: View, levelIcon: View) =
        whenActivityAlive(LevelsPopupCallback(levelTapped, anchor, levelIcon, this))

    /**
     * The missions sheet: the missions by id (0 math, 1 memory, 2 shake, 3 steps, 4 hold button,
     * 5 enter text, 6 none); a tap opens that mission's customise panel. Back returns from a panel
     * to the list with the mission's preview, whose tap opens the panel again; the next back closes
     * the sheet, which shows the chosen mission on its row.
     */
    fun missionsBottomsheetAction() = whenActivityAlive { activity ->
        val sheetBinding = BottomsheetMissionsBinding.inflate(layoutInflater)
        // The list screen of the sheet; its RecyclerView and close button are found by id inside
        // this included layout.
        val selection = sheetBinding.missionsIncludeLayout.root
        val labels = listOf(R.string.mission_label_math, R.string.mission_label_memory, R.string.mission_label_shake,
            R.string.mission_label_steps, R.string.mission_label_hold_button, R.string.mission_label_enter_text, R.string.mission_label_none)
        val icons = listOf(R.drawable.ic_mission_math, R.drawable.ic_mission_memory, R.drawable.ic_mission_shake,
            R.drawable.ic_mission_steps, R.drawable.ic_mission_hold_button, R.drawable.ic_mission_enter_text, R.drawable.ic_mission_none)
        // One mutable flag shared by the item callback, the preview click and the back handler; it
        // starts false each time the sheet opens.
        val backPressed = Ref.BooleanRef()
        // The adapter must be stored before missionRVAdapter is read on the next line, since that
        // getter uses !! on it.
        missionAdapter = AlarmMissionRVAdapter(MissionsBottomsheetItemCallback(sheetBinding, this, backPressed))
        // A mission's id is its position: index 2 gives MissionListModel(2, the shake label, the
        // shake icon, false), so labels and icons must keep the same order and length.
        missionRVAdapter.setMissions(labels.indices.map { MissionListModel(it, getString(labels[it]), icons[it], false) })
        selection.findViewById<RecyclerView>(R.id.rv).adapter = missionRVAdapter
        selection.findViewById<MaterialButton>(R.id.cantSolveBtn)
            .setSmartClickListenerWithEvent("close_missions", MissionsBottomsheetDismissCallback(activity))
        // Only six previews for seven labels: "none" (id 6) has no preview and no panel, so a
        // preview's index equals its mission id.
        val previews = sheetBinding.run { listOf(firstMissionPreview, secondMissionPreview, thirdMissionPreview,
            fourthMissionPreview, fifthMissionPreview, sixthMissionPreview) }
        previews.forEachIndexed { id, preview ->
            preview.missionNameTextView.setText(labels[id])
            preview.missionIconImageView.setImageResource(icons[id])
            preview.root.setSmartClickListener(MissionPreviewClick(sheetBinding, this, backPressed))
        }
        // The customise panels in mission id order 0 to 5, hidden together with the previews on a
        // back press from a panel.
        val panels = sheetBinding.run { listOf(mathMissionIncludeLayout.root, memoryMissionCustomizeLayout.root, shakeMissionIncludeLayout.root,
            takeStepsMissionIncludeLayout.root, holdButtonMissionIncludeLayout.root, enterTextMissionIncludeLayout.root) }
        val backPress = MissionBottomSheetBackPress(backPressed, this, sheetBinding, activity)

        val bottomSheet = MyBottomSheet.getInstance(activity)
        // If createDialog returns null, no back handler is set and the sheet is not shown.
        bottomSheet.createDialog(sheetBinding.root, MissionLayoutRefresh(this))?.let {
            bottomSheet.setOnBackPressed {
                // Back from a panel: the panel and any earlier preview go as the list and this mission's preview come.
                if (!backPressed.element) (panels + previews.map { it.root }).forEach { it.hide() }
                backPress()
            }
            bottomSheet.showDialog()
        }
    }

    /**
     * A selected day gets the circle background with white text; an unselected one gets the
     * rounded-corner background with black text.
     */
    internal fun changeDayBackground(textView: MaterialTextView, isSelected: Boolean) {
        whenActivityAlive { activity ->
            if (isSelected) {
                textView.background = ContextCompat.getDrawable(activity, R.drawable.circle_alarm_radius)
                textView.setTextColor(ContextCompat.getColor(activity, R.color.white))
            } else {
                textView.background = ContextCompat.getDrawable(activity, R.drawable.corner_radius_alarm)
                textView.setTextColor(ContextCompat.getColor(activity, R.color.black))
            }
        }
    }

    /**
     * Picks 1 to 10 minutes starting at number; the start is clamped to a valid index, so number 0
     * opens at "1 min" and number 15 at "10 min".
     */
    private fun showTimesPopup(number: Int, offsetX: Int, anchor: MaterialTextView, textView: MaterialTextView, textView1: MaterialTextView) {
        whenActivityAlive { activity ->
            val array = arrayOf("1 min", "2 min", "3 min", "4 min", "5 min", "6 min", "7 min", "8 min", "9 min", "10 min")

            val npCustom = NumberPicker(activity)
            npCustom.minValue = 0
            npCustom.maxValue = array.size - 1
            npCustom.displayedValues = array
            npCustom.value = (number - 1).coerceIn(0, array.size - 1)
            npCustom.wrapSelectorWheel = false

            val alertDialog = AlertDialog.Builder(activity)
                .setView(npCustom)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    textView.text = (npCustom.value + 1).toString()
                    textView1.text = array[npCustom.value]
                }
                .setNegativeButton(android.R.string.cancel, null)
                .create()

            alertDialog.show()
            // The window exists only after show(); the dialog is placed from the window's
            // top-start corner, offsetX across and anchor.height down, with no dim behind it.
            alertDialog.window?.let { window ->
                window.setGravity(Gravity.TOP or Gravity.START)
                window.attributes = window.attributes.apply {
                    x = offsetX
                    y = anchor.height
                }
                window.setDimAmount(0f)
            }
        }
    }

    /**
     * Gives one code per selected day, in order; the same hour, minute and days always give the
     * same codes. For example, days [2, 4] at 7:30 give hash(7, 30, 0, 2, 0) and hash(7, 30, 0, 4,
     * 1).
     */
    internal fun buildRequestCodes(days: List<Int>, hour: Int, minute: Int): List<Int> {
        return days.mapIndexed { index, day ->
            Objects.hash(hour, minute, 0, day, index) // Create a unique request code for each day
        }
    }

    // view ids of the repeat options
    internal fun getRepeatIndex(): Int = when (selectedRepeatViewId) {
        R.id.default_alarm_sound -> 0
        R.id.alarm_sound1 -> 1
        R.id.alarm_sound2 -> 2
        R.id.alarm_sound3 -> 3
        R.id.alarm_sound4 -> 4
        R.id.alarm_sound5 -> 5
        else -> 0
    }

    companion object {
        /**
         * The count popup of the mission panels: a picker of 1 to [count] for [timeTextView],
         * dropped [xOffset] pixels along [anchorView].
         */
        fun showTimesPopup(xOffset: Int, count: Int, timeTextView: MaterialTextView, anchorView: MaterialTextView,
                           valueTextView: MaterialTextView?, fragment: AddAlarmNewFragment) =
            fragment.whenActivityAlive(TimesPopupInflater(count, xOffset, timeTextView, anchorView, valueTextView, fragment))
    }
}
