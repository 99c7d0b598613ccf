/*
 * Holds a snapshot of subscription status: nullable flags for renewable and prepaid monthly or
 * yearly plans, details for three plans, and purchases. All default to false or null.
 */
package com.braritec.livedigitalclock.utils.billingUtils

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

data class MainState(
    val hasRenewableMonthly: Boolean? = false,
    val hasPrepaidMonthly: Boolean? = false,
    val hasRenewableYearly: Boolean? = false,
    val hasPrepaidYearly: Boolean? = false,
    val monthlyProductDetails: ProductDetails? = null,
    val yearlyProductDetails: ProductDetails? = null,
    val weeklyProductDetails: ProductDetails? = null,
    val purchases: List<Purchase>? = null,
)
