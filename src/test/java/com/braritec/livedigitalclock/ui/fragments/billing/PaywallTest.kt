/*
 * Robolectric tests of the paywall and new-year screens. Each test launches MainActivity through
 * AppStarter with the language and intro screens marked as seen, so it opens on home. It then
 * reaches a paywall by a click or by navigating directly, and checks the destination after close,
 * cancel or back. Buying goes through BillingClient, whose static testPurchases and
 * testLaunchedFlows lists a test fills or reads; product prices are handed to the view model's
 * client by hand. Premium is read from the PREF_IS_PREMIUM preference.
 */
package com.braritec.livedigitalclock.ui.fragments.billing

import android.content.SharedPreferences
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.braritec.livedigitalclock.AppStarter
import com.braritec.livedigitalclock.resetAppStatics
import com.braritec.livedigitalclock.ui.activities.MainActivity
import com.braritec.livedigitalclock.ui.fragments.HomeFragmentDirections
import com.braritec.livedigitalclock.ui.viewModels.BillingViewModel
import com.braritec.livedigitalclock.utils.extensions.navigateTo
import com.callebex.smartclockdesign.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The paywalls: reached from home and the start, left as their code says, buying through billing. */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    private lateinit var prefs: SharedPreferences

    @Before
    fun setUp() = resetAppStatics()

    @After
    fun tearDown() {
        stopKoin()
        // Both lists live in BillingClient's companion and outlast a test. A purchase left here
        // would make every later launch premium, and flow counts would add up across tests.
        BillingClient.testPurchases.clear()
        BillingClient.testLaunchedFlows.clear()
    }

    private fun launchHome(): MainActivity {
        prefs = AppStarter.clearedPrefs()
        prefs.edit().putBoolean("PREF_TY_LANGUAGE_FRAGMENT_SHOWN", true)
            .putBoolean("PREF_TY_INTRO_FRAGMENT_SHOWN", true).commit()
        return AppStarter.launchToMain().also { assertEquals(R.id.homeFragment, AppStarter.destinationId(it)) }
    }

    private fun MainActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        AppStarter.idle()
    }

    private fun MainActivity.back() {
        onBackPressedDispatcher.onBackPressed()
        AppStarter.idle()
    }

    private fun MainActivity.nav() =
        (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController

    /** As billing answers a product query: one yearly subscription at [price]. */
    private fun MainActivity.billingReturnsYearly(price: String) {
        val phase = ProductDetails.PricingPhase(9_990_000, price)
        val offer = ProductDetails.SubscriptionOfferDetails("token", listOf(""), ProductDetails.PricingPhases(listOf(phase)))
        // BillingClient answers every product query with an empty list, so the product list is
        // passed straight to onProductDetailsResponse on the view model's billingClient.
        getViewModel<BillingViewModel>().billingClient.onProductDetailsResponse(
            BillingResult(BillingClient.BillingResponseCode.OK), listOf(ProductDetails("remove_ads_yearly", listOf(offer))))
        AppStarter.idle()
    }

    @Test
    fun premiumCardOpensThePaywallWhoseCloseCancelAndBackReturnHome() {
        val main = launchHome()
        listOf(
            { main.click(R.id.closeButtonBilling) },
            { main.click(R.id.cancelSubscriptionButtonBilling) },
            { main.back() },
        ).forEach { leave ->
            main.click(R.id.premiumButtonHome)
            assertEquals(R.id.billingFragment, AppStarter.destinationId(main))
            leave()
            assertEquals(R.id.homeFragment, AppStarter.destinationId(main))
        }
        // With a default of true, this passes only if false was actually stored, so none of the
        // three ways out marked the user premium.
        assertFalse(prefs.getBoolean("PREF_IS_PREMIUM", true))
    }

    @Test
    fun paywallOpenedByTheStartOrTheIntroGoesHomeOnBack() {
        val main = launchHome()
        listOf("splashFragment", "introFragment").forEach { from ->
            navigateTo(main.nav(), R.id.billingFragment, bundleOf("navFragName" to from))
            AppStarter.idle()
            main.back()
            assertEquals(R.id.homeFragment, AppStarter.destinationId(main))
        }
    }

    @Test
    fun continueStartsThePurchaseFlowForTheChosenPlanWithItsPrice() {
        val main = launchHome()
        main.click(R.id.premiumButtonHome)
        main.billingReturnsYearly("$9.99")
        assertEquals("$9.99", main.findViewById<TextView>(R.id.yearlyPriceBillingTV).text.toString())
        main.click(R.id.continueButtonBilling)
        assertEquals(0, BillingClient.testLaunchedFlows.size) // monthly is chosen and billing has no monthly plan
        main.click(R.id.yearlyConstraintLayout)
        main.click(R.id.continueButtonBilling)
        // With yearly chosen, the one plan given a price, continue launches exactly one flow.
        assertEquals(1, BillingClient.testLaunchedFlows.size)
        // The stand-in answers ITEM_UNAVAILABLE: the user stays on the paywall, unpaid.
        assertEquals(R.id.billingFragment, AppStarter.destinationId(main))
        // Only a stored false passes, given the default of true.
        assertFalse(prefs.getBoolean("PREF_IS_PREMIUM", true))
    }

    @Test
    fun newYearPaywallFromTheStartAndFromHomeReturnsHome() {
        val main = launchHome()
        // MainActivity's route when the start shows the new-year screen.
        navigateTo(main.nav(), R.id.newYearNotWakeUpFragment, bundleOf("navFragName" to "splashFragment"))
        AppStarter.idle()
        // The request names newYearNotWakeUpFragment, yet once idle the screen shown must be
        // happyNewYearFragment.
        assertEquals(R.id.happyNewYearFragment, AppStarter.destinationId(main))
        main.click(R.id.closeButtonNewYear)
        assertEquals(R.id.homeFragment, AppStarter.destinationId(main))
        // Home's premium card's route when the new-year offer is on.
        main.nav().navigate(HomeFragmentDirections.actionHomeFragmentToHappyNewYearFragment("homeFragment"))
        AppStarter.idle()
        main.back()
        assertEquals(R.id.homeFragment, AppStarter.destinationId(main))
    }

    @Test
    fun newYearContinueStartsThePurchaseFlowForTheChosenPlan() {
        val main = launchHome()
        main.nav().navigate(HomeFragmentDirections.actionHomeFragmentToHappyNewYearFragment("homeFragment"))
        AppStarter.idle()
        main.billingReturnsYearly("$19.99")
        assertEquals("$19.99", main.findViewById<TextView>(R.id.yearlyPriceNewYearTV).text.toString())
        main.click(R.id.continueButtonNewYear)
        // Continue launches nothing until the yearly plan, the only one given a price, is picked.
        assertEquals(0, BillingClient.testLaunchedFlows.size)
        main.click(R.id.yearlyRadioButton)
        main.click(R.id.continueButtonNewYear)
        assertEquals(1, BillingClient.testLaunchedFlows.size)
        // BillingClient answers every flow with ITEM_UNAVAILABLE, which leaves the user on the
        // new-year screen.
        assertEquals(R.id.happyNewYearFragment, AppStarter.destinationId(main))
    }

    @Test
    fun purchaseReportedByBillingMakesThePaywallRecordPremium() {
        val main = launchHome()
        assertFalse(prefs.getBoolean("PREF_IS_PREMIUM", true))
        // The purchase is added before home's premium card is clicked, because queryPurchasesAsync
        // copies testPurchases at the moment it is called. Its product id matches the yearly
        // product used above.
        BillingClient.testPurchases += Purchase("""{"productId":"remove_ads_yearly","purchaseToken":"t"}""")
        main.click(R.id.premiumButtonHome)
        // With a default of false, only a stored true passes.
        assertTrue(prefs.getBoolean("PREF_IS_PREMIUM", false))
        // The paywall then finishes this MainActivity and starts a fresh one, found in
        // Robolectric's record of started activities.
        assertTrue(main.isFinishing)
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
    }
}
