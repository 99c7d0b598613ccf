/*
 * Applies the language saved under PREF_SELECTED_LANGUAGE_CODE, or en when none is saved, to the
 * activity through LocaleHelper.
 */
package com.braritec.livedigitalclock.ui.fragments

import androidx.fragment.app.FragmentActivity

import com.braritec.livedigitalclock.utils.helpers.LocaleHelper

internal class OnCreateViewLambda(
    private val fragment: PreviewLiveClockFragment
) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        val languageCode =
            fragment.tinyDb.preferences.getString("PREF_SELECTED_LANGUAGE_CODE", "en")
        // getString is typed as nullable, so the locale is set only for a non-null code.
        languageCode?.let { LocaleHelper.setLocale(activity, it) }
    }
}
