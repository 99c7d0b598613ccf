/*
 * Switches a context to the language given by a code.
 */
package com.braritec.livedigitalclock.utils.helpers

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Applies a language code to a context: the default locale, the context's own resources and the
 * returned context (for attachBaseContext) all use the language afterwards.
 */
object LocaleHelper {

    fun setLocale(context: Context, languageCode: String): Context {
        val locale = Locale(languageCode)
        Locale.setDefault(locale)
        // Copies the configuration so the one held by the context's resources is not edited in
        // place; updateConfiguration then applies the copy.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        // Layout direction follows the locale, so a code such as ar turns layouts right to left.
        configuration.setLayoutDirection(locale)
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        return context.createConfigurationContext(configuration)
    }
}
