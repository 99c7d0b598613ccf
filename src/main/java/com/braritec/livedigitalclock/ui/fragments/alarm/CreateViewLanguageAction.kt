/*
 * Applies the saved language to the activity through LocaleHelper. It falls back to en when
 * PREF_SELECTED_LANGUAGE_CODE is unset.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import androidx.fragment.app.FragmentActivity
import com.braritec.livedigitalclock.utils.helpers.LocaleHelper

internal class CreateViewLanguageAction(
    private val fragment: AddAlarmNewFragment
) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        val lang = fragment.tinyDb.value.preferences
            .getString("PREF_SELECTED_LANGUAGE_CODE", "en")
        // A stored null still comes back as null, and in that case the locale stays unchanged.
        if (lang != null) {
            LocaleHelper.setLocale(activity, lang)
        }
    }
}
