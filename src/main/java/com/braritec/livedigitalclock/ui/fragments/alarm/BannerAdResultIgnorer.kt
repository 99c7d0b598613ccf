/*
 * A Boolean callback that does nothing, for results that need no handling.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

object BannerAdResultIgnorer : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
