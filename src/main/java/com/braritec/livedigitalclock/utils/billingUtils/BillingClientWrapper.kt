/*
 * Wraps a Play Billing client for subscriptions and publishes what it learns through state flows.
 * Call startBillingConnection first. Once setup reports OK, it loads the owned subscriptions into
 * purchases and queries details for the three product ids. Those details arrive in
 * onProductDetailsResponse and are merged into productsFlow. Purchases made through
 * launchBillingFlow come back through onPurchasesUpdated, which stores them and acknowledges any
 * that are not yet acknowledged. A lost connection is retried after three seconds on the main
 * looper.
 */
package com.braritec.livedigitalclock.utils.billingUtils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class BillingClientWrapper(
   context: Context,
) : PurchasesUpdatedListener, ProductDetailsResponseListener {
    /**
     * Incremented before each reconnect attempt and reset to zero whenever setup finishes,
     * whatever its result.
     */
    private var connectionRetries = 0

     /**
      * Registers this wrapper as the purchases listener, so the results of launchBillingFlow
      * arrive in onPurchasesUpdated.
      */
     val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    /**
     * Maps product id to details. It starts empty and each successful response is merged in, so
     * entries are added or replaced but never removed.
     */
    private val _productDetailsState = MutableStateFlow<Map<String, ProductDetails>>(emptyMap())
    val productsFlow: StateFlow<Map<String, ProductDetails>> =
        _productDetailsState.asStateFlow()

    /**
     * Null means nothing is known yet. A failed setup sets an empty list, and both the
     * owned-purchases query and onPurchasesUpdated replace the whole list.
     */
    private val _purchasesState = MutableStateFlow<List<Purchase>?>(null)
    val purchases: StateFlow<List<Purchase>?> = _purchasesState.asStateFlow()

    /**
     * Public and mutable; within this class it is only ever set to true, after a successful
     * acknowledgement.
     */
    val processingState = MutableStateFlow(false)
    val processing: StateFlow<Boolean> = processingState.asStateFlow()
    companion object {
        // Each id is queried as a subscription product in startBillingConnection.
        private val productIds = listOf(
            "remove_ads_yearly", "remove_ads_monthly", "weekly_ads_subnew"
        )
        private const val TAG = "BillingClient"
    }

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>
    ) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage

        // On any non-OK code the map already published is kept unchanged.
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            Log.i("$TAG","onProductDetailsResponse: $responseCode $debugMessage")
            return
        }

        // An empty reply gives an empty map, and merging that below leaves the published contents
        // as they were.
        val productDetailsMap = if (productDetailsList.isNullOrEmpty()) {
            Log.e("BillingClient","onProductDetailsResponse: " +
                    "Found null or empty ProductDetails. " +
                    "Check to see if the Products you requested are correctly published " +
                    "in the Google Play Console."
            )
            emptyMap()
        }
        else productDetailsList.associateBy { it.productId }
        Log.i("$TAG","onProductDetailsResponse size: ${productDetailsMap.size}")
        // Merges into a copy rather than replacing it. If a reply carries only remove_ads_monthly,
        // an earlier remove_ads_yearly entry stays in the map.
        _productDetailsState.value = _productDetailsState.value.toMutableMap().apply {
            putAll(productDetailsMap)
        }.toMap()
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Only an OK result with at least one purchase changes state; other codes, apart from the
        // cancel log below, are ignored.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !purchases.isNullOrEmpty()) {
            // Replaces the stored list with just this batch, dropping owned purchases loaded
            // earlier by the query.
            _purchasesState.value = purchases

            purchases.forEach { purchase ->
                if (purchase != null && !purchase.isAcknowledged) {
                    // The purchase state is checked only inside the acknowledgement callback. So
                    // processing turns true only when acknowledgement succeeded and the purchase
                    // is PURCHASED.
                    purchase.purchaseToken.let { purchaseToken ->
                        val acknowledgePurchaseParams =
                            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken)
                                .build()

                        billingClient.acknowledgePurchase(
                            acknowledgePurchaseParams
                        ) { acknowledgeResult ->
                            if (acknowledgeResult.responseCode == BillingClient.BillingResponseCode.OK &&
                                purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                            ) {
                                processingState.value = true
                            }
                        }
                    }
                }
            }

        }else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.e("BillingClient", "User has cancelled")
        }
    }

    fun launchBillingFlow(
        activity: FragmentActivity,
        billingFlowParams: BillingFlowParams
    ) {

        // The ready check only logs; the billing flow is launched either way.
        if (!billingClient.isReady) {
            Log.e("$TAG", "launchBillingFlow: BillingClient is not ready")
        }
        billingClient.launchBillingFlow(activity, billingFlowParams)
    }

    fun endBillingConnection() {
        billingClient.endConnection()
    }

    fun startBillingConnection() {
        // Setup runs asynchronously, and its outcome arrives in one of the two callbacks below.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {

                val responseCode = billingResult.responseCode

                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    Log.d(TAG, "Billing response OK")


                    if (!billingClient.isReady) {
                        Log.e(TAG, "queryPurchases: BillingClient is not ready")
                    }

                    // On an OK result the returned list, possibly empty, becomes the purchases
                    // state; a non-OK result leaves it unchanged.
                    billingClient.queryPurchasesAsync(
                        QueryPurchasesParams.newBuilder()
                            .setProductType(BillingClient.ProductType.SUBS).build()
                    ) { billingResult, purchases ->
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            purchases.forEach { purchase ->
                                Log.i("BillingClient","User has owned these purchases $purchase")
                            }
                            _purchasesState.value = purchases
                        }
                    }




                    // A single builder and list are shared across the loop below.
                    val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                    val productList = mutableListOf<QueryProductDetailsParams.Product>()
                    val productMap = mutableListOf<String>()

                    productIds.forEach { productId->
                       Log.i(TAG,"product: $productId")
                        productList.add(

                            QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(productId)
                                .setProductType(BillingClient.ProductType.SUBS)
                                .build()
                        )

                        // The list grows by one each pass and a query is sent each time. So three
                        // queries go out, for one, two and then all three products, and each reply
                        // is merged in onProductDetailsResponse.
                        queryProductDetailsParams.setProductList(productList)

                        Log.i(TAG,"queryProductDetailsAsync")
                        // query to ProductDetails

                        billingClient.queryProductDetailsAsync(queryProductDetailsParams.build(), this@BillingClientWrapper)

                    }
                } else {
                    // Setting an empty list moves observers off the initial null; product details
                    // are left as they were.
                    _purchasesState.value = emptyList()
                    Log.e(TAG, billingResult.debugMessage)
                }

                connectionRetries = 0
            }

            override fun onBillingServiceDisconnected() {
                Log.i(TAG,"Billing connection disconnected")
                // Posts the retry to the main looper 3000 ms after the disconnect. It bumps the
                // counter and then runs the whole connection setup again.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        connectionRetries++
                        startBillingConnection()
                    },
                    3000
                )
            }



        })
    }
}
