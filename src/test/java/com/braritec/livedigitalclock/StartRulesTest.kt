/*
 * Launch tests of the decisions taken before the first screen: the purchases that billing reports
 * decide premium, premium skips consent and ad loads, and failing ad loads do not stop the start.
 * BillingClient.testPurchases and MobileAds.failLoads are shared by every test in the JVM, so
 * tearDown empties and resets them besides stopping Koin.
 */
package com.braritec.livedigitalclock

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.braritec.livedigitalclock.businessCore.NewInterstitialClockClass
import com.callebex.smartclockdesign.app.R
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules the start rests on: billing decides premium, consent and ad failures do not block it. */
@RunWith(RobolectricTestRunner::class)
class StartRulesTest {

    @After
    fun tearDown() {
        stopKoin()
        BillingClient.testPurchases.clear()
        MobileAds.failLoads = false
    }

    @Test
    fun purchaseReportedByBillingMakesPremiumSkippingConsentAndAds() {
        val prefs = AppStarter.clearedPrefs()
        // A remove_ads_monthly purchase in the list that billing reports is enough to make the
        // user premium.
        BillingClient.testPurchases += Purchase("""{"productId":"remove_ads_monthly","purchaseToken":"t"}""")
        val events = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).loggedEvents
        events.clear()
        AppStarter.launchToMain()
        assertTrue(prefs.getBoolean("PREF_IS_PREMIUM", false))
        // A premium start never marks the consent form as shown.
        assertFalse(prefs.getBoolean("GDPR_SHOWN", false))
        // Screens of earlier tests stay alive in this JVM and may still load theirs: only this start's.
        assertEquals(emptyList<String>(), events.map { it.first }.filter { it.endsWith("_loaded") && (it.startsWith("splash_") || it.startsWith("language_")) })
    }

    @Test
    fun noPurchaseLeavesUserUnpaidAndConsentIsStored() {
        val prefs = AppStarter.clearedPrefs()
        // Premium is set true beforehand, so the false read afterwards proves the launch overwrote
        // it from billing instead of leaving a default.
        prefs.edit().putBoolean("PREF_IS_PREMIUM", true).commit()
        AppStarter.launchToMain()
        assertFalse(prefs.getBoolean("PREF_IS_PREMIUM", true))
        // Without premium, consent runs and stores both that it was shown and that ads may be
        // requested.
        assertTrue(prefs.getBoolean("GDPR_SHOWN", false) && prefs.getBoolean("KEY_CAN_REQUEST_ADS", false))
    }

    @Test
    fun adLoadFailureStillReachesMain() {
        AppStarter.clearedPrefs()
        // Resetting the interstitial's static state means no ad from an earlier test is ready.
        // With loads failing, the splash must still move on, here to the language screen of a
        // first start.
        NewInterstitialClockClass.apply { loadedAd = null; adLoaded = false; adReady = false; adLoading = false }
        MobileAds.failLoads = true
        val main = AppStarter.launchToMain()
        assertEquals(R.id.languageFragment, AppStarter.destinationId(main))
    }
}
