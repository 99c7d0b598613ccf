/*
 * Applies the language code saved under PREF_SELECTED_LANGUAGE_CODE to the given activity, falling
 * back to "en" when nothing is saved.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import androidx.fragment.app.FragmentActivity

import com.braritec.livedigitalclock.utils.helpers.LocaleHelper

class ApplySavedLanguage(private val fragment: AlarmsViewFragment) : (FragmentActivity) -> Unit {
    override fun invoke(mContext: FragmentActivity) {
        val savedLanguageCode = fragment.tinyDB.preferences.getString("PREF_SELECTED_LANGUAGE_CODE", "en")
        savedLanguageCode?.let { LocaleHelper.setLocale(mContext, it) }
    }
}
