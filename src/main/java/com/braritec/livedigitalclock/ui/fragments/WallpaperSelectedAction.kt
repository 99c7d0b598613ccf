/*
 * Handles a tap on an in-app wallpaper: with a clock model present it records the choice, loads
 * the image through Glide into WallpaperTargetCallback and refreshes the old and new rows; without
 * one it leaves the screen.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.braritec.livedigitalclock.models.ClockWallpaperModel
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive

internal class WallpaperSelectedAction(
    private val activity: FragmentActivity,
    private val fragment: PreviewLiveClockFragment
) : (ClockWallpaperModel) -> Unit {
    override fun invoke(wallpaperModel: ClockWallpaperModel) {
        if (fragment.clockModel != null) {
            fragment.binding.run {
                // The spinner shows and Apply stays blocked until
                // WallpaperTargetCallback.onResourceReady reverses both.
                loadingProgress.visibility = View.VISIBLE
                applyButton.isEnabled = false
            }
            whenActivityAlive(fragment, PreviewLiveClockFragment.ClearImageCacheAction)

            fragment.clockModel?.wallpaperId = wallpaperModel.id

            val oldPosition = fragment.tinyDb.preferences.getInt("pref_ty_wallpaper_RES_id", 0)
            fragment.tinyDb.putInt("pref_ty_wallpaper_RES_id", wallpaperModel.id)
            fragment.tinyDb.putBoolean("PREF_TY_IS_IMAGE_CAPTURED", false)
            val requestBuilder = Glide.with(activity)
                .asBitmap()
                .load(wallpaperModel.wallpaperRes)
            requestBuilder.into(
                WallpaperTargetCallback(activity, fragment)
            )
            // Stored ids double as adapter positions, so ids must match list indices for the right
            // rows to redraw; the default 0 refreshes the first row.
            fragment.wallpaperAdapter.notifyItemChanged(oldPosition)
            fragment.wallpaperAdapter.notifyItemChanged(wallpaperModel.id)
        } else {
            whenActivityAlive(fragment, PreviewLiveClockFragment.ClearImageCacheAction)
            fragment.findNavController().popBackStack()
        }
    }
}
