/*
 * Declares a class with no fields, methods or behavior of its own.
 */
package com.braritec.livedigitalclock.myDataSources

class DigitalClockSource {
}
