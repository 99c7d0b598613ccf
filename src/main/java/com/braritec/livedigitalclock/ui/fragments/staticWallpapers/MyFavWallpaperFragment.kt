/*
 * Shows the user's favourite wallpapers in a three-column grid and opens a wallpaper preview when
 * one is tapped, sometimes after an interstitial ad. onCreateView applies the saved language and
 * inflates the layout. onViewCreated builds the adapter and then observes the activity-scoped
 * wallpaper list. Each emission toggles the empty-state views, loads native and banner ads when
 * the list has items, and hands the list to the adapter. The tap handler reads and resets an open
 * counter stored in LiveClockDataSource, so its value is kept outside this fragment.
 */
package com.braritec.livedigitalclock.ui.fragments.staticWallpapers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.FragmentMyFavWallpaperBinding
import com.braritec.livedigitalclock.businessCore.NewInterstitialClockClass
import com.braritec.livedigitalclock.businessCore.NewNativeAdClass
import com.braritec.livedigitalclock.businessCore.RemoteConfigManager
import com.braritec.livedigitalclock.myDataSources.LiveClockDataSource
import com.braritec.livedigitalclock.ui.adapters.FavWallpaperRVAdapter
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

class MyFavWallpaperFragment : Fragment(), KoinComponent {

    private lateinit var _binding: FragmentMyFavWallpaperBinding
    private val binding get() = _binding
    lateinit var favWallpaperRVAdapter: FavWallpaperRVAdapter
    private val myTinyDB: MyTinyDB by inject()
    /**
     * Both view models are scoped to the activity, so this fragment sees the same instances as
     * other fragments of that activity.
     */
    private val adsControllerVM: AdsControllerVM by activityViewModel()
    private val simpleWallpaperVM: SimpleWallpaperVM by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The locale is set before inflation, so the layout is built after the change; "en" is the
        // default when no language code is stored.
        whenActivityAlive { mContext ->
            myTinyDB.preferences.getString("PREF_SELECTED_LANGUAGE_CODE", "en")
                ?.let { it1 -> LocaleHelper.setLocale(mContext, it1) }
        }

        _binding = FragmentMyFavWallpaperBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        whenActivityAlive { mContext ->
            Timber.tag("Clock").i("favorite_wallpaper_on_create")
            // The callback passes the tapped position to the preview with the flag true; the item
            // argument is not used.
            favWallpaperRVAdapter = FavWallpaperRVAdapter { item, position ->
                LiveClockDataSource.showFavouriteWallpapers = true
                val destinationId = R.id.wallpapersFragment
                // An interstitial is shown once the open counter reaches the remote threshold
                if (LiveClockDataSource.favouriteWallpaperOpenCount >= RemoteConfigManager.interstitialThreshold) {
                    val addID = RemoteConfigManager.interstitialAdItem
                    NewInterstitialClockClass.showInterstitial(mContext, addID, "favorite_wallpaper_open_interstitial_key") {
                        // launchWhenResumed holds navigation until the fragment is at least
                        // resumed, because the ad callback can run while it is paused.
                        lifecycleScope.launchWhenResumed {
                            // The action belongs to wallpapersFragment, so navigating from any
                            // other destination would throw; the check also skips repeat taps. The
                            // counter resets only when navigation actually happens.
                            if (findNavController().currentDestination?.id == destinationId) {
                                LiveClockDataSource.favouriteWallpaperOpenCount = 0
                                findNavController().navigate(WallpapersFragmentDirections.actionWallpapersFragmentToPreviewSimpleWallpaperFragment(true, position))
                            }
                        }
                    }
                } else {
                    // With a threshold of 3, taps seen at counts 0, 1 and 2 navigate directly and
                    // raise the count to 3. The next tap shows the ad, and the count returns to 0
                    // on navigation.
                    LiveClockDataSource.favouriteWallpaperOpenCount++
                    if (findNavController().currentDestination?.id == destinationId) {
                        findNavController().navigate(WallpapersFragmentDirections.actionWallpapersFragmentToPreviewSimpleWallpaperFragment(true, position))
                    }
                }
            }
            binding.rvFavWallpapers.layoutManager = GridLayoutManager(mContext, 3)
            binding.rvFavWallpapers.adapter = favWallpaperRVAdapter
            binding.rvFavWallpapers.setHasFixedSize(false)


            simpleWallpaperVM.wallpapers.observe(viewLifecycleOwner) {
                if (it.isEmpty()) {
                    binding.tvNoFavorites.visibility = View.VISIBLE
                    binding.ivNoFavorites.visibility = View.VISIBLE
                } else {
                    binding.tvNoFavorites.visibility = View.GONE
                    binding.ivNoFavorites.visibility = View.GONE
                    adsControllerVM.refreshAds()
                    whenActivityAlive { mContext ->
                        RemoteConfigManager.nativeAdItemLiveData.removeObservers(viewLifecycleOwner)
                        RemoteConfigManager.nativeAdItemLiveData.observe(viewLifecycleOwner) { data ->
                            NewNativeAdClass.loadNativeAd(mContext, data, "favorite_native", binding.nativeAdContainer, binding.nativeAdContainer) {
                                // The callback hides the container, which the native ad shares
                                // with the banner.
                                binding.nativeAdContainer.visibility = View.GONE
                            }
                        }
                    }

                    RemoteConfigManager.bannerAdItemLiveData.removeObservers(viewLifecycleOwner)
                    // The banner targets the same container as the native ad and passes whether
                    // ads are enabled.
                    RemoteConfigManager.bannerAdItemLiveData.observe(viewLifecycleOwner){addID->
                        mContext.showBannerAd(binding.nativeAdContainer,"fav_wallpaper_banner",adsControllerVM.repository.isAdsEnabled(),addID,{
                            Timber.tag("banner_ad").d(it)
                        }){

                        }
                    }
                }
                // Items are set in both branches, so an empty list also clears the grid.
                favWallpaperRVAdapter.setItems(it)
            }
        }
    }

}
