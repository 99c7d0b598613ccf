// Local stand-in for the Google Mobile Ads SDK (entry point), used because the real SDK cannot be
// had here. Every load answers asynchronously on the main looper with a blank ad, or with a
// LoadAdError while the test switch failLoads is on.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    /** Test switch: while true, every ad load reports onAdFailedToLoad with a LoadAdError. */
    @JvmStatic
    var failLoads = false

    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        // Completes on the next main-looper turn without starting any adapters, unlike the real
        // SDK.
        postToMain { listener.onInitializationComplete(object : InitializationStatus {}) }
    }
}

internal fun postToMain(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}

/** Answers a load with onLoaded, or with a "no fill" error while failLoads is on. */
internal fun answerLoad(onLoaded: () -> Unit, onFailed: (LoadAdError) -> Unit) {
    val fail = MobileAds.failLoads
    postToMain { if (fail) onFailed(LoadAdError(3, "No fill.")) else onLoaded() }
}

/** Shows a full-screen ad: reports shown, then dismissed, reading the callback when each is due. */
internal fun showFullScreen(callback: () -> FullScreenContentCallback?) {
    postToMain {
        callback()?.onAdShowedFullScreenContent()
        callback()?.onAdImpression()
        postToMain { callback()?.onAdDismissedFullScreenContent() }
    }
}
