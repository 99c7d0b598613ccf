/*
 * Drives the static wallpapers screens through the real MainActivity under Robolectric. setUp
 * resets the shared LiveClockDataSource state, launches the app and taps Home's wallpapers card,
 * so every test starts on wallpapersFragment. Tests then move between the grid, the swipeable
 * preview and the favourites tab with clicks and NavController calls. They assert on destinations,
 * on LiveClockDataSource counters and on WallpaperManager ids. Every tap goes through click(), and
 * later steps read views from whichever screen the previous step left showing.
 */
package com.braritec.livedigitalclock

import android.app.WallpaperManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.braritec.livedigitalclock.businessCore.RemoteConfigManager
import com.braritec.livedigitalclock.myDataSources.LiveClockDataSource
import com.braritec.livedigitalclock.ui.activities.MainActivity
import com.braritec.livedigitalclock.ui.fragments.staticWallpapers.PreviewSimpleWallpaperFragmentDirections
import com.callebex.smartclockdesign.app.R
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The static wallpapers screens, reached from Home's wallpapers card. */
@RunWith(RobolectricTestRunner::class)
class WallpapersTest {

    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        resetAppStatics()
        // commit writes both flags synchronously, so they are stored before launchToMain runs.
        AppStarter.clearedPrefs().edit()
            .putBoolean("PREF_TY_LANGUAGE_FRAGMENT_SHOWN", true)
            .putBoolean("PREF_TY_INTRO_FRAGMENT_SHOWN", true)
            .commit()
        // These fields are assigned directly on LiveClockDataSource, so each test resets them
        // before launch. The first test expects wallpaperOpenCount to go from this 0 to 1.
        LiveClockDataSource.wallpaperOpenCount = 0
        LiveClockDataSource.recentClocks.clear()
        LiveClockDataSource.liveClockApplied = true
        LiveClockDataSource.wallpaperJustApplied = false
        LiveClockDataSource.favouriteWallpaperOpenCount = 0
        main = AppStarter.launchToMain()
        openFromHome()
    }

    @After
    fun tearDown() = stopKoin()

    private fun navController() =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController

    private fun <T : View> view(id: Int): T = main.findViewById(id)

    /** Clicks past the app's shared 500 ms click debounce. */
    private fun click(v: View) {
        // Setting the wall clock to uptime and then advancing the main looper 600 ms puts each
        // click more than 500 ms after the one before, even when a test clicks back to back.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis())
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS)
        v.performClick()
        AppStarter.idle()
    }

    private fun openFromHome() {
        click(view(R.id.wallpaperMainCard))
        // Asserting the destination here makes a failed navigation fail at the tap instead of at a
        // later view lookup.
        assertEquals(R.id.wallpapersFragment, AppStarter.destinationId(main))
    }

    private fun grid(): RecyclerView = view(R.id.rvSimpleClocks)

    private fun openPreview(position: Int) {
        // findViewHolderForAdapterPosition returns null for a position the grid has not laid out,
        // so !! fails at once for such a position.
        click(grid().findViewHolderForAdapterPosition(position)!!.itemView)
        assertEquals(R.id.previewSimpleWallpaperFragment, AppStarter.destinationId(main))
    }

    private fun favourites(): Int =
        (view<RecyclerView>(R.id.rvFavWallpapers).adapter?.itemCount ?: 0)

    /**
     * ViewPager keeps neighbouring pages as children, each with its own star, so the star is taken
     * from the child whose left edge equals the pager's scrollX. For example, with 320 px pages,
     * page 3 sits at left 960 when scrollX is 960. first throws if no child lines up.
     */
    private fun star(): View = view<ViewPager>(R.id.viewPager).let { pager ->
        (0 until pager.childCount).map { pager.getChildAt(it) }
            .first { it.left == pager.scrollX }.findViewById(R.id.favouriteWallpaperImageView)
    }

    private fun selectTab(index: Int) {
        view<TabLayout>(R.id.tabLayout).getTabAt(index)!!.select()
        AppStarter.idle()
    }

    private fun showFavouritesTab() = selectTab(1)

    @Test
    fun browseShowsTwoTabsAndTheGridOpensThePreviewAtTheTappedWallpaper() {
        assertEquals(2, view<TabLayout>(R.id.tabLayout).tabCount)
        // The grid should list 20 wallpapers, and the pager should open at the tapped position
        // rather than at 0.
        assertEquals(20, grid().adapter!!.itemCount)
        openPreview(3)
        assertEquals(3, view<ViewPager>(R.id.viewPager).currentItem)
        assertEquals(1, LiveClockDataSource.wallpaperOpenCount)
    }

    @Test
    fun tapAtTheThresholdOpensThePreviewAfterTheInterstitialAndRestartsTheCount() {
        // Starts the count at the value held by RemoteConfigManager.e. One more open from there is
        // expected to leave the count at 0, not at that value plus one.
        LiveClockDataSource.wallpaperOpenCount = RemoteConfigManager.e
        openPreview(1)
        assertEquals(0, LiveClockDataSource.wallpaperOpenCount)
    }

    @Test
    fun starredWallpaperIsListedInFavouritesAgainAfterReopeningAndUnstarringEmptiesIt() {
        openPreview(2)
        click(star())
        // navigateUp leaves the preview for the grid, where the favourites tab should list the one
        // starred wallpaper and hide tvNoFavorites.
        navController().navigateUp(); AppStarter.idle()
        showFavouritesTab()
        assertEquals(1, favourites())
        assertEquals(View.GONE, view<View>(R.id.tvNoFavorites).visibility)
        navController().navigateUp(); AppStarter.idle()

        // Reopening from Home checks that the favourites tab stays selected and still lists the
        // starred wallpaper. Its row then reopens the preview, where unstarring empties the list
        // and shows tvNoFavorites.
        openFromHome()
        assertEquals(1, view<TabLayout>(R.id.tabLayout).selectedTabPosition)
        assertEquals(1, favourites())
        click(view<RecyclerView>(R.id.rvFavWallpapers).findViewHolderForAdapterPosition(0)!!.itemView)
        click(star())
        showFavouritesTab()
        assertEquals(0, favourites())
        assertEquals(View.VISIBLE, view<View>(R.id.tvNoFavorites).visibility)
    }

    @Test
    fun touchAtTheStarsCentreMarksTheFavourite() {
        openPreview(2)
        // The touch point is the star's centre in window coordinates. With the star at (100, 200)
        // and 48 px square, the touch lands at (124, 224).
        val at = IntArray(2).also { star().getLocationInWindow(it) }
        val x = at[0] + star().width / 2f
        val y = at[1] + star().height / 2f
        // This is the same debounce step as click(), since this test dispatches raw touch events
        // instead.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis())
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS)
        // A DOWN and UP pair at one point goes through the decor view, so the star is reached by
        // hit-testing rather than performClick. Starring should add wallpaper 2's resource to
        // recentClocks.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0))
        }
        AppStarter.idle()
        assertEquals(true, LiveClockDataSource.recentClocks.contains(LiveClockDataSource.wallpaperModels[2].wallpaperRes))
    }

    @Test
    fun swipeCheckBoxHidesTheStar() {
        openPreview(0)
        click(view(R.id.swipeCheckBox))
        assertEquals(View.GONE, star().visibility)
    }

    /** Applies the preview's wallpaper with the dialog's option; returns whether home and lock changed. */
    private fun applyWith(radioId: Int): List<Boolean> {
        // Ids are read per flag, home first and lock second, so the result reads [home changed,
        // lock changed].
        val manager = WallpaperManager.getInstance(main)
        val flags = listOf(WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK)
        val before = flags.map { manager.getWallpaperId(it) }
        click(view(R.id.applyButtonStaticWallpaper))
        val dialog = ShadowDialog.getLatestDialog()
        click(dialog.findViewById(radioId))
        click(dialog.findViewById(R.id.applyWallpaperButtonDialog))
        // setResource runs on the IO dispatcher.
        repeat(50) { if (flags.map { manager.getWallpaperId(it) } == before) AppStarter.idle() }
        // Idling stops as soon as either id differs from its start, after at most 50 rounds. An id
        // still unchanged then reads false, as the home-only choice expects [true, false].
        return flags.mapIndexed { i, flag -> manager.getWallpaperId(flag) != before[i] }
    }

    @Test
    fun applyChoiceSetsHomeLockOrBoth() {
        // Each choice pops back to the grid (inclusive false keeps wallpapersFragment) and reopens
        // wallpaper 4. applyWith compares against that round's own starting ids, so earlier
        // rounds' changes don't count.
        mapOf(R.id.radio_home to listOf(true, false), R.id.radio_lock_screen to listOf(false, true),
            R.id.radio_apply_both to listOf(true, true)).forEach { (choice, changed) ->
            navController().popBackStack(R.id.wallpapersFragment, false); AppStarter.idle()
            openPreview(4)
            assertEquals(changed, applyWith(choice))
        }
        assertEquals(true, WallpaperManager.getInstance(main).hasResourceWallpaper(LiveClockDataSource.wallpaperModels[4].wallpaperRes))
    }

    @Test
    fun wallpaperSwipedToBeforeLeavingTheAppIsTheOneApplied() {
        openPreview(3)
        // The pager is moved from 3 to 6 in code, and then the activity is paused, stopped,
        // started and resumed. The apply must use page 6, not the position the preview was opened
        // at.
        view<ViewPager>(R.id.viewPager).currentItem = 6
        AppStarter.idle()
        AppStarter.main.pause().stop().start().resume()
        AppStarter.idle()
        applyWith(R.id.radio_home)
        assertEquals(true, WallpaperManager.getInstance(main).hasResourceWallpaper(LiveClockDataSource.wallpaperModels[6].wallpaperRes))
    }

    @Test
    fun previewsDirectionToTheSuccessScreenNavigates() {
        openPreview(0)
        // Uses the generated action directly, so the test fails if that action cannot be navigated
        // from the preview or leads anywhere other than wallpaperSuccessfulFragment.
        navController().navigate(PreviewSimpleWallpaperFragmentDirections.ActionPreviewSimpleWallpaperFragmentToWallpaperSuccessfullFragment())
        AppStarter.idle()
        assertEquals(R.id.wallpaperSuccessfulFragment, AppStarter.destinationId(main))
    }

    @Test
    fun applyFromFavouritesSetsTheFavouriteTapped() {
        openPreview(5)
        click(star())
        navController().navigateUp(); AppStarter.idle()
        showFavouritesTab()
        // Position 0 is the only favourite, starred from wallpaper 5, so applying after opening it
        // from the favourites list must set model 5.
        click(view<RecyclerView>(R.id.rvFavWallpapers).findViewHolderForAdapterPosition(0)!!.itemView)
        applyWith(R.id.radio_home)
        assertEquals(true, WallpaperManager.getInstance(main).hasResourceWallpaper(LiveClockDataSource.wallpaperModels[5].wallpaperRes))
    }
}
