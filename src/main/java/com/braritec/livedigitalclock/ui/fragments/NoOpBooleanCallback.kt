/*
 * A Boolean callback that ignores its argument.
 */
package com.braritec.livedigitalclock.ui.fragments

object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // no-op
    }
}
