// Local stand-in for the Google Play Billing Library's ProductDetails, used because the real
// library cannot be had here. The stand-in client never returns any.
package com.android.billingclient.api

/**
 * Real ProductDetails also has title, description and productType.
 */
class ProductDetails(val productId: String, val subscriptionOfferDetails: List<SubscriptionOfferDetails>?) {
    class SubscriptionOfferDetails(val offerToken: String, val offerTags: List<String>, val pricingPhases: PricingPhases)

    class PricingPhases(val pricingPhaseList: List<PricingPhase>)

    class PricingPhase(val priceAmountMicros: Long, val formattedPrice: String)
}
