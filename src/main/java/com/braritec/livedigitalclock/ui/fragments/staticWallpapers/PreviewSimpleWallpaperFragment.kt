/*
 * Previews static clock wallpapers in a swipeable ViewPager and applies the chosen one to the home
 * screen, the lock screen or both through WallpaperManager. onViewCreated builds the page list,
 * choosing either the favourites matched from SimpleWallpaperVM or the full
 * LiveClockDataSource.wallpaperModels, and the page listener and onResume keep wallpaperPosition
 * pointing at the shown wallpaper. The apply dialog records a choice, shows an interstitial, then
 * writes the wallpaper resource on the IO dispatcher and moves to the exit dialog. State is shared
 * through LiveClockDataSource flags: wallpaperJustApplied is raised before applying so that the
 * following onResume keeps the position instead of reading the pager again. Back presses also pass
 * through an interstitial before navigating up.
 */
package com.braritec.livedigitalclock.ui.fragments.staticWallpapers

import android.annotation.SuppressLint
import android.app.WallpaperManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.FragmentPreviewSimpleWallpaperBinding
import com.callebex.smartclockdesign.app.databinding.LayoutDialogApplyWallpaperOptionsBinding
import com.braritec.livedigitalclock.businessCore.NewInterstitialClockClass
import com.braritec.livedigitalclock.businessCore.RemoteConfigManager
import com.braritec.livedigitalclock.models.ClockWallpaperModel
import com.braritec.livedigitalclock.myDataSources.LiveClockDataSource
import com.braritec.livedigitalclock.ui.adapters.PreviewSimpleWallpaperPagerAdapter
import com.braritec.livedigitalclock.ui.viewModels.AdsControllerVM
import com.braritec.livedigitalclock.ui.viewModels.SimpleWallpaperVM
import com.braritec.livedigitalclock.utils.MyDialogBox
import com.braritec.livedigitalclock.utils.MyTinyDB
import com.braritec.livedigitalclock.utils.extensions.applyInsetPadding
import com.braritec.livedigitalclock.utils.extensions.getInsetHeight
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListenerWithEvent
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive
import com.braritec.livedigitalclock.utils.helpers.LocaleHelper
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Koin supplies tinyDb through KoinComponent, while both view models are activity-scoped, so the
 * pager adapter and this fragment share one SimpleWallpaperVM instance.
 */
@SuppressLint("LogNotTimber")
class PreviewSimpleWallpaperFragment : Fragment(), KoinComponent {
    /**
     * Assigned in onCreateView, so reading it before the view is inflated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentPreviewSimpleWallpaperBinding
    private val tinyDb by inject<MyTinyDB>()
    /**
     * Index into LiveClockDataSource.wallpaperModels used when applying; it starts at 0 and is
     * rewritten by the page listener and by onResume.
     */
    private var wallpaperPosition = 0
    private val adsControllerVm  by activityViewModel<AdsControllerVM>()

    /**
     * wallpaperPos gives the page the pager opens on.
     */
    private val navArgs by navArgs<PreviewSimpleWallpaperFragmentArgs>()
    private val simpleWallpaperVm by activityViewModel<SimpleWallpaperVM>()

    /**
     * Models from wallpaperModels whose wallpaperRes matches an entry in the view model's list; it
     * feeds the pager only in favourite mode and is cleared after a successful apply.
     */
    private val wallpapers = ArrayList<ClockWallpaperModel>()

    /**
     * Enabled from creation; it is registered against viewLifecycleOwner in onViewCreated, so it
     * stops receiving back presses once the view is destroyed.
     */
    private val backPressHandler = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            whenActivityAlive { context ->
                NewInterstitialClockClass.showInterstitial(
                    context,
                    RemoteConfigManager.getPreviewWallpaperBackInterstitialKey(),
                    "preview_wallpaper_back_interstitial_key"
                ) {
                    // The interstitial may cover and pause this fragment, so navigateUp is held
                    // until the fragment is resumed again.
                    lifecycleScope.launchWhenResumed {
                        findNavController().navigateUp()
                    }
                }
            }

        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The stored language is applied before inflation so the inflated layout resolves strings
        // in that locale; when no value is stored it falls back to "en".
        whenActivityAlive { context ->
            val pref = tinyDb.preferences
            val langCode = pref.getString(
                "PREF_SELECTED_LANGUAGE_CODE",
                "en"
            )
            // SharedPreferences.getString is nullable in Kotlin even with a default, hence the
            // check.
            if (langCode != null) {
                LocaleHelper.setLocale(context, langCode)
            }
        }
        val view = inflater.inflate(R.layout.fragment_preview_simple_wallpaper, container, false)

