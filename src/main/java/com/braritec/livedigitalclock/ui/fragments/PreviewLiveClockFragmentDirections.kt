/*
 * Cannot be instantiated from outside, and its companion defines no actions.
 */
package com.braritec.livedigitalclock.ui.fragments

class PreviewLiveClockFragmentDirections private constructor() {
    companion object {

    }
}
