/*
 * Robolectric tests of the push handler NewClockFCM, of the app-open ad shown when the process
 * comes back to the foreground, and of the analytics events sent by logging and click helpers. The
 * FirebaseAnalytics and FirebaseMessaging instances expose loggedEvents and subscribedTopics
 * collections that the tests clear and read back after each action. Messages are delivered by
 * calling onMessageReceived on a newly created service. A return to the app is simulated by
 * driving ProcessLifecycleOwner's registry from stop to start. setUp removes what earlier tests
 * left in process-wide state, because each test gets a new Application while statics and
 * ProcessLifecycleOwner carry over.
 */
package com.braritec.livedigitalclock

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.braritec.livedigitalclock.application.LiveClockApplication
import com.braritec.livedigitalclock.businessCore.AppOpenAdUtils
import com.braritec.livedigitalclock.ui.activities.MainActivity
import com.braritec.livedigitalclock.utils.MyTinyDB
import com.braritec.livedigitalclock.utils.fcm.NewClockFCM
import com.callebex.smartclockdesign.app.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

/** Push messages, the app-open ad when the app comes back, and the analytics events of logs and clicks. */
@RunWith(RobolectricTestRunner::class)
class PushAppOpenEventsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Kept by reference rather than copied, so every later read sees the events logged since setUp
     * cleared them.
     */
    private val events = FirebaseAnalytics.getInstance(app).loggedEvents
    private val topics = FirebaseMessaging.getInstance().subscribedTopics

    @Before
    fun setUp() {
        resetAppStatics()
        // One Application per process on a device: earlier tests' trees and app-open object go.
        Timber.forest().dropLast(1).forEach { Timber.uproot(it) }
        // An observer left by an earlier Application would also receive the events that
        // returnToApp sends.
        LiveClockApplication.appOpenImplementation?.let { ProcessLifecycleOwner.get().lifecycle.removeObserver(it) }
        LiveClockApplication.appOpenImplementation = null
        // Cleared with the loading flag, so the ad checks below see only what this test's launch
        // loads.
        AppOpenAdUtils.appOpenAd = null
        AppOpenAdUtils.isLoading = false
        // Granted so that home opens without the permission sheet and the posted notifications are
        // not refused.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        events.clear()
    }

    @After
    fun tearDown() = stopKoin()

    private fun launchHome(): MainActivity {
        AppStarter.clearedPrefs().edit().putBoolean("PREF_TY_LANGUAGE_FRAGMENT_SHOWN", true)
            .putBoolean("PREF_TY_INTRO_FRAGMENT_SHOWN", true).commit()
        return AppStarter.launchToMain()
    }

    private fun notifications(): List<Notification> =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    private fun deliver(message: RemoteMessage) {
        // Each message goes to a newly created service. The idle then runs the work the service
        // posted to the main looper.
        Robolectric.buildService(NewClockFCM::class.java).create().get().onMessageReceived(message)
        AppStarter.idle()
    }

    /** The topic work runs on the IO dispatcher. */
    private fun awaitTopics(expected: Set<String>) {
        // Subscribing runs off the main thread, so this polls up to 100 times with 10 ms pauses,
        // about one second. The final assert then reports the set actually found if it never
        // matched.
        repeat(100) { if (topics != expected) Thread.sleep(10) }
        assertEquals(expected, topics.toSet())
    }

    @Test
    fun customMessagePostsItsTitleAndTextOpeningTheApp() {
        // A message posts only when it carries custom_notification "1" together with a title and
        // body. The notification's custom RemoteViews is applied into a FrameLayout so its title
        // and text views can be read.
        deliver(RemoteMessage(mapOf("custom_notification" to "1"), "Sale", "Half price today"))
        val posted = notifications().single()
        @Suppress("DEPRECATION")
        val shown = posted.contentView.apply(app, FrameLayout(app))
        assertEquals("Sale", shown.findViewById<TextView>(com.braritec.livedigitalclock.R.id.tv_app_title).text.toString())
        assertEquals("Half price today", shown.findViewById<TextView>(com.braritec.livedigitalclock.R.id.tv_app_des).text.toString())
        // The content intent targets MainActivity, so tapping the notification opens the app.
        assertEquals(MainActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun messageWithAnImageIsPostedWithItOrWithoutItWhenItCannotLoad() {
        // A device creates the manifest's providers as the process starts; Robolectric on first use.
        app.contentResolver.acquireContentProviderClient("${app.packageName}.com.squareup.picasso")!!.close()
        // The first message points at a real 8x8 PNG in the cache directory. none.png is never
        // written, so the second message's image cannot load.
        val image = java.io.File(app.cacheDir, "push.png")
        image.outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
            .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        deliver(RemoteMessage(mapOf("custom_notification" to "1"), "Sale", "With image", Uri.fromFile(image)))
        deliver(RemoteMessage(mapOf("custom_notification" to "1"), "Sale", "No image", Uri.fromFile(java.io.File(app.cacheDir, "none.png"))))
        // Image loads finish off the main thread, so this polls up to 200 times, idling after each
        // 10 ms pause, until both notifications are posted.
        repeat(200) { if (notifications().size < 2) { Thread.sleep(10); AppStarter.idle() } }
        // The notifications are keyed by their description text, so "With image" and "No image"
        // can be found whatever order they were posted in.
        @Suppress("DEPRECATION")
        val shown = notifications().map { it.contentView.apply(app, FrameLayout(app)) }
            .associateBy { it.findViewById<TextView>(com.braritec.livedigitalclock.R.id.tv_app_des).text.toString() }
        val picture = { text: String -> shown.getValue(text).findViewById<ImageView>(com.braritec.livedigitalclock.R.id.tvViewDetails) }
        // A loaded image is set on the tvViewDetails ImageView. A failed load still posts the
        // notification, with that view hidden.
        assertTrue(picture("With image").drawable != null)
        assertEquals(View.GONE, picture("No image").visibility)
    }

    @Test
    fun dataOnlyOrUnflaggedMessagesPostNothing() {
        // A flagged message with no title or body, and a titled message without the flag, both
        // post nothing.
        deliver(RemoteMessage(mapOf("custom_notification" to "1")))
        deliver(RemoteMessage(emptyMap(), "Sale", "Half price today"))
        assertEquals(0, notifications().size)
    }

    @Test
    fun startAndEveryNewTokenSubscribeToTheAppTopicOnly() {
        // test_app is added first, so the assert on exactly clock_app shows that both the start
        // and onNewToken leave only the app's topic subscribed.
        topics.clear()
        topics += "test_app"
        launchHome()
        awaitTopics(setOf("clock_app"))

        topics.clear()
        topics += "test_app"
        Robolectric.buildService(NewClockFCM::class.java).create().get().onNewToken("token")
        awaitTopics(setOf("clock_app"))
    }

    /** The process goes to the background and comes back, as ProcessLifecycleOwner reports it. */
    private fun returnToApp() {
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).apply {
            // ON_STOP followed by ON_START is what the app-open observer receives when the user
            // leaves the app and comes back.
            handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            handleLifecycleEvent(Lifecycle.Event.ON_START)
        }
        AppStarter.idle()
    }

    /**
     * Each shown app-open ad is logged as a "Show App Open" event. first is the event name and
     * second its Bundle.
     */
    private fun appOpenShown() = events.any { it.first == "Show App Open" }

    @Test
    fun returningToTheAppShowsTheLoadedAppOpenAd() {
        launchHome()
        // The launch must already have loaded an ad; !! fails the test otherwise.
        val loaded = AppOpenAdUtils.appOpenAd!!
        returnToApp()
        assertEquals(1, events.count { it.first == "Show App Open" })
        // Shown ads are single-use: the next one is loaded.
        assertTrue(AppOpenAdUtils.appOpenAd != null && AppOpenAdUtils.appOpenAd !== loaded)
    }

    @Test
    fun appOpenIsSkippedForPremiumWithTheRemoteFlagOffAndOnThePaywall() {
        val main = launchHome()
        val prefs = MyTinyDB.getInstance(app).preferences
        // Three returns, each under one condition that blocks the ad: premium with the remote flag
        // on, non-premium with the flag off, and the flag on with the paywall open. None may show
        // the ad, and the loaded ad stays unused.
        prefs.edit().putBoolean("PREF_IS_PREMIUM", true).putBoolean("pref_app_open_enabled", true).commit()
        returnToApp()
        prefs.edit().putBoolean("PREF_IS_PREMIUM", false).putBoolean("pref_app_open_enabled", false).commit()
        returnToApp()
        prefs.edit().putBoolean("pref_app_open_enabled", true).commit()
        main.findViewById<View>(R.id.premiumButtonHome).performClick()
        AppStarter.idle()
        assertEquals(R.id.billingFragment, AppStarter.destinationId(main))
        returnToApp()
        assertFalse(appOpenShown())
        assertTrue(AppOpenAdUtils.appOpenAd != null)
    }

    @Test
    fun logsAndClickHelpersBecomeAnalyticsEvents() {
        val main = launchHome()
        main.findViewById<View>(R.id.settingsButtonHome).performClick()
        AppStarter.idle()
        // Clicking settings logs the click helper's event, and opening settings logs an on-create
        // event whose Bundle repeats the event name under a key of the same name.
        val names = events.map { it.first }
        assertTrue("setting_home is clicked" in names)
        assertTrue("home_settings_on_create" in names)
        val settings = events.first { it.first == "home_settings_on_create" }.second!!
        assertEquals("home_settings_on_create", settings.getString("home_settings_on_create"))
    }
}
