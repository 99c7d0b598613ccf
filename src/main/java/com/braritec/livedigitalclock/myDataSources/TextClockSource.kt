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
 * Holds the fixed catalogue of text clocks. Every entry sets showDigitalWatchface = true and pairs a quote
 * with a date and a time line. Every entry is isPremium = false, so nothing here is locked behind the
 * pro flag. Each id is a distinct string of the form "text_N" and is the only field that tells the
 * entries apart by name. A new entry needs an id not already used in this list.
 */
object TextClockSource {

   fun getTextClocks() = arrayListOf(

        LiveClockModel(
            clockName = "text_13",
            thumbnail = R.drawable.text13,
            isPremium = false,
            watchFaceId = 67 + 11,
            isDigitalClock = true,
            showDigitalWatchface = true,
            dateFont = LiveClockFontModel("Sedgwick Ave Display", R.font.sedgwick_ave_display, type = "dateFont"),
            timeFont = LiveClockFontModel("Sedgwick Ave Display", R.font.sedgwick_ave_display, type = "timeFont"),
            dateTextStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "date",sizeFactor = 4f),
            timeTextStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "time"),
            dateFormatText = LiveClockFormatModel("dd/MM/YYYY", "date"),
            timeFormatText = LiveClockFormatModel("12 Hours", "time"),
            textClockModel = LiveTextClockModel(
                text = "\"There is no traffic\njam along the extra\nmile\"",
                color = R.color.black,
                boldModel = TextBoldModel("B1"),
                textAlignment = TextAlignmentModel(R.drawable.ic_boldic1),
                textFontModel = LiveClockFontModel("Sedgwick Ave Display", R.font.sedgwick_ave_display, type = "textFont"),
                isBold = false
            ),
            yPositionDate = 3.3f
        ),

        LiveClockModel(
            clockName = "text_14",
            thumbnail = R.drawable.welcome_text_14,
            isPremium = false,
            watchFaceId = 67 + 12,
            isDigitalClock = true,
            showDigitalWatchface = true,
            dateFont = LiveClockFontModel("Akronim", R.font.akronim, type = "dateFont"),
            timeFont = LiveClockFontModel("Akronim", R.font.akronim, type = "timeFont"),
            dateTextStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "date", sizeFactor = 4f),
            timeTextStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "time"),
            dateFormatText = LiveClockFormatModel("dd MMM", "date"),
            timeFormatText = LiveClockFormatModel("12 Hours", "time"),
            textClockModel = LiveTextClockModel(
                text = "The successful warrior is\nthe\naverage man with laser\n-like focus",
                color = R.color.white,
                boldModel = TextBoldModel("B1"),
                textAlignment = TextAlignmentModel(R.drawable.ic_boldic1),
                textFontModel = LiveClockFontModel("Akronim", R.font.akronim, type = "textFont"),
                isBold = false
            ),
            yPositionDate = 3.3f
        ),

        LiveClockModel(
            clockName = "text_15",
            thumbnail = R.drawable.welcome_text_15,
            isPremium = false,
            watchFaceId = 67 + 13,
            isDigitalClock = true,
            showDigitalWatchface = true,
            dateFont = LiveClockFontModel("DM Serif Display", R.font.dm_serif_display, type = "dateFont"),
            timeFont = LiveClockFontModel("DM Serif Display", R.font.dm_serif_display, type = "timeFont"),
            dateTextStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "date", isBold = true, sizeFactor = 4f),
            timeTextStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "time"),
            dateFormatText = LiveClockFormatModel("dd/MM", "date"),
            timeFormatText = LiveClockFormatModel("12 Hours", "time"),
            textClockModel = LiveTextClockModel(
                text = "Don't let the fear\nof losing be\ngreater then\nthe excitement\nof winning.",
                color = R.color.black_light,
                boldModel = TextBoldModel("B1"),
                textAlignment = TextAlignmentModel(R.drawable.ic_boldic1),
                textFontModel = LiveClockFontModel("DM Serif Display", R.font.dm_serif_display, type = "textFont"),
                isBold = false
            ),
            yPositionDate = 3.3f,
            showDayName = false
        ),

        LiveClockModel(
            clockName = "text_16",
            thumbnail = R.drawable.welcome_text_16,
            isPremium = false,
            watchFaceId = 67 + 14,
            isDigitalClock = true,
            showDigitalWatchface = true,
            dateFont = LiveClockFontModel("DM Serif Display", R.font.dm_serif_display, type = "dateFont"),
            timeFont = LiveClockFontModel("DM Serif Display", R.font.dm_serif_display, type = "timeFont"),
            dateTextStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "date", isBold = true, sizeFactor = 4f),
            timeTextStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "time"),
            dateFormatText = LiveClockFormatModel("dd/MM", "date"),
            timeFormatText = LiveClockFormatModel("12 Hours", "time"),
            textClockModel = LiveTextClockModel(
                text = "\"Everyday is a\nsecond chance.\"",
                color = R.color.white_smoke,
                boldModel = TextBoldModel("B1"),
                textAlignment = TextAlignmentModel(R.drawable.ic_boldic1),
                textFontModel = LiveClockFontModel("DM Serif Display", R.font.dm_serif_display, type = "textFont"),
                isBold = false
            ),
            yPositionDate = 3.3f,

        ),

        LiveClockModel(
            clockName = "text_17",
            thumbnail = R.drawable.welcome_text_17,
            isPremium = false,
            watchFaceId = 67 + 15,
            isDigitalClock = true,
            showDigitalWatchface = true,
            dateFont = LiveClockFontModel("Inter", R.font.inter, type = "dateFont"),
            timeFont = LiveClockFontModel("Inter", R.font.inter, type = "timeFont"),
            dateTextStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "date", sizeFactor = 4f),
            timeTextStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "time"),
            dateFormatText = LiveClockFormatModel("EEE dd,MM,YYYY", "date"),
            timeFormatText = LiveClockFormatModel("12 Hours", "time"),
            textClockModel = LiveTextClockModel(
                text = "\"Success is not final,\nfailure is not fatal. It is\nthe courage to\ncontinue that counts.\"",
                color = R.color.black,
                boldModel = TextBoldModel("B1"),
                textAlignment = TextAlignmentModel(R.drawable.ic_boldic1),
                textFontModel = LiveClockFontModel("Inter", R.font.inter, type = "textFont"),
                isBold = false
            ),
            yPositionDate = 3.3f,

        ),

        LiveClockModel(
            clockName = "text_18",
            thumbnail = R.drawable.welcome_text_18,
            isPremium = false,
            watchFaceId = 67 + 16,
            isDigitalClock = true,
            showDigitalWatchface = true,
            dateFont = LiveClockFontModel("Sedgwick Ave Display", R.font.sedgwick_ave_display, type = "dateFont"),
            timeFont = LiveClockFontModel("Sedgwick Ave Display", R.font.sedgwick_ave_display, type = "timeFont"),
            dateTextStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "date", sizeFactor = 4f),
            timeTextStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "time"),
            dateFormatText = LiveClockFormatModel("dd/MM/YYYY", "date"),
            timeFormatText = LiveClockFormatModel("12 Hours", "time"),
            textClockModel = LiveTextClockModel(
                text = "\"Start where you are.\nuse what you have.\nDo what you want.\"",
                color = R.color.white,
                boldModel = TextBoldModel("B1"),
                textAlignment = TextAlignmentModel(R.drawable.ic_boldic1),
                textFontModel = LiveClockFontModel("Sedgwick Ave Display", R.font.sedgwick_ave_display, type = "textFont"),
                isBold = false
            ),
            yPositionDate = 3.3f,
            showDayName = false
        ),

        LiveClockModel(
            clockName = "text_19",
            thumbnail = R.drawable.welcome_text_19,
            isPremium = false,
            watchFaceId = 67 + 17,
            isDigitalClock = true,
            showDigitalWatchface = true,
            dateFont = LiveClockFontModel("Roboto Slab", R.font.roboto_slab, type = "dateFont"),
            timeFont = LiveClockFontModel("Roboto Slab", R.font.roboto_slab, type = "timeFont"),
            dateTextStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "date", sizeFactor = 4f),
            timeTextStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "time"),
            dateFormatText = LiveClockFormatModel("EEE dd,MM,YYYY", "date"),
            timeFormatText = LiveClockFormatModel("12 Hours", "time"),
            textClockModel = LiveTextClockModel(
                text = "\"Don't wait for\nopportunity.\nCreate it.\"",
                color = R.color.black_dim_gray,
                boldModel = TextBoldModel("B1"),
                textAlignment = TextAlignmentModel(R.drawable.ic_boldic1),
                textFontModel = LiveClockFontModel("Roboto Slab", R.font.roboto_slab, type = "textFont"),
                isBold = false
            ),
            yPositionDate = 3.3f,
            showDayName = false
        ),

        LiveClockModel(
            clockName = "text_20",
            thumbnail = R.drawable.welcome_text_20,
            isPremium = false,
            watchFaceId = 67 + 18,
            isDigitalClock = true,
            showDigitalWatchface = true,
            dateFont = LiveClockFontModel("Ribeye", R.font.ribeye, type = "dateFont"),
            timeFont = LiveClockFontModel("Ribeye", R.font.ribeye, type = "timeFont"),
            dateTextStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "date", sizeFactor = 4f),
            timeTextStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "time"),
            dateFormatText = LiveClockFormatModel("EEE dd,MM", "date"),
            timeFormatText = LiveClockFormatModel("12 Hours", "time"),
            textClockModel = LiveTextClockModel(
                text = "\"Don't stop when\nyou are tired.\nStop when you are\ndone.\"",
                color = R.color.black,
                boldModel = TextBoldModel("B1"),
                textAlignment = TextAlignmentModel(R.drawable.ic_boldic1),
                textFontModel = LiveClockFontModel("Ribeye", R.font.ribeye, type = "textFont"),
                isBold = false
            ),
            yPositionDate = 3.3f,
        ),

        // 1. Inter Font - Centered Motivational/Quote
        LiveClockModel(
            clockName = "text_1",
            thumbnail = R.drawable.background_text_1,
            isPremium = false,
            watchFaceId = 39,
            isDigitalClock = true,
            showDigitalWatchface = true,
            dateFont = LiveClockFontModel("Inter", R.font.inter, type = "dateFont"),
            timeFont = LiveClockFontModel("Inter", R.font.inter, type = "timeFont"),
            dateTextStyle = LiveTextStyleModel(R.drawable.ic_text_square_solidic2, R.color.black_light, "date", isBold = true, sizeFactor = 4f),
            timeTextStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "time", isBold = true),
            dateFormatText = LiveClockFormatModel("dd/MM/YYYY", "date"),
            timeFormatText = LiveClockFormatModel("12 Hours", "time"),
            textClockModel = LiveTextClockModel(
                text = "\"If you want to\nachieve\ngreatness stop\nasking for\npermission\"",
                color = R.color.black_light,
                boldModel = TextBoldModel("B1"),
                textAlignment = TextAlignmentModel(R.drawable.ic_boldic),
                textFontModel = LiveClockFontModel("Inter", R.font.inter, type = "textFont"),
                isBold = false
            ),
            yPositionDate = 3.2f,
        ),

        // 2. Akronim Font - Visual Quote (Left Aligned)
        LiveClockModel(
            clockName = "text_2",
            thumbnail = R.drawable.background_text_2,
            isPremium = false,
            watchFaceId = 39 + 1,
            isDigitalClock = true,
            showDigitalWatchface = true,
            dateFont = LiveClockFontModel("Akronim", R.font.akronim, type = "dateFont"),
            timeFont = LiveClockFontModel("Akronim", R.font.akronim, type = "timeFont"),
            dateTextStyle = LiveTextStyleModel(R.drawable.ic_text_square_solidic3_c1, R.color.white_smoke, "date", isBold = true, sizeFactor = 4f),
            timeTextStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "time", isBold = false),
            dateFormatText = LiveClockFormatModel("dd MMM", "date"),
            timeFormatText = LiveClockFormatModel("12 Hours", "time"),
            textClockModel = LiveTextClockModel(
                text = "\"To live a creative\nlife, we must\nlose our fear of\nbeing wrong.\"",
                color = R.color.white_smoke,
                boldModel = TextBoldModel("B1"),
                textAlignment = TextAlignmentModel(R.drawable.ic_boldic1, 0),
                textFontModel = LiveClockFontModel("Akronim", R.font.akronim, type = "textFont"),
                isBold = false
            ),
            yPositionDate = 3.2f,
            showDayName = false
        ),

        // 3. Rakkas Font - Centered Motivational
        LiveClockModel(
            clockName = "text_3",
            thumbnail = R.drawable.background_text_3,
            isPremium = false,
            watchFaceId = 39 + 2,
            isDigitalClock = true,
            showDigitalWatchface = true,
            dateFont = LiveClockFontModel("Rakkas", R.font.rakkas, type = "dateFont"),
            timeFont = LiveClockFontModel("Rakkas", R.font.rakkas, type = "timeFont"),
            dateTextStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "date", isBold = true, sizeFactor = 4f),
            timeTextStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "time", isBold = false),
            dateFormatText = LiveClockFormatModel("EEE, dd,MM", "date"),
            timeFormatText = LiveClockFormatModel("12 Hours", "time"),
            textClockModel = LiveTextClockModel(
                text = "\"If you do what you always\ndid, you will get what\nyou always got.\"",
                color = R.color.black_night,
                boldModel = TextBoldModel("B1"),
                textAlignment = TextAlignmentModel(R.drawable.ic_boldic),
                textFontModel = LiveClockFontModel("Rakkas", R.font.rakkas, type = "textFont"),
                isBold = false
            ),
            yPositionDate = 3.2f,
        ),

        // 4. Ribeye Font - Centered Motivational
        LiveClockModel(
            clockName = "text_4",
            thumbnail = R.drawable.background_text_4,
            isPremium = false,
            watchFaceId = 39 + 3,
            isDigitalClock = true,
            showDigitalWatchface = true,
            dateFont = LiveClockFontModel("Ribeye", R.font.ribeye, type = "dateFont"),
            timeFont = LiveClockFontModel("Ribeye", R.font.ribeye, type = "timeFont"),
            dateTextStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "date", isBold = true, sizeFactor = 4f),
            timeTextStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "time", isBold = false),
            dateFormatText = LiveClockFormatModel("EEE, MM,dd,YYYY", "date"),
            timeFormatText = LiveClockFormatModel("12 Hours", "time"),
            textClockModel = LiveTextClockModel(
                text = "\"Don't raise your\nvoice,\nimprove your\nargument.\"",
                color = R.color.eerie_black,
                boldModel = TextBoldModel("B1"),
                textAlignment = TextAlignmentModel(R.drawable.ic_boldic),
                textFontModel = LiveClockFontModel("Ribeye", R.font.ribeye, type = "textFont"),
                isBold = false
            ),
            yPositionDate = 3.2f,
            showDayName = false
        ),

        // 5. Roboto Slab Font - Left Aligned Wisdom
        LiveClockModel(
            clockName = "text_5",
            thumbnail = R.drawable.background_text_5,
            isPremium = false,
            watchFaceId = 39 + 4,
            isDigitalClock = true,
            showDigitalWatchface = true,
            dateFont = LiveClockFontModel("Roboto Slab", R.font.roboto_slab, type = "dateFont"),
            timeFont = LiveClockFontModel("Roboto Slab", R.font.roboto_slab, type = "timeFont"),
            dateTextStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "date", isBold = true, sizeFactor = 4f),
            timeTextStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "time", isBold = false),
            dateFormatText = LiveClockFormatModel("EEE, dd,MM,YYYY", "date"),
            timeFormatText = LiveClockFormatModel("12 Hours", "time"),
            textClockModel = LiveTextClockModel(
                text = "\"COURAGE IS\nRESISTANCE TO FEAR,\nMASTERY OF FEAR--\nNOT ABSENCE\nOF FEAR.\"",
                color = R.color.white,
                boldModel = TextBoldModel("B1"),
                textAlignment = TextAlignmentModel(R.drawable.ic_boldic1, Paint.Align.LEFT.ordinal),
                textFontModel = LiveClockFontModel("Roboto Slab", R.font.roboto_slab, type = "textFont"),
                isBold = false
            ),
            yPositionDate = 3.2f,
        ),

        // 6. Roboto Slab Font - Centered Quote
        LiveClockModel(
            clockName = "text_6",
            thumbnail = R.drawable.background_text_6,
            isPremium = false,
            watchFaceId = 39 + 5,
            isDigitalClock = true,
            showDigitalWatchface = true,
            dateFont = LiveClockFontModel("Roboto Slab", R.font.roboto_slab, type = "dateFont"),
            timeFont = LiveClockFontModel("Roboto Slab", R.font.roboto_slab, type = "timeFont"),
            dateTextStyle = LiveTextStyleModel(R.drawable.ic_text_square_solidic3, R.color.chinese_black, "date", isBold = true, sizeFactor = 4f),
            timeTextStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "time", isBold = false),
            dateFormatText = LiveClockFormatModel("EEE, MM,dd", "date"),
            timeFormatText = LiveClockFormatModel("12 Hours", "time"),
            textClockModel = LiveTextClockModel(
                text = "\"No masterpiece\nwas ever\ncreated by a\nlazy artist.\"",
                color = R.color.chinese_black,
                boldModel = TextBoldModel("B1"),
                textAlignment = TextAlignmentModel(R.drawable.ic_boldic, Paint.Align.CENTER.ordinal),
                textFontModel = LiveClockFontModel("Roboto Slab", R.font.roboto_slab, type = "textFont"),
                isBold = false
            ),
            yPositionDate = 3.2f,
            showDayName = false
        ),

        // 7. Inter Font - Centered Quote
        LiveClockModel(
            clockName = "text_7",
            thumbnail = R.drawable.background_text_7,
            isPremium = false,
            watchFaceId = 39 + 6,
            isDigitalClock = true,
            showDigitalWatchface = true,
            dateFont = LiveClockFontModel("Inter", R.font.inter, type = "dateFont"),
            timeFont = LiveClockFontModel("Inter", R.font.inter, type = "timeFont"),
            dateTextStyle = LiveTextStyleModel(R.drawable.ic_text_square_solidic2, R.color.dark_gray, "date", isBold = true, sizeFactor = 4f),
            timeTextStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "time", isBold = false),
            dateFormatText = LiveClockFormatModel("dd/MM", "date"),
            timeFormatText = LiveClockFormatModel("12 Hours", "time"),
            textClockModel = LiveTextClockModel(
                text = "\"The starting point of all\nachievement is\ndesire.\"",
                color = R.color.dark_gray,
                boldModel = TextBoldModel("B1"),
                textAlignment = TextAlignmentModel(R.drawable.ic_boldic, Paint.Align.CENTER.ordinal),
                textFontModel = LiveClockFontModel("Inter", R.font.inter, type = "textFont"),
                isBold = false
            ),
            yPositionDate = 3.3f,
            showDayName = false
        ),

        // 8. DM Serif Display Font - Centered Motivational
        LiveClockModel(
            clockName = "text_8",
            thumbnail = R.drawable.background_text_8,
            isPremium = false,
            watchFaceId = 39 + 7,
            isDigitalClock = true,
            showDigitalWatchface = true,
            dateFont = LiveClockFontModel("DM Serif Display", R.font.dm_serif_display, type = "dateFont"),
            timeFont = LiveClockFontModel("DM Serif Display", R.font.dm_serif_display, type = "timeFont"),
            dateTextStyle = LiveTextStyleModel(R.drawable.ic_text_square_solidic3, R.color.dark_jungle_green, "date", isBold = true, sizeFactor = 4f),
            timeTextStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "time", isBold = false),
            dateFormatText = LiveClockFormatModel("MM/dd/YYYY", "date"),
            timeFormatText = LiveClockFormatModel("12 Hours", "time"),
            textClockModel = LiveTextClockModel(
                text = "\"Your problem isn't\nthe problem.\nYour reaction is\nthe problem.\"",
                color = R.color.dark_jungle_green,
                boldModel = TextBoldModel("B1"),
                textAlignment = TextAlignmentModel(R.drawable.ic_boldic, Paint.Align.CENTER.ordinal),
                textFontModel = LiveClockFontModel("DM Serif Display", R.font.dm_serif_display, type = "textFont"),
                isBold = false
            ),
            yPositionDate = 3.3f,
        ),

        // 9. Ranchers Font - Centered Quote
        LiveClockModel(
            clockName = "text_9",
            thumbnail = R.drawable.background_text_9,
            isPremium = false,
            watchFaceId = 39 + 8,
            isDigitalClock = true,
            showDigitalWatchface = true,
            dateFont = LiveClockFontModel("Ranchers", R.font.ranchers, type = "dateFont"),
            timeFont = LiveClockFontModel("Ranchers", R.font.ranchers, type = "timeFont"),
            dateTextStyle = LiveTextStyleModel(R.drawable.ic_text_square_solidic2_c1, R.color.milano_red, "date", isBold = true, sizeFactor = 4f),
            timeTextStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "time", isBold = false),
            dateFormatText = LiveClockFormatModel("dd MMM", "date"),
            timeFormatText = LiveClockFormatModel("12 Hours", "time"),
            textClockModel = LiveTextClockModel(
                text = "\"What would you do if you\nweren't afraid.\"",
                color = R.color.milano_red,
                boldModel = TextBoldModel("B1"),
                textAlignment = TextAlignmentModel(R.drawable.ic_boldic),
                textFontModel = LiveClockFontModel("Ranchers", R.font.ranchers, type = "textFont"),
                isBold = false
            ),
            yPositionDate = 3.3f,
            showDayName = false
        ),

        // 10. Ruge Boogie Font - Centered Motivational
        LiveClockModel(
            clockName = "text_10",
            thumbnail = R.drawable.background_text_10,
            isPremium = false,
            watchFaceId = 39 + 9,
            isDigitalClock = true,
            showDigitalWatchface = true,
            dateFont = LiveClockFontModel("Ruge Boogie", R.font.ruge_boogie, type = "dateFont"),
            timeFont = LiveClockFontModel("Ruge Boogie", R.font.ruge_boogie, type = "timeFont"),
            dateTextStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "date", isBold = true, sizeFactor = 4f),
            timeTextStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "time", isBold = false),
            dateFormatText = LiveClockFormatModel("YYYY/MM/DDD", "date"),
            timeFormatText = LiveClockFormatModel("12 Hours", "time"),
            textClockModel = LiveTextClockModel(
                text = ".\"You can do anything,\nbut not everything.\"",
                color = R.color.white,
                boldModel = TextBoldModel("B1"),
                textAlignment = TextAlignmentModel(R.drawable.ic_boldic1),
                textFontModel = LiveClockFontModel("Ruge Boogie", R.font.ruge_boogie, type = "textFont"),
                isBold = false
            ),
            yPositionDate = 3.3f,
        ),

        // 11. Roboto Slab Font - Centered
        LiveClockModel(
            clockName = "text_11",
            thumbnail = R.drawable.background_text_11,
            isPremium = false,
            watchFaceId = 39 + 10,
            isDigitalClock = true,
            showDigitalWatchface = true,
            dateFont = LiveClockFontModel("Roboto Slab", R.font.roboto_slab, type = "dateFont"),
            timeFont = LiveClockFontModel("Roboto Slab", R.font.roboto_slab, type = "timeFont"),
            dateTextStyle = LiveTextStyleModel(R.drawable.ic_text_square_solidic3, R.color.dark_jungle_green, "date", isBold = true, sizeFactor = 4f),
            timeTextStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "time", isBold = false),
            dateFormatText = LiveClockFormatModel("EEE, dd,MM", "date"),
            timeFormatText = LiveClockFormatModel("12 Hours", "time"),
            textClockModel = LiveTextClockModel(
                text = "\"Success is the sum\nof small efforts,\nrepeated day-in and\nday-out.\"",
                color = R.color.pencil,
                boldModel = TextBoldModel("B1"),
                textAlignment = TextAlignmentModel(R.drawable.ic_boldic),
                textFontModel = LiveClockFontModel("Roboto Slab", R.font.roboto_slab, type = "textFont"),
                isBold = false
            ),
            yPositionDate = 3.3f,
            showDayName = false
        ),

        // 12. Inter Font - Centered Motivational
        LiveClockModel(
            clockName = "text_12",
            thumbnail = R.drawable.background_text_12,
            isPremium = false,
            watchFaceId = 39 + 11,
            isDigitalClock = true,
            showDigitalWatchface = true,
            dateFont = LiveClockFontModel("Inter", R.font.inter, type = "dateFont"),
            timeFont = LiveClockFontModel("Inter", R.font.inter, type = "timeFont"),
            dateTextStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "date", isBold = true, sizeFactor = 4f),
            timeTextStyle = LiveTextStyleModel(R.drawable.ic_text_square, R.color.white, "time", isBold = false),
            dateFormatText = LiveClockFormatModel("EEE, dd,MM,YYYY", "date"),
            timeFormatText = LiveClockFormatModel("12 Hours", "time"),
            textClockModel = LiveTextClockModel(
                text = "\"Opportunities\ndon't happen,\nyou create\nthem.\"",
                color = R.color.white,
                boldModel = TextBoldModel("B1"),
                textAlignment = TextAlignmentModel(R.drawable.ic_boldic1),
                textFontModel = LiveClockFontModel("Inter", R.font.inter, type = "textFont"),
                isBold = false
            ),
            yPositionDate = 3.3f,
            showDayName = false
        ),
        )

}
