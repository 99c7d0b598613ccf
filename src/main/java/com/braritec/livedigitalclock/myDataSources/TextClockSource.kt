/*
 * Builds a fixed catalogue of twenty text-clock presets as models the rest of the app can list and
 * apply. Each preset pairs a multi-line quote with a date and a time. getTextClocks writes each
 * entry with named arguments, and the private helpers of the same names take those arguments in.
 * Each helper passes a chosen subset, plus some fixed values, to the real constructor in the
 * models package. Inside the object, Kotlin resolves these member helpers before the imported
 * constructors, so the entries can use argument names such as id, previewImage and clockDownY.
 * Nothing is cached between calls: each call rebuilds every model from the literals.
 */
package com.braritec.livedigitalclock.myDataSources

import android.graphics.Paint

import com.braritec.livedigitalclock.R
import com.braritec.livedigitalclock.models.LiveClockFontModel
import com.braritec.livedigitalclock.models.LiveClockFormatModel
import com.braritec.livedigitalclock.models.LiveClockModel
import com.braritec.livedigitalclock.models.LiveTextClockModel
import com.braritec.livedigitalclock.models.LiveTextStyleModel
import com.braritec.livedigitalclock.models.TextAlignmentModel
import com.braritec.livedigitalclock.models.TextBoldModel

/**
 * A singleton with no fields, so the list it returns depends only on the literals and resource ids
 * written below. The helpers are private, so code outside sees only the finished models from the
 * models package.
 */
object TextClockSource {

