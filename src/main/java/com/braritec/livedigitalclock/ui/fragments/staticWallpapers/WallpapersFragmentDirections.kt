/*
 * Builds the NavDirections for moving from the wallpapers screen to the preview. The companion
 * function wraps both arguments in a private data class. Its actionId names the navigation action,
 * and its arguments Bundle is built anew on every read.
 */
package com.braritec.livedigitalclock.ui.fragments.staticWallpapers

import android.os.Bundle
import androidx.navigation.NavDirections
import com.callebex.smartclockdesign.app.R

/**
 * The wallpapers screen's one action: its two tabs open the preview with it.
 */
class WallpapersFragmentDirections private constructor() {
    /**
     * Carries the keys PreviewSimpleWallpaperFragmentArgs reads: "isWallpaperFav" and
     * "wallpaperPos".
     */
    private data class ActionWallpapersFragmentToPreviewSimpleWallpaperFragment(
        val isWallpaperFav: Boolean,
        val wallpaperPos: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_wallpapersFragment_to_previewSimpleWallpaperFragment
        override val arguments: Bundle
            get() {
                // A new Bundle on every read, so a caller changing one cannot alter later
                // navigations.
                val result = Bundle()
                result.putBoolean("isWallpaperFav", this.isWallpaperFav)
                result.putInt("wallpaperPos", this.wallpaperPos)
                return result
            }
    }

    companion object {
        /**
         * For example, (true, 3) gives a Bundle with isWallpaperFav = true and wallpaperPos = 3.
         * Callers see only the NavDirections interface.
         */
        fun actionWallpapersFragmentToPreviewSimpleWallpaperFragment(isWallpaperFav: Boolean, wallpaperPos: Int): NavDirections =
            ActionWallpapersFragmentToPreviewSimpleWallpaperFragment(isWallpaperFav, wallpaperPos)
    }
}
