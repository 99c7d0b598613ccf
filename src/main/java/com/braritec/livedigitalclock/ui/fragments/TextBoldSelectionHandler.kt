/*
 * Applies a chosen bold weight to the preview text clock, stores it and marks the text-clock model
 * bold.
 */
package com.braritec.livedigitalclock.ui.fragments

import com.braritec.livedigitalclock.models.TextBoldModel

internal class TextBoldSelectionHandler(
    private val previewLiveClockFragment: PreviewLiveClockFragment,
) : (TextBoldModel, Int) -> Unit {
    override fun invoke(boldItem: TextBoldModel, position: Int) {
        previewLiveClockFragment.apply {
            scale = boldItem.boldValue
            // The bold flag passed is the model's value before this handler sets it true. The
            // colour is the fragment's current text colour.
            binding.clockView.setTextPaintStyle(
                backgroundColorRes, boldItem.boldValue,
                clockModel?.textClockModel?.isBold ?: false
            )
            tinyDb.putDouble("PREF_TY_TEXT_BOLD_FONT_VALUE", scale.toDouble())
            clockModel?.textClockModel?.isBold = true
            clockModel?.textClockModel?.boldModel?.boldValue = scale

            textClockBoldAdapter.notifyDataSetChanged()

        }
    }
}
