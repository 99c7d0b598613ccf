/*
 * Binds one page of a simple-wallpaper pager that has a favourite star. The star starts active
 * when the shared recentClocks collection holds the page's wallpaper resource. A tap toggles the
 * favourite field, adds or removes the wallpaper through SimpleWallpaperVM, and swaps the icon to
 * match. An observer on the view model's wallpapers list rebuilds recentClocks from the stored
 * entries, and a second observer hides the star while status is true. binding is lateinit, so it
 * must be assigned before bindView is called.
 */
package com.braritec.livedigitalclock.ui.viewHolders

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.ItemPreviewSimpleWallpaperBinding
import com.braritec.livedigitalclock.database.entity.EntitySimpleWallpaper
import com.braritec.livedigitalclock.myDataSources.LiveClockDataSource
import com.braritec.livedigitalclock.ui.viewModels.SimpleWallpaperVM
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListener

class PreviewSimpleWallpaperPagerViewHolder {

    lateinit var binding: ItemPreviewSimpleWallpaperBinding
    var favourite: Boolean = false

    fun bindView(
        wallpaperRes: Int,
        position: Int,
        wallpaperVM: SimpleWallpaperVM,
        viewLifecycleOwner: LifecycleOwner
    ) {

        // This flag mirrors the icon chosen below, and each tap flips this flag instead of
        // checking recentClocks again.
        favourite = LiveClockDataSource.recentClocks.contains(wallpaperRes)

        if (LiveClockDataSource.recentClocks.contains(wallpaperRes)) {
            Glide.with(binding.root.context)
                .load(R.drawable.ic_star_active)
                .into(binding.favouriteWallpaperImageView)
        } else {
            Glide.with(binding.root.context)
                .load(R.drawable.ic_star)
                .into(binding.favouriteWallpaperImageView)
        }

        binding.favouriteWallpaperImageView.setSmartClickListener {
            favourite = !favourite
            val item = LiveClockDataSource.wallpaperModels.firstOrNull {
                it.wallpaperRes == wallpaperRes
            }
            // If no wallpaper model has this resource, the page position is used as the stored
            // wallpaper id.
            val id = item?.id ?: position

            if (favourite) {

                wallpaperVM.addWallpaper(
                    EntitySimpleWallpaper(
                        wallpaperId = id,
                        wallpaperRes = wallpaperRes
                    )
                )
                Glide.with(binding.root.context)
                    .load(R.drawable.ic_star_active)
                    .into(binding.favouriteWallpaperImageView)
            } else {
                wallpaperVM.removeByResId(resId = wallpaperRes)
                Glide.with(binding.root.context)
                    .load(R.drawable.ic_star)
                    .into(binding.favouriteWallpaperImageView)
            }
        }

        wallpaperVM.wallpapers.observe(viewLifecycleOwner) { list ->
            LiveClockDataSource.recentClocks.clear()
            list.forEach {
                LiveClockDataSource.recentClocks.add(it.wallpaperRes)
            }

            list.forEach {
                if (LiveClockDataSource.recentClocks.contains(it.wallpaperId).not()) {
                    LiveClockDataSource.recentClocks.add(it.wallpaperRes)
                }
            }
        }

        wallpaperVM.status.observe(viewLifecycleOwner) {
            if (it) {
                binding.favouriteWallpaperImageView.visibility = View.GONE
            } else {
                binding.favouriteWallpaperImageView.visibility = View.VISIBLE
            }
        }
    }
}
