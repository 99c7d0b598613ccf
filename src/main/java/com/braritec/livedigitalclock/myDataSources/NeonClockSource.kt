/*
 * Supplies a fixed catalogue of twenty neon clock presets and returns them as a mutable ArrayList
 * in the order they are added. The list is rebuilt on every read of clockModels, so nothing is
 * stored between reads. Each entry is written with descriptive argument names, and these calls
 * resolve to the private LiveClockModel function rather than the imported constructor, because
 * members of the enclosing object are resolved before imports. That function hands each value to a
 * differently named model parameter: for example, timeScale lands in xPositionDate, dateScale in
 * yPositionDate and transparentBackground in isPremium. getClockModels only reads the property,
 * and its JvmName keeps its JVM method apart from the property's own getClockModels getter, which
 * would otherwise clash.
 */
package com.braritec.livedigitalclock.myDataSources

import android.graphics.Paint
import com.braritec.livedigitalclock.R
import com.braritec.livedigitalclock.models.LiveClockFontModel
import com.braritec.livedigitalclock.models.LiveClockFormatModel
import com.braritec.livedigitalclock.models.LiveClockHandsModel
import com.braritec.livedigitalclock.models.LiveClockModel
import com.braritec.livedigitalclock.models.LiveTextClockModel
import com.braritec.livedigitalclock.models.LiveTextStyleModel
import com.braritec.livedigitalclock.models.TextAlignmentModel
import com.braritec.livedigitalclock.models.TextBoldModel

