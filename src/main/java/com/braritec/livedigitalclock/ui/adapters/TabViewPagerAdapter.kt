/*
 * Supplies ViewPager2 pages from a fragment list assigned after construction. Both the page count
 * and each page are read straight from fragments, so it must be set before the pager queries the
 * adapter.
 */
package com.braritec.livedigitalclock.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    lateinit var fragments: List<Fragment>
    lateinit var titles: List<Any>
    lateinit var tabIds: List<Any>

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

}
