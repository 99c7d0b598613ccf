/*
 * Declares a single abstract update() that each concrete subclass must implement.
 */
package com.braritec.livedigitalclock.utils

abstract class RecyclerViewBase {

    abstract fun update()

}
