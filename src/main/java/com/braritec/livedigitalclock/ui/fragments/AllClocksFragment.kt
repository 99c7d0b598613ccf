/*
 * Lists the clock presets of one kind, chosen by the clockType navigation argument, in a
 * three-column grid, and opens the tapped preset in the preview destination. Each tap passes a
 * gate that compares the shared LiveClockDataSource.wallpaperIndex counter with
 * RemoteConfigManager.interstitialInterval. After that gate, moveToPreViewClock hands the preset
 * on through preferences, the activity-scoped LiveClockVM and static LiveClockDataSource fields,
 * and only then navigates. Native and banner ad configs arrive as observed values and load into
 * the same two containers. System back and the toolbar back button share one handler that shows an
 * interstitial before navigating up.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.FragmentAllClocksBinding
import com.braritec.livedigitalclock.businessCore.NewInterstitialClockClass
import com.braritec.livedigitalclock.businessCore.NewNativeAdClass
import com.braritec.livedigitalclock.businessCore.RemoteConfigManager
import com.braritec.livedigitalclock.models.LiveClockFontModel
import com.braritec.livedigitalclock.models.LiveClockFormatModel
import com.braritec.livedigitalclock.models.LiveClockHandsModel
import com.braritec.livedigitalclock.models.LiveClockModel
import com.braritec.livedigitalclock.models.LiveTextClockModel
import com.braritec.livedigitalclock.models.LiveTextStyleModel
import com.braritec.livedigitalclock.models.TextAlignmentModel
import com.braritec.livedigitalclock.models.TextBoldModel
import com.braritec.livedigitalclock.myDataSources.AnalogClockSource
import com.braritec.livedigitalclock.myDataSources.LiveClockDataSource
import com.braritec.livedigitalclock.myDataSources.NeonClockSource
import com.braritec.livedigitalclock.myDataSources.TextClockSource
import com.braritec.livedigitalclock.ui.adapters.AllClocksRVAdapter
import com.braritec.livedigitalclock.ui.viewModels.AdsControllerVM
import com.braritec.livedigitalclock.ui.viewModels.LiveClockVM
import com.braritec.livedigitalclock.utils.MyTinyDB
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListenerWithEvent
import com.braritec.livedigitalclock.utils.extensions.showBannerAd
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive
import com.braritec.livedigitalclock.utils.helpers.LocaleHelper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber
import java.io.File

/**
 * The lint suppression covers the android.util.Log call in onViewCreated, while the rest of the
 * class logs through Timber. The fragment relies on its activity for the window, the back
 * dispatcher and both view models, so most of its work runs inside whenActivityAlive blocks that
 * hand over that activity as mContext.
 */
@SuppressLint("LogNotTimber")
class AllClocksFragment : Fragment() {

    /**
     * Assigned only in onCreateView, so any read before the first onCreateView throws
     * UninitializedPropertyAccessException. Each recreated view replaces it with a new binding.
     */
    private lateinit var _binding: FragmentAllClocksBinding
    /**
     * Read-only alias used by the rest of the class. It adds no check of its own and behaves
     * exactly like reading _binding, including the exception before onCreateView.
     */
    private val binding get() = _binding
    /**
     * Built anew in each onViewCreated with the click gate as its callback, then filled by
     * setClocks in the clockType switch. It must be assigned before that switch runs, which the
     * order inside onViewCreated guarantees.
     */
    private lateinit var allClocksAdapter: AllClocksRVAdapter
    /**
     * Resolved lazily from the fragment's arguments on first access. Only clockType is read, and
     * only four exact strings select a list; any other value leaves the grid without a list set by
     * this class.
     */
    private val argsLazy: AllClocksFragmentArgs by navArgs()
    /**
     * Koin-provided preference store, resolved on first access. The fragment reads the saved
     * language code through it and writes the wallpaper id and the image-captured flag before
     * opening a preview.
     */
    private val tinyDb: MyTinyDB by inject()
    /**
     * Scoped to the activity rather than this fragment, so the model and the date size written in
     * moveToPreViewClock stay in the same view model instance that other fragments of this
     * activity obtain.
     */
    private val liveClockViewModel: LiveClockVM by activityViewModel()
    /**
     * Also activity-scoped. onViewCreated calls refreshAds on it before attaching the ad
     * observers, and the banner observer reads repository.isAdsEnabled() from it each time a
     * banner config arrives.
     */
    private val adsControllerViewModel: AdsControllerVM by activityViewModel()
    /**
     * Applies the saved language before inflating, so any configuration change LocaleHelper makes
     * is already in place when the layout resolves its resources. Then it inflates and returns the
     * root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        whenActivityAlive { mContext ->
            tinyDb.preferences.getString("PREF_SELECTED_LANGUAGE_CODE", "en")?.let {
                // getString falls back to "en" when the key has never been written, so a fresh
                // install passes English. Only a stored null makes let skip the setLocale call.
                LocaleHelper.setLocale(mContext, it)
            }
        }
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself. Attaching here as well would give the view a parent twice, which ViewGroup
        // rejects with an IllegalStateException.
        _binding = FragmentAllClocksBinding.inflate(inflater, container, false)
        // The returned root is the view that viewLifecycleOwner is created for and that
        // onViewCreated then receives.
        return binding.root
    }

    /**
     * Runs when the fragment instance is destroyed, not when only its view is. While the preview
     * is on top, this fragment stays on the back stack with its instance kept. The counter
     * therefore keeps its value across trips to the preview and back, and restarts only once this
     * screen is popped for good.
     */
    override fun onDestroy() {
        // Fragment checks that its base onDestroy ran and throws SuperNotCalledException
        // otherwise, so this call must stay.
        super.onDestroy()
        // Resetting the shared counter means the next list screen starts a fresh interval. Its
        // first taps then open clocks directly, unless the configured interval is 0 or less.
        LiveClockDataSource.wallpaperIndex = 0
    }

    /**
     * The bar colors are set on every resume rather than once at creation. They are therefore
     * reapplied whenever this screen returns to the front, whatever colors an earlier screen left
     * on the shared activity window.
     */
    override fun onResume() {
        // As with onDestroy, Fragment verifies that the base onResume ran and throws
        // SuperNotCalledException if it did not.
        super.onResume()
        // The status bar takes the preview background color and the navigation bar takes
        // text_color_01. Both are read through ResourcesCompat with a null theme, so only the
        // plain resource values apply.
        whenActivityAlive { mContext ->
            mContext.window.statusBarColor =
                ResourcesCompat.getColor(mContext.resources, R.color.clock_preview_background, null)
            mContext.window.navigationBarColor =
                ResourcesCompat.getColor(mContext.resources, R.color.text_color_01, null)
        }
    }


    /**
     * Wires everything that needs the view: back handling, the ad observers, the click gate and
     * the clock list. It runs again each time the view is recreated, for example after returning
     * from the preview. Each run therefore builds a new adapter and re-registers every observer
     * and the back callback against the new viewLifecycleOwner.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back callback and both observers are bound to viewLifecycleOwner. When this view is
        // destroyed they are removed, and the next onViewCreated adds them again, so registrations
        // do not pile up across view recreations.
        whenActivityAlive { mContext ->
            mContext.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner, backPressHandler
            )

            // Ad settings are refreshed before the observers below attach, so
            // repository.isAdsEnabled() reads the refreshed state.
            adsControllerViewModel.refreshAds()

            /**
             * Native Ad Impl Start
             */

