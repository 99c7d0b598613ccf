/*
 * Binds one wallpaper thumbnail in a grid. The first time a position is shown it fades in; the
 * image is loaded at a reduced size, and a blue stroke plus a check icon mark the selected
 * wallpaper. Selection is read from the wallpaper id stored in MyTinyDB on every bind. It is shown
 * only while the image-captured flag is false. The animatedPositions set comes from outside and is
 * shared by all holders, so each position animates once per set, not once per holder.
 */
package com.braritec.livedigitalclock.ui.viewHolders

import android.view.View
import android.view.animation.AnimationUtils
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.ItemPreviewWallpaperRvBinding
import com.braritec.livedigitalclock.models.ClockWallpaperModel
import com.braritec.livedigitalclock.utils.MyTinyDB
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class PreviewClockWallpaperRVViewHolder(
    private val binding: ItemPreviewWallpaperRvBinding,
    private val onClick: (ClockWallpaperModel) -> Unit,
    private val animatedPositions: HashSet<Int>
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    private val tinyDb: MyTinyDB by inject()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val context = itemView.context

    fun bindView(item: ClockWallpaperModel, position: Int) {

        // A position already in the shared set is not animated again, so rows scrolled back into
        // view appear without the fade.
        if (!animatedPositions.contains(position)) {
            val animation = AnimationUtils.loadAnimation(context, R.anim.fade_trans)
            binding.root.startAnimation(animation)
            animatedPositions.add(position)
        }

        // The 300 by 300 override keeps decoded thumbnails small, and skipping both disk and
        // memory caches means every bind loads the resource again.
        Glide.with(binding.root.context)
            .load(item.wallpaperRes)
            .override(300, 300)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(binding.wallpaperImageViewBackgroundRV)

        Timber.tag("PW_${item.wallpaperRes}").d("preview_wallpaper")

        binding.wallpaperImageViewBackgroundRV.setSmartClickListener {

            // The stored id is read when the user taps, not when the row is bound, so a tap on the
            // wallpaper that is currently applied never reaches onClick.
            val currentIndex = tinyDb.getInt("pref_ty_wallpaper_RES_id")
            if (currentIndex != item.id) {
                onClick.invoke(item)
            }
        }

        // A missing key reads as true, so no row is highlighted until the flag has been stored as
        // false.
        val isImageClearCaptured =
            tinyDb.preferences.getBoolean("PREF_TY_IS_IMAGE_CAPTURED", true)

        val resID = tinyDb.getInt("pref_ty_wallpaper_RES_id")

        if (!isImageClearCaptured) {

            if (resID == item.id) {
                binding.root.apply {
                    strokeColor =
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.blue,
                            null
                        )
                }
                binding.selectedImageView.visibility = View.VISIBLE
            } else {
                binding.root.apply {
                    // A stroke colour of 0 is fully transparent. Both branches reset the stroke
                    // and icon so a recycled view does not keep the highlight of its previous
                    // item.
                    strokeColor = 0
                }
                binding.selectedImageView.visibility = View.GONE
            }
        } else {
            binding.root.apply {
                strokeColor = 0
            }
            binding.selectedImageView.visibility = View.GONE
        }
    }

}
