/*
 * Hosts the home screen: each time the view is created it starts an immediate Play in-app update
 * check, applies the saved language to the activity and then inflates the home binding. A native
 * ad can be loaded into the binding's two ad frames from a remote-config item. A bottom sheet asks
 * for notification permission, through the runtime launcher on API 33 and up and through
 * notification settings below that. A back-press callback hands off to an exit listener while
 * nativeAd is set, and otherwise needs a second press within two seconds to close the task.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.IntentSender
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.FragmentHomeBinding
import com.callebex.smartclockdesign.app.databinding.LayoutPermissionBottomsheetBinding
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.braritec.livedigitalclock.businessCore.NewNativeAdClass
import com.braritec.livedigitalclock.businessCore.RemoteConfigManager
import com.braritec.livedigitalclock.ui.viewModels.AdsControllerVM
import com.braritec.livedigitalclock.utils.MyBottomSheet
import com.braritec.livedigitalclock.utils.MyTinyDB
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListenerWithEvent
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive
import com.braritec.livedigitalclock.utils.helpers.LocaleHelper
import com.braritec.livedigitalclock.utils.permissionUtil.openNotificationSettings
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

@SuppressLint("LogNotTimber")
class HomeFragment : Fragment(){
    /**
     * Assigned only in onCreateView, so reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentHomeBinding
    val binding: FragmentHomeBinding get() = _binding
    /**
     * Read here only by the back handler, where a non-null value routes back presses to the exit
     * listener instead of the double-press exit.
     */
    var nativeAd: NativeAd? = null
    private val tinyDb:MyTinyDB by inject()
    /**
     * Set by the first back press and cleared 2000 ms later, and a second press while it is true
     * finishes the task.
     */
    var backPressedOnce = false
    /**
     * Assigned with = rather than by, so this holds Koin's lazy delegate scoped to the host
     * activity, and the view model exists only once its value is read.
     */
    val sharedViewModel = activityViewModel<AdsControllerVM>()
    val notificationPermission = Manifest.permission.POST_NOTIFICATIONS

    /**
     * Registered as a field because result launchers must be registered before the fragment
     * starts; the result is only logged, so a denial changes nothing else here.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            Log.d(
                "notificationPermHomeCheck",
                "notificationLauncherOnResumeAndHome: notification launcher true"
            )
        }else{
            Log.d(
                "notificationPermHomeCheck",
                "notificationLauncherOnResumeAndHome: notification launcher false",
            )
        }
    }
    private val updateResultLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult())
    { result ->
        if (result.resultCode != Activity.RESULT_OK) {
            activity?.finish()
        }
    }
    fun forcePlayUpdate(context:Activity) {
        // Registered as a field during fragment creation and reused here. Any result other
        // than RESULT_OK, including a cancelled update, finishes the activity, so the user
        // cannot skip the update.

        val appUpdateManager = AppUpdateManagerFactory.create(context)

        // The query is asynchronous, so forcePlayUpdate returns before any update flow starts, and
        // the listener below runs later.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // Only a success listener is attached, so a failed query does nothing, and any
        // availability other than UPDATE_AVAILABLE starts no flow.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                // This if has no braces, so it guards only the try below, which starts the flow
                // only when immediate updates are allowed.
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()))

                    try {
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, updateResultLauncher,
                            AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before inflation, so the update check and locale are applied again whenever the
        // view is recreated, such as on a return from the back stack.
        whenActivityAlive {activity->
            forcePlayUpdate(activity)
            // Falls back to en when no language code has been saved.
            val lang = tinyDb.preferences.getString("PREF_SELECTED_LANGUAGE_CODE", "en")
            if (lang != null) {
                LocaleHelper.setLocale(activity, lang)
            }
        }
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume with light status and navigation bars, so coming back from
        // another screen restores this styling.
        whenActivityAlive { activity ->
            EdgeToEdgeUtils.applyEdgeToEdge(
                activity.window,
                activity.window.decorView,
                isLightStatusBars = true,
                isLightNavigationBars = true
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // homeFragmentOnViewCreated receives this fragment and runs only while the activity is alive.
        whenActivityAlive (homeFragmentOnViewCreated(this))

    }

    fun loadHomeNativeAd() {
        // Observed with viewLifecycleOwner, so each emitted item reloads the ad while the view
        // exists; the item must be non-null, because it is asserted with !!.
        whenActivityAlive { mContext ->
            RemoteConfigManager.homeNativeAdItem.observe(viewLifecycleOwner) { item ->
                NewNativeAdClass.loadNativeAd(
                    mContext, item!!, "home_native",
                    binding.nativeAdFrame, binding.nativeLoadingFrame
                ) {
                    // Hide both ad frames when no ad can be shown
                    binding.nativeAdFrame.visibility = View.GONE
                    binding.nativeLoadingFrame.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Builds a permission sheet with the highlighted text styled, wires the allow button to the
     * request path for the API level and shows the sheet only if the dialog was created.
     */
    fun bottomSheetPermissionNotification() {
        whenActivityAlive { mContext ->
            val sheetBinding = LayoutPermissionBottomsheetBinding.inflate(layoutInflater)
            // Both the allow-button lambda and the dismiss callback capture this flag, so the
            // callback sees true once allow was tapped.
            var permissionRequested = false
            sheetBinding.permissionIcon.setImageResource(R.drawable.ic_notification_permission)
            sheetBinding.permissionTitle.text = getString(R.string.notification_permission_title)
            val description = getString(R.string.notification_permission_description)
            val highlight = getString(R.string.notification_permission_highlight)
            val styledDescription = SpannableString(description)
            val start = description.indexOf(highlight)
            // With description "Allow alerts now" and highlight "alerts", start is 6 and end is
            // 12. When the highlight is missing, start is -1, which is why the spans below are
            // guarded.
            val end = highlight.length + start
            // Make the highlighted part bold and black when it occurs in the description
            if (start >= 0) {
                styledDescription.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                styledDescription.setSpan(ForegroundColorSpan(Color.BLACK), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            sheetBinding.permissionDescription.text = styledDescription
            sheetBinding.allowPermissionButton.setSmartClickListenerWithEvent("allow_notifica") {
                // getInstance is called with the current context before dismissing, the same order
                // used when the sheet is shown.
                MyBottomSheet.getInstance(mContext)
                MyBottomSheet.dismissDialog()
                permissionRequested = true
                // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions
                // open notification settings instead.
                if (Build.VERSION.SDK_INT >= 33) {
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    openNotificationSettings(mContext)
                    Log.d(
                        "notificationPermHomeCheck",
                        "bottomSheetPermissionNotificationHome: notification open settings"
                    )
                }
            }
            MyBottomSheet.getInstance(mContext)
            // The dismiss callback only reads the request flag
            if (MyBottomSheet.createDialog(sheetBinding.root) { permissionRequested } != null) {
                MyBottomSheet.showDialog()
            }
        }
    }

    /**
     * Enabled from construction, so it takes every back press while registered and replaces the
     * default back behaviour.
     */
    val backPressHandler = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            whenActivityAlive {
                if (nativeAd!=null){
                    whenActivityAlive(ExitBottomsheetListener(
                        this@HomeFragment))
                }else{
                    whenActivityAlive {
                        if (backPressedOnce) {
                            // finishAffinity closes this activity and those below it in the same
                            // task, not just this fragment.
                            activity?.finishAffinity()
                        } else {
                            backPressedOnce = true
                            Toast.makeText(it, ContextCompat.getString(it, R.string.press_back_again),
                                Toast.LENGTH_SHORT).show()

                            // The reset is posted to the main looper about 2000 ms later. Presses
                            // at 0 ms and 1500 ms exit, while presses at 0 ms and 2500 ms only
                            // show the toast twice.
                            @Suppress("DEPRECATION")
                            Handler(Looper.getMainLooper()).postDelayed({
                                backPressedOnce = false
                            }, 2000)
                        }
                    }
                }
            }

        }
    }

}
