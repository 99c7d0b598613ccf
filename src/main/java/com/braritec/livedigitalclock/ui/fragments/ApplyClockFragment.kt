/*
 * Previews the clock chosen on earlier screens and opens the system live-wallpaper picker for
 * LiveClockService. On success it copies the settings into MyTinyDB for the service and moves to
 * the success screen. onCreateView registers a wallpaper-changed receiver and builds the binding
 * by hand, and onViewCreated wires margins, observers and clicks. Each model from
 * LiveClockVM.timeText redraws the preview and writes PREF_TY_* keys. Either the picker's
 * RESULT_OK or the ACTION_WALLPAPER_CHANGED broadcast finishes the apply, and only the first one
 * does the work; applyResult then drives navigation once the fragment is resumed.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.app.WallpaperManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.FragmentApplyClockBinding
import com.google.android.material.button.MaterialButton
import com.braritec.livedigitalclock.models.ClockWallpaperModel
import com.braritec.livedigitalclock.models.LiveClockModel
import com.braritec.livedigitalclock.myDataSources.LiveClockDataSource
import com.braritec.livedigitalclock.services.LiveClockService
import com.braritec.livedigitalclock.ui.myViews.MyCustomLiveClockView
import com.braritec.livedigitalclock.ui.viewModels.LiveClockVM
import com.braritec.livedigitalclock.utils.MyTinyDB
import com.braritec.livedigitalclock.utils.extensions.resetSystemUi
import com.braritec.livedigitalclock.utils.extensions.dp
import com.braritec.livedigitalclock.utils.extensions.enableFullScreen
import com.braritec.livedigitalclock.utils.extensions.getNotchHeight
import com.braritec.livedigitalclock.utils.extensions.getStatusBarHeight
import com.braritec.livedigitalclock.utils.extensions.hasNotch
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListener
import com.braritec.livedigitalclock.utils.extensions.setViewMargins
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive
import com.braritec.livedigitalclock.utils.helpers.LocaleHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream

/**
 * The lint suppression covers the direct android.util.Log calls; Timber is used only for the two
 * click events.
 */
