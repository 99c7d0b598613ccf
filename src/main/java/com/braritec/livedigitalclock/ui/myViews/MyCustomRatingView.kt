/*
 * Turns AppCompatRatingBar's change listener into a one-method callback that receives only the new
 * rating.
 */
package com.braritec.livedigitalclock.ui.myViews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

/**
 * A row of stars the user taps to rate; each change is reported to the callback as the new
 * rating.
 */
class MyCustomRatingView(context: Context, attrs: AttributeSet) : AppCompatRatingBar(context, attrs) {

    interface RatingChangeCallback {
        fun onRatingChange(rating: Float)
    }

    /**
     * Replaces any listener set earlier. The fromUser flag is dropped, so ratings changed in code
     * are forwarded as well.
     */
    fun setCallbackRatingView(callback: RatingChangeCallback) {
        setOnRatingBarChangeListener { _, rating, _ -> callback.onRatingChange(rating) }
    }
}
