/*
 * Shows a two-page swiper, wallpapers and favourites, tied to a tab bar, and remembers which page
 * was open between visits. onCreateView applies the saved language and reads the saved page index.
 * onViewCreated builds the pages and tabs and wires the back actions. selectedTabIndex is the
 * shared state: both the swipe listener and the tab listener update it, updateTabColors reads it,
 * and onPause saves it. The toolbar back button and the system back action both show an
 * interstitial and then navigate up.
 */
package com.braritec.livedigitalclock.ui.fragments.staticWallpapers

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.FragmentWallpapersBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.braritec.livedigitalclock.businessCore.NewInterstitialClockClass
import com.braritec.livedigitalclock.businessCore.RemoteConfigManager
import com.braritec.livedigitalclock.ui.adapters.TabViewPagerAdapter
import com.braritec.livedigitalclock.ui.viewModels.SimpleWallpaperVM
import com.braritec.livedigitalclock.utils.MyTinyDB
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive
import com.braritec.livedigitalclock.utils.helpers.LocaleHelper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent

class WallpapersFragment : Fragment(), KoinComponent {

    /**
     * Set in onCreateView, so any use of binding before that throws an uninitialized-property
     * error.
     */
    private lateinit var _binding: FragmentWallpapersBinding
    private lateinit var wallpaperTabVPAdapter: TabViewPagerAdapter
    private val tinyDb by inject<MyTinyDB>()
    private val viewModel: SimpleWallpaperVM by activityViewModel()
    /**
     * Starts at 0, is replaced by the stored value in onCreateView, follows every swipe or tab
     * tap, and is written back in onPause.
     */
    private var selectedTabIndex = 0
    /**
     * Enabled from creation, but it only intercepts back presses once onViewCreated registers it
     * with viewLifecycleOwner, which also removes it when the view is destroyed.
     */
    private val backPressHandler = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            whenActivityAlive { mContext ->
                NewInterstitialClockClass.showInterstitial(
                    mContext,
                    RemoteConfigManager.BACK_ON_ALL_SCREEN,
                    "wallpapers_back_interstitial_key"
                ) {
                    // Waits until the fragment is resumed before navigating, so an ad callback
                    // that arrives while the fragment is paused behind the ad does not navigate
                    // too early.
                    lifecycleScope.launchWhenResumed {
                        findNavController().navigateUp()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWallpapersBinding.inflate(inflater, container, false)
        // Apply the saved UI language and restore the last selected tab
        whenActivityAlive { mContext ->
            tinyDb.preferences.getString("PREF_SELECTED_LANGUAGE_CODE", "en")?.let { langCode ->
                LocaleHelper.setLocale(mContext, langCode)
            }
            // With no stored value, 0 opens the first page, wallpapers.
            selectedTabIndex = tinyDb.preferences.getInt("PREF_TY_WALLPAPER_SELECTED_TAB_INDEX", 0)
        }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Saving on every pause means that reopening the screen lands on the last page viewed.
        tinyDb.putInt("PREF_TY_WALLPAPER_SELECTED_TAB_INDEX", selectedTabIndex)
    }

    override fun onResume() {
        super.onResume()
        whenActivityAlive { mContext ->
            val backgroundColor = ResourcesCompat.getColor(mContext.resources, R.color.global_wallpaper_fragments_background_color, null)
            mContext.window.statusBarColor = backgroundColor
            mContext.window.navigationBarColor = backgroundColor
        }
    }

    private val binding: FragmentWallpapersBinding
        get() = _binding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        whenActivityAlive { mContext ->
            mContext.onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressHandler)
            binding.backButton.setOnClickListener {
                NewInterstitialClockClass.showInterstitial(
                    mContext,
                    RemoteConfigManager.BACK_ON_ALL_SCREEN,
                    "wallpapers_back_interstitial_key"
                ) {
                    findNavController().navigateUp()
                }
            }
            // Pages are owned by the child fragment manager and this fragment's lifecycle, not the
            // activity's.
            wallpaperTabVPAdapter = TabViewPagerAdapter(childFragmentManager, lifecycle)
            val fragmentList = listOf(SimpleWallpapersFragment(), MyFavWallpaperFragment())
            val titlesList = listOf(
                ContextCompat.getString(mContext, R.string.wallpapers),
                ContextCompat.getString(mContext, R.string.fav)
            )
            // These three lists are matched by position, so index 1 in each describes the
            // favourites page; their order must stay aligned.
            val pageIconIds =
                listOf(
                    R.drawable.custom_tabs_temps,
                    R.drawable.fav_wallpaper_tab_icon,
                )
            wallpaperTabVPAdapter.apply {
                fragments = fragmentList
                titles = titlesList
                tabIds = pageIconIds
                notifyDataSetChanged()
            }
            // Attached once its lists are set: attaching asks the adapter for its item count.
            binding.viewPager.adapter = wallpaperTabVPAdapter
            // The jump is not animated. For example, a stored index of 1 opens directly on
            // favourites.
            binding.viewPager.setCurrentItem(selectedTabIndex, false)
            // Keeps selectedTabIndex in step when the user swipes instead of tapping a tab.
            binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    selectedTabIndex = position
                    updateTabColors()
                }
            })
            // The mediator asks TabConfigStrategy to build one tab per adapter item, so it must
            // run after the adapter is set on the pager.
            TabLayoutMediator(binding.tabLayout, binding.viewPager, TabConfigStrategy(this@WallpapersFragment, titlesList , pageIconIds , mContext)).attach()
            // Runs after attach because tabs exist only from then on; before that, tabCount is 0
            // and nothing is coloured.
            updateTabColors()
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(selectedTabIndex), true)
            // Added after selectTab, so restoring the saved tab does not reach this listener.
            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    selectedTabIndex = tab.position
                    updateTabColors()
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }
    }

    /**
     * Colours each tab's custom icon and text by position: the tab at selectedTabIndex gets the
     * selected colour and all others the unselected one. For example, with an index of 1, tab 0 is
     * unselected and tab 1 is selected. Safe calls skip any tab that has no custom view or lacks
     * these view IDs.
     */
    private fun updateTabColors() {
        for (i in 0 until binding.tabLayout.tabCount) {
            val tab = binding.tabLayout.getTabAt(i)
            val icon = tab?.customView?.findViewById<ImageView>(R.id.customTabImageView)
            val text = tab?.customView?.findViewById<TextView>(R.id.customTabTextView)
            val color = when (i) {
                selectedTabIndex -> ResourcesCompat.getColor(resources, R.color.global_wallpaper_fragments_selected_tab_color, null)
                else -> ResourcesCompat.getColor(resources, R.color.global_wallpaper_fragments_un_selected_tab_color, null)
            }
            // SRC_IN paints the icon entirely in the given colour while keeping its own
            // transparency.
            icon?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            text?.setTextColor(color)
        }
    }
}
