/*
 * Spaces RecyclerView items by giving every item except the first a left offset.
 */
package com.braritec.livedigitalclock.utils.extensions

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts margin pixels between the items of a horizontal list, none before the first one.
 */
class MiddleItemMarginDecoration(private val margin: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A view that is no longer bound returns -1 here and also gets no margin. With margin 16,
        // three items get offsets of 0, 16 and 16.
        if (parent.getChildAdapterPosition(view) > 0) outRect.left = margin
    }
}

/**
 * Spaces the items of recyclerView by the dimension dimenRes, as the date and time colour strips
 * are spaced.
 */
fun applyRecyclerStyle(recyclerView: RecyclerView, dimenRes: Int) {
    // Each call adds one more decoration, and RecyclerView sums the offsets of all of them, so two
    // calls double the gap.
    recyclerView.addItemDecoration(
        MiddleItemMarginDecoration(recyclerView.resources.getDimensionPixelSize(dimenRes))
    )
}