object NeonClockSource {
    /** Built-in neon clock presets; isFont, hasMaterial and the last two scale values keep their defaults. */
    @JvmStatic
    val clockModels: ArrayList<LiveClockModel>
        get() {
            // A fresh local list on each access: a caller may sort, filter or clear its copy
            // without affecting what the next caller receives. The cost is that every read
            // allocates all twenty models again. The order of the add calls below is the list
            // order, so index 0 is neon_17, index 4 is neon_21 and index 5 is neon_1.
            val clockModels = ArrayList<LiveClockModel>()
            // Passed to every preset as mLocationResourceIndex, which the private mapping stores
            // as wallpaperId, so all twenty presets carry wallpaperId 0. Changing s changes them
            // all at once.
            val s = 0
            // Shared first argument of every LiveTextClockModel below. No preset passes its own
            // value, so editing this one changes the text clock model of all twenty presets.
            val emptyText = ""

            // neon_17, watch-face code 64; as in every entry here, that code is repeated in all
            // four integer slots of the hands model. Through the private mapping, hasBattery
            // false, hasCustomLayout true and isDual false become isDigitalClock false,
            // showDigitalWatchface true and showDate false, and isReverseList false becomes
            // alwaysOnDisplay false; these four values are the same in all twenty presets. Its
            // date style passes true as the fourth argument, which only this entry and neon_19 do.
            // transparentBackground true sets isPremium.
            clockModels.add(
                LiveClockModel(
                    clockId = "neon_17",
                    clockImageResourceId = R.drawable.neon_17,
                    mLocationResourceIndex = s,
                    locationModelMaterialCode = 64,
                    hasBattery = false,
                    hasCustomLayout = true,
                    isDual = false,
                    dateFontModel = LiveClockFontModel("Inter", R.font.inter, "dateFont"),
                    timeFontModel = LiveClockFontModel("Inter", R.font.inter, "timeFont"),
                    textDateModel = LiveTextStyleModel(R.drawable.text_color_swatch_01, R.color.text_color_01, "date", true, 2.35f),
                    textTimeModel = LiveTextStyleModel(R.drawable.text_color_swatch_01, R.color.text_color_01, "time", false,  10f),
                    mLocationClockFormatModel = LiveClockFormatModel("dd/MM/yyyy", "date"),
                    timeClockFormatModel = LiveClockFormatModel("12 Hours", "time"),
                    isReverseList = false,
                    handsModel = LiveClockHandsModel(64, 64, 64, 64, 0.45f, 0.5f, 0.25f),
                    textClockModel = LiveTextClockModel(
                        emptyText,
                        R.color.target_common_color,
                        false,
                        TextBoldModel("B1", 1.0f),
                        TextAlignmentModel(R.drawable.outline_format_align_left_24, Paint.Align.LEFT.ordinal, true),
                        LiveClockFontModel("Inter", R.font.inter, "textFont")
                    ),
                    isCustomized = false,
                    customBackground = null,
                    offsetX = 0.0f,
                    offsetY = 0.0f,
                    timeScale = 2.0f,
                    dateScale = 1.42f,
                    transparentBackground = true
                )
            )
            // neon_18, code 65. It shares neon_17's date size value of 2.35f but passes false as
            // the date style flag. Its hands floats are 0.4f, 0.5f and 0.15f, against neon_17's
            // 0.45f, 0.5f and 0.25f. dateScale 1.45f goes to yPositionDate and timeScale 2.0f to
            // xPositionDate; that 2.0f is the same in every preset. isPremium is true.
            clockModels.add(
                LiveClockModel(
                    clockId = "neon_18",
                    clockImageResourceId = R.drawable.neon_18,
                    mLocationResourceIndex = s,
                    locationModelMaterialCode = 65,
                    hasBattery = false,
                    hasCustomLayout = true,
                    isDual = false,
                    dateFontModel = LiveClockFontModel("Inter", R.font.inter, "dateFont"),
                    timeFontModel = LiveClockFontModel("Inter", R.font.inter, "timeFont"),
                    textDateModel = LiveTextStyleModel(R.drawable.text_color_swatch_01, R.color.text_color_01, "date", false, 2.35f),
                    textTimeModel = LiveTextStyleModel(R.drawable.text_color_swatch_01, R.color.text_color_01, "time", false,  10f),
                    mLocationClockFormatModel = LiveClockFormatModel("dd/MM/yyyy", "date"),
                    timeClockFormatModel = LiveClockFormatModel("12 Hours", "time"),
                    isReverseList = false,
                    handsModel = LiveClockHandsModel(65, 65, 65, 65, 0.4f, 0.5f, 0.15f),
                    textClockModel = LiveTextClockModel(
                        emptyText,
                        R.color.target_common_color,
                        false,
                        TextBoldModel("B1", 1.0f),
                        TextAlignmentModel(R.drawable.outline_format_align_left_24, Paint.Align.LEFT.ordinal, true),
                        LiveClockFontModel("Inter", R.font.inter, "textFont")
                    ),
                    isCustomized = false,
                    customBackground = null,
                    offsetX = 0.0f,
                    offsetY = 0.0f,
                    timeScale = 2.0f,
                    dateScale = 1.45f,
                    transparentBackground = true
                )
            )
            // neon_19, code 66. It is the first preset whose date font is not Inter (Roboto Slab)
            // and the second, after neon_17, with the date style flag set to true. Its date size
            // is 2f and its date pattern "EEE, dd,MM,yyyy" has no space after the commas, unlike
            // neon_21's. Hands floats are 0.3f, 0.4f and 0.2f, yPositionDate is 1.45f and
            // isPremium is true.
            clockModels.add(
                LiveClockModel(
                    clockId = "neon_19",
                    clockImageResourceId = R.drawable.neon_19,
                    mLocationResourceIndex = s,
                    locationModelMaterialCode = 66,
                    hasBattery = false,
                    hasCustomLayout = true,
                    isDual = false,
                    dateFontModel = LiveClockFontModel("Roboto Slab", R.font.roboto_slab, "dateFont"),
                    timeFontModel = LiveClockFontModel("Inter", R.font.inter, "timeFont"),
                    textDateModel = LiveTextStyleModel(R.drawable.text_color_swatch_01, R.color.text_color_01, "date", true, 2f),
                    textTimeModel = LiveTextStyleModel(R.drawable.text_color_swatch_01, R.color.text_color_01, "time", false, 10f),
                    mLocationClockFormatModel = LiveClockFormatModel("EEE, dd,MM,yyyy", "date"),
                    timeClockFormatModel = LiveClockFormatModel("12 Hours", "time"),
                    isReverseList = false,
                    handsModel = LiveClockHandsModel(66, 66, 66, 66, 0.3f, 0.4f, 0.2f),
                    textClockModel = LiveTextClockModel(
                        emptyText,
                        R.color.target_common_color,
                        false,
                        TextBoldModel("B1", 1.0f),
                        TextAlignmentModel(R.drawable.outline_format_align_left_24, Paint.Align.LEFT.ordinal, true),
                        LiveClockFontModel("Inter", R.font.inter, "textFont")
                    ),
                    isCustomized = false,
                    customBackground = null,
                    offsetX = 0.0f,
                    offsetY = 0.0f,
                    timeScale = 2.0f,
                    dateScale = 1.45f,
                    transparentBackground = true
                )
            )
            // neon_16, code 63, is added after neon_19, so list index does not follow the numbers
            // in the ids; code that needs numeric order must sort by something other than
            // position. Its date font is Akronim and its pattern "dd MMM" has no year, unlike the
            // dd/MM/yyyy used by most entries. Its date size of 3.0f is the largest of the twenty.
            // Hands floats are 0.15f, 0.15f and 0.225f, yPositionDate is 1.5f and isPremium is
            // true.
            clockModels.add(
                LiveClockModel(
                    clockId = "neon_16",
                    clockImageResourceId = R.drawable.neon_16,
                    mLocationResourceIndex = s,
                    locationModelMaterialCode = 63,
                    hasBattery = false,
                    hasCustomLayout = true,
                    isDual = false,
                    dateFontModel = LiveClockFontModel("Akronim", R.font.akronim, "dateFont"),
                    timeFontModel = LiveClockFontModel("Inter", R.font.inter, "timeFont"),
                    textDateModel = LiveTextStyleModel(R.drawable.text_color_swatch_01, R.color.text_color_01, "date", false, 3.0f),
                    textTimeModel = LiveTextStyleModel(R.drawable.text_color_swatch_01, R.color.text_color_01, "time", false, 10f),
                    mLocationClockFormatModel = LiveClockFormatModel("dd MMM", "date"),
                    timeClockFormatModel = LiveClockFormatModel("12 Hours", "time"),
                    isReverseList = false,
                    handsModel = LiveClockHandsModel(63, 63, 63, 63, 0.15f, 0.15f, 0.225f),
                    textClockModel = LiveTextClockModel(
                        emptyText,
                        R.color.target_common_color,
                        false,
                        TextBoldModel("B1", 1.0f),
                        TextAlignmentModel(R.drawable.outline_format_align_left_24, Paint.Align.LEFT.ordinal, true),
                        LiveClockFontModel("Inter", R.font.inter, "textFont")
                    ),
                    isCustomized = false,
                    customBackground = null,
                    offsetX = 0.0f,
                    offsetY = 0.0f,
                    timeScale = 2.0f,
                    dateScale = 1.5f,
                    transparentBackground = true
                )
            )
            // neon_21, code 68, uses the Roboto Slab date font with the pattern "EEE, dd, MM",
            // which has spaces after the commas and no year. Its date size is 1.825f. Hands floats
            // are 0.0f, 0.0f and 0.16f, and its dateScale of 1.35f gives the smallest
            // yPositionDate in the list. isPremium is true, completing the five leading presets,
            // all of which are premium.
            clockModels.add(
                LiveClockModel(
                    clockId = "neon_21",
                    clockImageResourceId = R.drawable.neon_21,
                    mLocationResourceIndex = s,
                    locationModelMaterialCode = 68,
                    hasBattery = false,
                    hasCustomLayout = true,
                    isDual = false,
                    dateFontModel = LiveClockFontModel("Roboto Slab", R.font.roboto_slab, "dateFont"),
                    timeFontModel = LiveClockFontModel("Inter", R.font.inter, "timeFont"),
                    textDateModel = LiveTextStyleModel(R.drawable.text_color_swatch_01, R.color.text_color_01, "date", false, 1.825f),
                    textTimeModel = LiveTextStyleModel(R.drawable.text_color_swatch_01, R.color.text_color_01, "time", false, 10f),
                    mLocationClockFormatModel = LiveClockFormatModel("EEE, dd, MM", "date"),
                    timeClockFormatModel = LiveClockFormatModel("12 Hours", "time"),
                    isReverseList = false,
                    handsModel = LiveClockHandsModel(68, 68, 68, 68, 0.0f, 0.0f, 0.16f),
                    textClockModel = LiveTextClockModel(
                        emptyText,
                        R.color.target_common_color,
                        false,
                        TextBoldModel("B1", 1.0f),
                        TextAlignmentModel(R.drawable.outline_format_align_left_24, Paint.Align.LEFT.ordinal, true),
                        LiveClockFontModel("Inter", R.font.inter, "textFont")
                    ),
                    isCustomized = false,
                    customBackground = null,
                    offsetX = 0.0f,
                    offsetY = 0.0f,
                    timeScale = 2.0f,
                    dateScale = 1.35f,
                    transparentBackground = true
                )
            )
            // neon_1 opens the run neon_1 to neon_15, whose codes are the id number plus 23:
            // neon_1 gets 24 and neon_15 gets 38. yPositionDate in this run lies between 2.5f and
            // 2.8f, against 1.35f to 1.5f in the five presets above. This is the first entry with
            // isPremium false. Its date size and yPositionDate are both 2.8f, and all three hands
            // floats are 0.11f.
            clockModels.add(
                LiveClockModel(
                    clockId = "neon_1",
                    clockImageResourceId = R.drawable.neon_1,
                    mLocationResourceIndex = s,
                    locationModelMaterialCode = 24,
                    hasBattery = false,
                    hasCustomLayout = true,
                    isDual = false,
                    dateFontModel = LiveClockFontModel("Inter", R.font.inter, "dateFont"),
                    timeFontModel = LiveClockFontModel("Inter", R.font.inter, "timeFont"),
                    textDateModel = LiveTextStyleModel(R.drawable.text_color_swatch_01, R.color.text_color_01, "date", false, 2.8f),
                    textTimeModel = LiveTextStyleModel(R.drawable.text_color_swatch_01, R.color.text_color_01, "time", false, 10f),
                    mLocationClockFormatModel = LiveClockFormatModel("dd/MM/yyyy", "date"),
                    timeClockFormatModel = LiveClockFormatModel("12 Hours", "time"),
                    isReverseList = false,
                    handsModel = LiveClockHandsModel(24, 24, 24, 24, 0.11f, 0.11f, 0.11f),
                    textClockModel = LiveTextClockModel(
                        emptyText,
                        R.color.target_common_color,
                        false,
                        TextBoldModel("B1", 1.0f),
                        TextAlignmentModel(R.drawable.outline_format_align_left_24, Paint.Align.LEFT.ordinal, true),
                        LiveClockFontModel("Inter", R.font.inter, "textFont")
                    ),
                    isCustomized = false,
                    customBackground = null,
                    offsetX = 0.0f,
                    offsetY = 0.0f,
                    timeScale = 2.0f,
                    dateScale = 2.8f,
                    transparentBackground = false
                )
            )
            // neon_2, code 25, keeps neon_1's three 0.11f hands floats and non-premium status. Its
            // date size drops to 2.2f, and its dateScale of 2.5f is the only yPositionDate of 2.5f
            // in the list.
            clockModels.add(
                LiveClockModel(
                    clockId = "neon_2",
                    clockImageResourceId = R.drawable.neon_2,
                    mLocationResourceIndex = s,
                    locationModelMaterialCode = 25,
                    hasBattery = false,
                    hasCustomLayout = true,
                    isDual = false,
                    dateFontModel = LiveClockFontModel("Inter", R.font.inter, "dateFont"),
                    timeFontModel = LiveClockFontModel("Inter", R.font.inter, "timeFont"),
                    textDateModel = LiveTextStyleModel(R.drawable.text_color_swatch_01,  R.color.text_color_01, "date", false, 2.2f),
                    textTimeModel = LiveTextStyleModel(R.drawable.text_color_swatch_01,  R.color.text_color_01, "time", false, 10f),
                    mLocationClockFormatModel = LiveClockFormatModel("dd/MM/yyyy", "date"),
                    timeClockFormatModel = LiveClockFormatModel("12 Hours", "time"),
                    isReverseList = false,
                    handsModel = LiveClockHandsModel(25, 25, 25, 25, 0.11f, 0.11f, 0.11f),
                    textClockModel = LiveTextClockModel(
                        emptyText,
                        R.color.target_common_color,
                        false,
                        TextBoldModel("B1", 1.0f),
                        TextAlignmentModel(R.drawable.outline_format_align_left_24, Paint.Align.LEFT.ordinal, true),
                        LiveClockFontModel("Inter", R.font.inter, "textFont")
                    ),
                    isCustomized = false,
                    customBackground = null,
                    offsetX = 0.0f,
                    offsetY = 0.0f,
                    timeScale = 2.0f,
                    dateScale = 2.5f,
                    transparentBackground = false
                )
            )
            // neon_3, code 26, matches neon_1 in hands floats (all 0.11f), yPositionDate 2.8f and
            // isPremium false. Only its date size of 2.6f, its code and its id and drawable
            // differ.
            clockModels.add(
                LiveClockModel(
                    clockId = "neon_3",
                    clockImageResourceId = R.drawable.neon_3,
                    mLocationResourceIndex = s,
                    locationModelMaterialCode = 26,
                    hasBattery = false,
                    hasCustomLayout = true,
                    isDual = false,
                    dateFontModel = LiveClockFontModel("Inter", R.font.inter, "dateFont"),
                    timeFontModel = LiveClockFontModel("Inter", R.font.inter, "timeFont"),
                    textDateModel = LiveTextStyleModel(R.drawable.text_color_swatch_01,  R.color.text_color_01, "date", false, 2.6f),
                    textTimeModel = LiveTextStyleModel(R.drawable.text_color_swatch_01,  R.color.text_color_01, "time", false, 10f),
                    mLocationClockFormatModel = LiveClockFormatModel("dd/MM/yyyy", "date"),
                    timeClockFormatModel = LiveClockFormatModel("12 Hours", "time"),
                    isReverseList = false,
                    handsModel = LiveClockHandsModel(26, 26, 26, 26, 0.11f, 0.11f, 0.11f),
                    textClockModel = LiveTextClockModel(
                        emptyText,
                        R.color.target_common_color,
                        false,
                        TextBoldModel("B1", 1.0f),
                        TextAlignmentModel(R.drawable.outline_format_align_left_24, Paint.Align.LEFT.ordinal, true),
                        LiveClockFontModel("Inter", R.font.inter, "textFont")
                    ),
                    isCustomized = false,
                    customBackground = null,
                    offsetX = 0.0f,
                    offsetY = 0.0f,
                    timeScale = 2.0f,
                    dateScale = 2.8f,
                    transparentBackground = false
                )
            )
            // neon_4, code 27, is the first of only two presets (with neon_5) whose text clock
            // model uses R.color.text_color_01 instead of R.color.target_common_color. Its hands
            // floats are 0.07f, 0.073f and 0.0f. Its date size is 2.3f, yPositionDate is 2.7f and
            // isPremium is false.
            clockModels.add(
                LiveClockModel(
                    clockId = "neon_4",
                    clockImageResourceId = R.drawable.neon_4,
                    mLocationResourceIndex = s,
                    locationModelMaterialCode = 27,
                    hasBattery = false,
                    hasCustomLayout = true,
                    isDual = false,
                    dateFontModel = LiveClockFontModel("Inter", R.font.inter, "dateFont"),
                    timeFontModel = LiveClockFontModel("Inter", R.font.inter, "timeFont"),
                    textDateModel = LiveTextStyleModel(R.drawable.text_color_swatch_01,  R.color.text_color_01, "date", false, 2.3f),
                    textTimeModel = LiveTextStyleModel(R.drawable.text_color_swatch_01,  R.color.text_color_01, "time", false, 10f),
                    mLocationClockFormatModel = LiveClockFormatModel("dd/MM/yyyy", "date"),
                    timeClockFormatModel = LiveClockFormatModel("12 Hours", "time"),
                    isReverseList = false,
                    handsModel = LiveClockHandsModel(27, 27, 27, 27, 0.07f, 0.073f, 0.0f),
                    textClockModel = LiveTextClockModel(
                        emptyText,
                        R.color.text_color_01,
                        false,
                        TextBoldModel("B1", 1.0f),
                        TextAlignmentModel(R.drawable.outline_format_align_left_24, Paint.Align.LEFT.ordinal, true),
                        LiveClockFontModel("Inter", R.font.inter, "textFont")
                    ),
                    isCustomized = false,
                    customBackground = null,
                    offsetX = 0.0f,
                    offsetY = 0.0f,
                    timeScale = 2.0f,
                    dateScale = 2.7f,
                    transparentBackground = false
                )
            )
            // neon_5, code 28, is identical to neon_4 apart from its id, drawable and code (28 in
            // watchFaceId and the four hands integers) and a date size of 2.2f instead of 2.3f. It
            // also uses the R.color.text_color_01 text colour and is not premium.
            clockModels.add(
                LiveClockModel(
                    clockId = "neon_5",
                    clockImageResourceId = R.drawable.neon_5,
                    mLocationResourceIndex = s,
                    locationModelMaterialCode = 28,
                    hasBattery = false,
                    hasCustomLayout = true,
                    isDual = false,
                    dateFontModel = LiveClockFontModel("Inter", R.font.inter, "dateFont"),
                    timeFontModel = LiveClockFontModel("Inter", R.font.inter, "timeFont"),
                    textDateModel = LiveTextStyleModel(R.drawable.text_color_swatch_01,  R.color.text_color_01, "date", false, 2.2f),
                    textTimeModel = LiveTextStyleModel(R.drawable.text_color_swatch_01,  R.color.text_color_01, "time", false, 10f),
                    mLocationClockFormatModel = LiveClockFormatModel("dd/MM/yyyy", "date"),
                    timeClockFormatModel = LiveClockFormatModel("12 Hours", "time"),
                    isReverseList = false,
                    handsModel = LiveClockHandsModel(28, 28, 28, 28, 0.07f, 0.073f, 0.0f),
                    textClockModel = LiveTextClockModel(
                        emptyText,
                        R.color.text_color_01,
                        false,
                        TextBoldModel("B1", 1.0f),
                        TextAlignmentModel(R.drawable.outline_format_align_left_24, Paint.Align.LEFT.ordinal, true),
                        LiveClockFontModel("Inter", R.font.inter, "textFont")
                    ),
                    isCustomized = false,
                    customBackground = null,
                    offsetX = 0.0f,
                    offsetY = 0.0f,
                    timeScale = 2.0f,
                    dateScale = 2.7f,
                    transparentBackground = false
                )
            )
            // neon_6, code 29, keeps the 0.07f, 0.073f and 0.0f hands floats of neon_4 and neon_5
            // but returns to R.color.target_common_color for the text clock. With
            // transparentBackground true, it is the first premium preset in the numbered run. Its
            // date size is 2.2f and yPositionDate is 2.7f.
            clockModels.add(
                LiveClockModel(
                    clockId = "neon_6",
                    clockImageResourceId = R.drawable.neon_6,
                    mLocationResourceIndex = s,
                    locationModelMaterialCode = 29,
                    hasBattery = false,
                    hasCustomLayout = true,
                    isDual = false,
                    dateFontModel = LiveClockFontModel("Inter", R.font.inter, "dateFont"),
                    timeFontModel = LiveClockFontModel("Inter", R.font.inter, "timeFont"),
                    textDateModel = LiveTextStyleModel(R.drawable.text_color_swatch_01,  R.color.text_color_01, "date", false, 2.2f),
                    textTimeModel = LiveTextStyleModel(R.drawable.text_color_swatch_01,  R.color.text_color_01, "time", false, 10f),
                    mLocationClockFormatModel = LiveClockFormatModel("dd/MM/yyyy", "date"),
                    timeClockFormatModel = LiveClockFormatModel("12 Hours", "time"),
                    isReverseList = false,
                    handsModel = LiveClockHandsModel(29, 29, 29, 29, 0.07f, 0.073f, 0.0f),
                    textClockModel = LiveTextClockModel(
                        emptyText,
                        R.color.target_common_color,
                        false,
                        TextBoldModel("B1", 1.0f),
                        TextAlignmentModel(R.drawable.outline_format_align_left_24, Paint.Align.LEFT.ordinal, true),
                        LiveClockFontModel("Inter", R.font.inter, "textFont")
                    ),
                    isCustomized = false,
                    customBackground = null,
                    offsetX = 0.0f,
                    offsetY = 0.0f,
                    timeScale = 2.0f,
                    dateScale = 2.7f,
                    transparentBackground = true
                )
            )
            // neon_7, code 30, sets all three hands floats to 0.08f. Its date size is 2.3f and
            // yPositionDate is 2.7f, and isPremium is false.
            clockModels.add(
                LiveClockModel(
                    clockId = "neon_7",
                    clockImageResourceId = R.drawable.neon_7,
                    mLocationResourceIndex = s,
                    locationModelMaterialCode = 30,
                    hasBattery = false,
                    hasCustomLayout = true,
                    isDual = false,
                    dateFontModel = LiveClockFontModel("Inter", R.font.inter, "dateFont"),
                    timeFontModel = LiveClockFontModel("Inter", R.font.inter, "timeFont"),
                    textDateModel = LiveTextStyleModel(R.drawable.text_color_swatch_01,  R.color.text_color_01, "date", false, 2.3f),
                    textTimeModel = LiveTextStyleModel(R.drawable.text_color_swatch_01,  R.color.text_color_01, "time", false, 10f),
                    mLocationClockFormatModel = LiveClockFormatModel("dd/MM/yyyy", "date"),
                    timeClockFormatModel = LiveClockFormatModel("12 Hours", "time"),
                    isReverseList = false,
                    handsModel = LiveClockHandsModel(30, 30, 30, 30, 0.08f, 0.08f, 0.08f),
                    textClockModel = LiveTextClockModel(
                        emptyText,
                        R.color.target_common_color,
                        false,
                        TextBoldModel("B1", 1.0f),
                        TextAlignmentModel(R.drawable.outline_format_align_left_24, Paint.Align.LEFT.ordinal, true),
                        LiveClockFontModel("Inter", R.font.inter, "textFont")
                    ),
                    isCustomized = false,
                    customBackground = null,
                    offsetX = 0.0f,
                    offsetY = 0.0f,
                    timeScale = 2.0f,
                    dateScale = 2.7f,
                    transparentBackground = false
                )
            )
            // neon_8, code 31, uses hands floats of 0.001f, 0.001f and 0.08f, which neon_9
            // repeats. Its date size is 2.3f, yPositionDate is 2.7f and isPremium is false.
            clockModels.add(
                LiveClockModel(
                    clockId = "neon_8",
                    clockImageResourceId = R.drawable.neon_8,
                    mLocationResourceIndex = s,
                    locationModelMaterialCode = 31,
                    hasBattery = false,
                    hasCustomLayout = true,
                    isDual = false,
                    dateFontModel = LiveClockFontModel("Inter", R.font.inter, "dateFont"),
                    timeFontModel = LiveClockFontModel("Inter", R.font.inter, "timeFont"),
                    textDateModel = LiveTextStyleModel(R.drawable.text_color_swatch_01,  R.color.text_color_01, "date", false, 2.3f),
                    textTimeModel = LiveTextStyleModel(R.drawable.text_color_swatch_01,  R.color.text_color_01, "time", false, 10f),
                    mLocationClockFormatModel = LiveClockFormatModel("dd/MM/yyyy", "date"),
                    timeClockFormatModel = LiveClockFormatModel("12 Hours", "time"),
                    isReverseList = false,
                    handsModel = LiveClockHandsModel(31, 31, 31, 31, 0.001f, 0.001f, 0.08f),
                    textClockModel = LiveTextClockModel(
                        emptyText,
                        R.color.target_common_color,
                        false,
                        TextBoldModel("B1", 1.0f),
                        TextAlignmentModel(R.drawable.outline_format_align_left_24, Paint.Align.LEFT.ordinal, true),
                        LiveClockFontModel("Inter", R.font.inter, "textFont")
                    ),
                    isCustomized = false,
                    customBackground = null,
                    offsetX = 0.0f,
                    offsetY = 0.0f,
                    timeScale = 2.0f,
                    dateScale = 2.7f,
                    transparentBackground = false
                )
            )
            // neon_9, code 32, has the smallest date size of the twenty at 1.4f. It shares
            // neon_8's hands floats, its dateScale of 2.6f goes to yPositionDate, and isPremium is
            // false.
            clockModels.add(
                LiveClockModel(
                    clockId = "neon_9",
                    clockImageResourceId = R.drawable.neon_9,
                    mLocationResourceIndex = s,
                    locationModelMaterialCode = 32,
                    hasBattery = false,
                    hasCustomLayout = true,
                    isDual = false,
                    dateFontModel = LiveClockFontModel("Inter", R.font.inter, "dateFont"),
                    timeFontModel = LiveClockFontModel("Inter", R.font.inter, "timeFont"),
                    textDateModel = LiveTextStyleModel(R.drawable.text_color_swatch_01,  R.color.text_color_01, "date", false, 1.4f),
                    textTimeModel = LiveTextStyleModel(R.drawable.text_color_swatch_01,  R.color.text_color_01, "time", false, 10f),
                    mLocationClockFormatModel = LiveClockFormatModel("dd/MM/yyyy", "date"),
                    timeClockFormatModel = LiveClockFormatModel("12 Hours", "time"),
                    isReverseList = false,
                    handsModel = LiveClockHandsModel(32, 32, 32, 32, 0.001f, 0.001f, 0.08f),
                    textClockModel = LiveTextClockModel(
                        emptyText,
                        R.color.target_common_color,
                        false,
                        TextBoldModel("B1", 1.0f),
                        TextAlignmentModel(R.drawable.outline_format_align_left_24, Paint.Align.LEFT.ordinal, true),
                        LiveClockFontModel("Inter", R.font.inter, "textFont")
                    ),
                    isCustomized = false,
                    customBackground = null,
                    offsetX = 0.0f,
                    offsetY = 0.0f,
                    timeScale = 2.0f,
                    dateScale = 2.6f,
                    transparentBackground = false
                )
            )
            // neon_10, code 33, starts a group of five (neon_10 to neon_14) with identical
            // settings: date size 2.4f, hands floats 0.001f, 0.001f and 0.2f, and yPositionDate
            // 2.7f. Within the group, only the id, drawable, code and isPremium differ. This one
            // is not premium.
            clockModels.add(
                LiveClockModel(
                    clockId = "neon_10",
                    clockImageResourceId = R.drawable.neon_10,
                    mLocationResourceIndex = s,
                    locationModelMaterialCode = 33,
                    hasBattery = false,
                    hasCustomLayout = true,
                    isDual = false,
                    dateFontModel = LiveClockFontModel("Inter", R.font.inter, "dateFont"),
                    timeFontModel = LiveClockFontModel("Inter", R.font.inter, "timeFont"),
                    textDateModel = LiveTextStyleModel(R.drawable.text_color_swatch_01,  R.color.text_color_01, "date", false, 2.4f),
                    textTimeModel = LiveTextStyleModel(R.drawable.text_color_swatch_01,  R.color.text_color_01, "time", false, 10f),
                    mLocationClockFormatModel = LiveClockFormatModel("dd/MM/yyyy", "date"),
                    timeClockFormatModel = LiveClockFormatModel("12 Hours", "time"),
                    isReverseList = false,
                    handsModel = LiveClockHandsModel(33, 33, 33, 33, 0.001f, 0.001f, 0.2f),
                    textClockModel = LiveTextClockModel(
                        emptyText,
                        R.color.target_common_color,
                        false,
                        TextBoldModel("B1", 1.0f),
                        TextAlignmentModel(R.drawable.outline_format_align_left_24, Paint.Align.LEFT.ordinal, true),
                        LiveClockFontModel("Inter", R.font.inter, "textFont")
                    ),
                    isCustomized = false,
                    customBackground = null,
                    offsetX = 0.0f,
                    offsetY = 0.0f,
                    timeScale = 2.0f,
                    dateScale = 2.7f,
                    transparentBackground = false
                )
            )
            // neon_11, code 34, has the same settings as neon_10 except that transparentBackground
            // true makes it premium.
            clockModels.add(
                LiveClockModel(
                    clockId = "neon_11",
                    clockImageResourceId = R.drawable.neon_11,
                    mLocationResourceIndex = s,
                    locationModelMaterialCode = 34,
                    hasBattery = false,
                    hasCustomLayout = true,
                    isDual = false,
                    dateFontModel = LiveClockFontModel("Inter", R.font.inter, "dateFont"),
                    timeFontModel = LiveClockFontModel("Inter", R.font.inter, "timeFont"),
                    textDateModel = LiveTextStyleModel(R.drawable.text_color_swatch_01,  R.color.text_color_01, "date", false, 2.4f),
                    textTimeModel = LiveTextStyleModel(R.drawable.text_color_swatch_01,  R.color.text_color_01, "time", false, 10f),
                    mLocationClockFormatModel = LiveClockFormatModel("dd/MM/yyyy", "date"),
                    timeClockFormatModel = LiveClockFormatModel("12 Hours", "time"),
                    isReverseList = false,
                    handsModel = LiveClockHandsModel(34, 34, 34, 34, 0.001f, 0.001f, 0.2f),
                    textClockModel = LiveTextClockModel(
                        emptyText,
                        R.color.target_common_color,
                        false,
                        TextBoldModel("B1", 1.0f),
                        TextAlignmentModel(R.drawable.outline_format_align_left_24, Paint.Align.LEFT.ordinal, true),
                        LiveClockFontModel("Inter", R.font.inter, "textFont")
                    ),
                    isCustomized = false,
                    customBackground = null,
                    offsetX = 0.0f,
                    offsetY = 0.0f,
                    timeScale = 2.0f,
                    dateScale = 2.7f,
                    transparentBackground = true
                )
            )
            // neon_12, code 35, has the same settings as neon_10 and, like it, is not premium.
            clockModels.add(
                LiveClockModel(
                    clockId = "neon_12",
                    clockImageResourceId = R.drawable.neon_12,
                    mLocationResourceIndex = s,
                    locationModelMaterialCode = 35,
                    hasBattery = false,
                    hasCustomLayout = true,
                    isDual = false,
                    dateFontModel = LiveClockFontModel("Inter", R.font.inter, "dateFont"),
                    timeFontModel = LiveClockFontModel("Inter", R.font.inter, "timeFont"),
                    textDateModel = LiveTextStyleModel(R.drawable.text_color_swatch_01,  R.color.text_color_01, "date", false, 2.4f),
                    textTimeModel = LiveTextStyleModel(R.drawable.text_color_swatch_01,  R.color.text_color_01, "time", false, 10f),
                    mLocationClockFormatModel = LiveClockFormatModel("dd/MM/yyyy", "date"),
                    timeClockFormatModel = LiveClockFormatModel("12 Hours", "time"),
                    isReverseList = false,
                    handsModel = LiveClockHandsModel(35, 35, 35, 35, 0.001f, 0.001f, 0.2f),
                    textClockModel = LiveTextClockModel(
                        emptyText,
                        R.color.target_common_color,
                        false,
                        TextBoldModel("B1", 1.0f),
                        TextAlignmentModel(R.drawable.outline_format_align_left_24, Paint.Align.LEFT.ordinal, true),
                        LiveClockFontModel("Inter", R.font.inter, "textFont")
                    ),
                    isCustomized = false,
                    customBackground = null,
                    offsetX = 0.0f,
                    offsetY = 0.0f,
                    timeScale = 2.0f,
                    dateScale = 2.7f,
                    transparentBackground = false
                )
            )
            // neon_13, code 36, has the same settings as neon_10 but is premium.
            clockModels.add(
                LiveClockModel(
                    clockId = "neon_13",
                    clockImageResourceId = R.drawable.neon_13,
                    mLocationResourceIndex = s,
                    locationModelMaterialCode = 36,
                    hasBattery = false,
                    hasCustomLayout = true,
                    isDual = false,
                    dateFontModel = LiveClockFontModel("Inter", R.font.inter, "dateFont"),
                    timeFontModel = LiveClockFontModel("Inter", R.font.inter, "timeFont"),
                    textDateModel = LiveTextStyleModel(R.drawable.text_color_swatch_01,  R.color.text_color_01, "date", false, 2.4f),
                    textTimeModel = LiveTextStyleModel(R.drawable.text_color_swatch_01,  R.color.text_color_01, "time", false, 10f),
                    mLocationClockFormatModel = LiveClockFormatModel("dd/MM/yyyy", "date"),
                    timeClockFormatModel = LiveClockFormatModel("12 Hours", "time"),
                    isReverseList = false,
                    handsModel = LiveClockHandsModel(36, 36, 36, 36, 0.001f, 0.001f, 0.2f),
                    textClockModel = LiveTextClockModel(
                        emptyText,
                        R.color.target_common_color,
                        false,
                        TextBoldModel("B1", 1.0f),
                        TextAlignmentModel(R.drawable.outline_format_align_left_24, Paint.Align.LEFT.ordinal, true),
                        LiveClockFontModel("Inter", R.font.inter, "textFont")
                    ),
                    isCustomized = false,
                    customBackground = null,
                    offsetX = 0.0f,
                    offsetY = 0.0f,
                    timeScale = 2.0f,
                    dateScale = 2.7f,
                    transparentBackground = true
                )
            )
            // neon_14, code 37, is the last of the identical group that starts at neon_10 and is
            // premium, like neon_13.
            clockModels.add(
                LiveClockModel(
                    clockId = "neon_14",
                    clockImageResourceId = R.drawable.neon_14,
                    mLocationResourceIndex = s,
                    locationModelMaterialCode = 37,
                    hasBattery = false,
                    hasCustomLayout = true,
                    isDual = false,
                    dateFontModel = LiveClockFontModel("Inter", R.font.inter, "dateFont"),
                    timeFontModel = LiveClockFontModel("Inter", R.font.inter, "timeFont"),
                    textDateModel = LiveTextStyleModel(R.drawable.text_color_swatch_01,  R.color.text_color_01, "date", false, 2.4f),
                    textTimeModel = LiveTextStyleModel(R.drawable.text_color_swatch_01,  R.color.text_color_01, "time", false, 10f),
                    mLocationClockFormatModel = LiveClockFormatModel("dd/MM/yyyy", "date"),
                    timeClockFormatModel = LiveClockFormatModel("12 Hours", "time"),
                    isReverseList = false,
                    handsModel = LiveClockHandsModel(37, 37, 37, 37, 0.001f, 0.001f, 0.2f),
                    textClockModel = LiveTextClockModel(
                        emptyText,
                        R.color.target_common_color,
                        false,
                        TextBoldModel("B1", 1.0f),
                        TextAlignmentModel(R.drawable.outline_format_align_left_24, Paint.Align.LEFT.ordinal, true),
                        LiveClockFontModel("Inter", R.font.inter, "textFont")
                    ),
                    isCustomized = false,
                    customBackground = null,
                    offsetX = 0.0f,
                    offsetY = 0.0f,
                    timeScale = 2.0f,
                    dateScale = 2.7f,
                    transparentBackground = true
                )
            )
            // neon_15, code 38, is the last preset added, so it sits at index 19. Its hands floats
            // are 0.0f, 0.0f and 0.2f: exact zeros where neon_10 to neon_14 use 0.001f. Its date
            // size is 1.56f, yPositionDate is 2.6f and isPremium is true.
            clockModels.add(
                LiveClockModel(
                    clockId = "neon_15",
                    clockImageResourceId = R.drawable.neon_15,
                    mLocationResourceIndex = s,
                    locationModelMaterialCode = 38,
                    hasBattery = false,
                    hasCustomLayout = true,
                    isDual = false,
                    dateFontModel = LiveClockFontModel("Inter", R.font.inter, "dateFont"),
                    timeFontModel = LiveClockFontModel("Inter", R.font.inter, "timeFont"),
                    textDateModel = LiveTextStyleModel(R.drawable.text_color_swatch_01,  R.color.text_color_01, "date", false, 1.56f),
                    textTimeModel = LiveTextStyleModel(R.drawable.text_color_swatch_01,  R.color.text_color_01, "time", false, 10f),
                    mLocationClockFormatModel = LiveClockFormatModel("dd/MM/yyyy", "date"),
                    timeClockFormatModel = LiveClockFormatModel("12 Hours", "time"),
                    isReverseList = false,
                    handsModel = LiveClockHandsModel(38, 38, 38, 38, 0.0f, 0.0f, 0.2f),
                    textClockModel = LiveTextClockModel(
                        emptyText,
                        R.color.target_common_color,
                        false,
                        TextBoldModel("B1", 1.0f),
                        TextAlignmentModel(R.drawable.outline_format_align_left_24, Paint.Align.LEFT.ordinal, true),
                        LiveClockFontModel("Inter", R.font.inter, "textFont")
                    ),
                    isCustomized = false,
                    customBackground = null,
                    offsetX = 0.0f,
                    offsetY = 0.0f,
                    timeScale = 2.0f,
                    dateScale = 2.6f,
                    transparentBackground = true
                )
            )
            // Returns the list just built: twenty entries in the order added, owned wholly by this
            // caller. getClockModels reads this property, so it also returns a freshly built list
            // on every call.
            return clockModels
        }

