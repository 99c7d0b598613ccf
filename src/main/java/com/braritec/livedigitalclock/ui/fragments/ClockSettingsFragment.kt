/*
 * Builds the clock settings screen, where the user opens language selection, sets the alarm snooze
 * length, rates, shares or emails about the app, and views the privacy page, with native and
 * banner ads shown in one container. The layout is inflated in onCreateView after the saved locale
 * is applied, and onViewCreated wires every row's click handler to its view binding. The snooze
 * value lives in the snoozeTime field and under the PREF_TY_ALARM_SNOOZE_TIME preference; the
 * bottom-sheet dialog reads the field to preselect an option and writes both on Set. Back presses,
 * whether from the system or the toolbar button, run through one callback that shows an
 * interstitial before navigating up.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.FragmentClockSettingsBinding
import com.callebex.smartclockdesign.app.databinding.LayoutDialogRateusSettingsBinding
import com.callebex.smartclockdesign.app.databinding.LayoutDialogSnoozeAlarmBinding
import com.braritec.livedigitalclock.businessCore.NewInterstitialClockClass
import com.braritec.livedigitalclock.businessCore.NewNativeAdClass
import com.braritec.livedigitalclock.businessCore.RemoteConfigManager
import com.braritec.livedigitalclock.ui.myViews.MyCustomRatingView
import com.braritec.livedigitalclock.ui.viewModels.AdsControllerVM
import com.braritec.livedigitalclock.utils.MyBottomSheet
import com.braritec.livedigitalclock.utils.MyDialogBox
import com.braritec.livedigitalclock.utils.MyTinyDB
import com.braritec.livedigitalclock.utils.extensions.openLink
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListener
import com.braritec.livedigitalclock.utils.extensions.setThrottledClickListenerWithAnalytics
import com.braritec.livedigitalclock.utils.extensions.showBannerAd
import com.braritec.livedigitalclock.utils.extensions.showToast
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive
import com.braritec.livedigitalclock.utils.helpers.AlarmHelper
import com.braritec.livedigitalclock.utils.helpers.LocaleHelper
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

@SuppressLint("LogNotTimber")
class ClockSettingsFragment : Fragment(), KoinComponent {
    /**
     * Assigned only in onCreateView, so binding must not be read before the view is created; it is
     * not cleared when the view is destroyed.
     */
    private lateinit var _binding: FragmentClockSettingsBinding
    private val binding get() = _binding

    // Lazily inject required services
    private val tinyDbLazy = inject<MyTinyDB>()
    private val adsViewModelLazy = activityViewModel<AdsControllerVM>()

    private val tinyDb get() = tinyDbLazy.value
    /**
     * Read once when the fragment is constructed, falling back to 1 minute when nothing is stored,
     * which means tinyDbLazy is resolved at construction time; later changes come only from the
     * Set button in alarmSnoozeDialog.
     */
    private var snoozeTime: Int = tinyDb.preferences.getInt("PREF_TY_ALARM_SNOOZE_TIME", 1)

    // Handles back press with ad
    private val backPressHandler: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        @SuppressLint("LogNotTimber")
        override fun handleOnBackPressed() {
            // The system back and the toolbar back button both end up here, so both show the back
            // interstitial before leaving the screen.
            whenActivityAlive { activity ->
                NewInterstitialClockClass.showInterstitial(
                    context = activity,
                    adData = RemoteConfigManager.getBackInterstitialAd(),
                    activityName = "settings_back_interstitial_key",
                    actionOnAdClosedListener = {
                        lifecycleScope.launchWhenResumed {
                            // launchWhenResumed holds the navigation until the fragment is at
                            // least RESUMED, so an ad that closes while the screen is paused
                            // navigates up only once the user is back on it.
                            findNavController().navigateUp()
                        }
                    }
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        whenActivityAlive {
            // Falls back to "en" when no language has been saved; getString can still return null,
            // which the let below skips.
            val savedLanguage = tinyDb.preferences.getString("PREF_SELECTED_LANGUAGE_CODE", "en")
            savedLanguage?.let { languageCode ->
                LocaleHelper.setLocale(it, languageCode)
            }
        }
        // The locale step above runs before this inflate, so the layout is inflated after
        // LocaleHelper.setLocale has run.
        return FragmentClockSettingsBinding.inflate(inflater, container, false).also {
            _binding = it
        }.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just once, so the status bar turns white again each time the
        // user comes back to this screen.
        whenActivityAlive { it.window.statusBarColor = ResourcesCompat.getColor(it.resources, R.color.white, null) }
    }

    @SuppressLint("LogNotTimber", "SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        whenActivityAlive { activity ->
            activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressHandler)
            Timber.tag("Settings").i("home_settings_on_create")
            Log.d("snoozeTimeCheck___", "onViewCreated: $snoozeTime")

            adsViewModelLazy.value.refreshAds()

            whenActivityAlive { mContext ->
                RemoteConfigManager.getNativeAdLiveData().observe(viewLifecycleOwner) {
                    NewNativeAdClass.loadNativeAd(
                        mContext, it!!, "settings_native",
                        binding.nativeAdContainer, binding.nativeAdContainer, {
                            binding.nativeAdContainer.visibility = View.GONE
                        }
                    )
                }
            }
            // The banner is drawn into the same nativeAdContainer as the native ad above, so both
            // observers write to one container.
            RemoteConfigManager.getBannerAdLiveData().observe(viewLifecycleOwner) {
                activity.showBannerAd(
                    binding.nativeAdContainer,
                    "settings_banner",
                    adsViewModelLazy.value.repository.isAdsEnabled(),
                    it!!, {
                        Timber.tag("banner_ad").d(it)
                    }, {
                    }
                )
            }

            // Initialize flags and UI
            binding.themeOne.isSelected = true
            binding.themeTwo.isSelected = true
            binding.themeThree.isSelected = true
            binding.themeFour.isSelected = true


            binding.backButtonSettings.setThrottledClickListenerWithAnalytics("back_settings") {
                backPressHandler.handleOnBackPressed()
            }

            binding.selectedLanguageNameText.text = tinyDb.preferences.getString("PREF_SELECTED_LANGUAGE_NAME", "English")
            binding.languageLayoutSettings.setThrottledClickListenerWithAnalytics("language") {
                // Navigating only while this fragment is the current destination stops a second
                // tap from calling the action after the language screen is already on top, where
                // the action id would not be found.
                if (findNavController().currentDestination?.id == R.id.clockSettingsFragment) {
                    findNavController().navigate(ClockSettingsFragmentDirections.actionClockSettingsFragmentToLanguageFragment())
                }
            }
            // Shows the stored snooze value in the row label when the screen opens; the dialog's
            // Set button updates this same text view later.
            AlarmHelper.setSnoozeText(
                activity,
                layoutInflater,
                binding.selectedSnoozeAlarmTextView,
                snoozeTime
            )

            binding.SnoozeAlarmLayoutSettings.setThrottledClickListenerWithAnalytics("snooze_settings") {
                // The dialog opens here only when getInstance returns a box that is not showing.
                // If getInstance returns null, null == false is false, so the else branch runs;
                // its dismiss is a no-op through ?. and the dialog still opens. The snooze dialog
                // itself is shown through MyBottomSheet, not MyDialogBox.
                if (MyDialogBox.getInstance(activity)?.isDialogShowing() == false) {
                    Log.d("clickCheck___", "onViewCreated: clicked1")
                    alarmSnoozeDialog()
                } else {
                    Log.d("clickCheck___", "onViewCreated: clicked2")
                    MyDialogBox.getInstance(activity)?.let {
                        it.dismissDialog()
                    }
                    alarmSnoozeDialog()
                }
            }

            // Uses the same check-then-dismiss pattern as the snooze row, so a MyDialogBox that is
            // already showing is closed before the rating dialog opens.
            binding.rateUsLayoutSettings.setThrottledClickListenerWithAnalytics("rate_us") {
                Timber.tag("Settings").i("settings_rate_us")
                if (MyDialogBox.getInstance(activity)?.isDialogShowing() == false) {
                    // start dialog box
                    userRatingDialog()
                } else {
                    MyDialogBox.getInstance(activity)?.dismissDialog()
                    userRatingDialog()
                }
            }
            binding.privacyPolicyLayoutSettings.setThrottledClickListenerWithAnalytics("privacy") {
                Timber.tag("Settings").i("settings_privacy_policy")
                openLink(
                    activity,
                    "https://privacy.example/home"
                )
            }

            binding.feedBackLayoutSettings.setThrottledClickListenerWithAnalytics("feedback") {
                val version = " 1.35"
                val subject = getString(R.string.feedback_des) + version
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps; the
                // address and subject travel as extras.
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse("mailto:")
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
                intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                intent.putExtra(Intent.EXTRA_TEXT, "")
                // When no app can handle the intent, the click does nothing at all, with no
                // message to the user.
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent)
                }
            }

            binding.shareLayoutSettings.setThrottledClickListenerWithAnalytics("share") {
                Timber.tag("Settings").i("settings_share_app")
                val appPackageName = activity.packageName
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_SUBJECT, "Check out this app!")
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    "I found this awesome app! Check it out: https://play.google.com/store/apps/details?id=$appPackageName"
                )
                // createChooser asks the user to pick a target each time, even if they set a
                // default app for ACTION_SEND before.
                activity.startActivity(Intent.createChooser(intent, "Share via"))
            }
        }
    }

    /**
     * Builds the snooze bottom sheet, preselects the option that matches snoozeTime, and on Set
     * saves the choice to the label, the preference and the field together, then closes the sheet.
     */
    private fun alarmSnoozeDialog() {
        whenActivityAlive { activity ->
            LayoutDialogSnoozeAlarmBinding.inflate(layoutInflater).apply {
                // Caps typed input at two characters, so the custom field holds at most 99 before
                // the range filter is applied.
                val allowedMaxCharacterFilter = InputFilter.LengthFilter(2)
                val filters: Array<InputFilter> = arrayOf(
                    allowedMaxCharacterFilter,
                    MinuteRangeInputFilter(this, activity, this@ClockSettingsFragment, 0)
                )
                customInput.filters = filters
                // The radio ids do not follow minute order (Six is 5, Seven is 0), so this table
                // must stay in step with the one in the Set handler below. Any other value, for
                // example 7, clears the radio group and puts "7" into the custom field.
                when (snoozeTime) {
                    0 -> optionGroup.check(snoozeOptionSeven.id)
                    1 -> optionGroup.check(R.id.snoozeOptionOne)
                    5 -> optionGroup.check(snoozeOptionSix.id)
                    10 -> optionGroup.check(snoozeOptionTwo.id)
                    15 -> optionGroup.check(snoozeOptionThree.id)
                    20 -> optionGroup.check(snoozeOptionFour.id)
                    25 -> optionGroup.check(snoozeOptionFive.id)
                    else -> {
                        optionGroup.clearCheck()
                        Log.d("clickCheck___", "onViewCreated: clicked4 = $snoozeTime")
                        customInput.setText(snoozeTime.toString())
                    }
                }
                clearSnoozeTimeImageView.setSmartClickListener {
                    if (customInput.text.isNotEmpty()) {
                        customInput.setText("")
                    } else {
                        activity.showToast(getString(R.string.mess_bad_char))
                    }
                }
                cancelButtonSnoozeAlarmDialog.setThrottledClickListenerWithAnalytics("cancel_snooze") {
                    MyBottomSheet.getInstance(activity)?.dismissDialog()
                }
                optionGroup.setOnCheckedChangeListener(SnoozeRadioCheckListener(this))
                setButtonSnoozeAlarmDialog.setThrottledClickListenerWithAnalytics("set_snoz_seting") {
                    val et = customInput
                    val rg = optionGroup
                    val rb1 = snoozeOptionOne
                    val rb2 = snoozeOptionTwo
                    val rb3 = snoozeOptionThree
                    val rb4 = snoozeOptionFour

                    // An empty field with no radio checked (checkedRadioButtonId is -1) is
                    // rejected with a toast, and the sheet stays open.
                    if (et.text.isEmpty() && rg.checkedRadioButtonId == -1) {
                        activity.showToast(getString(R.string.toast_minwarn))
                    } else {
                        // A checked radio wins over typed text: if option Two is checked and "30"
                        // is typed, 10 is saved.
                        when (rg.checkedRadioButtonId) {
                            R.id.snoozeOptionOne -> {
                                binding.selectedSnoozeAlarmTextView.text = rb1.text
                                tinyDb.putInt2("PREF_TY_ALARM_SNOOZE_TIME", 1)
                                snoozeTime = 1
                            }

                            R.id.snoozeOptionTwo -> {
                                binding.selectedSnoozeAlarmTextView.text = rb2.text
                                tinyDb.putInt2("PREF_TY_ALARM_SNOOZE_TIME", 10)
                                snoozeTime = 10
                            }

                            R.id.snoozeOptionThree -> {
                                binding.selectedSnoozeAlarmTextView.text = rb3.text
                                tinyDb.putInt2("PREF_TY_ALARM_SNOOZE_TIME", 15)
                                snoozeTime = 15
                            }

                            R.id.snoozeOptionFour -> {
                                binding.selectedSnoozeAlarmTextView.text = rb4.text
                                tinyDb.putInt2("PREF_TY_ALARM_SNOOZE_TIME", 20)
                                snoozeTime = 20
                            }

                            R.id.snoozeOptionFive -> {
                                binding.selectedSnoozeAlarmTextView.text =
                                    snoozeOptionFive.text
                                tinyDb.putInt2("PREF_TY_ALARM_SNOOZE_TIME", 25)
                                snoozeTime = 25
                            }

                            R.id.snoozeOptionSix -> {
                                binding.selectedSnoozeAlarmTextView.text =
                                    snoozeOptionSix.text
                                tinyDb.putInt2("PREF_TY_ALARM_SNOOZE_TIME", 5)
                                snoozeTime = 5
                            }

                            R.id.snoozeOptionSeven -> {
                                binding.selectedSnoozeAlarmTextView.text =
                                    snoozeOptionSeven.text
                                tinyDb.putInt2("PREF_TY_ALARM_SNOOZE_TIME", 0)
                                snoozeTime = 0
                            }

                            else -> {
                                // Reached only when no radio is checked, and the outer check then
                                // guarantees text is present. Typing "1" reuses the preset
                                // one-minute label, while "12" shows as "12" followed by the
                                // minutes string; both store the parsed number.
                                if (et.text.toString() != "") {
                                    rg.clearCheck()
                                    snoozeTime = et.text.toString().toInt()
                                    binding.selectedSnoozeAlarmTextView.text =
                                        if (et.text.toString() == "1") {
                                            rb1.text
                                        } else {
                                            et.text.toString() + " " + getString(R.string.minutes)
                                        }

                                    tinyDb.putInt2(
                                        "PREF_TY_ALARM_SNOOZE_TIME",
                                        snoozeTime
                                    )
                                }
                            }
                        }
                        // Runs after every save path, so the sheet closes only after the label,
                        // preference and field have all been updated.
                        MyBottomSheet.getInstance(activity)?.dismissDialog()
                    }
                }
                // Shows the bottom sheet using the inflated root view, passing an empty lambda to
                // createDialog.
                MyBottomSheet.getInstance(activity)?.createDialog(root) {
                }
                    ?.showDialog()
            }
        }
    }

    /**
     * Shows the rate-us dialog and tracks the chosen star count in a local LiveData that exists
     * only for this dialog instance.
     */
    private fun userRatingDialog() {
        whenActivityAlive { activity ->
            LayoutDialogRateusSettingsBinding.inflate(layoutInflater).apply {
                // Starts at 0, so pressing Submit without touching the stars hits the warning
                // branch.
                val ratingLiveData = MutableLiveData<Int>().apply {
                    value = 0
                }
                ratingView.setCallbackRatingView(object :
                    MyCustomRatingView.RatingChangeCallback {
                    override fun onRatingChange(rating: Float) {
                        // toInt drops the fraction, so 3.5 stars is stored as 3 and 0.5 becomes 0,
                        // which is treated as no rating.
                        ratingLiveData.value = rating.toInt()
                        Log.d("myRatingCheck___", "onRatingChange: $rating")
                    }
                })
                submitButtonRateUs.setThrottledClickListenerWithAnalytics("submit_rating") {
                    // Ratings 1 to 5 open the store page for this package and then close the
                    // dialog. A value outside 0 to 5 matches no branch, so the dialog just closes.
                    when (ratingLiveData.value) {
                        1, 2, 3, 4, 5 -> {
                            val appPackageName =
                                activity.packageName
                            openLink(
                                activity,
                                "market://details?id=$appPackageName"
                            )
                        }

                        0 -> {
                            Toast.makeText(
                                activity,
                                getString(R.string.mess_rating_warn),
                                Toast.LENGTH_SHORT
                            ).show()
                            // Returning early keeps the dialog open so the user can still pick a
                            // rating.
                            return@setThrottledClickListenerWithAnalytics
                        }
                    }
                    MyDialogBox.getInstance(activity)?.dismissDialog()
                }
                cancelButtonRateUs.setThrottledClickListenerWithAnalytics("cancel_rating") {
                    // Cancel closes the dialog without opening any link or saving the rating.
                    MyDialogBox.getInstance(activity)?.dismissDialog()
                }
                MyDialogBox.getInstance(activity)
                    ?.createDialog(root) {
                    }
                    ?.showDialog()
            }
        }
    }
}
