/*
 * Applies a picked text colour to the preview clock, the clock model and the stored preferences,
 * then refreshes the colour list.
 */
package com.braritec.livedigitalclock.ui.fragments

internal class TextClockColorSelectionHandler(
    private val previewLiveClockFragment: PreviewLiveClockFragment,
) : (Int, Int) -> Unit {
    override fun invoke(colorItem: Int, position: Int) {
        previewLiveClockFragment.apply {
            backgroundColorRes = colorItem
            // Repaints with a bold value of 0 and the model's current bold flag.
            binding.clockView.setTextPaintStyle(
                backgroundColorRes,
                0.toFloat(),
                clockModel?.textClockModel?.isBold ?: false
            )
            clockModel?.textClockModel?.color = backgroundColorRes
            tinyDb.putInt2("PREF_TY_SELECTED_TEXT_CLOCK_TEXT_COLOR",backgroundColorRes)
            textClockColorAdapter.notifyDataSetChanged()
        }
    }
}
