/*
 * Shows a three-column grid of static wallpapers with ads around it, and sends taps to the
 * simple-wallpaper preview screen, sometimes with an interstitial first. onCreateView applies the
 * saved language and then inflates the layout. onViewCreated then wires, in order, the ad
 * observers, the observer that rebuilds the recent list, and the grid adapter. Shared state lives
 * in LiveClockDataSource: recentClocks, wallpaperOpenCount, showFavouriteWallpapers and
 * wallpaperModels. Every navigation first checks that the current destination is
 * wallpapersFragment.
 */
package com.braritec.livedigitalclock.ui.fragments.staticWallpapers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.FragmentSimpleWallpapersBinding
import com.braritec.livedigitalclock.businessCore.NewInterstitialClockClass
import com.braritec.livedigitalclock.businessCore.NewNativeAdClass
import com.braritec.livedigitalclock.businessCore.RemoteConfigManager
import com.braritec.livedigitalclock.myDataSources.LiveClockDataSource
import com.braritec.livedigitalclock.ui.adapters.SimpleWallpaperAdapter
import com.braritec.livedigitalclock.ui.viewModels.AdsControllerVM
import com.braritec.livedigitalclock.ui.viewModels.SimpleWallpaperVM
import com.braritec.livedigitalclock.utils.MyTinyDB
import com.braritec.livedigitalclock.utils.extensions.showBannerAd
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive
import com.braritec.livedigitalclock.utils.helpers.LocaleHelper
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class SimpleWallpapersFragment : Fragment(), KoinComponent {

    /**
     * Assigned only in onCreateView, so reading binding before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentSimpleWallpapersBinding
    private val binding get() = _binding
    private lateinit var simpleWallpaperAdapter: SimpleWallpaperAdapter
    private val tinyDb: MyTinyDB by inject()
    /**
     * Both view models are scoped to the host activity, so their state is shared with other
     * fragments of that activity and outlives this fragment's view.
     */
    private val adsControllerVM: AdsControllerVM by activityViewModel()
    private val simpleWallpaperVM: SimpleWallpaperVM by activityViewModel()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The locale is set before inflating so the layout's strings resolve in the chosen
        // language. When no preference is stored, "en" is used.
        whenActivityAlive(requireActivity = this@SimpleWallpapersFragment) {
            val languageCode = tinyDb.preferences.getString("PREF_SELECTED_LANGUAGE_CODE", "en")
            languageCode?.let { it1 -> LocaleHelper.setLocale(it, it1) }
        }
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        return FragmentSimpleWallpapersBinding.inflate(inflater, container, false).also {
            this@SimpleWallpapersFragment._binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        whenActivityAlive(requireActivity = this@SimpleWallpapersFragment) {

            Timber.tag("Clock").i("simple_wallpaper_on_create")

            adsControllerVM.refreshAds()
            // The native ad callback captures the activity as act. The observer is bound to the
            // view lifecycle, so it stops when the view is destroyed.
            whenActivityAlive(requireActivity = this@SimpleWallpapersFragment) { act ->
                RemoteConfigManager.B.observe(
                    this.viewLifecycleOwner,
                    Observer { ad ->
                        NewNativeAdClass.loadNativeAd(
                            act,
                            adItem = ad,
                            activityName = "static_native",
                            topNativeAdContainer = binding.nativeAdContainer,
                            bottomNativeAdContainer = binding.nativeAdContainer,
                            onFailedToLoad = {
                                binding.nativeAdContainer.visibility = View.GONE
                            })
                    })
            }

            // shouldShow is read from the repository on every emission, so the current ads-enabled
            // state decides each time.
            RemoteConfigManager.R.observe(this.viewLifecycleOwner, Observer { bannerAd ->
                it.showBannerAd(
                    binding = binding.nativeAdContainer,
                    adName = "wallpaper_banner",
                    shouldShow = adsControllerVM.repository.isAdsEnabled(),
                    bannerModel = bannerAd,
                    log = {
                        Timber.tag("banner_ad").d(it)
                    },
                    callBackAd = {

                    })
            })
            // Clearing first makes each emission replace the recent list instead of appending to
            // it. For example, two emissions of three wallpapers leave three entries, not six.
            simpleWallpaperVM.wallpapers.observe(viewLifecycleOwner) { allRecentWalls ->
                LiveClockDataSource.recentClocks.clear()
                allRecentWalls.forEach { wallpaper ->
                    LiveClockDataSource.recentClocks.add(wallpaper.wallpaperRes)
                }
                allRecentWalls.forEach { wallpaper ->
                    if (!LiveClockDataSource.recentClocks.contains(wallpaper.wallpaperId)) {
                        LiveClockDataSource.recentClocks.add(wallpaper.wallpaperRes)
                    }
                }
                // A full refresh lets grid cells re-evaluate anything derived from recentClocks.
                simpleWallpaperAdapter.notifyDataSetChanged()
            }
            // wallpaperOpenCount counts previews opened since the last interstitial. Direct opens increment
            // it. Reaching the remote threshold shows an interstitial, and navigating afterwards
            // resets it to 0.
            simpleWallpaperAdapter = SimpleWallpaperAdapter { clockModel, position ->
                LiveClockDataSource.showFavouriteWallpapers = false
                // Once enough previews were opened, show an interstitial before the next one
                if (LiveClockDataSource.wallpaperOpenCount >= RemoteConfigManager.e) {
                    // Navigation runs in the interstitial's completion callback, so the preview
                    // opens only after the ad flow finishes.
                    NewInterstitialClockClass.showInterstitial(
                        it,
                        RemoteConfigManager.u0,
                        "simple_wallpaper_open_interstitial_key"
                    ) {
                        // launchWhenResumed delays navigation until the fragment is resumed again,
                        // because an interstitial may have covered it.
                        lifecycleScope.launchWhenResumed {
                            // Navigating with an action that does not start from the current
                            // destination throws IllegalArgumentException. Repeated taps could
                            // also land on the preview twice.
                            if (findNavController().currentDestination != null) {
                                if (findNavController().currentDestination!!.id == R.id.wallpapersFragment) {
                                    // With a threshold of 3, taps one to three raise the count
                                    // from 0 to 3. The fourth tap shows the ad and resets the
                                    // count to 0.
                                    LiveClockDataSource.wallpaperOpenCount = 0
                                    // The preview receives whether this wallpaper's resource is in
                                    // the recent list, plus the tapped grid position.
                                    val isRecent =
                                        LiveClockDataSource.recentClocks.contains(clockModel.wallpaperRes)
                                    findNavController().navigate(
                                        WallpapersFragmentDirections.actionWallpapersFragmentToPreviewSimpleWallpaperFragment(
                                            isRecent, position
                                        )
                                    )
                                }
                            }
                        }
                    }
                } else {
                    // This path skips the ad and counts the open before navigating.
                    if (findNavController().currentDestination != null) {
                        if (findNavController().currentDestination!!.id == R.id.wallpapersFragment) {
                            LiveClockDataSource.wallpaperOpenCount++
                            val isRecent =
                                LiveClockDataSource.recentClocks.contains(clockModel.wallpaperRes)
                            findNavController().navigate(
                                WallpapersFragmentDirections.actionWallpapersFragmentToPreviewSimpleWallpaperFragment(
                                    isRecent, position
                                )
                            )
                        }
                    }
                }
            }
            // The grid uses three columns.
            binding.rvSimpleClocks.layoutManager = GridLayoutManager(it, 3)
            binding.rvSimpleClocks.adapter = simpleWallpaperAdapter
            // Fixed size lets RecyclerView skip relayout of itself when item contents change.
            binding.rvSimpleClocks.setHasFixedSize(true)
            // The grid is filled from wallpaperModels. The observer above only refreshes it.
            simpleWallpaperAdapter.setItems(LiveClockDataSource.wallpaperModels)

        }
    }
}
