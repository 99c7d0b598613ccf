/*
 * Sets a card's background from a drawable resource, resolved through the given context rather
 * than the card's own.
 */
package com.braritec.livedigitalclock.utils.extensions

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView

/**
 * Paints the card with a drawable resource.
 */
fun MaterialCardView.setCardBackgroundRes(context: Context, @DrawableRes drawableRes: Int) {
    background = ContextCompat.getDrawable(context, drawableRes)
}
