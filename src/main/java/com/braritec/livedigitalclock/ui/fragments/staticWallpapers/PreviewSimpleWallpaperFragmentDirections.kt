/*
 * Describes the single navigation action out of the preview screen, whose argument Bundle always
 * carries navFromClock set to false; the action holds no fields, so all instances compare equal.
 */
package com.braritec.livedigitalclock.ui.fragments.staticWallpapers

import android.os.Bundle
import androidx.navigation.NavDirections
import com.callebex.smartclockdesign.app.R

class PreviewSimpleWallpaperFragmentDirections {
    class ActionPreviewSimpleWallpaperFragmentToWallpaperSuccessfullFragment : NavDirections {
        /**
         * The destination comes from this action id, which leads to exitDialogFragment, not from
         * the class name.
         */
        override val actionId: Int = R.id.action_previewSimpleWallpaperFragment_to_exitDialogFragment
        override val arguments: Bundle
            get() {
                // Each read builds a fresh Bundle, so a caller changing it does not affect later
                // reads.
                val result = Bundle()
                result.putBoolean("navFromClock", false)
                return result
            }

        /**
         * With no fields to compare, equality reduces to being the same class; the constant
         * hashCode of 0 stays consistent with that.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false
            other as ActionPreviewSimpleWallpaperFragmentToWallpaperSuccessfullFragment
            return true
        }

        override fun hashCode(): Int = 0

        override fun toString(): String = "ActionPreviewSimpleWallpaperFragmentToWallpaperSuccessfullFragment(navFromClock=false)"
    }

    companion object {
    }
}
