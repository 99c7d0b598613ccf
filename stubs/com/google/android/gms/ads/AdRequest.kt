// Local stand-in for the Google Mobile Ads SDK's AdRequest, used because the real SDK cannot be
// had here. The stand-in ignores what a request carries.
package com.google.android.gms.ads

import android.os.Bundle

class AdRequest private constructor() {
    class Builder {
        /**
         * Drops the extras that the real builder stores.
         */
        fun addNetworkExtrasBundle(adapterClass: Class<*>, networkExtras: Bundle): Builder = this
        fun build(): AdRequest = AdRequest()
    }
}
