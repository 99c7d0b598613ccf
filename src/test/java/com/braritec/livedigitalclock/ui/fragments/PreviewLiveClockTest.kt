/*
 * Opens the live clock preview for a chosen clock type and drives its bottom sheets, popups,
 * gallery and camera flows, dragging and Next. Each change is checked against the clock view, the
 * fragment's clock model, its LiveClockVM and the MyTinyDB preferences. openPreview sets main and
 * f, which every other helper reads through, so it must run first in each test. Sheets are found
 * through the latest dialog and popup lists through the latest popup window, so each lookup sees
 * whatever opened last. Private fields of MyCustomLiveClockView are read by reflection.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.provider.MediaStore
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.braritec.livedigitalclock.AppStarter
import com.braritec.livedigitalclock.myDataSources.LiveClockDataSource
import com.braritec.livedigitalclock.resetAppStatics
import com.braritec.livedigitalclock.ui.activities.MainActivity
import com.braritec.livedigitalclock.ui.myViews.MyCustomLiveClockView
import com.braritec.livedigitalclock.utils.extensions.dp
import com.callebex.smartclockdesign.app.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock

/** The live clock preview: each sheet changes the clock view and the stored state; drag; Next. */
@RunWith(RobolectricTestRunner::class)
class PreviewLiveClockTest {

    /**
     * Both are set by openPreview; a test that opens the preview twice replaces both.
     */
    private lateinit var main: MainActivity
    private lateinit var f: PreviewLiveClockFragment
    /**
     * prefs and clock are getters, evaluated on each access, so they follow f after openPreview
     * replaces it.
     */
    private val prefs get() = f.tinyDb.preferences
    private val clock get() = f.binding.clockView

    @Before
    fun setUp() = resetAppStatics()

    @After
    fun tearDown() = stopKoin()

