/*
 * Exposes Play subscription products and purchases to the UI and starts a purchase for a chosen
 * product. On construction it opens the billing connection through the wrapper, builds a
 * repository over that wrapper, and merges the repository's monthly, yearly and weekly product
 * flows into one MainState stream, while purchases pass straight through as stateFlow.
 * launchBillingFlow picks one offer token from the product's subscription offers and hands the
 * built parameters, with the activity, back to the same wrapper. The connection is ended in
 * onCleared, so the wrapper lives exactly as long as this view model.
 */
package com.braritec.livedigitalclock.ui.viewModels

import android.app.Application

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.braritec.livedigitalclock.database.repos.ClockSubscriptionDataRepository
import com.braritec.livedigitalclock.utils.billingUtils.BillingClientWrapper
import com.braritec.livedigitalclock.utils.billingUtils.MainState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine

class BillingViewModel(application: Application) : AndroidViewModel(application) {
    val billingClient = BillingClientWrapper(application)
    val productsFlow: Flow<MainState>
    val stateFlow: StateFlow<List<Purchase>?>


    init {
        val repository = ClockSubscriptionDataRepository(billingClient)
        billingClient.startBillingConnection()
        // combine emits only once each of the three flows has emitted, then builds a fresh
        // MainState whenever any one of them changes.
        productsFlow = combine(
            repository.monthlyProductFlow,
            repository.yearlyProductFlow,
            repository.weeklyProductFlow

        ) { monthlyProduct, yearlyProduct, weeklyProduct ->
            MainState(monthlyProductDetails = monthlyProduct, yearlyProductDetails = yearlyProduct, weeklyProductDetails = weeklyProduct)
        }
        stateFlow = repository.purchasesFlow
    }

    fun launchBillingFlow(productDetails: ProductDetails, activity: FragmentActivity) {

        // Only offers carrying this tag are considered
        val tag = ""
        val lowerTag = tag.lowercase()
        // subscriptionOfferDetails is nullable; when it is null the selected token is null too and
        // no purchase screen is launched.
        val eligibleOffers = productDetails.subscriptionOfferDetails?.filter { offer ->
            offer.offerTags.contains(lowerTag)
        }

        // If there are multiple offers, we read the offer with the lowest price;
        // the token stays empty when no offer is eligible
        val selectedSubsOfferToken = eligibleOffers?.let { offers ->
            var cheapestOfferToken = String()
            var lowestPriceFound = Int.MAX_VALUE

            // Every pricing phase of every offer is compared, so an offer wins on its cheapest
            // phase: offer A with phases of 0 and 4,990,000 micros beats offer B with a single
            // 2,990,000 phase. The strict less-than keeps the earlier offer on a tie.
            offers.forEach { offer ->
                offer.pricingPhases.pricingPhaseList.forEach { pricingPhase ->
                    if (pricingPhase.priceAmountMicros < lowestPriceFound) {
                        lowestPriceFound = pricingPhase.priceAmountMicros.toInt()
                        cheapestOfferToken = offer.offerToken
                    }
                }
            }
            cheapestOfferToken
        }

        // Get the offerToken of the selected offer
        selectedSubsOfferToken?.let { offerToken ->

            val prorationMode = BillingFlowParams.ProrationMode.UNKNOWN_SUBSCRIPTION_UPGRADE_DOWNGRADE_POLICY

            // The single ProductDetailsParams carries the product and the chosen offer token; the
            // update params set only the replacement mode.
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setSubscriptionUpdateParams(
                    BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setReplaceProrationMode(prorationMode)
                        .build()
                )
                .setProductDetailsParamsList(
                    listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .setOfferToken(offerToken)
                            .build()
                    )
                )
                .build()

            billingClient.launchBillingFlow(activity, billingFlowParams)
        }

    }

    override fun onCleared() {
        // Closes the connection opened in init, so billingClient must not be used after the view
        // model is cleared.
        billingClient.endBillingConnection()
    }

}
