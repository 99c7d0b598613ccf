/*
 * TabLayoutMediator calls onConfigureTab once per page. Each call inflates a fresh
 * ItemCustomTabBinding filled from the two lists at that page's position.
 */
package com.braritec.livedigitalclock.ui.fragments.staticWallpapers

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.callebex.smartclockdesign.app.databinding.ItemCustomTabBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Gives tab i of the wallpapers screen a custom view with icon i and title i; WallpapersFragment
 * colours these views by their ids customTabImageView and customTabTextView.
 */
class TabConfigStrategy(
    private val fragment: Fragment,
    private val titles: List<String>,
    private val iconIds: List<Int>,
    private val context: Context
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Inflated with no parent and left unattached; making it the tab's customView attaches it.
        val tabBinding = ItemCustomTabBinding.inflate(LayoutInflater.from(context), null, false)
        // titles and iconIds each need at least as many entries as the pager has pages, or this
        // lookup throws IndexOutOfBoundsException.
        tabBinding.customTabImageView.setImageResource(iconIds[position])
        tabBinding.customTabTextView.text = titles[position]
        tab.customView = tabBinding.root
    }
}