        // Binds to the view inflated above rather than inflating a second copy.
        binding = FragmentPreviewSimpleWallpaperBinding.bind(view)
        return binding.root
    }

    /**
     * Removes the no-limits flag added in onResume so later screens do not keep drawing under the
     * system bars.
     */
    override fun onDestroy() {
        super.onDestroy()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }


    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        whenActivityAlive { at->
         if (!LiveClockDataSource.wallpaperJustApplied) {
             Log.d("wallpaperPositionCHeck___", "onResume:1 $wallpaperPosition")
             val currentPage = binding.viewPager.currentItem
             // In favourite mode the page maps to the model's id; getOrNull keeps the old value if
             // the filtered list has no such page, e.g. page 3 of a two-item list leaves
             // wallpaperPosition unchanged.
             wallpaperPosition =
                 if (LiveClockDataSource.showFavouriteWallpapers) wallpapers.getOrNull(currentPage)?.id ?: wallpaperPosition else currentPage
             Log.d("wallpaperPositionCHeck___", "onResume:2 $wallpaperPosition")
         }else{
             LiveClockDataSource.wallpaperJustApplied= false
         }

         // Re-pushes the checkbox state to the view model on every resume, covering state the
         // checkbox may have restored without firing its listener.
         val isChecked = binding.swipeCheckBox.isChecked
         simpleWallpaperVm.setEnableSwipe(isChecked)
         val paddingValues = binding.previewWallpaperCustomToolbar
         // With FLAG_LAYOUT_NO_LIMITS the toolbar would sit under the status bar, so it is padded
         // by the inset height.
         paddingValues.applyInsetPadding(at.getInsetHeight())

         at.window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
         at.window.apply {
             navigationBarColor = ResourcesCompat.getColor(at.resources, R.color.white, null)
         }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        whenActivityAlive { context ->
            val callback: OnBackPressedDispatcher = context.onBackPressedDispatcher
            // Tying the callback to viewLifecycleOwner avoids stacking duplicate callbacks when
            // the view is recreated.
            callback.addCallback(viewLifecycleOwner,backPressHandler)

            Timber.tag("Clock").i("preview_wallpaper_on_create")

            binding.backButton.setOnClickListener {
                findNavController().navigateUp()
            }

            // Sets the view's selected state, which is separate from click handling.
            binding.applyButtonStaticWallpaper.isSelected = true

            // Only in favourite mode: if the observed list becomes empty, the screen has nothing
            // to show and navigates up once resumed.
            if (LiveClockDataSource.showFavouriteWallpapers) {
                simpleWallpaperVm.wallpapers.observe(viewLifecycleOwner) {
                    if (it.isEmpty()) {
                        lifecycleScope.launchWhenResumed {
                            findNavController().navigateUp()
                        }
                    }
                }
            }

            // Reads a single snapshot of the LiveData value; later changes do not refresh this
            // list, a null value leaves it empty, and entries with no matching wallpaperRes in
            // wallpaperModels are dropped.
            simpleWallpaperVm.wallpapers.value?.forEach { wallpaper ->
                LiveClockDataSource.wallpaperModels.find { it.wallpaperRes == wallpaper.wallpaperRes }
                    ?.let { wallpaperModel ->
                        wallpapers.add(wallpaperModel)
                    }
            }

            // The adapter receives the filtered list in favourite mode and the full model list
            // otherwise, which is why wallpaperPosition is derived differently in the two modes.
            binding.viewPager.adapter =
                if (LiveClockDataSource.showFavouriteWallpapers) PreviewSimpleWallpaperPagerAdapter(
                    context, wallpapers, simpleWallpaperVm, viewLifecycleOwner
                ) else PreviewSimpleWallpaperPagerAdapter(
                    context, LiveClockDataSource.wallpaperModels, simpleWallpaperVm, viewLifecycleOwner
                )
            Log.d("wallpaperVPPositionCheck___", navArgs.wallpaperPos.toString())
            // Set after the adapter so the page exists, and before the listener is attached, so
            // this jump does not update wallpaperPosition; onResume, which runs after
            // onViewCreated, picks the page up from currentItem.
            binding.viewPager.currentItem = navArgs.wallpaperPos
            // Keeps one page on each side of the current one alive.
            binding.viewPager.offscreenPageLimit =1
            binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    Log.d("pagerPostion___", "onPageScrolled: ")
                    // While showFavouriteWallpapers is set, the pager shows the filtered list, so the page
                    // index is mapped to that model's id. Otherwise the page index itself indexes
                    // wallpaperModels. For example, page 2 whose model has id 7 yields
                    // wallpaperPosition 7.
                    wallpaperPosition =
                        if (LiveClockDataSource.showFavouriteWallpapers) wallpapers[position].id else position
                }

                // Same mapping as onPageScrolled; the log line then reads wallpaperModels at the
                // resulting index.
                override fun onPageSelected(position: Int) {
                    wallpaperPosition =
                        if (LiveClockDataSource.showFavouriteWallpapers) wallpapers[position].id else position
                    Log.d(
                        "pagerPosition___",
                        "onViewCreated: ${navArgs.wallpaperPos} ${position} | ${LiveClockDataSource.wallpaperModels[wallpaperPosition].wallpaperRes}"
                    )
                }

                override fun onPageScrollStateChanged(state: Int) {
                    Log.d("pagerPosition___", "onPageScrollStateChanged: ")
                }
            })

            // Each toggle is forwarded immediately so the view model's swipe setting follows the
            // checkbox.
            binding.swipeCheckBox.setOnCheckedChangeListener { _, isChecked ->
                simpleWallpaperVm.setEnableSwipe(isChecked)
            }

            // The click is passed to setSmartClickListenerWithEvent with the event name
            // "apply_dialog".
            binding.applyButtonStaticWallpaper.setSmartClickListenerWithEvent(eventName = "apply_dialog"){
                showApplyWallpaperOptionDialog()
            }
        }


    }

    /**
     * Builds the apply-options dialog, turns the checked radio button into a target string, and
     * drives the interstitial, wallpaper write and navigation once apply is pressed.
     */
    @SuppressLint("Recycle")
    private fun showApplyWallpaperOptionDialog() {
        whenActivityAlive { context ->
        var isItemSelected: String? = "none"
        val dialogView =
            layoutInflater.inflate(R.layout.layout_dialog_apply_wallpaper_options, null, false)
        val dialogBinding = LayoutDialogApplyWallpaperOptionsBinding.bind(dialogView)

        val wallpaperManager = WallpaperManager.getInstance(context)
        // isSelected is the view's selected state, not the RadioButton checked state, so no option
        // starts checked.
        dialogBinding.radioHome.isSelected = true
        dialogBinding.radioLockScreen.isSelected = true
        dialogBinding.radioApplyBoth.isSelected = true

        // Options are laid out opposite to the locale's text direction
        dialogBinding.radioGroup.layoutDirection =
            (if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) View.LAYOUT_DIRECTION_LTR else View.LAYOUT_DIRECTION_RTL)

        // Each radio id maps to one of "both", "home" or "lock", which the apply handler below
        // matches on; any other id leaves the previous choice.
        dialogBinding.radioGroup.setOnCheckedChangeListener { _, id ->
            when (id) {
                R.id.radio_apply_both -> {
                    isItemSelected = "both"
                }

                R.id.radio_home -> {
                    isItemSelected = "home"
                }

                R.id.radio_lock_screen -> {
                    isItemSelected = "lock"
                }

                else -> {

                }
            }
        }
        dialogBinding.applyWallpaperButtonDialog.setSmartClickListenerWithEvent(eventName = "apply_wallpaper"){

            when(isItemSelected){
                "both", "home", "lock"->{  binding.progressBar.visibility = View.VISIBLE
                    // The options dialog is dismissed before the interstitial so the ad does not
                    // appear over it.
                    if (MyDialogBox.getInstance(context) != null) {
                        MyDialogBox.dismissDialog()
                    }
                    LiveClockDataSource.liveClockApplied = false
                    // Raised before the ad so the onResume that follows it keeps wallpaperPosition
                    // rather than re-reading the pager.
                    LiveClockDataSource.wallpaperJustApplied = true
                            NewInterstitialClockClass.showInterstitial(
                                context,
                                RemoteConfigManager.getPreviewWallpaperApplyInterstitialKey(),
                                "preview_wallpaper_apply_interstitial_key"
                            ) {
                                Log.d(
                                    "navWallpaperCheck____",
                                    "showApplyWallpaperOptionDialog: ---"
                                )
                                // Waits until the fragment is resumed after the ad, then starts
                                // the wallpaper write on the IO dispatcher; the navigation below
                                // runs right after that launch without waiting for the write to
                                // finish.
                                lifecycleScope.launchWhenResumed {
                                    whenActivityAlive {
                                        lifecycleScope.launch(Dispatchers.IO) {
                                            when (isItemSelected) {
                                                "both" -> {
                                                    // "both" issues two writes of the same resource,
                                                    // first with FLAG_SYSTEM for the home screen, then
                                                    // with FLAG_LOCK.
                                                    wallpaperManager.setResource(
                                                        LiveClockDataSource.wallpaperModels[wallpaperPosition].wallpaperRes,
                                                        WallpaperManager.FLAG_SYSTEM
                                                    )
                                                    wallpaperManager.setResource(
                                                        LiveClockDataSource.wallpaperModels[wallpaperPosition].wallpaperRes,
                                                        WallpaperManager.FLAG_LOCK
                                                    )
                                                }

                                                "home" -> {
                                                    wallpaperManager.setResource(
                                                        LiveClockDataSource.wallpaperModels[wallpaperPosition].wallpaperRes,
                                                        WallpaperManager.FLAG_SYSTEM
                                                    )
                                                }

                                                "lock" -> {
                                                    wallpaperManager.setResource(
                                                        LiveClockDataSource.wallpaperModels[wallpaperPosition].wallpaperRes,
                                                        WallpaperManager.FLAG_LOCK
                                                    )

                                                }

                                                else -> {
                                                    Toast.makeText(
                                                        context,
                                                        getString(
                                                            R.string.please_select_an_option_to_apply_wallpaper
                                                        ),
                                                        Toast.LENGTH_SHORT
                                                    ).show()
                                                }
                                            }
                                        }

                                        Log.d(
                                            "navWallpaperCheck____",
                                            "showApplyWallpaperOptionDialog: launchWhenResumed"
                                        )
                                        // navigate with an action id throws
                                        // IllegalArgumentException when the current destination
                                        // lacks that action, so it runs only while this fragment
                                        // is still the current destination.
                                        if (findNavController().currentDestination?.id == R.id.previewSimpleWallpaperFragment) {
                                            Log.d(
                                                "navWallpaperCheck____",
                                                "showApplyWallpaperOptionDialog: passed"
                                                )
                                            // Emptied so that a recreated view rebuilds the
                                            // favourites list from scratch.
                                            wallpapers.clear()
                                            binding.progressBar.visibility = View.GONE
                                            findNavController().navigate(R.id.action_previewSimpleWallpaperFragment_to_exitDialogFragment)

                                        } else {
                                            Log.d(
                                                "navWallpaperCheck____",
                                                "showApplyWallpaperOptionDialog: failed"
                                                )
                                        }

                                    }
                                }

                            }}
                    else->{
                    // Reached when no radio button was checked, leaving isItemSelected as "none".
                    Toast.makeText(
                        context,
                        getString(R.string.please_select_an_option_to_apply_wallpaper),
                        Toast.LENGTH_SHORT
                    ).show()}
                    }
        }


        // Cancel hides the progress bar and dismisses the dialog without changing any
        // LiveClockDataSource flag.
        dialogBinding.cancelWallpaperButtonDialog.setSmartClickListenerWithEvent(eventName = "cancel_walpaper"){
            binding.progressBar.visibility = View.GONE
            if (MyDialogBox.getInstance(context) != null) {
                MyDialogBox.dismissDialog()
            }
        }

        // createDialog returns a nullable result, and the dialog is shown only when it is
        // non-null; the block passed to it also hides the progress bar.
        if (MyDialogBox.getInstance(context) != null) {
            MyDialogBox.createDialog(dialogBinding.root) {
                binding.progressBar.visibility = View.GONE
            }?.let {
                MyDialogBox.showDialog()
            }
        }
        }

    }


}
