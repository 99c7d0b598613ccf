// Local stand-in for the Google Play Billing Library's BillingClient, used because the real library
// cannot be had here. It answers as for an unpaid user: the connection succeeds, no purchases and
// no product details are found, and a billing flow answers ITEM_UNAVAILABLE. Callbacks come on
// the main looper. Only a test may add a purchase, through BillingClient.testPurchases; the flows
// launched are kept in BillingClient.testLaunchedFlows for tests to read.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class BillingClient private constructor(private val purchasesUpdatedListener: PurchasesUpdatedListener?) {
    var isReady = false
        private set

    fun startConnection(listener: BillingClientStateListener) = post {
        isReady = true
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    fun endConnection() {
        isReady = false
    }

    /**
     * The query's product type is ignored here, so every test purchase comes back, whereas the
     * real client answers only with purchases of the asked type.
     */
    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        val purchases = testPurchases.toList()
        post { listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK), purchases) }
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) =
        post { listener.onProductDetailsResponse(BillingResult(BillingResponseCode.OK), emptyList()) }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        testLaunchedFlows += params
        val result = BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "No product can be bought here.")
        post { purchasesUpdatedListener?.onPurchasesUpdated(result, null) }
        return result
    }

    /**
     * Acknowledging only marks the matching test purchases locally.
     */
    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        testPurchases.filter { it.purchaseToken == params.purchaseToken }.forEach { it.c.put("acknowledged", true) }
        post { listener.onAcknowledgePurchaseResponse(BillingResult(BillingResponseCode.OK)) }
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases() = this
        /**
         * A builder without setListener still builds here, with a null listener; the real builder
         * throws.
         */
        fun build() = BillingClient(listener)
    }

    object ProductType {
        const val SUBS = "subs"
    }

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val ITEM_UNAVAILABLE = 4
    }

    companion object {
        /** Test hook: purchases the user owns; queryPurchasesAsync answers with these. */
        @JvmField
        val testPurchases: MutableList<Purchase> = mutableListOf()

        /** Test hook: the billing flows launched, in order. */
        @JvmField
        val testLaunchedFlows: MutableList<BillingFlowParams> = mutableListOf()

        @JvmStatic
        fun newBuilder(context: Context) = Builder()

        private fun post(block: () -> Unit) {
            Handler(Looper.getMainLooper()).post(block)
        }
    }
}
