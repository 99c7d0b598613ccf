/*
 * Binds one clock thumbnail row: slides it in the first time a position is seen, loads the
 * thumbnail with Glide, and forwards card clicks to onClick with the item and position.
 */
package com.braritec.livedigitalclock.ui.viewHolders

import android.graphics.drawable.Drawable
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.ItemClockRvBinding
import com.braritec.livedigitalclock.models.LiveClockModel
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListener

import org.koin.core.component.KoinComponent

class AllClocksRVViewHolder(
    private val binding: ItemClockRvBinding,
    private val onClick: (LiveClockModel, Int) -> Unit,
    private val animatedPositions: HashSet<Int>,
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    val context = binding.root.context

    fun bindView(item: LiveClockModel, position: Int) {
        binding.apply {

            // The set comes from outside, so it is shared by every holder given the same instance;
            // a position animates once per set, even if a different holder binds it later.
            if (!animatedPositions.contains(position)) {
                val animation =
                    AnimationUtils.loadAnimation(context, R.anim.slide_in_left)
                root.startAnimation(animation)
                animatedPositions.add(position)
            }

            // Requests an image sized to the ImageView's current width and height, and keeps
            // results in both Glide's memory and disk caches.
            Glide.with(root.context)
                .`as`(Drawable::class.java)
                .skipMemoryCache(false)
                .override(clockThumbnailImageView.width, clockThumbnailImageView.height)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .load(item.thumbnail)
                .into(clockThumbnailImageView)

            // The click is taken on the card view inside the row rather than on the root.
            wallpaperCardViewRV.setSmartClickListener {
                onClick.invoke(item, position)
            }

        }
    }
}
