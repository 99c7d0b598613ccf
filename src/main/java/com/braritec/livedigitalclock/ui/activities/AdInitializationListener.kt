/*
 * An empty completion listener: the per-adapter status the ad SDK reports is received and dropped.
 */
package com.braritec.livedigitalclock.ui.activities

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/**
 * The alarm screen only starts the ad SDK; nothing waits for it to finish.
 */
class AdInitializationListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {}
}
