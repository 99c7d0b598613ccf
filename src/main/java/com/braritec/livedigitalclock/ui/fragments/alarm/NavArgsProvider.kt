/*
 * Returns the fragment's arguments on each call; a fragment created without arguments makes it
 * throw IllegalStateException.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Supplies the fragment's navigation arguments.
 */
class NavArgsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
