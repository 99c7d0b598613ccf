/*
 * Applies a text-alignment choice from the list to the fragment, the preview clock, the stored
 * preferences and the clock model, then refreshes the list so the new selection shows.
 */
package com.braritec.livedigitalclock.ui.fragments

import com.braritec.livedigitalclock.models.TextAlignmentModel

internal class TextAlignmentSelectionHandler(
    private val previewLiveClockFragment: PreviewLiveClockFragment,
) : (TextAlignmentModel, Int) -> Unit {
    override fun invoke(item: TextAlignmentModel, position: Int) {
        previewLiveClockFragment.apply {
            selectedIndex = item.alignmentValue
            binding.clockView.apply {
                textClockAlignment = item.alignmentValue
                textAlignHorizontal = item.isHorizontal
            }

            // These keys are the ones StoreClockDataForPreviewService reads back for textAlignment
            // and enableAnimation.
            tinyDb.putInt2("PREF_TY_TEXT_ALIGNMENT_VALUE", selectedIndex)

            tinyDb.putBoolean2("PREF_TY_TEXT_ALIGNMENT_HORIZONTAL", item.isHorizontal)

            clockModel?.textClockModel?.textAlignment?.alignmentValue = item.alignmentValue
            clockModel?.textClockModel?.textAlignment?.isHorizontal = item.isHorizontal

            textClockAlignmentAdapter.notifyDataSetChanged()

        }
    }
}
