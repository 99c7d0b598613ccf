package com.braritec.livedigitalclock.ui.fragments

/**
 * Has no action for this screen; the companion gives callers a place to look them up.
 */
class AllClocksFragmentDirections private constructor() {
    companion object
}
