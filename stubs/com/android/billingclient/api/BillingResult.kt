// Local stand-in for the Google Play Billing Library's BillingResult, used because the real library
// cannot be had here. Field a is the response code under its obfuscated name, which app code reads.
package com.android.billingclient.api

class BillingResult(@JvmField val a: Int, val debugMessage: String = "") {
    val responseCode: Int get() = a
}
