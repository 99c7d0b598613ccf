/*
 * Binds one wallpaper tile by playing an entry animation the first time its position is shown,
 * loading the wallpaper image with Glide, and forwarding clicks with the item and position. The
 * animatedPositions set comes from the holder's owner and is shared across binds, so a position
 * stays marked after this holder is recycled.
 */
package com.braritec.livedigitalclock.ui.viewHolders

import android.annotation.SuppressLint
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.ItemSimpleWallpaperBinding
import com.braritec.livedigitalclock.models.ClockWallpaperModel
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListener
import org.koin.core.component.KoinComponent

class SimpleWallpaperViewHolder(
    val binding: ItemSimpleWallpaperBinding,
    private val onClick: (model: ClockWallpaperModel, position: Int) -> Unit,
    private val animatedPositions: HashSet<Int>,
)  :
    RecyclerView.ViewHolder(binding.rootView), KoinComponent {

    val context = binding.rootView.context

    @SuppressLint("CheckResult")
    fun bindView(item: ClockWallpaperModel, position: Int) {
        binding.rootView.let {

            // Each position plays the entry animation only once
            if (!animatedPositions.contains(position)) {
                val anim = AnimationUtils.loadAnimation(
                    context,
                    R.anim.item_animation_from_bottom
                )
                it.startAnimation(anim)
                // The position is marked right after the animation starts, so any later bind of
                // this position skips it, even in another holder.
                animatedPositions.add(position)
            }

            // Decodes at the image view's current width and height and caches both source and
            // transformed results on disk.
            Glide.with(it.context)
                .asDrawable()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .load(
                    item.wallpaperRes
                )
                .override(binding.image.width, binding.image.height)
                .into(binding.image)
            // The listener is replaced on every bind, so a click reports the item and position
            // bound most recently.
            it.setSmartClickListener {
                onClick.invoke(item, position)
            }
        }
    }

}
