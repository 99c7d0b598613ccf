/*
 * Empty callback passed to createDialog for the exit sheet.
 */
package com.braritec.livedigitalclock.ui.fragments

object ExitBottomsheetNoopAction : () -> Unit {
    override fun invoke() {}
}
