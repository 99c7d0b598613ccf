// Local stand-in for the Google Mobile Ads SDK's AdMob mediation adapter, used because the real
// SDK cannot be had here. The app only names its class as the key of network extras.
package com.google.ads.mediation.admob

/**
 * Empty, unlike the real adapter class.
 */
class AdMobAdapter