@SuppressLint("LogNotTimber")
class ApplyClockFragment : Fragment() {

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentApplyClockBinding
    /**
     * Holds the last value delivered by LiveClockVM.timeText and stays null until the observer
     * fires. onResume treats null as nothing to apply and leaves the screen.
     */
    private var clockModel: LiveClockModel? = null
    /**
     * Set to true by whichever completion path arrives first and never reset in this class, so the
     * apply work runs at most once per fragment instance.
     */
    private var wallpaperApplied: Boolean = false
    /**
     * Tells onDestroy whether unregisterReceiver is needed; unregistering a receiver that is not
     * registered throws IllegalArgumentException.
     */
    private var receiverRegistered: Boolean = false
    private val tinyDb by inject<MyTinyDB>()
    /**
     * Scoped to the activity, so the clock model built on earlier screens is visible here.
     */
    private val viewModel by activityViewModel<LiveClockVM>()
    /**
     * Held by the fragment rather than the view, so a true result outlives view recreation and is
     * picked up by the observer added again in onViewCreated.
     */
    private val applyResult = MutableLiveData<Boolean>()
    /**
     * Enabled from creation and registered against viewLifecycleOwner in onViewCreated, so the
     * dispatcher drops it when the view is destroyed; the back button routes through it as well.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            whenActivityAlive {
                findNavController().navigateUp()
            }
        }
    }
    /**
     * A receiver registered on a Context runs onReceive on the main thread, which is why
     * applyResult.value can be set directly below.
     */
    private val wallpaperChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.d("wallpaperChangeCheck___","Wallpaper -----------------.")
            if (intent.action == Intent.ACTION_WALLPAPER_CHANGED) {
                // The flag is set before any work, so a RESULT_OK arriving later for the same
                // apply sees true and does nothing.
                if (!wallpaperApplied) {
                    wallpaperApplied = true
                    Log.d("wallpaper_apply_check","Wallpaper has been changed.----- receiver")
                    // The image copy runs on Dispatchers.IO in a standalone scope that is not tied
                    // to the fragment, so it keeps running even if the fragment goes away.
                    if (tinyDb.getBoolean("PREF_TY_IS_IMAGE_CAPTURED")) {
                        CoroutineScope(Dispatchers.IO).launch {
                            whenActivityAlive {
                                saveImageInCacheForService(it)
                            }
                        }
                    }
                    // With no model the service keys are skipped, but liveClockApplied and
                    // applyResult are still set, so the success navigation still happens.
                    clockModel?.let { model ->
                        whenActivityAlive {
                            storeClockValuesForService(model)
                        }
                    }
                    // Setting applyResult to true is what triggers navigation, through the
                    // observer registered in onViewCreated.
                    whenActivityAlive {
                        LiveClockDataSource.liveClockApplied = true
                        applyResult.value = true
                        Log.d("navCheck______________", "onReceive: ${applyResult.value}")
                    }
                }
            }
        }
    }

    /**
     * Only request code 777, the code used by the apply button, is acted on; every other code is
     * just logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 777) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    Log.d("wallpaper_apply_check", "onActivityResult: ------------")
                    // This is the same first-wins guard as in the receiver, so the two paths never
                    // both copy the image or write the service keys.
                    if (!wallpaperApplied) {
                        wallpaperApplied = true
                        Log.d("wallpaper_apply_check", "onActivityResult: wallpaper applied")
                        if (tinyDb.getBoolean("PREF_TY_IS_IMAGE_CAPTURED")) {
                            CoroutineScope(Dispatchers.IO).launch {
                                whenActivityAlive {
                                    saveImageInCacheForService(it)
                                }
                            }
                        }
                        whenActivityAlive {
                            clockModel?.let { model ->
                                whenActivityAlive {
                                    storeClockValuesForService(model)
                                }
                            }
                            // The steps run in the same order as the receiver: service keys first,
                            // then the global applied flag, then the result that triggers
                            // navigation.
                            LiveClockDataSource.liveClockApplied = true
                            applyResult.value = true
                        }
                    }
                }

                // A cancel only logs; wallpaperApplied stays false, so a later wallpaper-changed
                // broadcast can still complete the apply.
                Activity.RESULT_CANCELED -> {
                    // The wallpaper application was canceled
                    Log.d("wallpaper_apply_check", "RESULT_CANCELED: ${data?.getStringExtra("result_key")}" + " - $data")
                    if (data == null) {
                        Log.d("wallpaper_apply_check", "onActivityResult: wallpaper application canceled due to null intent data")
                    } else {
                        Log.d("wallpaper_apply_check", "onActivityResult: wallpaper application canceled")
                    }
                    Log.d("wallpaper_apply_check", "onActivityResult: failed to apply wallpaper")
                }

                else -> {
                    Log.d("wallpaper_apply_check", "onActivityResult: no result code - $resultCode")
                }
            }
        } else {
            Log.d("wallpaper_apply_check", "onActivityResult: no requestCode - $requestCode")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The stored language code is applied to the activity context before the layout below is
        // inflated.
        whenActivityAlive { context ->
            val localeCode = tinyDb.preferences.getString("PREF_SELECTED_LANGUAGE_CODE", "en")
            localeCode?.let {
                LocaleHelper.setLocale(context, it)
            }
            Log.d("receiverRegisterStateCheck___", "onCreateView: ${receiverRegistered}")

            // The receiver lives from here until onDestroy, not just for the view, so a broadcast
            // that arrives while the view is gone still records the result.
            val filter = IntentFilter(Intent.ACTION_WALLPAPER_CHANGED)
            context.registerReceiver(wallpaperChangeReceiver, filter)
            receiverRegistered = true

        }
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_apply_clock, container, false)
        // Each child is looked up by id, and a missing one fails immediately with a
        // NullPointerException whose message carries the resource's full name.
        val applyClockButtonApplyClock: MaterialButton =
            ViewBindings.findChildViewById(view, R.id.apply_clock_button_apply_clock)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(
                            R.id.apply_clock_button_apply_clock
                        )
                    )
                )
        val applyClockCustomToolbar: ConstraintLayout =
            ViewBindings.findChildViewById(view, R.id.apply_clock_custom_toolbar)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(
                            R.id.apply_clock_custom_toolbar
                        )
                    )
                )
        val backButtonApplyClock: ImageView =
            ViewBindings.findChildViewById(view, R.id.back_button_apply_clock) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.back_button_apply_clock
                    )
                )
            )
        val previewImage: ImageView =
            ViewBindings.findChildViewById(view, R.id.previewImage) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.previewImage
                    )
                )
            )
        val clockView: MyCustomLiveClockView =
            ViewBindings.findChildViewById(view, R.id.clockView) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.clockView
                    )
                )
            )
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException. The
        // argument order must match the binding constructor.
        binding = FragmentApplyClockBinding(
            view as ConstraintLayout,
            applyClockButtonApplyClock,
            applyClockCustomToolbar,
            backButtonApplyClock,
            previewImage,
            clockView
        )
        return binding.root
    }


    override fun onDestroy() {
        super.onDestroy()
        // The flag guards against unregistering twice and is cleared after the call.
        if (receiverRegistered) {
            Log.d("receiverRegisterStateCheck___", "onDestroy: true")
            activity?.unregisterReceiver(wallpaperChangeReceiver)
            receiverRegistered = false
        } else {
            Log.d("receiverRegisterStateCheck___", "onDestroy: false")
        }
        // Pairs with the enableFullScreen call made on every resume.
        activity?.resetSystemUi()
    }

    override fun onResume() {
        super.onResume()
        // If no clock model has arrived, nothing can be previewed or applied, so the cached
        // preview image is deleted and the screen backs out. Full-screen mode is reapplied on each
        // resume, including after returning from the picker.
        whenActivityAlive {
            if (clockModel == null) {
                whenActivityAlive {
                    val file = File(it.cacheDir, "live_clock_image")
                    if (file.exists()) {
                        file.delete()
                    }
                }
                findNavController().navigateUp()
            }
            enableFullScreen(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All setup here needs a live activity; if the activity is not alive, no observers,
        // margins or click handlers are installed.
        whenActivityAlive { activity ->
            activity.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner, backPressCallback
            )

            // Top margin: notch height (if any) plus 12dp
            val statusBarHeight =
                if (hasNotch(activity)) {
                    // Example: if getNotchHeight returns 80 and dp(12f, activity) returns 33.0,
                    // the second margin passed to the button is 113.
                    val notchHeight = getNotchHeight(activity)
                    notchHeight + dp(12f, activity).toInt()
                } else {
                    dp(12f, activity).toInt()
                }
            // getDimensionPixelSize rounds the dimension to whole pixels.
            val margin = resources.getDimensionPixelSize(R.dimen.dp16)

            binding.applyClockButtonApplyClock.setViewMargins(0, statusBarHeight, margin, margin)
            // The toolbar gets the status bar height as its first margin argument and zero for the
            // rest.
            binding.applyClockCustomToolbar.setViewMargins(activity.getStatusBarHeight(), 0, 0, 0)


            // The value is set to false only the first time; a true value kept from before a view
            // recreation is left alone so navigation can still happen.
            applyResult.value.let {
                if (it == null) {
                    applyResult.value = false
                }
            }

            // On true, navigation waits in launchWhenResumed. A result that arrives while the
            // picker is in front is therefore held until this fragment is resumed again.
            applyResult.observe(viewLifecycleOwner) { storedResult ->
                if (storedResult) {
                    lifecycleScope.launchWhenResumed {
                        findNavController().currentDestination?.let { currentDestination ->
                            if (currentDestination.id == R.id.applyClockFragment) {
                                findNavController().navigate(
                                    ApplyClockFragmentDirections.actionApplyClockFragmentToWallpaperSuccessfullFragment()
                                )
                                // postValue applies the value later on the main thread, so the log
                                // just after it still shows true; the reset keeps a return to this
                                // screen from navigating again.
                                applyResult.postValue(false)
                                Log.d("navCheck______________", "2 ${applyResult.value}")
                            }
                        }
                    }
                } else {
                    Log.d("navCheck______________", "3 ${applyResult.value}")
                }
            }
            // Setting the current value again dispatches it to observers, including the one just
            // added once it becomes active.
            applyResult.value = applyResult.value

            // The lambda parameter shadows the field, hence this.clockModel. A null model clears
            // the field but leaves the current preview drawn.
            viewModel.timeText.observe(viewLifecycleOwner) { clockModel ->
                this.clockModel = clockModel
                clockModel?.let {
                    whenActivityAlive {
                        initializePreviewCustomView(it, clockModel)
                    }
                }
            }

            // The back button and the system back gesture share one path through
            // backPressCallback.
            binding.backButtonApplyClock.setSmartClickListener {
                Timber.tag("Clock")
                Timber.i("apply_clock_back_clicked")
                backPressCallback.handleOnBackPressed()
            }

            binding.applyClockButtonApplyClock.setSmartClickListener {
                Timber.tag("Clock")
                Timber.i("apply_clock_apply_clicked")
                // Generate the Intent to launch the system wallpaper dialog.
                try {
                    // EXTRA_LIVE_WALLPAPER_COMPONENT preselects LiveClockService in the picker.
                    // Request code 777 is the code matched in onActivityResult.
                    val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                    intent.putExtra(
                        WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        ComponentName(activity, LiveClockService::class.java),
                    )
                    startActivityForResult(intent, 777)
                } catch (e: Exception) {
                    // If the first launch throws (for example ActivityNotFoundException), the
                    // plain live-wallpaper picker is tried without a preselected component.
                    try {
                        // Fall back to the live wallpaper dialog without a preselected component
                        val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).apply {
                            // With FLAG_ACTIVITY_NEW_TASK the platform reports RESULT_CANCELED
                            // right away. On this path only the wallpaper-changed broadcast can
                            // complete the apply.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        startActivityForResult(intent, 777)
                    } catch (e: Exception) {
                        // The toast appears only when both picker launches fail.
                        Toast.makeText(activity, "Error wallpaper chooser", Toast.LENGTH_SHORT).show()
                    }

                }
            }
            // These are the same LiveClockDataSource values that storeClockValuesForService saves
            // under the CLOCKVIEW_X and CLOCKVIEW_Y keys.
            binding.clockView.x = LiveClockDataSource.textScale
            binding.clockView.y = LiveClockDataSource.handScale
        }
    }

    /**
     * Configures the preview view from the chosen model and stores many of its values under
     * PREF_TY_* keys, the ones without CLOCK_SERVICE. It runs on every timeText emission, so those
     * keys reflect the last previewed model.
     */
    private fun initializePreviewCustomView(activity: FragmentActivity, clockModel: LiveClockModel) {
        val clockView = binding.clockView
        // When soundEnabled is false, the background is the wallpaper resource looked up by
        // wallpaperId; otherwise it is the cached "live_clock_image" file. Both loads skip the
        // memory and disk caches, so a file rewritten under the same name is read fresh.
        if (!LiveClockDataSource.soundEnabled) {
            Glide.with(activity)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .load((LiveClockDataSource.getWallpaperModels()[clockModel.wallpaperId] as ClockWallpaperModel).wallpaperRes)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        binding.previewImage.apply {
                            setImageBitmap(resource)
                            visibility = View.VISIBLE
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                    }
                })
        } else {
            Glide.with(activity)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .load(
                    File(activity.cacheDir, "live_clock_image").run {
                        // The file is decoded on the calling thread before Glide sees it. A
                        // missing file gives a null model, and the empty onLoadFailed leaves
                        // previewImage unchanged.
                        if (exists()) BitmapFactory.decodeFile(absolutePath) else null
                    }
                )
                .into(object : CustomTarget<Bitmap?>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                    }

                    override fun onResourceReady(
                        resource: Bitmap, transition: Transition<in Bitmap?>?
                    ) {
                        binding.previewImage.apply {
                            setImageBitmap(resource)
                            visibility = View.VISIBLE
                        }
                    }
                })
        }
        // Hands are set up only for an analog clock that has no text and has a hands model.
        if (!clockModel.isDigitalClock && clockModel.textClockModel?.text.isNullOrEmpty()
            && clockModel.clockHandsModel != null
        ) {
            // Drawables come from the registry entry for watchFaceId and fall back to the tachtik
            // black set per field. For example, a null centerDrawable there yields
            // R.drawable.tachtik_center_hand.
            val hr = clockModel.clockHandsModel?.let {
                LiveClockDataSource.getClockModels()[clockModel.watchFaceId].clockHandsModel?.hourHand
            } ?: R.drawable.tachtik_dial_hour_hand_black
            val mn =
                clockModel.clockHandsModel?.let { LiveClockDataSource.getClockModels()[clockModel.watchFaceId].clockHandsModel?.minuteHand }
                    ?: R.drawable.tachtik_dial_minute_hand_black
            val sec =
                clockModel.clockHandsModel?.let { LiveClockDataSource.getClockModels()[clockModel.watchFaceId].clockHandsModel?.secondHand }
                    ?: R.drawable.tachtik_dial_second_hand_black
            val cn =
                clockModel.clockHandsModel?.let { LiveClockDataSource.getClockModels()[clockModel.watchFaceId].clockHandsModel?.centerDrawable }
                    ?: R.drawable.tachtik_center_hand
            clockView.setHandDrawables(
                hr,
                mn,
                sec,
                cn
            )
            // The scale factors come from the selected model's own hands, not from the registry
            // entry, and are stored as strings.
            clockModel.clockHandsModel?.apply {
                val positionFactorHour = positionFactorHour
                val positionFactorMinute = positionFactorMinute
                val positionFactorSecond = positionFactorSecond
                clockView.apply {

                    hourHandScale = positionFactorHour
                    minuteHandScale = positionFactorMinute
                    secondHandScale = positionFactorSecond
                }
                // Floats are widened before being turned into text, so 0.1f is stored as
                // "0.10000000149011612"; readers must parse a Double.
                tinyDb.putString(
                    "PREF_TY_HOUR_HAND_POSITION_FACTOR",
                    positionFactorHour.toDouble().toString()
                )
                tinyDb.putString(
                    "PREF_TY_MINUTE_HAND_POSITION_FACTOR",
                    positionFactorMinute.toDouble().toString()
                )
                tinyDb.putString(
                    "PREF_TY_SECOND_HAND_POSITION_FACTOR",
                    positionFactorSecond.toDouble().toString()
                )
            }
        }

        // The watch face bitmap is decoded synchronously on the main thread from the registry
        // entry for watchFaceId.
        val watchfaceBitmap = BitmapFactory.decodeResource(
            activity.resources,
            LiveClockDataSource.getClockModels()[clockModel.watchFaceId].watchfaceResId
        )
        clockView.setWatchFace(watchfaceBitmap)
        binding.clockView.setDigitalWatch(clockModel.isDigitalClock)
        binding.clockView.setDigitalWatchFaceState(clockModel.showDigitalWatchface)
        clockView.showDateLine = clockModel.showDate
        clockView.showDayName = clockModel.showDayName
        clockView.setDigitalTimeVertical(clockModel.isDigitalTimeVertical)
        clockView.showSecondHand = LiveClockDataSource.showAlarm
        clockView.setDateFont(clockModel.dateFont.fontRes)
        tinyDb.putString("PREF_TY_SELECTED_DATE_FONT_RV", clockModel.dateFont.fontName)
        clockView.setTimeFont(clockModel.timeFont.fontRes)
        tinyDb.putString("PREF_TY_SELECTED_TIME_FONT_RV", clockModel.timeFont.fontName)
        // The per-text size factors set the base sizes; the overall size comes later from
        // sizeFactor2.
        val textSize = clockModel.timeTextStyle.sizeFactor
        val sizeFactor = clockModel.dateTextStyle.sizeFactor
        clockView.baseTextSize = textSize
        clockView.dateSizeBase = sizeFactor
        clockView.setDateColor(clockModel.dateTextStyle.colorValue)
        tinyDb.putInt("PREF_TY_SELECTED_DATE_TEXT_COLOR", clockModel.dateTextStyle.colorValue)
        clockView.setDigitalTimeColor(clockModel.timeTextStyle.colorValue)
        tinyDb.putInt("PREF_TY_SELECTED_TIME_TEXT_COLOR", clockModel.timeTextStyle.colorValue)
        clockView.setDateFormat(clockModel.dateFormatText.format)
        tinyDb.putString("PREF_TY_SELECTED_DATE_FORMAT_RV", clockModel.dateFormatText.format)
        clockView.setDigitalTimeFormat(clockModel.timeFormatText.format)
        tinyDb.putString("PREF_TY_SELECTED_TIME_FORMAT_RV", clockModel.timeFormatText.format)
        clockView.setDigitalTimeWithSemiColon(clockModel.showDigitalTimeWithSemiColon)
        // Example: with no text and a null dateText, sizeFactor2 is 2.0 × 10 = 20.0. With text and
        // dateText 0.6f, it is about 6.0.
        var sizeFactor2: Double
        if (!clockModel.textClockModel?.text.isNullOrEmpty()) {
            sizeFactor2 = 0.6
            Log.d("myTextCheck___", "initializePreviewCustomView: true ${clockModel.textClockModel?.text}")
            if (clockModel.textClockModel != null) {
                clockView.apply {
                    setTextClockText(clockModel.textClockModel!!.text)
                    tinyDb.putString(
                        "PREF_TY_TEXT_CLOCK_TEXT",
                        clockModel.textClockModel!!.text
                    )
                    setTextPaintStyle(
                        clockModel.textClockModel!!.color,
                        clockModel.textClockModel!!.boldModel.boldValue,
                        clockModel.textClockModel!!.isBold
                    )
                    tinyDb.putInt(
                        "PREF_TY_SELECTED_TEXT_CLOCK_TEXT_COLOR",
                        clockModel.textClockModel!!.color
                    )

                    tinyDb.putBoolean(
                        "PREF_TY_SELECTED_TEXT_CLOCK_TEXT_IS_BOLD",
                        clockModel.textClockModel!!.isBold
                    )
                    tinyDb.putString(
                        "PREF_TY_TEXT_BOLD_FONT_VALUE",
                        clockModel.textClockModel!!.boldModel.boldValue.toDouble()
                            .toString()
                    )

                    LiveClockDataSource.enableAnimation = clockModel.textClockModel!!.textAlignment.isHorizontal
                    tinyDb.putBoolean(
                        "PREF_TY_TEXT_ALIGNMENT_HORIZONTAL",
                        clockModel.textClockModel!!.textAlignment.isHorizontal
                    )
                    LiveClockDataSource.textAlignment = clockModel.textClockModel!!.textAlignment.alignmentValue
                    tinyDb.putInt(
                        "PREF_TY_TEXT_ALIGNMENT_VALUE",
                        clockModel.textClockModel!!.textAlignment.alignmentValue
                    )


                    textClockAlignment = clockModel.textClockModel!!.textAlignment.alignmentValue
                    textAlignHorizontal = clockModel.textClockModel!!.textAlignment.isHorizontal
                    setTextFont(clockModel.textClockModel!!.textFontModel.fontRes)
                    tinyDb.putString(
                        "PREF_TY_SELECTED_TEXT_FONT_RV",
                        clockModel.textClockModel!!.textFontModel.fontName
                    )
                }
                sizeFactor2 = (viewModel.dateText.value ?: 0.6f).toDouble() * 10
            }
        } else {
            sizeFactor2 = (viewModel.dateText.value ?: 2.0f).toDouble() * 10
        }
        // With text, sizeFactor2 goes straight to setDigitalTimeDateSize. Without text, the watch
        // face is scaled by dp(13 × 20.0 = 260f) and the date size becomes 20.0 / 2.8 ≈ 7.14.
        if (!clockModel.textClockModel?.text.isNullOrEmpty()) {
            clockView.setDigitalTimeDateSize(sizeFactor2.toFloat())
        } else {
            clockView.apply {
                scaleWatchFace(
                    dp(13 * sizeFactor2.toFloat(), activity)
                )
                setDigitalTimeDateSize(sizeFactor2.toFloat() / 2.8f)
            }
        }

        // Positions go to the view first and are then saved as widened strings, like the hand
        // factors.
        clockView.apply {
            digitalTimeX = clockModel.xPositionDigitalTime
            digitalTimeY = clockModel.yPositionDigitalTime
        }

        tinyDb.putString(
            "PREF_TY_X_POSITION_DIGITAL_TIME",
            clockModel.xPositionDigitalTime.toDouble().toString()
        )
        tinyDb.putString(
            "PREF_TY_Y_POSITION_DIGITAL_TIME",
            clockModel.yPositionDigitalTime.toDouble().toString()
        )
        clockView.apply {
            dateX = clockModel.xPositionDate
            dateY = clockModel.yPositionDate
            dayNameX = clockModel.xPositionDayName
            dayNameY = clockModel.yPositionDayName
        }

        tinyDb.putString("PREF_TY_X_POSITION_DATE", clockModel.xPositionDate.toDouble().toString())
        tinyDb.putString("PREF_TY_Y_POSITION_DATE", clockModel.yPositionDate.toDouble().toString())
        tinyDb.putString(
            "PREF_TY_X_POSITION_DAY_NAME",
            clockModel.xPositionDayName.toDouble().toString()
        )
        tinyDb.putString(
            "PREF_TY_Y_POSITION_DAY_NAME",
            clockModel.yPositionDayName.toDouble().toString()
        )

        // Dividing by 10 undoes the ×10 above, so dateText 2.0 gives 20.0 and then a view scale of
        // 2.0.
        clockView.setViewScaleFactor(sizeFactor2.toFloat() / 10.0)

        val setBoldTextSize = clockModel.timeTextStyle.isBold
        val setBoldDateSize = clockModel.dateTextStyle.isBold

        // Bold is simulated through fakeBold on the paints rather than through a bold typeface.
        clockView.apply {
            digitalTimePaint.isFakeBoldText = setBoldTextSize
            datePaint.isFakeBoldText = setBoldDateSize
        }
        // The clock view is sized to the root's current width and height and then relaid out.
        binding.clockView.apply {
            layoutParams.width = binding.root.width
            layoutParams.height = binding.root.height
            requestLayout()
        }
    }


    /**
     * Copies the current LiveClockDataSource fields into PREF_TY_CLOCK_SERVICE_* keys, plus the
     * speak, shake and tick-sound keys. It is called only from the two completion paths after
     * wallpaperApplied flips; the model only decides which groups of keys are written.
     */
    private fun storeClockValuesForService(clockModel: LiveClockModel) {
        val clockPrefs = tinyDb.preferences
        // The stored wallpaper id is used if present; otherwise LiveClockDataSource.handStyle is
        // written in its place.
        val animImagePos =
            clockPrefs.getInt("pref_ty_wallpaper_RES_id", LiveClockDataSource.handStyle)
        tinyDb.putInt("PREF_TY_CLOCK_SERVICE_WALLPAPER_RES_ID", animImagePos)

        tinyDb.putInt(
            "PREF_TY_CLOCK_SERVICE_WATCHFACE_RES_ID", LiveClockDataSource.dialStyle
        )

        tinyDb.putBoolean(
            "PREF_TY_CLOCK_SERVICE_IS_DIGITAL_CLOCK", LiveClockDataSource.showShadow
        )

        tinyDb.putBoolean(
            "PREF_TY_CLOCK_SERVICE_DIGITAL_WATCHFACE_STATE", LiveClockDataSource.showTicks
        )

        tinyDb.putString(
            "PREF_TY_CLOCK_SERVICE_CLOCK_VIEW_SCALE_FACTOR",
            LiveClockDataSource.dimAlpha.toDouble().toString()
        )

        tinyDb.putBoolean(
            "PREF_TY_CLOCK_SERVICE_SHOW_DATE", LiveClockDataSource.showCalendar
        )

        tinyDb.putBoolean(
            "PREF_TY_CLOCK_SERVICE_IS_DIGITAL_CLOCK_VERTICAL",
            LiveClockDataSource.showNumbers,
        )
        tinyDb.putString(
            "PREF_TY_CLOCK_SERVICE_SELECTED_DATE_FONT_RV", LiveClockDataSource.fontFamily
        )
        tinyDb.putString(
            "PREF_TY_CLOCK_SERVICE_SELECTED_TIME_FONT_RV", LiveClockDataSource.fontPath
        )

        tinyDb.putString(
            "PREF_TY_CLOCK_SERVICE_SELECTED_TEXT_FONT_RV", LiveClockDataSource.timeZoneId
        )

        tinyDb.putInt(
            "PREF_TY_CLOCK_SERVICE_SELECTED_TIME_TEXT_COLOR",
            LiveClockDataSource.backgroundIndex
        )

        tinyDb.putBoolean(
            "PREF_TY_CLOCK_SERVICE_DIGITAL_TIME_IS_BOLD", LiveClockDataSource.useCustomColor
        )
        tinyDb.putString(
            "PREF_TY_CLOCK_SERVICE_TIME_TEXT_SIZE_FACTOR",
            LiveClockDataSource.clockScale.toString()
        )
        tinyDb.putString(
            "PREF_TY_CLOCK_SERVICE_DATE_TEXT_SIZE_FACTOR",
            LiveClockDataSource.secondsScale.toDouble().toString()
        )

        tinyDb.putInt(
            "PREF_TY_CLOCK_SERVICE_SELECTED_DATE_TEXT_COLOR",
            LiveClockDataSource.selectedClockIndex
        )
        tinyDb.putBoolean(
            "PREF_TY_CLOCK_SERVICE_DATE_IS_BOLD", LiveClockDataSource.clockChanged
        )
        tinyDb.putString(
            "PREF_TY_CLOCK_SERVICE_SELECTED_DATE_FORMAT_RV",
            LiveClockDataSource.themeName
        )
        tinyDb.putString(
            "PREF_TY_CLOCK_SERVICE_SELECTED_TIME_FORMAT_RV", LiveClockDataSource.sizeName
        )
        // The hand keys are written only for an analog model with hands; for other models this
        // method leaves those keys untouched.
        if (!clockModel.isDigitalClock && clockModel.clockHandsModel != null) {
            tinyDb.putInt(
                "PREF_TY_CLOCK_SERVICE_HOUR_HAND_RES_ID",
                LiveClockDataSource.selectedClockId
            )
            tinyDb.putInt(
                "PREF_TY_CLOCK_SERVICE_MINUTE_HAND_RES_ID",
                LiveClockDataSource.selectedHandId
            )
            tinyDb.putInt(
                "PREF_TY_CLOCK_SERVICE_SECOND_HAND_RES_ID",
                LiveClockDataSource.selectedSoundId
            )
            tinyDb.putInt(
                "PREF_TY_CLOCK_SERVICE_CENTER_DRAWABLE_RES_ID",
                LiveClockDataSource.selectedWallpaperId
            )
            tinyDb.putString(
                "PREF_TY_CLOCK_SERVICE_HOUR_HAND_POSITION_FACTOR",
                LiveClockDataSource.hourHandScale.toString()
            )
            tinyDb.putString(
                "PREF_TY_CLOCK_SERVICE_MINUTE_HAND_POSITION_FACTOR",
                LiveClockDataSource.minuteHandScale.toString()
            )
            tinyDb.putString(
                "PREF_TY_CLOCK_SERVICE_SECOND_HAND_POSITION_FACTOR",
                LiveClockDataSource.secondHandScale.toString()
            )
        }

        // Only a non-null textClockModel with empty text clears alarmName, because a null model
        // makes the check null rather than true. The text group below then stores that empty name.
        if (clockModel.textClockModel?.text?.isEmpty() == true) {
            LiveClockDataSource.alarmName = ""
        }

        tinyDb.putString(
            "PREF_TY_CLOCK_SERVICE_X_POSITION_DIGITAL_TIME",
            LiveClockDataSource.dialRadiusRatio.toDouble().toString()
        )
        tinyDb.putBoolean(
            "PREF_TY_CLOCK_SERVICE_IS_DIGITAL_TIME_WITH_SEMICOLON",
            LiveClockDataSource.showSeconds
        )
        tinyDb.putBoolean(
            "PREF_TY_CLOCK_SERVICE_SHOW_DAY_NAME", LiveClockDataSource.showWeekday
        )
        tinyDb.putString(
            "PREF_TY_CLOCK_SERVICE_X_POSITION_DATE",
            LiveClockDataSource.dialOffsetX.toDouble().toString()
        )
        tinyDb.putString(
            "PREF_TY_CLOCK_SERVICE_X_POSITION_DAY_NAME",
            LiveClockDataSource.dialOffsetY.toDouble().toString()
        )
        tinyDb.putString(
            "PREF_TY_CLOCK_SERVICE_Y_POSITION_DIGITAL_TIME",
            LiveClockDataSource.shadowOffsetX.toDouble().toString()
        )
        tinyDb.putString(
            "PREF_TY_CLOCK_SERVICE_Y_POSITION_DATE",
            LiveClockDataSource.dateOffsetY.toDouble().toString()
        )
        tinyDb.putString(
            "PREF_TY_CLOCK_SERVICE_Y_POSITION_DAY_NAME",
            LiveClockDataSource.shadowRadius.toDouble().toString()
        )


        // The text-clock keys are written only when the model has a textClockModel.
        if (clockModel.textClockModel != null) {
            tinyDb.putString(
                "PREF_TY_CLOCK_SERVICE_TEXT_CLOCK_TEXT", LiveClockDataSource.alarmName
            )
            tinyDb.putInt(
                "PREF_TY_CLOCK_SERVICE_SELECTED_TEXT_CLOCK_TEXT_COLOR",
                LiveClockDataSource.textSizeIndex
            )
            tinyDb.putBoolean(
                "PREF_TY_CLOCK_SERVICE_SELECTED_TEXT_CLOCK_TEXT_IS_BOLD",
                LiveClockDataSource.showDate
            )
            tinyDb.putString(
                "PREF_TY_CLOCK_SERVICE_TEXT_BOLD_FONT_VALUE",
                LiveClockDataSource.glowScale.toDouble().toString()
            )

            tinyDb.putInt(
                "PREF_TY_CLOCK_SERVICE_TEXT_ALIGNMENT_VALUE",
                LiveClockDataSource.textAlignment
            )

            tinyDb.putBoolean(
                "PREF_TY_CLOCK_SERVICE_TEXT_ALIGNMENT_HORIZONTAL",
                LiveClockDataSource.enableAnimation
            )
        }


        tinyDb.putBoolean(
            "PREF_TY_CLOCK_SERVICE_IS_IMAGE_CAPTURED", LiveClockDataSource.soundEnabled
        )
        val digitalValueX = LiveClockDataSource.textScale

        // These two values are stored as real floats through an asynchronous apply(), unlike the
        // string-encoded values above, so readers must use getFloat.
        tinyDb.preferences.edit().putFloat(
            "PREF_TY_CLOCK_SERVICE_CLOCKVIEW_X",
            digitalValueX
        ).apply()
        val digitalValueY = LiveClockDataSource.handScale
        tinyDb.preferences.edit().putFloat(
            "PREF_TY_CLOCK_SERVICE_CLOCKVIEW_Y",
            digitalValueY
        ).apply()
        tinyDb.putBoolean("PREF_TY_SPEAK_TIME", LiveClockDataSource.showBattery)
        tinyDb.putBoolean(
            "PREF_TY_SHAKE_TO_SPEAK_TIME", LiveClockDataSource.vibrateEnabled
        )
        // A digital clock never keeps the tick sound
        if ((this.clockModel?.isDigitalClock == true)) {
            // This reads the clockModel field, not the parameter; a null field falls through to
            // the else branch.
            tinyDb.putBoolean(
                "PREF_TY_CLOCK_TICK_SOUND",
                false
            )
        } else {
            tinyDb.putBoolean(
                "PREF_TY_CLOCK_TICK_SOUND",
                LiveClockDataSource.showAmPm
            )
        }

    }


    /**
     * Copies "live_clock_image" to "service_live_clock_image" as a JPEG at quality 100, giving the
     * service its own copy apart from the preview file that onResume may delete.
     */
    private fun saveImageInCacheForService(it: Context) {
        val file = File(it.cacheDir, "service_live_clock_image")
        // The old copy is removed first, so a failed write never leaves a previous image in place.
        if (file.exists()) {
            file.delete()
        }
        val file2 = File(it.cacheDir, "live_clock_image")
        var bitmap: Bitmap? = null
        // If the source file is missing, bitmap stays null and compress is skipped, but
        // FileOutputStream has already created an empty target file.
        if (file2.exists()) {
            bitmap = BitmapFactory.decodeFile(file2.absolutePath)
        }
        try {
            val out = FileOutputStream(file)
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
            out.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
