/*
 * A PagerAdapter over an IntArray of drawable ids. Each page inflates LayoutIntroSlideVpBinding
 * and shows the drawable at its position, and the page count is the array's length.
 */
package com.braritec.livedigitalclock.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.callebex.smartclockdesign.app.databinding.LayoutIntroSlideVpBinding

/**
 * ViewPager adapter of the introduction: one page per drawable, showing that image.
 */
class IntroViewPagerAdapter(private val pages: IntArray) : PagerAdapter() {

    override fun getCount(): Int = pages.size

    /**
     * A page's key object is its root view, the same object instantiateItem returns.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = LayoutIntroSlideVpBinding.inflate(LayoutInflater.from(container.context), container, false)
        binding.introSlideImage.setImageResource(pages[position])
        // PagerAdapter expects instantiateItem to attach the page itself, so the view is added
        // here, and destroyItem removes that same view.
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