            whenActivityAlive { mContext ->
                RemoteConfigManager.nativeAdData.observe(
                    viewLifecycleOwner
                ) {
                    // Each emission of the native config starts a new load under the key
                    // all_clocks_native, offered both the top and the bottom container. On failure
                    // both containers are set to GONE. The banner observer below also picks one of
                    // these same two containers.
                    NewNativeAdClass.loadNativeAd(mContext,
                        it,
                        "all_clocks_native",
                        binding.nativeTop,
                        binding.nativeBottom,
                        onFailedToLoad = {
                            binding.nativeTop.visibility = View.GONE
                            binding.nativeBottom.visibility = View.GONE

                        })
                }
            }

            /**
             * End
             */

            /**
             * Banner Ad Impl Start
             */

            RemoteConfigManager.bannerAdData.observe(
                viewLifecycleOwner
            ) { bannerAdItem ->
                //load banner ad
                val adContainer =
                    if (bannerAdItem.adPosition == 0) binding.nativeTop else {
                        // Only adPosition 0 selects the top container. Any other value, such as 1
                        // or -1, falls through to the bottom one.
                        binding.nativeBottom
                    }
                // isAdsEnabled() is read at each emission, after refreshAds has already run above,
                // so the flag passed reflects the repository at the moment this banner config
                // arrives. Log lines go to the banner_ad Timber tag, and the completion callback
                // passed here does nothing.
                mContext.showBannerAd(adContainer,
                    "all_clocks_banner",
                    adsControllerViewModel.repository.isAdsEnabled(),
                    bannerAdItem,
                    log = {
                        Timber.tag("banner_ad").d(it)
                    }, callBackAd = {

                    })
            }

            /**
             * End
             */


            setSmartClickListenerWithEvent(binding.backButtonAllClocks, "back_all_clock") {
                // The toolbar button calls the same handler object as system back. Both paths
                // therefore show the back interstitial and then navigate up only from its
                // completion block.
                backPressHandler.handleOnBackPressed()
            }

