// Local stand-in for the Google Mobile Ads SDK's AdActivity, used because the real SDK cannot be
// had here. The stand-in never starts it; the app only compares activity classes with it.
package com.google.android.gms.ads

import android.app.Activity

/**
 * Empty, unlike the real activity that shows full-screen ads.
 */
class AdActivity : Activity()
