/*
 * Builds the in-app wallpaper strip: a new adapter whose clicks run WallpaperSelectedAction,
 * filled from LiveClockDataSource and shown in a horizontal list.
 */
package com.braritec.livedigitalclock.ui.fragments

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.braritec.livedigitalclock.myDataSources.LiveClockDataSource
import com.braritec.livedigitalclock.ui.adapters.PreviewClockWallpaperAdapter

internal class SelectWallpaperFromAppAction(
    private val fragment: PreviewLiveClockFragment
) : (FragmentActivity) -> Unit {

    override fun invoke(activity: FragmentActivity) {
        // The adapter is stored on the fragment because WallpaperSelectedAction later refreshes
        // rows through fragment.wallpaperAdapter.
        fragment.wallpaperAdapter = PreviewClockWallpaperAdapter(
            onClick = WallpaperSelectedAction(
                activity,
                fragment
            )
        )
        fragment.wallpaperAdapter.setItems(LiveClockDataSource.getWallpaperModels())
        fragment.binding.wallpaperRecycler.adapter = fragment.wallpaperAdapter
        fragment.binding.wallpaperRecycler.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        // Fixed size lets the RecyclerView skip relaying out itself when item content changes.
        fragment.binding.wallpaperRecycler.setHasFixedSize(true)
    }
}
