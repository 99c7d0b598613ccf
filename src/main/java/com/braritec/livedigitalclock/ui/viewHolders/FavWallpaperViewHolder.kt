/*
 * Binds one favourite wallpaper tile. It plays a slide-up animation the first time a position is
 * bound, and loads into the image view the wallpaper resource found by the entity's wallpaperId.
 * It also forwards taps with the entity and position to the callback.
 */
package com.braritec.livedigitalclock.ui.viewHolders

import android.annotation.SuppressLint
import android.util.Log
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.ItemSimpleWallpaperBinding
import com.braritec.livedigitalclock.database.entity.EntitySimpleWallpaper
import com.braritec.livedigitalclock.myDataSources.LiveClockDataSource
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListener
import org.koin.core.component.KoinComponent

@SuppressLint("LogNotTimber")
class FavWallpaperViewHolder(
    private val binding: ItemSimpleWallpaperBinding, private val onClick:(currentWallpaper: EntitySimpleWallpaper, position: Int) -> Unit,private val animatedPositions: HashSet<Int>,) : RecyclerView.ViewHolder(binding.rootView), KoinComponent {
    private val context = binding.rootView.context
    fun bindView(item: EntitySimpleWallpaper,position: Int){
        if (!animatedPositions.contains(position)) {
            val animation = AnimationUtils.loadAnimation(context, R.anim.slide_up)
            binding.rootView.startAnimation(animation)
            animatedPositions.add(position)
        }

        Glide.with(binding.rootView.context).asDrawable().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
            .override(binding.image.width, binding.image.height)
            .load(LiveClockDataSource.wallpaperModels[item.wallpaperId]!!.wallpaperRes)
            .into(binding.image)

        Log.d("favWallPreviewCheck___", "bindView: ${item.wallpaperId}")
        binding.rootView.setSmartClickListener {
            onClick(item,position)
        }
    }


}
