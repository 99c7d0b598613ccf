package com.braritec.livedigitalclock.ui.fragments

/**
 * Defines no actions, so nothing can be navigated from here through this class.
 */
class LanguageFragmentDirections {
    companion object {
    }
}
