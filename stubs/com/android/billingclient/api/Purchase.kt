// Local stand-in for the Google Play Billing Library's Purchase, used because the real library
// cannot be had here. Like the real one it reads a purchase's JSON; field c is that JSON object
// under its obfuscated name, which app code reads. Raw purchaseState 4 is pending, else purchased.
package com.android.billingclient.api

import org.json.JSONObject

/**
 * The real constructor also takes the purchase's signature string; this one takes only the JSON.
 */
class Purchase(jsonPurchaseInfo: String) {
    @JvmField
    val c = JSONObject(jsonPurchaseInfo)

    val purchaseToken: String get() = c.optString("token", c.optString("purchaseToken"))
    val purchaseState: Int
        get() = if (c.optInt("purchaseState", 1) == 4) PurchaseState.PENDING else PurchaseState.PURCHASED
    val isAcknowledged: Boolean get() = c.optBoolean("acknowledged", true)
    val isAutoRenewing: Boolean get() = c.optBoolean("autoRenewing")

    /** Product ids, from "productIds" or else "productId" (the older name of getProducts()). */
    val skus: ArrayList<String>
        get() = c.optJSONArray("productIds")?.let { ids -> ArrayList((0 until ids.length()).map { ids.getString(it) }) }
            ?: ArrayList(listOfNotNull(c.optString("productId").ifEmpty { null }))

    /**
     * Lacks the real UNSPECIFIED_STATE, 0.
     */
    object PurchaseState {
        const val PURCHASED = 1
        const val PENDING = 2
    }
}
