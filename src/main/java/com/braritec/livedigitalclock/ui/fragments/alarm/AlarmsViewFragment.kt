/*
 * Fragment that shows the saved alarms and runs the permission prompts around them, with most work
 * handed to action objects that get the live activity through whenActivityAlive. onCreateView ties
 * the back handler to the view lifecycle and inflates the binding, onViewCreated runs
 * OnViewCreatedAction and then sets viewCreated, and onResume refreshes the list only while that
 * flag is set. Deleting parses the alarm's JSON id list, cancels those system alarms through
 * AlarmHelper, removes the record from the shared MyAlarmsVM and redraws the adapter. For
 * notifications, a bottom sheet either starts the runtime permission request (API 33+) or opens
 * system settings, and pendingNotificationEnable carries the caller's intent into the permission
 * callback.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.FragmentAlarmsViewBinding
import com.callebex.smartclockdesign.app.databinding.LayoutDialogDeleteAlarmBinding
import com.callebex.smartclockdesign.app.databinding.LayoutPermissionBottomsheetBinding
import com.google.gson.Gson
import com.braritec.livedigitalclock.businessCore.NewNativeAdClass
import com.braritec.livedigitalclock.database.entity.EntityAlarm
import com.braritec.livedigitalclock.ui.adapters.AlarmsViewAdapter
import com.braritec.livedigitalclock.ui.viewModels.AdsControllerVM
import com.braritec.livedigitalclock.ui.viewModels.MyAlarmsVM
import com.braritec.livedigitalclock.utils.MyBottomSheet
import com.braritec.livedigitalclock.utils.MyDialogBox
import com.braritec.livedigitalclock.utils.MyTinyDB
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListener
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListenerWithEvent
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive
import com.braritec.livedigitalclock.utils.helpers.AlarmHelper
import com.braritec.livedigitalclock.utils.permissionUtil.openNotificationSettings
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

@SuppressLint("LogNotTimber")
class AlarmsViewFragment : Fragment() {
    /**
     * Set in onCreateView and read through binding; reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentAlarmsViewBinding

    /**
     * Both view models are scoped to the host activity, so their state is shared with the
     * activity's other fragments and outlives this fragment's view.
     */
    val adsControllerVM: AdsControllerVM by activityViewModel()
    val myAlarmsVM: MyAlarmsVM by activityViewModel()
    val tinyDB: MyTinyDB by inject()
    /**
     * True only between a finished onViewCreated and the next onDestroyView; onResume uses it to
     * skip refreshing when no view is set up.
     */
    private var viewCreated = false
    lateinit var alarmsViewAdapter: AlarmsViewAdapter
    lateinit var alarmManager: AlarmManager
    lateinit var alarmsPermLauncher: ActivityResultLauncher<Intent>
    lateinit var navController: NavController
    /**
     * Written just before the permission request is launched and read in its result callback, so
     * it must be set first.
     */
    var pendingNotificationEnable = false
    val notificationPermission = Manifest.permission.POST_NOTIFICATIONS
    val binding: FragmentAlarmsViewBinding get() = _binding
    val loadingState = MutableLiveData<Any>()
    val listSizeLiveData = MutableLiveData<Int>()
    var isAdRequestSend = false
    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                // The shared flag is cleared only when the request came from a caller that asked
                // for the pending enable.
                if (pendingNotificationEnable) {
                    adsControllerVM.alarmsNotificationDialogToShow = false
                }
            } else {
                // On denial the companion sheet is shown with showAd true, so a native ad may load
                // in it.
                showPermissionBottomsheet(
                    R.drawable.landing_bell, this,
                    getString(R.string.enable_notification_alerts),
                    getString(R.string.notification_alerts_message),
                    true
                )
            }
        }

    companion object {
        /**
         * Takes the fragment as a parameter instead of using a receiver; the member
         * showPermissionBottomsheet with an isSettings flag is a separate overload.
         */
        fun showPermissionBottomsheet(
            iconRes: Int,
            fragment: AlarmsViewFragment,
            title: String,
            message: String,
            showAd: Boolean
        ) {
            fragment.whenActivityAlive {
                LayoutPermissionBottomsheetBinding.inflate(fragment.layoutInflater).apply {
                    icon.setImageResource(iconRes)
                    titleText.text = title
                    messageText.text = message
                    allowPermissionButton.setSmartClickListenerWithEvent("ok_cancel_btn") {
                        fragment.adsControllerVM.apply {
                            if (showAd && currentAlarmNativeAd.value != null && adBottomSheetNative.value != null && adScreenNativeData.value != null)
                                MyBottomSheet.getInstance(fragment.requireActivity())?.dismissDialog()
                            else
                                MyBottomSheet.getInstance(fragment.requireActivity())?.dismissDialog()
                        }
                    }

                    // getInstance may return null, and then no sheet is created or shown.
                    MyBottomSheet.getInstance(fragment.requireActivity())?.also { dialog ->
                        val createdDialog = dialog.createDialog(root) { }

                        if (createdDialog != null) {
                            dialog.showDialog()

                            fragment.adsControllerVM.apply {
                                // The ad loads only when showAd is true and all three ad values
                                // are non-null, and the same container is passed in both view
                                // slots.
                                if (showAd && currentAlarmNativeAd.value != null && adBottomSheetNative.value != null && adScreenNativeData.value != null)
                                    NewNativeAdClass.loadNativeAd(
                                        fragment.requireActivity(),
                                        adBottomSheetNative.value!!,
                                        "all_bottom_sheet_native",
                                        bottomSheetNativeContainer,
                                        bottomSheetNativeContainer
                                    ) {
                                        // When NewNativeAdClass calls back through this lambda,
                                        // the container is hidden.
                                        bottomSheetNativeContainer.visibility = View.GONE
                                    }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Enabled from construction; it is added with viewLifecycleOwner, so it is removed with the
     * view and re-adding it on a new view does not stack callbacks. navController must be
     * initialized before a back press reaches it.
     */
    val backPressHandler = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            whenActivityAlive {
                navController.navigateUp()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        whenActivityAlive { activity ->
            activity.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                backPressHandler
            )
        }
        whenActivityAlive(ApplySavedLanguage(this))
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        _binding = FragmentAlarmsViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that an onResume with no view set up skips the refresh until onViewCreated
        // runs again.
        viewCreated = false
    }

    /**
     * The list is refreshed only while a set-up view exists, since onDestroyView resets viewCreated.
     */
    override fun onResume() {
        super.onResume()
        whenActivityAlive { activity ->
            if (viewCreated) {
                RefreshAdapterCallback(this)(activity)
            }
        }
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        whenActivityAlive { activity ->
            OnViewCreatedAction(this)(activity)

            // Set only after OnViewCreatedAction returns and only if the activity was alive, so a
            // skipped setup also leaves onResume from refreshing.
            viewCreated = true
        }
    }

    @SuppressLint("SetTextI18n")
    fun alarmDeleteDialog(alarm: EntityAlarm) {
        whenActivityAlive { activity ->
            LayoutDialogDeleteAlarmBinding.inflate(layoutInflater).apply {
                // A TextView has to be selected for a marquee ellipsize to scroll.
                text2.isSelected = true
                // With description "Gym" the text becomes the question string, a space, "Gym", a
                // space and the alarm string; an empty description uses the single generic
                // question instead.
                text2.text =
                    if (alarm.description.isNotEmpty())
                        ContextCompat.getString(activity, R.string.are_you_sure_you_want_to_delete_the) + " " + alarm.description + " " + ContextCompat.getString(
                            activity,
                            R.string.alarm
                        )
                    else ContextCompat.getString(activity, R.string.are_you_sure_you_want_to_delete_the_alarm)
                cancelButtonDeleteAlarmDialog.setSmartClickListenerWithEvent("cancel_delete") {
                    MyDialogBox.getInstance(activity)?.dismissDialog()
                }
                okButtonDeleteAlarmDialog.setSmartClickListenerWithEvent("ok_delete") {
                    // One entity stores several system alarm ids as a JSON array, for example
                    // "[101,102]" becomes listOf(101, 102).
                    val alarmIds: List<Int> = Gson().fromJson(
                        alarm.alarmIdList,
                        Array<Int>::class.java
                    ).asList()
                    // The system alarms are cancelled from the ids held in the entity before the
                    // entity itself is removed.
                    AlarmHelper.cancelAlarms(
                        activity, alarmIds, alarm.description
                    ) // Cancel alarms
                    myAlarmsVM.removeAlarm(alarm) // Remove alarm from ViewModel
                    // Redraws the whole list after the view model has dropped the alarm.
                    alarmsViewAdapter.notifyDataSetChanged() // Notify adapter
                    MyDialogBox.getInstance(activity)?.dismissDialog()
                }
                MyDialogBox.getInstance(activity)?.also { dialog ->
                    val createdDialog = dialog.createDialog(root) { }
                    if (createdDialog != null) {
                        dialog.showDialog()
                    }
                }
            }
        }
    }

    /**
     * Before API 31 there is no exact-alarm restriction, so it returns true; from API 31
     * AlarmManager reports whether exact alarms may be scheduled.
     */
    fun canScheduleExactAlarms(context: Context): Boolean {
        val alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            alarmMgr.canScheduleExactAlarms()
        } else true
    }

    /**
     * pendingEnable is only stored when the runtime request path is taken; the local handled flag
     * records whether the button was used before the sheet was dismissed.
     */
    fun bottomSheetPermissionNotification(pendingEnable: Boolean) {
        whenActivityAlive { activity ->
            var handled = false
            LayoutPermissionBottomsheetBinding.inflate(layoutInflater).apply {
                // This sheet loads no ad, so the ad container is hidden up front.
                bottomSheetNativeContainer.visibility = View.GONE
                icon.setImageResource(R.drawable.landing_notification)
                titleText.text = getString(R.string.enable_permission)
                val fullText = getString(R.string.allow_all_the_time)
                val highlightText = getString(R.string.all_the_time)
                val spannableString = SpannableString(fullText)
                // indexOf is case-sensitive; for "Allow all the time" and "all the time" it gives
                // 6, and the end is 6 + 12 = 18.
                val startIndex =
                    fullText.indexOf(highlightText)
                val endIndex = startIndex + highlightText.length
                // When the highlight is not found, indexOf gives -1 and the message is shown
                // without any spans.
                if (startIndex >= 0) {
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    // EXCLUSIVE_EXCLUSIVE keeps both spans from growing over text inserted at
                    // their edges.
                    spannableString.setSpan(
                        boldSpan,
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    val colorSpan = ForegroundColorSpan(Color.BLACK)
                    spannableString.setSpan(
                        colorSpan,
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                messageText.setText(spannableString)
                // The sheet is dismissed and handled is set before the request, so the dismiss
                // callback sees the button as used.
                allowPermissionButton.setSmartClickListener {
                    MyBottomSheet.getInstance(activity)?.dismissDialog()
                    handled = true
                    // POST_NOTIFICATIONS is a runtime permission only from API 33, and below it
                    // notifications can only be turned on in system settings.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        pendingNotificationEnable =
                            pendingEnable
                        notificationPermissionLauncher.launch(
                            Manifest.permission.POST_NOTIFICATIONS
                        )
                    } else {
                        openNotificationSettings(activity)
                        Log.d(
                            "notificationPermCheck",
                            "bottomSheetPermissionNotification: notification open settings"
                        )
                    }
                }

                MyBottomSheet.getInstance(activity)?.also { dialog ->
                    val createdDialog = dialog.createDialog(root) {
                        if (handled.not()) {
                            // Dismissed without using the action button; nothing else to do
                        }
                    }
                    if (createdDialog != null) {
                        dialog.showDialog()
                    }
                }
            }
        }
    }

    /**
     * On API 33 and above this also returns false while POST_NOTIFICATIONS is not granted, not
     * only when the app-level toggle is off.
     */
    fun isNotificationEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * Builds a PermissionBottomsheetAction and runs it only while the activity is alive.
     */
    fun showPermissionBottomsheet(iconRes: Int, title: String, message: String, isSettings: Boolean) =
        whenActivityAlive(PermissionBottomsheetAction(this, iconRes, title, message, isSettings))

    /**
     * Runs RequestExactAlarmPermissionAction only while the activity is alive.
     */
    fun requestExactAlarmPermission() = whenActivityAlive(RequestExactAlarmPermissionAction(this))

    /**
     * Back from the exact-alarm settings (alarmsPermLauncher): the add flow goes on if it may.
     */
    fun handleActivityResult(activity: FragmentActivity) =
        PermissionNavigateAction(activity, this, false)()
}
