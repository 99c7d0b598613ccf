/*
 * Declares no navigation actions: the companion object is empty and the constructor is private.
 */
package com.braritec.livedigitalclock.ui.fragments.billing

class HappyNewYearFragmentDirections private constructor() {
    companion object {
    }
}
