/*
 * Holds one clock design's settings: drawable and watch-face ids, display flags, fonts, text
 * styles, formats, optional hands and text-clock models, and position values for time, date and
 * day name. Only clockName and isPremium are fixed; everything else can be changed in place.
 */
package com.braritec.livedigitalclock.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code so instances can travel in a Bundle, and Keep stops
 * shrinking from renaming the class or its properties.
 */
@Keep
@Parcelize
data class LiveClockModel(
    val clockName: String,
    var thumbnail: Int,
    var wallpaperId: Int,
    var watchFaceId: Int,
    var isDigitalClock: Boolean,
    var showDigitalWatchface: Boolean = false,
    var showDate: Boolean,
    var showDayName: Boolean = false,
    var showDigitalTimeWithSemiColon: Boolean = true,
    var dateFont: LiveClockFontModel,
    var timeFont: LiveClockFontModel,
    var dateTextStyle: LiveTextStyleModel,
    var timeTextStyle: LiveTextStyleModel,
    var dateFormatText: LiveClockFormatModel,
    var timeFormatText: LiveClockFormatModel,
    var alwaysOnDisplay: Boolean,
    var clockHandsModel: LiveClockHandsModel? = null,
    var textClockModel: LiveTextClockModel? = null,
    var isDigitalTimeVertical: Boolean = false,
    var innerTimeStyleModel: LiveTextStyleModel? = null,
    var xPositionDigitalTime: Float = 2f,
    var yPositionDigitalTime: Float = 2f,
    var xPositionDate: Float = 2f,
    var yPositionDate: Float = 1.42f,
    var xPositionDayName: Float = 2f,
    var yPositionDayName: Float = 1.42f,
    val isPremium: Boolean = false
) : Parcelable
