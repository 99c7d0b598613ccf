/*
 * Performs the alarm list screen's view setup against the host activity. It stores the nav
 * controller, alarm manager and result launcher on the fragment, builds the list adapter with
 * click, delete and switch handlers, and observes the stored alarms. Fields are assigned before
 * the button listeners are attached, because handlers such as FirstTimeAddClick read navController
 * and call the fragment's permission helpers when tapped.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.app.AlarmManager
import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.privacysandbox.ads.adservices.java.internal.a_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callebex.smartclockdesign.app.R
import com.braritec.livedigitalclock.ui.adapters.AlarmsViewAdapter
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListenerWithEvent
import com.braritec.livedigitalclock.utils.permissionUtil.hasPermission
import timber.log.Timber

internal class OnViewCreatedAction(private val fragment: AlarmsViewFragment) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        Timber.tag("Clock").i("alarm_view_on_create")
        // This must be set before any click handler runs, since FirstTimeAddClick and the
        // permission actions read it.
        fragment.navController = activity.findNavController(R.id.nav_host)

        // Binding the callback to the view lifecycle removes it when the view is destroyed, so
        // re-creating the view does not stack duplicate callbacks.
        activity.onBackPressedDispatcher.addCallback(
            fragment.viewLifecycleOwner,
            fragment.backPressHandler
        )
        fragment.loadingState.value = 0
        fragment.alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // Asks for notification permission right away when it is missing, passing false, whereas
        // the first-time add button passes true.
        if (!hasPermission(activity, fragment.notificationPermission)) {
            fragment.bottomSheetPermissionNotification(false)
        }

        // Result launchers must be registered before the fragment is started, which holds during
        // view creation. RequestExactAlarmPermissionAction later launches this launcher.
        fragment.alarmsPermLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            @Suppress("UNCHECKED_CAST")
            (a_2(fragment, activity, 9) as ActivityResultCallback<ActivityResult>)
        )

        fragment.alarmsViewAdapter = AlarmsViewAdapter(
            AlarmItemClickHandler(activity, fragment),
            AlarmDeleteRequestHandler(fragment),
            AlarmSwitchHandler(activity, fragment)
        )
        fragment.binding.alarmsRecyclerView.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        fragment.binding.alarmsRecyclerView.adapter = fragment.alarmsViewAdapter
        fragment.adsControllerVM.refreshAds()
        // The observer uses the view lifecycle owner, so AlarmsListObserver receives updates only
        // while the view exists and is detached when it is destroyed.
        fragment.myAlarmsVM.repository.alarmDao.fetchAllAlarms.observe(
            fragment.viewLifecycleOwner,
            AlarmsListObserver(fragment, activity)
        )
        fragment.binding.addAlarmFAB.setSmartClickListenerWithEvent(
            "add_alarm",
            AddAlarmButtonHandler(activity, fragment)
        )

        // The string passed with each listener is the event name for that button, distinct from
        // the FAB's.
        fragment.binding.firstTimeAddAlarmButton.setSmartClickListenerWithEvent(
            "first_time_add",
            FirstTimeAddClick(activity, fragment)
        )

    }
}