   /**
    * Returns a new ArrayList of twenty presets on every call, so a caller may add, remove or
    * reorder entries without changing what the next call returns. The list order is text_13
    * through text_20 first, then text_1 through text_12. Every entry passes isPro = false and
    * isTextClock = true, so every model has isPremium false and isDigitalClock true. clockDownY
    * becomes watchFaceId. For example, text_13 gives 67 + 11 = 78 and text_20 gives 67 + 18 = 85,
    * while text_1 gives 39 and text_12 gives 39 + 11 = 50. The twenty values are therefore
    * distinct, as are the twenty id strings used as clockName.
    */
   fun getTextClocks() = arrayListOf(

        LiveClockModel(
            id = "text_13",
            previewImage = R.drawable.text13,
            isPro = false,
            clockDownY = 67 + 11,
            isFMT24Hours = true,
            isTextClock = true,
            dateFont = LiveClockFontModel("Sedgwick Ave Display", R.font.sedgwick_ave_display, type = "dateFont"),
            timeFont = LiveClockFontModel("Sedgwick Ave Display", R.font.sedgwick_ave_display, type = "timeFont"),
            dateStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "date",textSize = 4f),
            timeStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "time"),
            dateFormat = LiveClockFormatModel("dd/MM/yyyy", "date"),
            timeFormat = LiveClockFormatModel("12 Hours", "time"),
            textClock = LiveTextClockModel(
                text = "\"There is no traffic\njam along the extra\nmile\"",
                textColor = R.color.black,
                textTypeFace = TextBoldModel("B1"),
                textAlignment = TextAlignmentModel(R.drawable.ic_boldic1),
                textFont = LiveClockFontModel("Sedgwick Ave Display", R.font.sedgwick_ave_display, type = "textFont"),
                isOrientationPortrait = false
            ),
            lineSpacingMultiplier = 3.3f
        ),

        LiveClockModel(
            id = "text_14",
            previewImage = R.drawable.welcome_text_14,
            isPro = false,
            clockDownY = 67 + 12,
            isFMT24Hours = true,
            isTextClock = true,
            dateFont = LiveClockFontModel("Akronim", R.font.akronim, type = "dateFont"),
            timeFont = LiveClockFontModel("Akronim", R.font.akronim, type = "timeFont"),
            dateStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "date", textSize = 4f),
            timeStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "time"),
            dateFormat = LiveClockFormatModel("dd MMM", "date"),
            timeFormat = LiveClockFormatModel("12 Hours", "time"),
            textClock = LiveTextClockModel(
                text = "The successful warrior is\nthe\naverage man with laser\n-like focus",
                textColor = R.color.white,
                textTypeFace = TextBoldModel("B1"),
                textAlignment = TextAlignmentModel(R.drawable.ic_boldic1),
                textFont = LiveClockFontModel("Akronim", R.font.akronim, type = "textFont"),
                isOrientationPortrait = false
            ),
            lineSpacingMultiplier = 3.3f
        ),

        LiveClockModel(
            id = "text_15",
            previewImage = R.drawable.welcome_text_15,
            isPro = false,
            clockDownY = 67 + 13,
            isFMT24Hours = true,
            isTextClock = true,
            dateFont = LiveClockFontModel("DM Serif Display", R.font.dm_serif_display, type = "dateFont"),
            timeFont = LiveClockFontModel("DM Serif Display", R.font.dm_serif_display, type = "timeFont"),
            dateStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "date", isShadow = true, textSize = 4f),
            timeStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "time"),
            dateFormat = LiveClockFormatModel("dd/MM", "date"),
            timeFormat = LiveClockFormatModel("12 Hours", "time"),
            textClock = LiveTextClockModel(
                text = "Don't let the fear\nof losing be\ngreater then\nthe excitement\nof winning.",
                textColor = R.color.black_light,
                textTypeFace = TextBoldModel("B1"),
                textAlignment = TextAlignmentModel(R.drawable.ic_boldic1),
                textFont = LiveClockFontModel("DM Serif Display", R.font.dm_serif_display, type = "textFont"),
                isOrientationPortrait = false
            ),
            lineSpacingMultiplier = 3.3f,
            lightDarkIconVisibility = false
        ),

        LiveClockModel(
            id = "text_16",
            previewImage = R.drawable.welcome_text_16,
            isPro = false,
            clockDownY = 67 + 14,
            isFMT24Hours = true,
            isTextClock = true,
            dateFont = LiveClockFontModel("DM Serif Display", R.font.dm_serif_display, type = "dateFont"),
            timeFont = LiveClockFontModel("DM Serif Display", R.font.dm_serif_display, type = "timeFont"),
            dateStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "date", isShadow = true, textSize = 4f),
            timeStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "time"),
            dateFormat = LiveClockFormatModel("dd/MM", "date"),
            timeFormat = LiveClockFormatModel("12 Hours", "time"),
            textClock = LiveTextClockModel(
                text = "\"Everyday is a\nsecond chance.\"",
                textColor = R.color.white_smoke,
                textTypeFace = TextBoldModel("B1"),
                textAlignment = TextAlignmentModel(R.drawable.ic_boldic1),
                textFont = LiveClockFontModel("DM Serif Display", R.font.dm_serif_display, type = "textFont"),
                isOrientationPortrait = false
            ),
            lineSpacingMultiplier = 3.3f,

        ),

        LiveClockModel(
            id = "text_17",
            previewImage = R.drawable.welcome_text_17,
            isPro = false,
            clockDownY = 67 + 15,
            isFMT24Hours = true,
            isTextClock = true,
            dateFont = LiveClockFontModel("Inter", R.font.inter, type = "dateFont"),
            timeFont = LiveClockFontModel("Inter", R.font.inter, type = "timeFont"),
            dateStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "date", textSize = 4f),
            timeStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "time"),
            dateFormat = LiveClockFormatModel("EEE dd,MM,yyyy", "date"),
            timeFormat = LiveClockFormatModel("12 Hours", "time"),
            textClock = LiveTextClockModel(
                text = "\"Success is not final,\nfailure is not fatal. It is\nthe courage to\ncontinue that counts.\"",
                textColor = R.color.black,
                textTypeFace = TextBoldModel("B1"),
                textAlignment = TextAlignmentModel(R.drawable.ic_boldic1),
                textFont = LiveClockFontModel("Inter", R.font.inter, type = "textFont"),
                isOrientationPortrait = false
            ),
            lineSpacingMultiplier = 3.3f,

        ),

        LiveClockModel(
            id = "text_18",
            previewImage = R.drawable.welcome_text_18,
            isPro = false,
            clockDownY = 67 + 16,
            isFMT24Hours = true,
            isTextClock = true,
            dateFont = LiveClockFontModel("Sedgwick Ave Display", R.font.sedgwick_ave_display, type = "dateFont"),
            timeFont = LiveClockFontModel("Sedgwick Ave Display", R.font.sedgwick_ave_display, type = "timeFont"),
            dateStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "date", textSize = 4f),
            timeStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "time"),
            dateFormat = LiveClockFormatModel("dd/MM/yyyy", "date"),
            timeFormat = LiveClockFormatModel("12 Hours", "time"),
            textClock = LiveTextClockModel(
                text = "\"Start where you are.\nuse what you have.\nDo what you want.\"",
                textColor = R.color.white,
                textTypeFace = TextBoldModel("B1"),
                textAlignment = TextAlignmentModel(R.drawable.ic_boldic1),
                textFont = LiveClockFontModel("Sedgwick Ave Display", R.font.sedgwick_ave_display, type = "textFont"),
                isOrientationPortrait = false
            ),
            lineSpacingMultiplier = 3.3f,
            lightDarkIconVisibility = false
        ),

        LiveClockModel(
            id = "text_19",
            previewImage = R.drawable.welcome_text_19,
            isPro = false,
            clockDownY = 67 + 17,
            isFMT24Hours = true,
            isTextClock = true,
            dateFont = LiveClockFontModel("Roboto Slab", R.font.roboto_slab, type = "dateFont"),
            timeFont = LiveClockFontModel("Roboto Slab", R.font.roboto_slab, type = "timeFont"),
            dateStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "date", textSize = 4f),
            timeStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "time"),
            dateFormat = LiveClockFormatModel("EEE dd,MM,yyyy", "date"),
            timeFormat = LiveClockFormatModel("12 Hours", "time"),
            textClock = LiveTextClockModel(
                text = "\"Don't wait for\nopportunity.\nCreate it.\"",
                textColor = R.color.black_dim_gray,
                textTypeFace = TextBoldModel("B1"),
                textAlignment = TextAlignmentModel(R.drawable.ic_boldic1),
                textFont = LiveClockFontModel("Roboto Slab", R.font.roboto_slab, type = "textFont"),
                isOrientationPortrait = false
            ),
            lineSpacingMultiplier = 3.3f,
            lightDarkIconVisibility = false
        ),

        LiveClockModel(
            id = "text_20",
            previewImage = R.drawable.welcome_text_20,
            isPro = false,
            clockDownY = 67 + 18,
            isFMT24Hours = true,
            isTextClock = true,
            dateFont = LiveClockFontModel("Ribeye", R.font.ribeye, type = "dateFont"),
            timeFont = LiveClockFontModel("Ribeye", R.font.ribeye, type = "timeFont"),
            dateStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "date", textSize = 4f),
            timeStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "time"),
            dateFormat = LiveClockFormatModel("EEE dd,MM", "date"),
            timeFormat = LiveClockFormatModel("12 Hours", "time"),
            textClock = LiveTextClockModel(
                text = "\"Don't stop when\nyou are tired.\nStop when you are\ndone.\"",
                textColor = R.color.black,
                textTypeFace = TextBoldModel("B1"),
                textAlignment = TextAlignmentModel(R.drawable.ic_boldic1),
                textFont = LiveClockFontModel("Ribeye", R.font.ribeye, type = "textFont"),
                isOrientationPortrait = false
            ),
            lineSpacingMultiplier = 3.3f,
        ),

        // 1. Inter Font - Centered Motivational/Quote
        LiveClockModel(
            id = "text_1",
            previewImage = R.drawable.background_text_1,
            isPro = false,
            clockDownY = 39,
            isFMT24Hours = true,
            isTextClock = true,
            dateFont = LiveClockFontModel("Inter", R.font.inter, type = "dateFont"),
            timeFont = LiveClockFontModel("Inter", R.font.inter, type = "timeFont"),
            dateStyle = LiveTextStyleModel(R.drawable.ic_text_square_solidic2, R.color.black_light, "date", isShadow = true, textSize = 4f),
            timeStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "time", isShadow = true),
            dateFormat = LiveClockFormatModel("dd/MM/yyyy", "date"),
            timeFormat = LiveClockFormatModel("12 Hours", "time"),
            textClock = LiveTextClockModel(
                text = "\"If you want to\nachieve\ngreatness stop\nasking for\npermission\"",
                textColor = R.color.black_light,
                textTypeFace = TextBoldModel("B1"),
                textAlignment = TextAlignmentModel(R.drawable.ic_boldic),
                textFont = LiveClockFontModel("Inter", R.font.inter, type = "textFont"),
                isOrientationPortrait = false
            ),
            lineSpacingMultiplier = 3.2f,
        ),

        // 2. Akronim Font - Visual Quote (Left Aligned)
        LiveClockModel(
            id = "text_2",
            previewImage = R.drawable.background_text_2,
            isPro = false,
            clockDownY = 39 + 1,
            isFMT24Hours = true,
            isTextClock = true,
            dateFont = LiveClockFontModel("Akronim", R.font.akronim, type = "dateFont"),
            timeFont = LiveClockFontModel("Akronim", R.font.akronim, type = "timeFont"),
            dateStyle = LiveTextStyleModel(R.drawable.ic_text_square_solidic3_c1, R.color.white_smoke, "date", isShadow = true, textSize = 4f),
            timeStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "time", isShadow = false),
            dateFormat = LiveClockFormatModel("dd MMM", "date"),
            timeFormat = LiveClockFormatModel("12 Hours", "time"),
            textClock = LiveTextClockModel(
                text = "\"To live a creative\nlife, we must\nlose our fear of\nbeing wrong.\"",
                textColor = R.color.white_smoke,
                textTypeFace = TextBoldModel("B1"),
                textAlignment = TextAlignmentModel(R.drawable.ic_boldic1, 0),
                textFont = LiveClockFontModel("Akronim", R.font.akronim, type = "textFont"),
                isOrientationPortrait = false
            ),
            lineSpacingMultiplier = 3.2f,
            lightDarkIconVisibility = false
        ),

        // 3. Rakkas Font - Centered Motivational
        LiveClockModel(
            id = "text_3",
            previewImage = R.drawable.background_text_3,
            isPro = false,
            clockDownY = 39 + 2,
            isFMT24Hours = true,
            isTextClock = true,
            dateFont = LiveClockFontModel("Rakkas", R.font.rakkas, type = "dateFont"),
            timeFont = LiveClockFontModel("Rakkas", R.font.rakkas, type = "timeFont"),
            dateStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "date", isShadow = true, textSize = 4f),
            timeStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "time", isShadow = false),
            dateFormat = LiveClockFormatModel("EEE, dd,MM", "date"),
            timeFormat = LiveClockFormatModel("12 Hours", "time"),
            textClock = LiveTextClockModel(
                text = "\"If you do what you always\ndid, you will get what\nyou always got.\"",
                textColor = R.color.black_night,
                textTypeFace = TextBoldModel("B1"),
                textAlignment = TextAlignmentModel(R.drawable.ic_boldic),
                textFont = LiveClockFontModel("Rakkas", R.font.rakkas, type = "textFont"),
                isOrientationPortrait = false
            ),
            lineSpacingMultiplier = 3.2f,
        ),

        // 4. Ribeye Font - Centered Motivational
        LiveClockModel(
            id = "text_4",
            previewImage = R.drawable.background_text_4,
            isPro = false,
            clockDownY = 39 + 3,
            isFMT24Hours = true,
            isTextClock = true,
            dateFont = LiveClockFontModel("Ribeye", R.font.ribeye, type = "dateFont"),
            timeFont = LiveClockFontModel("Ribeye", R.font.ribeye, type = "timeFont"),
            dateStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "date", isShadow = true, textSize = 4f),
            timeStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "time", isShadow = false),
            dateFormat = LiveClockFormatModel("EEE, MM,dd,yyyy", "date"),
            timeFormat = LiveClockFormatModel("12 Hours", "time"),
            textClock = LiveTextClockModel(
                text = "\"Don't raise your\nvoice,\nimprove your\nargument.\"",
                textColor = R.color.eerie_black,
                textTypeFace = TextBoldModel("B1"),
                textAlignment = TextAlignmentModel(R.drawable.ic_boldic),
                textFont = LiveClockFontModel("Ribeye", R.font.ribeye, type = "textFont"),
                isOrientationPortrait = false
            ),
            lineSpacingMultiplier = 3.2f,
            lightDarkIconVisibility = false
        ),

        // 5. Roboto Slab Font - Left Aligned Wisdom
        LiveClockModel(
            id = "text_5",
            previewImage = R.drawable.background_text_5,
            isPro = false,
            clockDownY = 39 + 4,
            isFMT24Hours = true,
            isTextClock = true,
            dateFont = LiveClockFontModel("Roboto Slab", R.font.roboto_slab, type = "dateFont"),
            timeFont = LiveClockFontModel("Roboto Slab", R.font.roboto_slab, type = "timeFont"),
            dateStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "date", isShadow = true, textSize = 4f),
            timeStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "time", isShadow = false),
            dateFormat = LiveClockFormatModel("EEE, dd,MM,yyyy", "date"),
            timeFormat = LiveClockFormatModel("12 Hours", "time"),
            textClock = LiveTextClockModel(
                text = "\"COURAGE IS\nRESISTANCE TO FEAR,\nMASTERY OF FEAR--\nNOT ABSENCE\nOF FEAR.\"",
                textColor = R.color.white,
                textTypeFace = TextBoldModel("B1"),
                textAlignment = TextAlignmentModel(R.drawable.ic_boldic1, Paint.Align.LEFT.ordinal),
                textFont = LiveClockFontModel("Roboto Slab", R.font.roboto_slab, type = "textFont"),
                isOrientationPortrait = false
            ),
            lineSpacingMultiplier = 3.2f,
        ),

        // 6. Roboto Slab Font - Centered Quote
        LiveClockModel(
            id = "text_6",
            previewImage = R.drawable.background_text_6,
            isPro = false,
            clockDownY = 39 + 5,
            isFMT24Hours = true,
            isTextClock = true,
            dateFont = LiveClockFontModel("Roboto Slab", R.font.roboto_slab, type = "dateFont"),
            timeFont = LiveClockFontModel("Roboto Slab", R.font.roboto_slab, type = "timeFont"),
            dateStyle = LiveTextStyleModel(R.drawable.ic_text_square_solidic3, R.color.chinese_black, "date", isShadow = true, textSize = 4f),
            timeStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "time", isShadow = false),
            dateFormat = LiveClockFormatModel("EEE, MM,dd", "date"),
            timeFormat = LiveClockFormatModel("12 Hours", "time"),
            textClock = LiveTextClockModel(
                text = "\"No masterpiece\nwas ever\ncreated by a\nlazy artist.\"",
                textColor = R.color.chinese_black,
                textTypeFace = TextBoldModel("B1"),
                textAlignment = TextAlignmentModel(R.drawable.ic_boldic, Paint.Align.CENTER.ordinal),
                textFont = LiveClockFontModel("Roboto Slab", R.font.roboto_slab, type = "textFont"),
                isOrientationPortrait = false
            ),
            lineSpacingMultiplier = 3.2f,
            lightDarkIconVisibility = false
        ),

        // 7. Inter Font - Centered Quote
        LiveClockModel(
            id = "text_7",
            previewImage = R.drawable.background_text_7,
            isPro = false,
            clockDownY = 39 + 6,
            isFMT24Hours = true,
            isTextClock = true,
            dateFont = LiveClockFontModel("Inter", R.font.inter, type = "dateFont"),
            timeFont = LiveClockFontModel("Inter", R.font.inter, type = "timeFont"),
            dateStyle = LiveTextStyleModel(R.drawable.ic_text_square_solidic2, R.color.dark_gray, "date", isShadow = true, textSize = 4f),
            timeStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "time", isShadow = false),
            dateFormat = LiveClockFormatModel("dd/MM", "date"),
            timeFormat = LiveClockFormatModel("12 Hours", "time"),
            textClock = LiveTextClockModel(
                text = "\"The starting point of all\nachievement is\ndesire.\"",
                textColor = R.color.dark_gray,
                textTypeFace = TextBoldModel("B1"),
                textAlignment = TextAlignmentModel(R.drawable.ic_boldic, Paint.Align.CENTER.ordinal),
                textFont = LiveClockFontModel("Inter", R.font.inter, type = "textFont"),
                isOrientationPortrait = false
            ),
            lineSpacingMultiplier = 3.3f,
            lightDarkIconVisibility = false
        ),

        // 8. DM Serif Display Font - Centered Motivational
        LiveClockModel(
            id = "text_8",
            previewImage = R.drawable.background_text_8,
            isPro = false,
            clockDownY = 39 + 7,
            isFMT24Hours = true,
            isTextClock = true,
            dateFont = LiveClockFontModel("DM Serif Display", R.font.dm_serif_display, type = "dateFont"),
            timeFont = LiveClockFontModel("DM Serif Display", R.font.dm_serif_display, type = "timeFont"),
            dateStyle = LiveTextStyleModel(R.drawable.ic_text_square_solidic3, R.color.dark_jungle_green, "date", isShadow = true, textSize = 4f),
            timeStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "time", isShadow = false),
            dateFormat = LiveClockFormatModel("MM/dd/yyyy", "date"),
            timeFormat = LiveClockFormatModel("12 Hours", "time"),
            textClock = LiveTextClockModel(
                text = "\"Your problem isn't\nthe problem.\nYour reaction is\nthe problem.\"",
                textColor = R.color.dark_jungle_green,
                textTypeFace = TextBoldModel("B1"),
                textAlignment = TextAlignmentModel(R.drawable.ic_boldic, Paint.Align.CENTER.ordinal),
                textFont = LiveClockFontModel("DM Serif Display", R.font.dm_serif_display, type = "textFont"),
                isOrientationPortrait = false
            ),
            lineSpacingMultiplier = 3.3f,
        ),

        // 9. Ranchers Font - Centered Quote
        LiveClockModel(
            id = "text_9",
            previewImage = R.drawable.background_text_9,
            isPro = false,
            clockDownY = 39 + 8,
            isFMT24Hours = true,
            isTextClock = true,
            dateFont = LiveClockFontModel("Ranchers", R.font.ranchers, type = "dateFont"),
            timeFont = LiveClockFontModel("Ranchers", R.font.ranchers, type = "timeFont"),
            dateStyle = LiveTextStyleModel(R.drawable.ic_text_square_solidic2_c1, R.color.milano_red, "date", isShadow = true, textSize = 4f),
            timeStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "time", isShadow = false),
            dateFormat = LiveClockFormatModel("dd MMM", "date"),
            timeFormat = LiveClockFormatModel("12 Hours", "time"),
            textClock = LiveTextClockModel(
                text = "\"What would you do if you\nweren't afraid.\"",
                textColor = R.color.milano_red,
                textTypeFace = TextBoldModel("B1"),
                textAlignment = TextAlignmentModel(R.drawable.ic_boldic),
                textFont = LiveClockFontModel("Ranchers", R.font.ranchers, type = "textFont"),
                isOrientationPortrait = false
            ),
            lineSpacingMultiplier = 3.3f,
            lightDarkIconVisibility = false
        ),

        // 10. Ruge Boogie Font - Centered Motivational
        LiveClockModel(
            id = "text_10",
            previewImage = R.drawable.background_text_10,
            isPro = false,
            clockDownY = 39 + 9,
            isFMT24Hours = true,
            isTextClock = true,
            dateFont = LiveClockFontModel("Ruge Boogie", R.font.ruge_boogie, type = "dateFont"),
            timeFont = LiveClockFontModel("Ruge Boogie", R.font.ruge_boogie, type = "timeFont"),
            dateStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "date", isShadow = true, textSize = 4f),
            timeStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "time", isShadow = false),
            dateFormat = LiveClockFormatModel("yyyy/MM/dd", "date"),
            timeFormat = LiveClockFormatModel("12 Hours", "time"),
            textClock = LiveTextClockModel(
                text = ".\"You can do anything,\nbut not everything.\"",
                textColor = R.color.white,
                textTypeFace = TextBoldModel("B1"),
                textAlignment = TextAlignmentModel(R.drawable.ic_boldic1),
                textFont = LiveClockFontModel("Ruge Boogie", R.font.ruge_boogie, type = "textFont"),
                isOrientationPortrait = false
            ),
            lineSpacingMultiplier = 3.3f,
        ),

        // 11. Roboto Slab Font - Centered
        LiveClockModel(
            id = "text_11",
            previewImage = R.drawable.background_text_11,
            isPro = false,
            clockDownY = 39 + 10,
            isFMT24Hours = true,
            isTextClock = true,
            dateFont = LiveClockFontModel("Roboto Slab", R.font.roboto_slab, type = "dateFont"),
            timeFont = LiveClockFontModel("Roboto Slab", R.font.roboto_slab, type = "timeFont"),
            dateStyle = LiveTextStyleModel(R.drawable.ic_text_square_solidic3, R.color.dark_jungle_green, "date", isShadow = true, textSize = 4f),
            timeStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "time", isShadow = false),
            dateFormat = LiveClockFormatModel("EEE, dd,MM", "date"),
            timeFormat = LiveClockFormatModel("12 Hours", "time"),
            textClock = LiveTextClockModel(
                text = "\"Success is the sum\nof small efforts,\nrepeated day-in and\nday-out.\"",
                textColor = R.color.pencil,
                textTypeFace = TextBoldModel("B1"),
                textAlignment = TextAlignmentModel(R.drawable.ic_boldic),
                textFont = LiveClockFontModel("Roboto Slab", R.font.roboto_slab, type = "textFont"),
                isOrientationPortrait = false
            ),
            lineSpacingMultiplier = 3.3f,
            lightDarkIconVisibility = false
        ),

        // 12. Inter Font - Centered Motivational
        LiveClockModel(
            id = "text_12",
            previewImage = R.drawable.background_text_12,
            isPro = false,
            clockDownY = 39 + 11,
            isFMT24Hours = true,
            isTextClock = true,
            dateFont = LiveClockFontModel("Inter", R.font.inter, type = "dateFont"),
            timeFont = LiveClockFontModel("Inter", R.font.inter, type = "timeFont"),
            dateStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "date", isShadow = true, textSize = 4f),
            timeStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "time", isShadow = false),
            dateFormat = LiveClockFormatModel("EEE, dd,MM,yyyy", "date"),
            timeFormat = LiveClockFormatModel("12 Hours", "time"),
            textClock = LiveTextClockModel(
                text = "\"Opportunities\ndon't happen,\nyou create\nthem.\"",
                textColor = R.color.white,
                textTypeFace = TextBoldModel("B1"),
                textAlignment = TextAlignmentModel(R.drawable.ic_boldic1),
                textFont = LiveClockFontModel("Inter", R.font.inter, type = "textFont"),
                isOrientationPortrait = false
            ),
            lineSpacingMultiplier = 3.3f,
            lightDarkIconVisibility = false
        ),
        )

    /**
     * The entries' argument names, handed on to the models' own parameters. A text clock is the
     * view's digital layout with its words and no face; the time format is timeFormat's, and the
     * models keep no line spacing, light/dark icon, shadow or text orientation.
     */
    private fun LiveClockModel(
        id: String, previewImage: Int, isPro: Boolean, clockDownY: Int, isFMT24Hours: Boolean, isTextClock: Boolean,
        dateFont: LiveClockFontModel, timeFont: LiveClockFontModel, dateStyle: LiveTextStyleModel, timeStyle: LiveTextStyleModel,
        dateFormat: LiveClockFormatModel, timeFormat: LiveClockFormatModel, textClock: LiveTextClockModel,
        lineSpacingMultiplier: Float, lightDarkIconVisibility: Boolean = false
    ) = com.braritec.livedigitalclock.models.LiveClockModel(
        clockName = id, thumbnail = previewImage, wallpaperId = 0, watchFaceId = clockDownY, isDigitalClock = isTextClock,
        showDate = true, dateFont = dateFont,
        timeFont = timeFont, dateTextStyle = dateStyle, timeTextStyle = timeStyle, dateFormatText = dateFormat,
        timeFormatText = timeFormat, alwaysOnDisplay = false, textClockModel = textClock, isPremium = isPro
    )

    /**
     * Builds a style from the icon, the colour resource and the colorFor tag ("date" or "time"),
     * and hands textSize on as sizeFactor. Every date style in the list passes textSize = 4f, and
     * every time style leaves it at the default. So a date gets sizeFactor 4f and a time gets 13f.
     * Changing the default therefore resizes all twenty time labels at once but no date label. The
     * fully qualified name makes the call reach the model's constructor rather than this
     * same-named helper.
     */
    private fun LiveTextStyleModel(icon: Int, colorValue: Int, colorFor: String, isShadow: Boolean = false, textSize: Float = 13f) =
        com.braritec.livedigitalclock.models.LiveTextStyleModel(icon, colorValue, colorFor, sizeFactor = textSize)

    /**
     * Passes the quote, its colour, weight, alignment and font to the model in that order, with
     * false fixed in the third position for every preset. The quote keeps its literal \n breaks,
     * so each entry chooses its own line breaks. For example, text_16 comes out as two lines and
     * text_15 as five. The fully qualified name is needed here for the same reason as in the style
     * helper.
     */
    private fun LiveTextClockModel(
        text: String, textColor: Int, textTypeFace: TextBoldModel, textAlignment: TextAlignmentModel,
        textFont: LiveClockFontModel, isOrientationPortrait: Boolean
    ) = com.braritec.livedigitalclock.models.LiveTextClockModel(text, textColor, false, textTypeFace, textAlignment, textFont)

    /**
     * Pairs the given label with a fixed 1f. Every entry passes "B1", so all twenty presets get
     * the same weight model. A change to the 1f therefore reaches every text clock at once.
     */
    private fun TextBoldModel(text: String) = com.braritec.livedigitalclock.models.TextBoldModel(text, 1f)

    /**
     * Forwards the icon and alignment value with a fixed true. The default of 0 equals
     * Paint.Align.LEFT.ordinal, because the enum's order is LEFT, CENTER, RIGHT. So entries that
     * omit the value, text_2's literal 0 and text_5's LEFT.ordinal all store 0. Only text_6,
     * text_7 and text_8 pass CENTER.ordinal, which is 1. Any code that reads the value back must
     * map it with that same ordinal order.
     */
    private fun TextAlignmentModel(icon: Int, alignmentValue: Int = 0) =
        com.braritec.livedigitalclock.models.TextAlignmentModel(icon, alignmentValue, true)
}