            // Debug line printing the open-clock interstitial config and the interval the click
            // gate below compares against. It uses android.util.Log directly, which is why the
            // class carries the lint suppression.
            Log.d(
                "nativeHomeItemCheck___", "onViewCreated: ${
                    RemoteConfigManager.openClockInterstitial
                } - ${
                    RemoteConfigManager.interstitialInterval
                }"
            )

            // Click gate. Take interstitialInterval 3 with the counter at 0: taps one to three
            // raise it to 1, 2 and 3 and open the clock directly. The fourth tap sees 3 >= 3,
            // shows the interstitial and resets to 0, so one interstitial falls on every fourth
            // open. An interval of 0 or less shows it on every tap. The position argument is
            // ignored.
            allClocksAdapter = AllClocksRVAdapter { item, _ ->
                // An interstitial is shown once enough clocks were opened without one
                if (LiveClockDataSource.wallpaperIndex >= RemoteConfigManager.interstitialInterval) {
                    // The completion block is the only place the counter goes back to 0 and the
                    // only place this branch opens the preview. Until that block runs, the counter
                    // stays at or above the interval and every tap re-enters this branch.
                    NewInterstitialClockClass.showInterstitial(
                        mContext,
                        RemoteConfigManager.openClockInterstitial, "open_clock_interstitial_key"
                    ) {
                        // launchWhenResumed suspends the block until the fragment's lifecycle is
                        // at least RESUMED, so navigation waits until this screen is in front
                        // again after the ad. If the fragment is destroyed first, lifecycleScope
                        // cancels the coroutine and nothing navigates.
                        lifecycleScope.launchWhenResumed {
                            // The reset comes before navigating and replaces the increment. The
                            // clock opened right after an interstitial is therefore not counted,
                            // and the next interval starts from zero.
                            LiveClockDataSource.wallpaperIndex = 0
                            moveToPreViewClock(item)
                        }
                    }
                } else {
                    // The counter only grows on this branch. It is a shared static, so its value
                    // outlives this view and is cleared only by the reset above or by onDestroy.
                    LiveClockDataSource.wallpaperIndex++
                    moveToPreViewClock(item)
                }
            }

            binding.allClocksRV.apply {
                // The adapter is attached before setClocks runs in the switch below, so the grid
                // shows whichever list the matching branch supplies.
                adapter = allClocksAdapter
                // Three fixed columns regardless of screen width or orientation.
                layoutManager = GridLayoutManager(mContext, 3)
                // Tells RecyclerView that changes to the adapter's content do not change the
                // RecyclerView's own size, so item updates do not trigger a relayout of the list's
                // parent.
                setHasFixedSize(true)
            }

            // Picks the title and list from the navigation argument. Matching is exact and
            // case-sensitive. Any other string, for example "Digital", matches no branch, leaving
            // the layout's own title and no list set by this method.
            when (argsLazy.clockType) {
                "text" -> {
                    // Each branch logs its kind at info level under the Clock tag before filling
                    // the grid, so the log shows which list was opened.
                    Timber.Forest.tag("Clock").i("text_clock_on_create")

                    binding.topTxt.text = getString(R.string.text_clocks_title)
                    // The text, analog and neon presets come from their data-source objects; only
                    // the digital set is built inline in this branch.
                    allClocksAdapter.setClocks(TextClockSource.getTextClocks())
                }
                "analog" -> {
                    Timber.Forest.tag("Clock").i("analog_clock_on_create")

                    binding.topTxt.text = getString(R.string.analog_clocks_title)
                    // The analog list comes straight from AnalogClockSource; this fragment adds no
                    // filtering or ordering of its own.
                    allClocksAdapter.setClocks(AnalogClockSource.getAnalogClocks())
                }
                "neon" -> {
                    Timber.Forest.tag("Clock").i("neon_clock_on_create")

                    binding.topTxt.text = getString(R.string.neon_clocks_title)
                    // The neon list is read through getClockModels rather than a kind-specific
                    // getter, but it is handed to the adapter the same way.
                    allClocksAdapter.setClocks(NeonClockSource.getClockModels())

                }
                "digital" -> {
                    // Every digital preset below has an empty text-clock string.
                    // moveToPreViewClock therefore takes its empty-text branch for all of them,
                    // setting the date size to 1.5, both scales to -1 and alarmName to "".
                    Timber.Forest.tag("Clock").i("digital_clock_on_create")

                    // In each LiveTextStyleModel call the unnamed values after the two colors are
                    // type, isBold and sizeFactor, in the helper's order. So "time", true, 8.5f
                    // gives a bold time style with factor 8.5. In TextAlignmentModel, the trailing
                    // true is isHorizontal, and align stores Paint.Align.LEFT as its ordinal, 0.
                    binding.topTxt.text = getString(R.string.digital_clocks_title)
                    // Inline digital presets, handed to the adapter in the order written. Each
                    // call goes through the private LiveClockModel helper below. The positional
                    // values are clockName, thumbnail, wallpaperId (0 in every preset here),
                    // watchFaceId, then isDigitalClock, showDigitalWatchface and showDate,
                    // followed where given by showDayName and showDigitalTimeWithSemiColon.
                    // Entries digital_1 to digital_12 pass only three booleans, so they take
                    // showDayName false, showDigitalTimeWithSemiColon true, textTopOffset 2 and
                    // textLeftOffset 1.42.
                    val digitalClockList: ArrayList<LiveClockModel> = arrayListOf(
                        LiveClockModel(
                            "digital_13",
                            R.drawable.digital_13,
                            0,
                            69,
                            true,
                            true,
                            true,
                            true,
                            dateFontModel = LiveClockFontModel(
                                "Anybody",
                                R.font.anybody_digital,
                                "dateFont"
                            ),
                            timeFontModel = LiveClockFontModel(
                                "Anybody", R.font.anybody_digital, "timeFont"
                            ),
                            dateTextStyleModel = LiveTextStyleModel(
                                _colorR = R.drawable.text_color_swatch_01,
                                dColor = R.color.text_color_01,
                                "date",
                                true, 1.8f
                            ),
                            timeTextStyleModel = LiveTextStyleModel(
                                _colorR = R.drawable.text_color_swatch_01,
                                dColor = R.color.text_color_01,
                                "time",
                                true, 8.5f
                            ),
                            dateFormatModel = LiveClockFormatModel(
                                "dd MMM yyyy", "date"
                            ),
                            timeFormatModel = LiveClockFormatModel(
                                "12 Hours", "time"
                            ),
                            isDateVisible = false,
                            alignmentModel = null,
                            textClockModel = LiveTextClockModel(
                                "",
                                dColor = R.color.text_color_01,
                                addClock = false,
                                boldModel = TextBoldModel("B1", 1.0f),
                                alignmentModel = TextAlignmentModel(
                                    _color = R.drawable.digital_text_align_left,
                                    align = Paint.Align.LEFT.ordinal,
                                    true
                                ),
                                liveClockFontModel = LiveClockFontModel(
                                    "Inter", R.font.inter_digital, "textFont"
                                )
                            ),
                            isTextVisible = false,
                            textAlignmentModel = null,
                            dateLeftOffset = 1.85f,
                            timeTopOffset = 2.0f,
                            dateTopOffset = 2.0f,
                            timeLeftOffset = 1.575f,
                            textTopOffset = 2.0f,
                            textLeftOffset = 2.8f,
                            isLandScapePreviewEnabled = true
                        ),
                        LiveClockModel(
                            "digital_14",
                            R.drawable.digital_14,
                            0,
                            70,
                            true,
                            true,
                            true,
                            true,
                            dateFontModel = LiveClockFontModel(
                                "Inter", R.font.inter_digital, "dateFont"
                            ),
                            timeFontModel = LiveClockFontModel(
                                "Anybody", R.font.anybody_digital, "timeFont"
                            ),
                            dateTextStyleModel = LiveTextStyleModel(
                                _colorR = R.drawable.text_color_swatch_01,
                                dColor = R.color.text_color_01,
                                "date",
                                true, 1.9f
                            ),
                            timeTextStyleModel = LiveTextStyleModel(
                                _colorR = R.drawable.text_color_swatch_01,
                                dColor = R.color.text_color_01,
                                "time",
                                true, 8.5f
                            ),
                            dateFormatModel = LiveClockFormatModel(
                                "dd/MM/yyyy", "date"
                            ),
                            timeFormatModel = LiveClockFormatModel(
                                "12 Hours", "time"
                            ),
                            isDateVisible = false,
                            alignmentModel = null,
                            textClockModel = LiveTextClockModel(
                                "",
                                dColor = R.color.text_color_01, addClock = false,
                                boldModel = TextBoldModel("B1", 1.0f),
                                alignmentModel = TextAlignmentModel(
                                    _color = R.drawable.digital_text_align_left,
                                    align = Paint.Align.LEFT.ordinal,
                                    true
                                ),
                                liveClockFontModel = LiveClockFontModel(
                                    "Inter", R.font.inter_digital, "textFont"
                                )
                            ),
                            isTextVisible = false,
                            textAlignmentModel = null, dateTopOffset = 2.0f,
                            dateLeftOffset = 1.85f,
                            timeTopOffset = 2.0f,
                            timeLeftOffset = 1.575f,
                            textTopOffset = 2.0f,
                            textLeftOffset = 2.8f,
                            isLandScapePreviewEnabled = false
                        ),
                        LiveClockModel(
                            "digital_15",
                            R.drawable.digital_15,
                            0,
                            71,
                            true,
                            true,
                            true,
                            true,
                            dateFontModel = LiveClockFontModel(
                                "Rakkas", R.font.rakkas_digital, "dateFont"
                            ),
                            timeFontModel = LiveClockFontModel(
                                "Anybody", R.font.anybody_digital, "timeFont"
                            ),
                            dateTextStyleModel = LiveTextStyleModel(
                                _colorR = R.drawable.text_color_swatch_01,
                                dColor = R.color.text_color_01,
                                "date",
                                true, 1.9f
                            ),
                            timeTextStyleModel = LiveTextStyleModel(
                                _colorR = R.drawable.text_color_swatch_01,
                                dColor = R.color.text_color_01,
                                "time",
                                true, 8.5f
                            ),
                            dateFormatModel = LiveClockFormatModel(
                                "EEE, dd, MM", "date"
                            ),
                            timeFormatModel = LiveClockFormatModel(
                                "12 Hours", "time"
                            ),
                            isDateVisible = false,
                            alignmentModel = null,
                            textClockModel = LiveTextClockModel(
                                "",
                                dColor = R.color.text_color_01, addClock = false,
                                boldModel = TextBoldModel("B1", 1.0f),
                                alignmentModel = TextAlignmentModel(
                                    _color = R.drawable.digital_text_align_left,
                                    align = Paint.Align.LEFT.ordinal,
                                    true
                                ),
                                liveClockFontModel = LiveClockFontModel(
                                    "Inter", R.font.inter_digital, "textFont"
                                )
                            ),
                            isTextVisible = false,
                            textAlignmentModel = null, dateTopOffset = 2.0f,
                            dateLeftOffset = 1.85f,
                            timeTopOffset = 2.0f,
                            timeLeftOffset = 1.575f,
                            textTopOffset = 2.0f,
                            textLeftOffset = 2.8f,
                            isLandScapePreviewEnabled = true
                        ),
                        LiveClockModel(
                            "digital_16",
                            R.drawable.digital_16,
                            0,
                            72,
                            true,
                            true,
                            true,
                            true,
                            dateFontModel = LiveClockFontModel(
                                "Ribeye", R.font.ribeye_digital, "dateFont"
                            ),
                            timeFontModel = LiveClockFontModel(
                                "Roboto Slab", R.font.roboto_slab_digital, "timeFont"
                            ),
                            dateTextStyleModel = LiveTextStyleModel(
                                _colorR = R.drawable.text_color_swatch_02,
                                dColor = R.color.text_color_02,
                                type = "date",
                                false,
                                1.9f
                            ),
                            timeTextStyleModel = LiveTextStyleModel(
                                _colorR = R.drawable.text_color_swatch_01,
                                dColor = R.color.text_color_01,
                                "time",
                                true, 9.5f,
                            ),
                            dateFormatModel = LiveClockFormatModel(
                                "EEE, dd,MM,yyyy", "date"
                            ),
                            timeFormatModel = LiveClockFormatModel(
                                "12 Hours", "time"
                            ),
                            isDateVisible = false,
                            alignmentModel = null,
                            textClockModel = LiveTextClockModel(
                                "",
                                dColor = R.color.text_color_01, addClock = false,
                                boldModel = TextBoldModel("B1", 1.0f),
                                alignmentModel = TextAlignmentModel(
                                    _color = R.drawable.digital_text_align_left,
                                    align = Paint.Align.LEFT.ordinal,
                                    true
                                ),
                                liveClockFontModel = LiveClockFontModel(
                                    "Inter", R.font.inter_digital, "textFont"
                                )
                            ),
                            isTextVisible = false,
                            textAlignmentModel = null, dateTopOffset = 2.0f,
                            dateLeftOffset = 1.75f,
                            timeTopOffset = 2.0f,
                            timeLeftOffset = 1.35f,
                            textTopOffset = 2.0f,
                            textLeftOffset = 3.25f,
                            isLandScapePreviewEnabled = true
                        ),
                        LiveClockModel(
                            "digital_17",
                            R.drawable.digital_17,
                            0,
                            73,
                            true,
                            true,
                            true,
                            true,
                            false,
                            dateFontModel = LiveClockFontModel(
                                "Roboto Slab", R.font.roboto_slab_digital, "dateFont"
                            ),
                            timeFontModel = LiveClockFontModel(
                                "Roboto Slab", R.font.roboto_slab_digital, "timeFont"
                            ),
                            dateTextStyleModel = LiveTextStyleModel(
                                _colorR = R.drawable.text_color_swatch_01,
                                dColor = R.color.text_color_01,
                                type = "date",
                                false,
                                2.0f
                            ),
                            timeTextStyleModel = LiveTextStyleModel(
                                _colorR = R.drawable.text_color_swatch_01,
                                dColor = R.color.text_color_01,
                                "time",
                                true, 8.5f,
                            ),
                            dateFormatModel = LiveClockFormatModel(
                                "EEE, dd,MM,yyyy", "date"
                            ),
                            timeFormatModel = LiveClockFormatModel(
                                "12 Hours", "time"
                            ),
                            isDateVisible = false,
                            alignmentModel = null,
                            textClockModel = LiveTextClockModel(
                                "",
                                dColor = R.color.text_color_01, addClock = false,
                                boldModel = TextBoldModel("B1", 1.0f),
                                alignmentModel = TextAlignmentModel(
                                    _color = R.drawable.digital_text_align_left,
                                    align = Paint.Align.LEFT.ordinal,
                                    true
                                ),
                                liveClockFontModel = LiveClockFontModel(
                                    "Inter", R.font.inter_digital, "textFont"
                                )
                            ),
                            isTextVisible = false,
                            textAlignmentModel = null, dateTopOffset = 2.0f,
                            dateLeftOffset = 1.73f,
                            timeTopOffset = 2.0f,
                            timeLeftOffset = 1.35f,
                            textTopOffset = 2.0f,
                            textLeftOffset = 3.2f,
                            isLandScapePreviewEnabled = true
                        ),
                        LiveClockModel(
                            "digital_18",
                            R.drawable.digital_18,
                            0,
                            74,
                            true,
                            true,
                            true,
                            true,
                            false,
                            dateFontModel = LiveClockFontModel(
                                "Roboto Slab", R.font.roboto_slab_digital, "dateFont"
                            ),
                            timeFontModel = LiveClockFontModel(
                                "Inter", R.font.inter_digital, "timeFont"
                            ),
                            dateTextStyleModel = LiveTextStyleModel(
                                _colorR = R.drawable.text_color_swatch_01,
                                dColor = R.color.text_color_01,
                                type = "date",
                                true,
                                2.0f
                            ),
                            timeTextStyleModel = LiveTextStyleModel(
                                _colorR = R.drawable.text_color_swatch_01,
                                dColor = R.color.text_color_01,
                                "time",
                                true, 7.5f,
                            ),
                            dateFormatModel = LiveClockFormatModel(
                                "EEE, dd,MM,yyyy", "date"
                            ),
                            timeFormatModel = LiveClockFormatModel(
                                "12 Hours", "time"
                            ),
                            isDateVisible = false,
                            alignmentModel = null,
                            textClockModel = LiveTextClockModel(
                                "",
                                dColor = R.color.text_color_01, addClock = false,
                                boldModel = TextBoldModel("B1", 1.0f),
                                alignmentModel = TextAlignmentModel(
                                    _color = R.drawable.digital_text_align_left,
                                    align = Paint.Align.LEFT.ordinal,
                                    true
                                ),
                                liveClockFontModel = LiveClockFontModel(
                                    "Inter", R.font.inter_digital, "textFont"
                                )
                            ),
                            isTextVisible = false,
                            textAlignmentModel = null, dateTopOffset = 2.0f,
                            dateLeftOffset = 1.75f,
                            timeTopOffset = 2.0f,
                            timeLeftOffset = 1.37f,
                            textTopOffset = 2.0f,
                            textLeftOffset = 3.0f,
                            isLandScapePreviewEnabled = true
                        ),
                        LiveClockModel(
                            "digital_20",
                            R.drawable.digital_20,
                            0,
                            76,
                            true,
                            true,
                            true,
                            true,
                            true,
                            dateFontModel = LiveClockFontModel(
                                "Roboto Slab", R.font.roboto_slab_digital, "dateFont"
                            ),
                            timeFontModel = LiveClockFontModel(
                                "Roboto", R.font.roboto_digital, "timeFont"
                            ),
                            dateTextStyleModel = LiveTextStyleModel(
                                _colorR = R.drawable.text_color_swatch_01,
                                dColor = R.color.text_color_01,
                                type = "date",
                                false,
                                2.0f
                            ),
                            timeTextStyleModel = LiveTextStyleModel(
                                _colorR = R.drawable.text_color_swatch_01,
                                dColor = R.color.text_color_01,
                                "time",
                                true, 7.0f,
                            ),
                            dateFormatModel = LiveClockFormatModel(
                                "EEE, dd,MM,yyyy", "date"
                            ),
                            timeFormatModel = LiveClockFormatModel(
                                "12 Hours", "time"
                            ),
                            isDateVisible = false,
                            alignmentModel = null,
                            textClockModel = LiveTextClockModel(
                                "",
                                dColor = R.color.text_color_01, addClock = false,
                                boldModel = TextBoldModel("B1", 1.0f),
                                alignmentModel = TextAlignmentModel(
                                    _color = R.drawable.digital_text_align_left,
                                    align = Paint.Align.LEFT.ordinal,
                                    true
                                ),
                                liveClockFontModel = LiveClockFontModel(
                                    "Inter", R.font.inter_digital, "textFont"
                                )
                            ),
                            isTextVisible = false,
                            textAlignmentModel = null, dateTopOffset = 2.0f,
                            dateLeftOffset = 1.85f,
                            timeTopOffset = 2.0f,
                            timeLeftOffset = 1.525f,
                            textTopOffset = 2.0f,
                            textLeftOffset = 2.6f,
                            isLandScapePreviewEnabled = true
                        ),
                        LiveClockModel(
                            "digital_21",
                            R.drawable.digital_21,
                            0,
                            77,
                            true,
                            true,
                            true,
                            true,
                            true,
                            dateFontModel = LiveClockFontModel(
                                "Roboto Slab", R.font.roboto_slab_digital, "dateFont"
                            ),
                            timeFontModel = LiveClockFontModel(
                                "Roboto", R.font.roboto_digital, "timeFont"
                            ),
                            dateTextStyleModel = LiveTextStyleModel(
                                _colorR = R.drawable.text_color_swatch_01,
                                dColor = R.color.text_color_01,
                                type = "date",
                                false,
                                2.0f
                            ),
                            timeTextStyleModel = LiveTextStyleModel(
                                _colorR = R.drawable.text_color_swatch_01,
                                dColor = R.color.text_color_01,
                                "time",
                                true, 7.0f,
                            ),
                            dateFormatModel = LiveClockFormatModel(
                                "EEE, dd,MM,yyyy", "date"
                            ),
                            timeFormatModel = LiveClockFormatModel(
                                "12 Hours", "time"
                            ),
                            isDateVisible = false,
                            alignmentModel = null,
                            textClockModel = LiveTextClockModel(
                                "",
                                dColor = R.color.text_color_01, addClock = false,
                                boldModel = TextBoldModel("B1", 1.0f),
                                alignmentModel = TextAlignmentModel(
                                    _color = R.drawable.digital_text_align_left,
                                    align = Paint.Align.LEFT.ordinal,
                                    true
                                ),
                                liveClockFontModel = LiveClockFontModel(
                                    "Inter", R.font.inter_digital, "textFont"
                                )
                            ),
                            isTextVisible = false,
                            textAlignmentModel = null, dateTopOffset = 2.0f,
                            dateLeftOffset = 1.85f,
                            timeTopOffset = 2.0f,
                            timeLeftOffset = 1.525f,
                            textTopOffset = 2.0f,
                            textLeftOffset = 2.6f,
                            isLandScapePreviewEnabled = true
                        ),
                        LiveClockModel(
                            "digital_1",
                            R.drawable.digital_1,
                            0,
                            12,
                            true,
                            true,
                            true,
                            textClockModel = LiveTextClockModel(
                                "",
                                dColor = R.color.text_color_01, addClock = false,
                                boldModel = TextBoldModel("B1", 1.0f),
                                alignmentModel = TextAlignmentModel(
                                    _color = R.drawable.digital_text_align_left,
                                    align = Paint.Align.LEFT.ordinal,
                                    true
                                ),
                                liveClockFontModel = LiveClockFontModel(
                                    "Inter", R.font.inter_digital, "textFont"
                                )
                            ),
                            dateFontModel = LiveClockFontModel(
                                "Inter", R.font.inter_digital, "dateFont"
                            ),
                            timeFontModel = LiveClockFontModel(
                                "Inter", R.font.inter_digital, "timeFont"
                            ),
                            dateTextStyleModel = LiveTextStyleModel(
                                _colorR = R.drawable.text_color_swatch_01, dColor = R.color.text_color_01,
                                type = "date",
                                true, 2.8f
                            ),
                            timeTextStyleModel = LiveTextStyleModel(
                                _colorR = R.drawable.text_color_swatch_01, dColor = R.color.text_color_01,
                                "time",
                                true, 10.0f
                            ),
                            dateFormatModel = LiveClockFormatModel(
                                "dd/MM/yyyy", "date"
                            ),
                            timeFormatModel = LiveClockFormatModel(
                                "12 Hours", "time"
                            ),isDateVisible = false, alignmentModel = null, isTextVisible = false, textAlignmentModel = null,
                            isLandScapePreviewEnabled = false,
                            dateLeftOffset = 2.20f, dateTopOffset = 2.0f, timeTopOffset = 2.0f, timeLeftOffset = 1.7f
                        ),
                        LiveClockModel(
                            "digital_2",
                            R.drawable.digital_2,
                            0,
                            13,
                            true,
                            true,
                            true,
                            textClockModel = LiveTextClockModel(
                                "",
                                dColor = R.color.text_color_01,
                                addClock = false,
                                boldModel = TextBoldModel("B1", 1.0f),
                                alignmentModel = TextAlignmentModel(
                                    _color = R.drawable.digital_text_align_left,
                                    align = Paint.Align.LEFT.ordinal,
                                    true
                                ),
                                liveClockFontModel = LiveClockFontModel(
                                    "Inter", R.font.inter_digital, "textFont"
                                )
                            ),
                            dateFontModel = LiveClockFontModel(
                                "Inter", R.font.inter_digital, "dateFont"
                            ),
                            timeFontModel = LiveClockFontModel(
                                "Inter", R.font.inter_digital, "timeFont"
                            ),
                            dateTextStyleModel = LiveTextStyleModel(
                                _colorR = R.drawable.text_color_swatch_01, dColor = R.color.text_color_01,
                                type = "date",
                                true, 2.8f
                            ),
                            timeTextStyleModel = LiveTextStyleModel(
                                _colorR = R.drawable.text_color_swatch_01, dColor = R.color.text_color_01,
                                "time",
                                true, 10.0f
                            ),
                            dateFormatModel = LiveClockFormatModel(
                                "dd/MM/yyyy", "date"
                            ),
                            timeFormatModel = LiveClockFormatModel(
                                "12 Hours", "time"
                            ),isDateVisible = false, alignmentModel = null, isTextVisible = false, textAlignmentModel = null,
                            isLandScapePreviewEnabled = false, dateLeftOffset = 2.10f, dateTopOffset = 2.0f, timeTopOffset = 2.0f, timeLeftOffset = 1.64f
                        ),
                        LiveClockModel(
                            "digital_3",
                            R.drawable.digital_3,
                            0,
                            14,
                            true,
                            true,
                            true,
                            textClockModel = LiveTextClockModel(
                                "",
                                dColor = R.color.text_color_01,
                                addClock = false,
                                boldModel = TextBoldModel("B1", 1.0f),
                                alignmentModel = TextAlignmentModel(
                                    _color = R.drawable.digital_text_align_left,
                                    align = Paint.Align.LEFT.ordinal,
                                    true
                                ),
                                liveClockFontModel = LiveClockFontModel(
                                    "Inter", R.font.inter_digital, "textFont"
                                )
                            ),
                            dateFontModel = LiveClockFontModel(
                                "Inter", R.font.inter_digital, "dateFont"
                            ),
                            timeFontModel = LiveClockFontModel(
                                "Inter", R.font.inter_digital, "timeFont"
                            ),
                            dateTextStyleModel = LiveTextStyleModel(
                                _colorR = R.drawable.text_color_swatch_01, dColor = R.color.text_color_01,
                                type = "date",
                                true, 2.8f
                            ),
                            timeTextStyleModel = LiveTextStyleModel(
                                _colorR = R.drawable.text_color_swatch_01, dColor = R.color.text_color_01,
                                "time",
                                true, 10.0f
                            ),
                            dateFormatModel = LiveClockFormatModel(
                                "dd/MM/yyyy", "date"
                            ),
                            timeFormatModel = LiveClockFormatModel(
                                "12 Hours", "time"
                            ),isDateVisible = false, alignmentModel = null, isTextVisible = false, textAlignmentModel = null,
                            isLandScapePreviewEnabled = false, dateLeftOffset = 2.10f, dateTopOffset = 2.0f, timeTopOffset = 2.0f, timeLeftOffset = 1.64f
                        ),
                        LiveClockModel(
                            "digital_4",
                            R.drawable.digital_4,
                            0,
                            15,
                            true,
                            true,
                            true,
                            textClockModel = LiveTextClockModel(
                                "",
                                dColor = R.color.text_color_01,
                                addClock = false,
                                boldModel = TextBoldModel("B1", 1.0f),
                                alignmentModel = TextAlignmentModel(
                                    _color = R.drawable.digital_text_align_left,
                                    align = Paint.Align.LEFT.ordinal,
                                    true
                                ),
                                liveClockFontModel = LiveClockFontModel(
                                    "Inter", R.font.inter_digital, "textFont"
                                )
                            ),
                            dateFontModel = LiveClockFontModel(
                                "Inter", R.font.inter_digital, "dateFont"
                            ),
                            timeFontModel = LiveClockFontModel(
                                "Inter", R.font.inter_digital, "timeFont"
                            ),
                            dateTextStyleModel = LiveTextStyleModel(
                                _colorR = R.drawable.text_color_swatch_01, dColor = R.color.text_color_01,
                                type = "date",
                                true, 2.8f
                            ),
                            timeTextStyleModel = LiveTextStyleModel(
                                _colorR = R.drawable.text_color_swatch_01, dColor = R.color.text_color_01,
                                "time",
                                true, 10.0f
                            ),
                            dateFormatModel = LiveClockFormatModel(
                                "dd/MM/yyyy", "date"
                            ),
                            timeFormatModel = LiveClockFormatModel(
                                "12 Hours", "time"
                            ),isDateVisible = false, alignmentModel = null, isTextVisible = false, textAlignmentModel = null,
                            isLandScapePreviewEnabled = false, dateLeftOffset = 2.10f, dateTopOffset = 2.0f, timeTopOffset = 2.0f, timeLeftOffset = 1.64f
                        ),
                        LiveClockModel(
                            "digital_5",
                            R.drawable.digital_5,
                            0,
                            16,
                            true,
                            true,
                            true,
                            textClockModel = LiveTextClockModel(
                                "",
                                dColor = R.color.text_color_01,
                                addClock = false,
                                boldModel = TextBoldModel("B1", 1.0f),
                                alignmentModel = TextAlignmentModel(
                                    _color = R.drawable.digital_text_align_left,
                                    align = Paint.Align.LEFT.ordinal,
                                    true
                                ),
                                liveClockFontModel = LiveClockFontModel(
                                    "Inter", R.font.inter_digital, "textFont"
                                )
                            ),
                            dateFontModel = LiveClockFontModel(
                                "Inter", R.font.inter_digital, "dateFont"
                            ),
                            timeFontModel = LiveClockFontModel(
                                "Inter", R.font.inter_digital, "timeFont"
                            ),
                            dateTextStyleModel = LiveTextStyleModel(
                                _colorR = R.drawable.text_color_swatch_01, dColor = R.color.text_color_01,
                                type = "date",
                                true, 2.8f
                            ),
                            timeTextStyleModel = LiveTextStyleModel(
                                _colorR = R.drawable.text_color_swatch_01, dColor = R.color.text_color_01,
                                "time",
                                true, 10.0f
                            ),
                            dateFormatModel = LiveClockFormatModel(
                                "dd/MM/yyyy", "date"
                            ),
                            timeFormatModel = LiveClockFormatModel(
                                "12 Hours", "time"
                            ),isDateVisible = false, alignmentModel = null, isTextVisible = false, textAlignmentModel = null,
                            isLandScapePreviewEnabled = false, dateLeftOffset = 2.10f, dateTopOffset = 2.0f, timeTopOffset = 2.0f, timeLeftOffset = 1.64f
                        ),
                        LiveClockModel(
                            "digital_6",
                            R.drawable.digital_6,
                            0,
                            17,
                            true,
                            true,
                            true,
                            textClockModel = LiveTextClockModel(
                                "",
                                dColor = R.color.text_color_01,
                                addClock = false,
                                boldModel = TextBoldModel("B1", 1.0f),
                                alignmentModel = TextAlignmentModel(
                                    _color = R.drawable.digital_text_align_left,
                                    align = Paint.Align.LEFT.ordinal,
                                    true
                                ),
                                liveClockFontModel = LiveClockFontModel(
                                    "Inter", R.font.inter_digital, "textFont"
                                )
                            ),
                            dateFontModel = LiveClockFontModel(
                                "Inter", R.font.inter_digital, "dateFont"
                            ),
                            timeFontModel = LiveClockFontModel(
                                "Inter", R.font.inter_digital, "timeFont"
                            ),
                            dateTextStyleModel = LiveTextStyleModel(
                                _colorR = R.drawable.text_color_swatch_01, dColor = R.color.text_color_01,
                                type = "date",
                                true, 2.1f
                            ),
                            timeTextStyleModel = LiveTextStyleModel(
                                _colorR = R.drawable.text_color_swatch_01, dColor = R.color.text_color_01,
                                "time",
                                true, 6.7f
                            ),
                            dateFormatModel = LiveClockFormatModel(
                                "dd/MM/yyyy", "date"
                            ),
                            timeFormatModel = LiveClockFormatModel(
                                "12 Hours", "time"
                            ),isDateVisible = false, alignmentModel = null, isTextVisible = false, textAlignmentModel = null,
                            isLandScapePreviewEnabled = true, dateLeftOffset = 1.65f, dateTopOffset = 2.0f, timeTopOffset = 2.0f, timeLeftOffset = 1.43f
                        ),
                        LiveClockModel(
                            "digital_7",
                            R.drawable.digital_7,
                            0,
                            18,
                            true,
                            true,
                            true,
                            textClockModel = LiveTextClockModel(
                                "",
                                dColor = R.color.text_color_01,
                                addClock = false,
                                boldModel = TextBoldModel("B1", 1.0f),
                                alignmentModel = TextAlignmentModel(
                                    _color = R.drawable.digital_text_align_left,
                                    align = Paint.Align.LEFT.ordinal,
                                    true
                                ),
                                liveClockFontModel = LiveClockFontModel(
                                    "Inter", R.font.inter_digital, "textFont"
                                )
                            ),
                            dateFontModel = LiveClockFontModel(
                                "Inter", R.font.inter_digital, "dateFont"
                            ),
                            timeFontModel = LiveClockFontModel(
                                "Inter", R.font.inter_digital, "timeFont"
                            ),
                            dateTextStyleModel = LiveTextStyleModel(
                                _colorR = R.drawable.text_color_swatch_01, dColor = R.color.text_color_01,
                                type = "date",
                                true, 2.5f
                            ),
                            timeTextStyleModel = LiveTextStyleModel(
                                _colorR = R.drawable.text_color_swatch_01, dColor = R.color.text_color_01,
                                "time",
                                true, 10.0f
                            ),
                            dateFormatModel = LiveClockFormatModel(
                                "dd/MM/yyyy", "date"
                            ),
                            timeFormatModel = LiveClockFormatModel(
                                "12 Hours", "time"
                            ),isDateVisible = false, alignmentModel = null, isTextVisible = false, textAlignmentModel = null,
                            isLandScapePreviewEnabled = false, dateLeftOffset = 1.9f, dateTopOffset = 2.0f, timeTopOffset = 2.0f, timeLeftOffset = 1.55f
                        ),
                        LiveClockModel(
                            "digital_8",
                            R.drawable.digital_8,
                            0,
                            19,
                            true,
                            true,
                            true,
                            textClockModel = LiveTextClockModel(
                                "",
                                dColor = R.color.text_color_01,
                                addClock = false,
                                boldModel = TextBoldModel("B1", 1.0f),
                                alignmentModel = TextAlignmentModel(
                                    _color = R.drawable.digital_text_align_left,
                                    align = Paint.Align.LEFT.ordinal,
                                    true
                                ),
                                liveClockFontModel = LiveClockFontModel(
                                    "Inter", R.font.inter_digital, "textFont"
                                )
                            ),
                            dateFontModel = LiveClockFontModel(
                                "Inter", R.font.inter_digital, "dateFont"
                            ),
                            timeFontModel = LiveClockFontModel(
                                "Inter", R.font.inter_digital, "timeFont"
                            ),
                            dateTextStyleModel = LiveTextStyleModel(
                                _colorR = R.drawable.text_color_swatch_01, dColor = R.color.text_color_01,
                                type = "date",
                                true, 2.5f
                            ),
                            timeTextStyleModel = LiveTextStyleModel(
                                _colorR = R.drawable.text_color_swatch_01, dColor = R.color.text_color_01,
                                "time",
                                true, 10.0f
                            ),
                            dateFormatModel = LiveClockFormatModel(
                                "dd/MM/yyyy", "date"
                            ),
                            timeFormatModel = LiveClockFormatModel(
                                "12 Hours", "time"
                            ),isDateVisible = false, alignmentModel = null, isTextVisible = false, textAlignmentModel = null,
                            isLandScapePreviewEnabled = false, dateLeftOffset = 1.9f, dateTopOffset = 2.0f, timeTopOffset = 2.0f, timeLeftOffset = 1.55f
                        ),
                        LiveClockModel(
                            "digital_9",
                            R.drawable.digital_9,
                            0,
                            20,
                            true,
                            true,
                            true,
                            textClockModel = LiveTextClockModel(
                                "",
                                dColor = R.color.text_color_01,
                                addClock = false,
                                boldModel = TextBoldModel("B1", 1.0f),
                                alignmentModel = TextAlignmentModel(
                                    _color = R.drawable.digital_text_align_left,
                                    align = Paint.Align.LEFT.ordinal,
                                    true
                                ),
                                liveClockFontModel = LiveClockFontModel(
                                    "Inter", R.font.inter_digital, "textFont"
                                )
                            ),
                            dateFontModel = LiveClockFontModel(
                                "Inter", R.font.inter_digital, "dateFont"
                            ),
                            timeFontModel = LiveClockFontModel(
                                "Inter", R.font.inter_digital, "timeFont"
                            ),
                            dateTextStyleModel = LiveTextStyleModel(
                                _colorR = R.drawable.text_color_swatch_01, dColor = R.color.text_color_01,
                                type = "date",
                                true, 2.5f
                            ),
                            timeTextStyleModel = LiveTextStyleModel(
                                _colorR = R.drawable.text_color_swatch_01, dColor = R.color.text_color_01,
                                "time",
                                true, 10.0f
                            ),
                            dateFormatModel = LiveClockFormatModel(
                                "dd/MM/yyyy", "date"
                            ),
                            timeFormatModel = LiveClockFormatModel(
                                "12 Hours", "time"
                            ),isDateVisible = false, alignmentModel = null, isTextVisible = false, textAlignmentModel = null,
                            isLandScapePreviewEnabled = true, dateLeftOffset = 1.9f, dateTopOffset = 2.0f, timeTopOffset = 2.0f, timeLeftOffset = 1.55f
                        ),
                        LiveClockModel(
                            "digital_10",
                            R.drawable.digital_10,
                            0,
                            21,
                            true,
                            true,
                            true,
                            textClockModel = LiveTextClockModel(
                                "",
                                dColor = R.color.text_color_01,
                                addClock = false,
                                boldModel = TextBoldModel("B1", 1.0f),
                                alignmentModel = TextAlignmentModel(
                                    _color = R.drawable.digital_text_align_left,
                                    align = Paint.Align.LEFT.ordinal,
                                    true
                                ),
                                liveClockFontModel = LiveClockFontModel(
                                    "Inter", R.font.inter_digital, "textFont"
                                )
                            ),
                            dateFontModel = LiveClockFontModel(
                                "Inter", R.font.inter_digital, "dateFont"
                            ),
                            timeFontModel = LiveClockFontModel(
                                "Inter", R.font.inter_digital, "timeFont"
                            ),
                            dateTextStyleModel = LiveTextStyleModel(
                                _colorR = R.drawable.text_color_swatch_01, dColor = R.color.text_color_01,
                                type = "date",
                                true, 2.5f
                            ),
                            timeTextStyleModel = LiveTextStyleModel(
                                _colorR = R.drawable.text_color_swatch_01, dColor = R.color.text_color_01,
                                "time",
                                true, 10.0f
                            ),
                            dateFormatModel = LiveClockFormatModel(
                                "dd/MM/yyyy", "date"
                            ),
                            timeFormatModel = LiveClockFormatModel(
                                "12 Hours", "time"
                            ),isDateVisible = false, alignmentModel = null, isTextVisible = false, textAlignmentModel = null,
                            isLandScapePreviewEnabled = true, dateLeftOffset = 1.9f, dateTopOffset = 2.0f, timeTopOffset = 2.0f, timeLeftOffset = 1.55f
                        ),
                        LiveClockModel(
                            "digital_11",
                            R.drawable.digital_11,
                            0,
                            22,
                            true,
                            true,
                            true,
                            textClockModel = LiveTextClockModel(
                                "",
                                dColor = R.color.text_color_01,
                                addClock = false,
                                boldModel = TextBoldModel("B1", 1.0f),
                                alignmentModel = TextAlignmentModel(
                                    _color = R.drawable.digital_text_align_left,
                                    align = Paint.Align.LEFT.ordinal,
                                    true
                                ),
                                liveClockFontModel = LiveClockFontModel(
                                    "Inter", R.font.inter_digital, "textFont"
                                )
                            ),
                            dateFontModel = LiveClockFontModel(
                                "Inter", R.font.inter_digital, "dateFont"
                            ),
                            timeFontModel = LiveClockFontModel(
                                "Inter", R.font.inter_digital, "timeFont"
                            ),
                            dateTextStyleModel = LiveTextStyleModel(
                                _colorR = R.drawable.text_color_swatch_01, dColor = R.color.text_color_01,
                                type = "date",
                                true, 2.5f
                            ),
                            timeTextStyleModel = LiveTextStyleModel(
                                _colorR = R.drawable.text_color_swatch_01, dColor = R.color.text_color_01,
                                "time",
                                true, 8.3f
                            ),
                            dateFormatModel = LiveClockFormatModel(
                                "dd/MM/yyyy", "date"
                            ),
                            timeFormatModel = LiveClockFormatModel(
                                "12 Hours", "time"
                            ),isDateVisible = false, alignmentModel = null, isTextVisible = false, textAlignmentModel = null,
                            isLandScapePreviewEnabled = false, dateLeftOffset = 1.95f, dateTopOffset = 2.0f, timeTopOffset = 2.0f, timeLeftOffset = 1.57f
                        ),
                        LiveClockModel(
                            "digital_12",
                            R.drawable.digital_12,
                            0,
                            23,
                            true,
                            true,
                            true,
                            textClockModel = LiveTextClockModel(
                                "",
                                dColor = R.color.text_color_01,
                                addClock = false,
                                boldModel = TextBoldModel("B1", 1.0f),
                                alignmentModel = TextAlignmentModel(
                                    _color = R.drawable.digital_text_align_left,
                                    align = Paint.Align.LEFT.ordinal,
                                    true
                                ),
                                liveClockFontModel = LiveClockFontModel(
                                    "Inter", R.font.inter_digital, "textFont"
                                )
                            ),
                            dateFontModel = LiveClockFontModel(
                                "Inter", R.font.inter_digital, "dateFont"
                            ),
                            timeFontModel = LiveClockFontModel(
                                "Inter", R.font.inter_digital, "timeFont"
                            ),
                            dateTextStyleModel = LiveTextStyleModel(
                                _colorR = R.drawable.text_color_swatch_01, dColor = R.color.text_color_01,
                                type = "date",
                                true, 2.5f
                            ),
                            timeTextStyleModel = LiveTextStyleModel(
                                _colorR = R.drawable.text_color_swatch_03, dColor = R.color.text_color_03,
                                "time",
                                true, 8.5f
                            ),
                            dateFormatModel = LiveClockFormatModel(
                                "dd/MM/yyyy", "date"
                            ),
                            timeFormatModel = LiveClockFormatModel(
                                "12 Hours", "time"
                            ),isDateVisible = false, alignmentModel = null, isTextVisible = false, textAlignmentModel = null,
                            isLandScapePreviewEnabled = false, dateLeftOffset = 2.2f, dateTopOffset = 2.0f, timeTopOffset = 2.0f, timeLeftOffset = 1.7f
                        )
                    )

                    // The list is rebuilt on every onViewCreated, so each return to this screen
                    // hands setClocks new model instances, not the ones a previous view showed.
                    allClocksAdapter.setClocks(digitalClockList)

                }
            }
        }
    }


    /**
     * Hands the chosen preset to the preview and navigates there. Every write happens before
     * navigate: the cache file removal, both preferences, the two view model values and the
     * LiveClockDataSource statics. The preview destination therefore starts after the new
     * selection is already in place.
     */
    private fun moveToPreViewClock(liveClockModel: LiveClockModel) {
        whenActivityAlive { mContext ->
            clearImageMemoryCache()
            // The preset's wallpaperId is stored under this key. For the inline digital presets
            // that value is 0 in every entry.
            tinyDb.putInt("pref_ty_wallpaper_RES_id", liveClockModel.wallpaperId)
            // The captured flag is cleared together with removing the cached live_clock_image
            // entry, so both say that no image has been captured for the new selection.
            tinyDb.putBoolean("PREF_TY_IS_IMAGE_CAPTURED", false)
            // The selection reaches the preview through this activity-scoped value. Setting value
            // directly needs the main thread, which both callers provide: the click callback, and
            // the lifecycleScope coroutine, which runs on the main dispatcher.
            liveClockViewModel.timeText.value = liveClockModel

            // Chosen by whether the text-clock string is empty: "" gives 1.5, any other text gives
            // 0.5. If textClockModel or its text is null, the ?. chain yields null, null == true
            // is false, and the size is also 0.5.
            val defaultDateText = if (liveClockModel.textClockModel?.text?.isEmpty() == true) 1.5f
            else 0.5f

            // dateText holds this Float size, not a string, and is written after timeText, so both
            // are set before navigation.
            liveClockViewModel.dateText.value = defaultDateText

            // Same test as the size above. The two checks must stay in step, so that empty text
            // always pairs the 1.5 size with the -1 scales and non-empty text pairs 0.5 with -2.
            if (liveClockModel.textClockModel?.text?.isEmpty() == true) {
                // The -1 and -2 marker values go into shared static fields rather than the view
                // model. The empty-text case sets both scales to -1.
                LiveClockDataSource.textScale = -1f
                LiveClockDataSource.handScale = -1f
                // Only the empty-text case clears alarmName. The other branch leaves whatever an
                // earlier selection stored there.
                LiveClockDataSource.alarmName = ""

            } else {
                // Non-empty text, null text or a null textClockModel land here and set both scales
                // to -2.
                LiveClockDataSource.textScale = -2f
                LiveClockDataSource.handScale = -2f
            }


            // Navigation proceeds only while this fragment is the current destination. A second
            // tap arriving after the first navigation had started would otherwise look up the
            // action from the preview destination, and NavController rejects an action unknown
            // there with an IllegalArgumentException.
            if (findNavController().currentDestination?.id == R.id.allClocksFragment) {
                // No arguments are passed with the action. The selection travels only through the
                // preference, view model and LiveClockDataSource writes made above.
                findNavController().navigate(AllClocksFragmentDirections.actionLiveClockPreview())

            }
        }


    }

    /**
     * Removes the entry named live_clock_image from the app's cache directory on disk; nothing
     * held in memory is touched. The boolean from delete is not used, so moveToPreViewClock
     * continues the same way whatever it returns.
     */
    private fun clearImageMemoryCache() {
        whenActivityAlive { mContext ->
            val file = File(mContext.cacheDir, "live_clock_image")
            // The exists check makes a first open, with no cached entry yet, a no-op.
            if (file.exists()) {
                file.delete()
            }
        }
    }

    /**
     * Created once with the fragment and enabled from construction. Each onViewCreated registers
     * this same object against the new viewLifecycleOwner, and the dispatcher drops that
     * registration when the owner is destroyed. While registered and enabled, it takes system back
     * presses instead of the default behavior.
     */
    private val backPressHandler = object : OnBackPressedCallback(true) {
        // The default back behavior is never invoked. Leaving this screen by back happens only
        // through navigateUp inside the interstitial's completion block.
        override fun handleOnBackPressed() {
            // Uses the allClocksBackInterstitial config under its own key, separate from the
            // open-clock interstitial, and leaves wallpaperIndex untouched. Back presses therefore
            // neither advance nor reset the open-clock interval.
            whenActivityAlive { mContext ->
                NewInterstitialClockClass.showInterstitial(
                    mContext,
                    RemoteConfigManager.allClocksBackInterstitial, "all_clocks_back_interstitial_key"
                ) {
                    // Waits for RESUMED so navigateUp runs once this screen is in front again
                    // after the ad. If the fragment is destroyed first, lifecycleScope cancels the
                    // coroutine and nothing navigates.
                    lifecycleScope.launchWhenResumed {
                        findNavController().navigateUp()
                    }
                }
            }
        }
    }

    /** The digital presets' argument names, handed on to the models' own parameters. */
    private fun LiveClockModel(
        clockName: String, thumbnail: Int, wallpaperId: Int, watchFaceId: Int, isDigitalClock: Boolean,
        showDigitalWatchface: Boolean, showDate: Boolean, showDayName: Boolean = false,
        showDigitalTimeWithSemiColon: Boolean = true,
        dateFontModel: LiveClockFontModel, timeFontModel: LiveClockFontModel,
        dateTextStyleModel: LiveTextStyleModel, timeTextStyleModel: LiveTextStyleModel,
        dateFormatModel: LiveClockFormatModel, timeFormatModel: LiveClockFormatModel,
        isDateVisible: Boolean, alignmentModel: LiveClockHandsModel?, textClockModel: LiveTextClockModel?,
        isTextVisible: Boolean, textAlignmentModel: LiveTextStyleModel?,
        dateTopOffset: Float, dateLeftOffset: Float, timeTopOffset: Float, timeLeftOffset: Float,
        textTopOffset: Float = 2f, textLeftOffset: Float = 1.42f, isLandScapePreviewEnabled: Boolean
    ) = com.braritec.livedigitalclock.models.LiveClockModel(
        clockName, thumbnail, wallpaperId, watchFaceId, isDigitalClock, showDigitalWatchface, showDate, showDayName,
        showDigitalTimeWithSemiColon, dateFontModel, timeFontModel, dateTextStyleModel, timeTextStyleModel,
        dateFormatModel, timeFormatModel, isDateVisible, alignmentModel, textClockModel, isTextVisible,
        textAlignmentModel, dateTopOffset, dateLeftOffset, timeTopOffset, timeLeftOffset, textTopOffset,
        textLeftOffset, isLandScapePreviewEnabled
    )

    /**
     * Forwards its five values to the model's constructor in the same order. The digital presets
     * pass type, isBold and sizeFactor positionally after the named colors, so the parameter order
     * here decides how those calls are read.
     */
    private fun LiveTextStyleModel(_colorR: Int, dColor: Int, type: String, isBold: Boolean, sizeFactor: Float) =
        com.braritec.livedigitalclock.models.LiveTextStyleModel(_colorR, dColor, type, isBold, sizeFactor)

    /**
     * Same plain forwarding for the text-clock model. Every digital preset passes empty text and
     * addClock false through it, and moveToPreViewClock later branches on that text.
     */
    private fun LiveTextClockModel(
        text: String, dColor: Int, addClock: Boolean, boldModel: TextBoldModel,
        alignmentModel: TextAlignmentModel, liveClockFontModel: LiveClockFontModel
    ) = com.braritec.livedigitalclock.models.LiveTextClockModel(text, dColor, addClock, boldModel, alignmentModel, liveClockFontModel)

    /**
     * align is an Int holding a Paint.Align ordinal; the presets pass LEFT, which is 0. Anything
     * reading it back must map it through the same enum order. The trailing positional true in
     * each preset lands in isHorizontal.
     */
    private fun TextAlignmentModel(_color: Int, align: Int, isHorizontal: Boolean) =
        com.braritec.livedigitalclock.models.TextAlignmentModel(_color, align, isHorizontal)

}
