/*
 * Sets up the clock preview screen once its view exists: back handling, the toolbar inset, touch
 * on the clock view, camera and gallery result launchers, observation of the view model's time
 * text, and click listeners on the toolbar and bottom bar. The back callback and the time observer
 * are bound to viewLifecycleOwner, so they stop when the view is destroyed. Both launchers use the
 * MediaResultCallback class and differ only in the last argument, 0 for camera and 1 for gallery.
 */
package com.braritec.livedigitalclock.ui.fragments

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.braritec.livedigitalclock.utils.extensions.screenHeight
import com.braritec.livedigitalclock.utils.extensions.screenWidth
import com.braritec.livedigitalclock.utils.extensions.getStatusBarHeight
import com.braritec.livedigitalclock.utils.extensions.setViewMargins
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListener
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListenerWithEvent
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive
import timber.log.Timber

internal class OnViewCreatedAction(private val fragment: PreviewLiveClockFragment) : (FragmentActivity) -> Unit {
    override fun invoke(mContext: FragmentActivity) {
        // Removed automatically when the view is destroyed, so a recreated view adds a fresh
        // callback rather than stacking old ones.
        mContext.onBackPressedDispatcher.addCallback(
            fragment.viewLifecycleOwner, fragment.backPressHandler
        )

        fragment.unselectAllBottomNavItems()

        // Pushes binding.previewClockCustomToolbar below the status bar by its measured height; the other margins stay
        // zero.
        fragment.binding.previewClockCustomToolbar.setViewMargins(mContext.getStatusBarHeight(), 0, 0, 0)

        Timber.tag("Clock").i("preview_live_clock_on_create")
        // The fragment itself is the touch listener for the clock view.
        fragment.binding.clockView.setOnTouchListener(fragment)

        // Read once and passed into both callbacks, which keep these values rather than re-reading
        // the screen size.
        val width = screenWidth(mContext)
        val height = screenHeight(mContext)

        // TakePicture yields a Boolean that tells whether the photo was saved to the Uri given to
        // launch.
        fragment.cameraResultLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.TakePicture(),
            MediaResultCallback(
                fragment, mContext, width, height, 0
            )::onActivityResult
        )
        // PickVisualMedia yields the chosen item's Uri, or null if the user cancels.
        fragment.galleryResultLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.PickVisualMedia(),
            MediaResultCallback(
                fragment, mContext, width, height, 1
            )::onActivityResult
        )

        val onTimeChange = ClockModelCallback(fragment)
        // Each new timeText value is passed to ClockModelCallback while the view lives.
        fragment.liveClockVM.timeText.observe(fragment.viewLifecycleOwner) { onTimeChange(it) }

        whenActivityAlive(fragment) { SelectWallpaperFromAppAction(fragment).invoke(it) }

        fragment.binding.backButtonPreviewClock.setSmartClickListenerWithEvent("back_clock", BackPressClick(fragment))
        // The apply button is the only control here wired without an event string.
        fragment.binding.applyButton.setSmartClickListener(NextClockClick(mContext, fragment))
        fragment.binding.textBottomPreviewClock.setSmartClickListenerWithEvent(
            "text_customize",
            TextStyleClick(mContext, fragment)
        )
        fragment.binding.dateTimeBottomPreviewClock.setSmartClickListenerWithEvent(
            "date_customize",
            DateTimeClick(mContext, fragment)
        )
        fragment.binding.resizeBottomPreviewClock.setSmartClickListenerWithEvent(
            "resize_customize",
            ResizeClick(mContext, fragment)
        )
        fragment.binding.backgroundBottomPreviewClock.setSmartClickListenerWithEvent(
            "bg_customize",
            BackgroundClick(mContext, fragment)
        )
     fragment.binding.moreBottomPreviewClock.setSmartClickListenerWithEvent(
            "more_customize",
            MoreBottomSheetClick(mContext, fragment)
        )

        // Runs last, after every listener is attached.
        whenActivityAlive(fragment) { SetUpBottomMarginAction(fragment).invoke(it) }
    }
}
