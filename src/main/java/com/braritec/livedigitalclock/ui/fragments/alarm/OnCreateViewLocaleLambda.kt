/*
 * Applies the saved language code to the activity's locale, falling back to en when no code is
 * stored.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import androidx.fragment.app.FragmentActivity
import com.braritec.livedigitalclock.utils.helpers.LocaleHelper

internal class OnCreateViewLocaleLambda(private val fragment: ClockTimerFragment) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        val code = fragment.tinyDb.preferences.getString(
            "PREF_SELECTED_LANGUAGE_CODE", "en"
        )
        // getString is nullable, so a null skips setLocale.
        code?.let { LocaleHelper.setLocale(activity, it) }
    }
}