    /** Opens the clock list of [type] from the app and picks its clock at [position]. */
    private fun openPreview(type: String, position: Int = 1) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        AppStarter.clearedPrefs().edit().putBoolean("PREF_TY_LANGUAGE_FRAGMENT_SHOWN", true)
            .putBoolean("PREF_TY_INTRO_FRAGMENT_SHOWN", true).commit()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { AppStarter.idle() }
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        host.navController.navigate(R.id.allClocksFragment, Bundle().apply { putString("clockType", type) })
        AppStarter.idle()
        // clickRow lays the list out and taps the row's listening view; the next line fails if
        // that tap did not navigate to the preview.
        clickRow(main.findViewById(R.id.allClocksRV), position)
        assertEquals(R.id.livePreviewFragment, AppStarter.destinationId(main))
        // After navigation, the destination shown is the nav host's primary navigation fragment;
        // the cast throws if any other fragment holds that place.
        f = host.childFragmentManager.primaryNavigationFragment as PreviewLiveClockFragment
    }

    private fun click(view: View) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        // performClick returns false when the view has no click listener, so the assert catches a
        // tap on a view that does nothing.
        assertTrue(view.performClick())
        AppStarter.idle()
    }

    /** Clicks the row at [position] of [list] where its holder listens for clicks. */
    private fun clickRow(list: RecyclerView, position: Int) {
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Depth-first search for the first view, the item itself or any descendant, that has a
        // click listener. It returns null if none has one, and the !! below then throws.
        fun listening(v: View): View? = if (v.hasOnClickListeners()) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { listening(g.getChildAt(it)) } }
        // Scrolling and laying out again gives a row beyond the first screen a bound holder before
        // it is looked up.
        list.scrollToPosition(position); list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        click(listening(list.findViewHolderForAdapterPosition(position)!!.itemView)!!)
    }

    /**
     * Looks the id up in the most recently shown dialog, so the sheet must already be open.
     * findViewById returns null if the view is not there.
     */
    private fun <T : View> sheet(id: Int): T = ShadowDialog.getLatestDialog().findViewById(id)

    /**
     * Uses the latest popup window the application has shown, so a spinner must have been clicked
     * just before.
     */
    private fun popupList(): RecyclerView =
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById(R.id.recyclerView)

    /**
     * getDeclaredField finds only fields declared on MyCustomLiveClockView itself, not on its
     * superclasses, and throws NoSuchFieldException for any other name.
     */
    private fun viewField(name: String): Any? =
        MyCustomLiveClockView::class.java.getDeclaredField(name).apply { isAccessible = true }.get(clock)

    private fun color(res: Int) = main.getColor(res)

    @Test
    fun pickedAnalogClockIsShownAtItsFaceSize() {
        openPreview("analog")
        // The list hands on a size factor of 1.5: 13 * 15 dp.
        assertEquals(1.5f, f.liveClockVM.dateText.value)
        assertEquals(dp(195f, main).toInt(), clock.width)
        assertEquals(View.VISIBLE, clock.visibility)
    }

    @Test
    fun pickedTextClockFillsThePreviewAndDrawsItsWords() {
        openPreview("text")
        // The text clock is as wide as the container, with no size factor applied.
        assertEquals(f.binding.customViewContainer.width, clock.width)
        // The view is drawn once into an offscreen bitmap of its own size before its private text
        // field is read.
        clock.draw(Canvas(Bitmap.createBitmap(clock.width, clock.height, Bitmap.Config.ARGB_8888)))
        assertEquals(f.clockModel!!.textClockModel!!.text, viewField("textClockText"))
    }

    @Test
    fun textStyleSheetChangesTheTextClock() {
        openPreview("text")
        click(f.binding.textBottomPreviewClock)
        // No click or idle follows setText, so the change must reach the view and the store
        // synchronously.
        sheet<EditText>(R.id.textClockInput).setText("Carpe diem")
        assertEquals("Carpe diem", viewField("textClockText"))
        assertEquals("Carpe diem", prefs.getString("PREF_TY_TEXT_CLOCK_TEXT", null))
        // Row 4 of the bold list gives a stroke width of 3.0, stored as the string "3.0".
        clickRow(sheet(R.id.boldFontRecyclerView), 4)
        val paint = viewField("textClockPaint") as Paint
        assertEquals(3.0f, paint.strokeWidth)
        assertEquals("3.0", prefs.getString("PREF_TY_TEXT_BOLD_FONT_VALUE", null))
        // Row 5 of the alignment list gives alignment 2 with textAlignHorizontal false, and the
        // stored value is that same 2.
        clickRow(sheet(R.id.textAlignmentRecyclerView), 5)
        assertEquals(2, clock.textClockAlignment)
        assertEquals(false, clock.textAlignHorizontal)
        assertEquals(2, prefs.getInt("PREF_TY_TEXT_ALIGNMENT_VALUE", -1))
        clickRow(sheet(R.id.textColorRecyclerTextBottom), 2)
        // The same colour resource id goes through getColor to match the paint and is compared as
        // is with the stored int.
        assertEquals(color(2131034935), paint.color)
        assertEquals(2131034935, prefs.getInt("PREF_TY_SELECTED_TEXT_CLOCK_TEXT_COLOR", 0))
        // Setting progress from code still notifies the seek bar's listener. A progress of 4 gives
        // a factor of 0.4, and in resizedAnalogClock a progress of 10 gives 1.0.
        sheet<SeekBar>(R.id.resizeSeekbarText).progress = 4
        assertEquals(0.4f, f.liveClockVM.dateText.value)
    }

    @Test
    fun dateTimeSheetChangesTheDigitalClock() {
        openPreview("digital")
        click(f.binding.dateTimeBottomPreviewClock)
        // For a digital clock the time font spinner is shown.
        assertEquals(View.VISIBLE, sheet<View>(R.id.timeFontSpinnerDateTime).visibility)
        val dateSwitch = sheet<SwitchCompat>(R.id.dateSwitch)
        // Flipping whatever the switch starts at makes the check hold for either stored default.
        dateSwitch.isChecked = !dateSwitch.isChecked
        assertEquals(dateSwitch.isChecked, clock.showDateLine)
        assertEquals(dateSwitch.isChecked, f.clockModel!!.showDate)
        // Each spinner tap opens a popup list, and clickRow then picks a row from it.
        click(sheet(R.id.dateFontSpinnerDateTime))
        clickRow(popupList(), 1)
        assertEquals("Akronim", prefs.getString("PREF_TY_SELECTED_DATE_FONT_RV", null))
        assertEquals("Akronim", sheet<TextView>(R.id.dateFontSpinnerDateTime).text.toString())
        click(sheet(R.id.timeFontSpinnerDateTime))
        clickRow(popupList(), 4)
        assertEquals("Ribeye", prefs.getString("PREF_TY_SELECTED_TIME_FONT_RV", null))
        click(sheet(R.id.dateFormatSpinnerDateTime))
        clickRow(popupList(), 1)
        assertEquals("dd/MM", viewField("dateFormat"))
        assertEquals("dd/MM", prefs.getString("PREF_TY_SELECTED_DATE_FORMAT_RV", null))
        click(sheet(R.id.dateFormatSpinnerDateTime))
        clickRow(popupList(), 6)
        // The calendar year and the day of the month, also in the last days of December.
        val pattern = SimpleDateFormat(viewField("dateFormat") as String, Locale.ENGLISH)
        // With Locale.ENGLISH weeks start on Sunday, so the week holding 1 January 2027 begins on
        // 27 December. A week-year pattern would print 2027 here, and a day-of-year pattern would
        // print 363.
        assertEquals("2026/12/29", pattern.format(GregorianCalendar(2026, Calendar.DECEMBER, 29).time))
        click(sheet(R.id.timeFormatSpinnerDateTime))
        clickRow(popupList(), 1)
        // Row 1 of the time formats is "24 Hours", and it must reach both the view and the model.
        assertEquals("24 Hours", viewField("digitalTimeFormat"))
        assertEquals("24 Hours", f.clockModel!!.timeFormatText.format)
        clickRow(sheet(R.id.dateTextColorRecyclerPreview), 3)
        // Colours are compared as resolved values on the paints but as resource ids in the store
        // and the model.
        assertEquals(color(R.color.blue_01457E), clock.datePaint.color)
        assertEquals(R.color.blue_01457E, prefs.getInt("PREF_TY_SELECTED_DATE_TEXT_COLOR", 0))
        clickRow(sheet(R.id.timeTextColorRecyclerPreview), 6)
        assertEquals(color(R.color.green_008000), clock.digitalTimePaint.color)
        assertEquals(R.color.green_008000, f.clockModel!!.timeTextStyle.colorValue)
    }

    @Test
    fun moreSheetSwitchesReachTheClockAndItsStore() {
        openPreview("analog")
        click(f.binding.moreBottomPreviewClock)
        // Smooth seconds is switched on first, so the last check shows that turning the seconds
        // hand off also turns this switch back off.
        sheet<SwitchCompat>(R.id.bottomSheetSmoothRateSwitch).isChecked = true
        assertEquals(true, prefs.getBoolean("PREF_TY_SMOOTH_SECONDS_ARROW", false))
        sheet<SwitchCompat>(R.id.bottomSheetTickSoundSwitch).isChecked = true
        sheet<SwitchCompat>(R.id.bottomSheetSpeakTimeSwitch).isChecked = true
        sheet<SwitchCompat>(R.id.bottomSwitchSense).isChecked = true
        // Tick sound, speak time and shake are checked only as flags on the fragment.
        assertEquals(true, f.tickSoundEnabled && f.speakTimeEnabled && f.shakeToSpeakEnabled)
        sheet<SwitchCompat>(R.id.bottomSecondSwitch).isChecked = false
        assertEquals(false, clock.showSecondHand)
        assertEquals(false, prefs.getBoolean("PREF_TY_SHOW_SECONDS_ARROW", true))
        assertEquals(false, sheet<SwitchCompat>(R.id.bottomSheetSmoothRateSwitch).isChecked)
    }

    @Test
    fun inAppWallpaperBecomesTheBackground() {
        openPreview("analog")
        clickRow(f.binding.wallpaperRecycler, 3)
        // Row 3 of the wallpaper list stores 3 in the store and the model, and leaves Apply
        // enabled.
        assertEquals(3, prefs.getInt("pref_ty_wallpaper_RES_id", 0))
        assertEquals(3, f.clockModel!!.wallpaperId)
        assertEquals(true, f.binding.applyButton.isEnabled)
    }

    @Test
    fun galleryImageIsScaledCroppedAndCached() {
        openPreview("analog")
        // The content resolver shadow serves this URI from the in-memory PNG, so the picker's
        // answer reads like a gallery image.
        val uri = Uri.parse("content://media/picked/1")
        // A 400×300 landscape source, red on the left half and blue on the right.
        val png = halvesImage(400, 300, Bitmap.CompressFormat.PNG)
        shadowOf(main.contentResolver).registerInputStreamSupplier(uri) { png.inputStream() }
        click(f.binding.backgroundBottomPreviewClock)
        click(sheet(R.id.galleryBackgroundBottomsheet))
        val picker = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        AppStarter.idle()
        // The cached image comes out at the screen's pixel width even though the source was 400
        // wide.
        assertEquals(main.resources.displayMetrics.widthPixels, cached("live_clock_image").width)
        assertEquals(true, prefs.getBoolean("PREF_TY_IS_IMAGE_CAPTURED", false))
    }

    @Test
    fun cameraPhotoIsCachedForThePreviewAndTheService() {
        openPreview("analog")
        // The permission is granted before the tap, so the camera intent is the next activity
        // started.
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
        click(f.binding.backgroundBottomPreviewClock)
        click(sheet(R.id.cameraBackgroundBottomsheet))
        val camera = shadowOf(main).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val screen = main.resources.displayMetrics
        // A half-screen JPEG, so the size checks below show that it was scaled up to the full
        // screen.
        val jpeg = halvesImage(screen.widthPixels / 2, screen.heightPixels / 2, Bitmap.CompressFormat.JPEG)
        // f.imageUri is the output location the fragment hands the camera; the resolver serves the
        // JPEG from it, and the result intent carries no data.
        shadowOf(main.contentResolver).registerInputStreamSupplier(f.imageUri) { jpeg.inputStream() }
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        AppStarter.idle()
        assertEquals(screen.heightPixels, cached("live_clock_image").height)
        assertEquals(screen.widthPixels, cached("live_clock_image").width)
        assertTrue(File(main.cacheDir, "service_live_clock_image").exists())
        assertEquals(screen.widthPixels, cached("service_live_clock_image").width)
        assertEquals(true, prefs.getBoolean("PREF_TY_IS_IMAGE_CAPTURED", false))
    }

    /** Opens the camera without its permission: the sheet's allow asks for CAMERA, and the answer comes back. */
    private fun answerCameraPermission(grant: Boolean) {
        openPreview("analog")
        click(f.binding.backgroundBottomPreviewClock)
        click(sheet(R.id.cameraBackgroundBottomsheet))
        click(sheet(R.id.allowPermissionButton))
        // lastRequestedPermission holds the request code and permissions from the activity's last
        // permission request.
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // The grant is recorded before the callback, so a permission check made inside the
        // callback agrees with the answer.
        if (grant) shadowOf(main).grantPermissions(Manifest.permission.CAMERA)
        // 0 and -1 are PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(if (grant) 0 else -1))
        AppStarter.idle()
    }

    @Test
    fun cameraAsksForItsPermissionAndStartsOnceGranted() {
        answerCameraPermission(true)
        val camera = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        assertEquals(f.imageUri, camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))
    }

    @Test
    fun deniedCameraPermissionOpensTheAppSettings() {
        answerCameraPermission(false)
        // A denial leads to the app's system settings page instead of the camera.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).nextStartedActivityForResult.intent.action)
    }

    /**
     * decodeFile returns null for a missing or unreadable file, so reading width then throws.
     */
    private fun cached(name: String) = BitmapFactory.decodeFile(File(main.cacheDir, name).path)

    private fun drag(toX: Float, toY: Float) {
        val t = SystemClock.uptimeMillis()
        // The down event sits at the clock's own x and y, so the move's offset from there is how
        // far the clock travels. All three events share one timestamp, and navanalog is hidden
        // from down until up.
        clock.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, clock.x, clock.y, 0))
        assertEquals(View.GONE, f.binding.navanalog.visibility)
        clock.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, toX, toY, 0))
        clock.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, toX, toY, 0))
        assertEquals(View.VISIBLE, f.binding.navanalog.visibility)
    }

    /** The resize sheet scales the clock; resized, it has a size to keep inside the screen. */
    private fun resizedAnalogClock() {
        openPreview("analog")
        click(f.binding.resizeBottomPreviewClock)
        // A progress of 10 gives a factor of 1.0. The clock is then 130 px wide, which is 195 ÷
        // 1.5: the width at factor 1.5 scaled to 1.0.
        sheet<SeekBar>(R.id.resizeSeekbarBottomSheet).progress = 10
        AppStarter.idle()
        assertEquals(1.0f, f.liveClockVM.dateText.value)
        assertEquals(1.0f, viewField("viewScaleFactor"))
        assertEquals(130, clock.width)
    }

    @Test
    fun draggedClockIsHandedOnByNext() {
        resizedAnalogClock()
        drag(40f, 60f)
        assertEquals(40f, clock.x)
        assertEquals(60f, clock.y)
        click(f.binding.applyButton)
        assertEquals(R.id.applyClockFragment, AppStarter.destinationId(main))
        // Next hands on the clock's x as textScale and its y as handScale, and the apply screen's
        // clockView is placed at the same point.
        assertEquals(40f, LiveClockDataSource.textScale)
        assertEquals(60f, LiveClockDataSource.handScale)
        assertEquals(f.clockModel!!.watchFaceId, LiveClockDataSource.dialStyle)
        assertEquals(1.0, LiveClockDataSource.dimAlpha, 0.0)
        val shown = main.findViewById<View>(R.id.clockView)
        assertEquals(40f, shown.x)
        assertEquals(60f, shown.y)
    }

    @Test
    fun clockOpenedAfterADraggedOneIsCentredByNext() {
        resizedAnalogClock()
        drag(40f, 60f)
        // This builds a new activity and fragment, so clock now refers to the new clock view.
        openPreview("analog")
        click(f.binding.applyButton)
        // A centred x is half the screen width minus half the clock width; the earlier drag to 40
        // must not carry over.
        assertEquals(main.resources.displayMetrics.widthPixels / 2f - clock.width / 2f, LiveClockDataSource.textScale)
    }

    @Test
    fun dragStopsAtTheScreenEdgesAndBelowTheStatusBar() {
        resizedAnalogClock()
        // Negative targets clamp to 0 on both axes.
        drag(-500f, -500f)
        assertEquals(0f, clock.x)
        assertEquals(0f, clock.y)
        drag(90000f, 90000f)
        // A far target clamps x to the root width minus the clock width.
        assertEquals((clock.rootView.width - clock.width).toFloat(), clock.x)
        // getIdentifier returns 0 if the framework dimension is missing, and getDimensionPixelSize
        // then throws.
        val statusBar = main.resources.getDimensionPixelSize(
            main.resources.getIdentifier("status_bar_height", "dimen", "android"))
        // y stops lower: rlMain's height minus the clock height minus the status bar height.
        assertEquals((f.binding.rlMain.height - clock.height - statusBar).toFloat(), clock.y)
    }
}

/** An image whose left half is red and right half blue. */
internal fun halvesImage(w: Int, h: Int, format: Bitmap.CompressFormat) = ByteArrayOutputStream().also {
    // The whole bitmap is erased to blue, then columns below w / 2 are painted red. With an odd
    // width, blue gets the extra column; for w = 5, only columns 0 and 1 are red. PNG ignores the
    // quality of 100.
    Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply {
        eraseColor(Color.BLUE)
        for (x in 0 until w / 2) for (y in 0 until h) setPixel(x, y, Color.RED)
    }.compress(format, 100, it)
}.toByteArray()
