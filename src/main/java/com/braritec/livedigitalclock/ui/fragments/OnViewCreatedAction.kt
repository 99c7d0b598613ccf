package com.braritec.livedigitalclock.ui.fragments

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.braritec.livedigitalclock.utils.extensions.getScreenHeight
import com.braritec.livedigitalclock.utils.extensions.getScreenWidth
import com.braritec.livedigitalclock.utils.extensions.getStatusBarHeight
import com.braritec.livedigitalclock.utils.extensions.setMargins
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListener
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListenerWithEvent
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive
import timber.log.Timber

/**
 * Wires up the preview fragment's view: back handling, pickers, time observer and click handlers,
 * all tied to the view lifecycle.
 */
internal class OnViewCreatedAction(private val fragment: PreviewLiveClockFragment) : (FragmentActivity) -> Unit {
    override fun invoke(mContext: FragmentActivity) {
        // Tied to viewLifecycleOwner so the callback is removed when the view is destroyed and not
        // added twice on recreation.
        mContext.onBackPressedDispatcher.addCallback(
            fragment.viewLifecycleOwner, fragment.backPressHandler
        )

        fragment.unselectAllBottomNavItems()

        // Pushes binding.k below the status bar by its measured height; the other margins stay
        // zero.
        setMargins(fragment.binding.k, getStatusBarHeight(mContext), 0, 0, 0)

        Timber.tag("Clock").i("preview_live_clock_on_create")
        fragment.binding.f.setOnTouchListener(fragment)

        val width = getScreenWidth(mContext)
        val height = getScreenHeight(mContext)

        // The last MediaResultCallback argument tells the shared callback which launcher fired: 0
        // for the camera, 1 for the media picker.
        fragment.imagePickerLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.TakePicture(),
            MediaResultCallback(
                fragment, mContext, width, height, 0
            )
        )
        fragment.documentPickerLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.PickVisualMedia(),
            MediaResultCallback(
                fragment, mContext, width, height, 1
            )
        )

        val onTimeChange = TimeTextObserver(fragment)
        // Observed with the view lifecycle so updates stop once the view is gone.
        fragment.liveClockVM.timeText.observe(fragment.viewLifecycleOwner) { onTimeChange(it) }

        // Runs only while the activity is still alive.
        whenActivityAlive(fragment) { SelectWallpaperFromAppAction(fragment).invoke(it) }

        setSmartClickListenerWithEvent(fragment.binding.b, "back_clock", BackClickHandler(fragment))
        setSmartClickListener(fragment.binding.i, NextClickHandler(mContext, fragment))
        setSmartClickListenerWithEvent(
            fragment.binding.m,
            "text_customize",
            TextCustomizeClickHandler(mContext, fragment)
        )
        setSmartClickListenerWithEvent(
            fragment.binding.g,
            "date_customize",
            DateCustomizeClickHandler(mContext, fragment)
        )
        setSmartClickListenerWithEvent(
            fragment.binding.l,
            "resize_customize",
            ResizeClickHandler(mContext, fragment)
        )
        setSmartClickListenerWithEvent(
            fragment.binding.c,
            "bg_customize",
            BackgroundClickHandler(mContext, fragment)
        )
     setSmartClickListenerWithEvent(
            fragment.binding.h,
            "more_customize",
            MoreClickHandler(mContext, fragment)
        )

        // Bottom margin is set last, after the click handlers are attached.
        whenActivityAlive(fragment) { SetUpBottomMarginAction(fragment).invoke(it) }
    }
}
