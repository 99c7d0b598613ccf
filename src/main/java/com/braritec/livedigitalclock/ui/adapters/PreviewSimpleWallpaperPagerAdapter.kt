/*
 * Backs a ViewPager with a fixed list of ClockWallpaperModel pages. For each page, instantiateItem
 * inflates a layout, loads model.wallpaperRes into its image view with Glide and sets up a
 * PreviewSimpleWallpaperPagerViewHolder with the view model and lifecycle owner. The page's root
 * view is both added to the container and returned as the page key. isViewFromObject and
 * destroyItem depend on that key being the view itself.
 */
package com.braritec.livedigitalclock.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.ItemPreviewSimpleWallpaperBinding
import com.braritec.livedigitalclock.models.ClockWallpaperModel
import com.braritec.livedigitalclock.ui.viewHolders.PreviewSimpleWallpaperPagerViewHolder
import com.braritec.livedigitalclock.ui.viewModels.SimpleWallpaperVM

class PreviewSimpleWallpaperPagerAdapter(
    val context: Context,
    private val wallpapers: List<ClockWallpaperModel>,
    private val viewModel: SimpleWallpaperVM,
    private val lifecycleOwner: LifecycleOwner
) : PagerAdapter() {

    /**
     * The page count is fixed at construction, since wallpapers is a read-only List that is never
     * reassigned.
     */
    override fun getCount(): Int {
        return wallpapers.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The identity check works because instantiateItem returns binding.root as the key.
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val lInflater = LayoutInflater.from(context)
        val binding =
            ItemPreviewSimpleWallpaperBinding.bind(lInflater.inflate(R.layout.item_preview_simple_wallpaper, container, false))
        val model = wallpapers[position]
        // Glide loads into this page's image view through the pager's context, not the
        // container's.
        Glide.with(context).load(model.wallpaperRes).into(binding.wallpaperImageView)
        val holder = PreviewSimpleWallpaperPagerViewHolder()
        // The holder gets its binding by assignment rather than through a constructor, and here it
        // is set before bindView is called.
        holder.binding = binding
        holder.bindView(
            model.wallpaperRes,
            position,
            viewModel, lifecycleOwner
        )
        // PagerAdapter requires instantiateItem to add the page view to the container itself;
        // inflate above was told not to attach it.
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast holds because every key this adapter returns is a View.
        container.removeView(`object` as View)
    }

}
