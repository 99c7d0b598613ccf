/*
 * Resolves a font resource id from a display name. For example, "Open Sans" looks up
 * font/open_sans, and the result is 0 when no such font exists.
 */
package com.braritec.livedigitalclock.utils

import android.content.ContextWrapper

object ClockUtils {

    fun getFontId(context: ContextWrapper, fontName: String): Int {
        return context.resources.getIdentifier(
            fontName.replace(" ", "_").lowercase(),
            "font", context.packageName
        )
    }

}