    /** clockModels in the call form the clock list uses. */
    @JvmName("clockModelList")
    fun getClockModels() = clockModels

    /** The presets' argument names, handed on to the model's own parameters. */
    private fun LiveClockModel(
        clockId: String, clockImageResourceId: Int, mLocationResourceIndex: Int, locationModelMaterialCode: Int,
        hasBattery: Boolean, hasCustomLayout: Boolean, isDual: Boolean,
        dateFontModel: LiveClockFontModel, timeFontModel: LiveClockFontModel,
        textDateModel: LiveTextStyleModel, textTimeModel: LiveTextStyleModel,
        mLocationClockFormatModel: LiveClockFormatModel, timeClockFormatModel: LiveClockFormatModel,
        isReverseList: Boolean, handsModel: LiveClockHandsModel?, textClockModel: LiveTextClockModel?,
        isCustomized: Boolean, customBackground: LiveTextStyleModel?, offsetX: Float, offsetY: Float,
        timeScale: Float, dateScale: Float, transparentBackground: Boolean
    ) = com.braritec.livedigitalclock.models.LiveClockModel(
        clockName = clockId, thumbnail = clockImageResourceId, wallpaperId = mLocationResourceIndex,
        watchFaceId = locationModelMaterialCode, isDigitalClock = hasBattery, showDigitalWatchface = hasCustomLayout,
        showDate = isDual, dateFont = dateFontModel, timeFont = timeFontModel, dateTextStyle = textDateModel,
        timeTextStyle = textTimeModel, dateFormatText = mLocationClockFormatModel, timeFormatText = timeClockFormatModel,
        alwaysOnDisplay = isReverseList, clockHandsModel = handsModel, textClockModel = textClockModel,
        isDigitalTimeVertical = isCustomized, innerTimeStyleModel = customBackground, xPositionDigitalTime = offsetX,
        yPositionDigitalTime = offsetY, xPositionDate = timeScale, yPositionDate = dateScale, isPremium = transparentBackground
    )
}
