/*
 * Holds the app's shared settings as mutable properties of one singleton object, and builds the
 * fixed catalogues of alarm sounds, clock faces and wallpapers from resource IDs. Every screen
 * that reads or writes a property sees the same single value, so the last write wins and there is
 * no per-screen copy. The three catalogue functions take no arguments and rebuild their lists on
 * every call, so a caller may change what it gets back without touching later results. Two private
 * wrapper functions at the end let the catalogue entries use named arguments and pass them on, in
 * the models' own order, to the real constructors.
 */
package com.braritec.livedigitalclock.myDataSources

import android.graphics.Bitmap
import android.graphics.Paint

import com.braritec.livedigitalclock.R
import com.braritec.livedigitalclock.models.AlarmSoundModel
import com.braritec.livedigitalclock.models.ClockIdsModel
import com.braritec.livedigitalclock.models.ClockWallpaperModel
import com.braritec.livedigitalclock.models.LiveClockHandsModel

/**
 * A Kotlin object has exactly one instance per process, created on first access. Nothing in this
 * object writes its properties to storage or reads them back, so each new process starts from the
 * defaults below until other code assigns them.
 */
object LiveClockDataSource {


    /**
     * Starts null and stays null until a caller assigns a bitmap, so readers have to handle null.
     * While this property refers to a bitmap, that bitmap stays reachable and its memory stays in
     * use.
     */
    var backgroundBitmap : Bitmap? = null

    /**
     * Starts at 0, the position of the first catalogue entry. getClockModels gives every clock an
     * id equal to its position, so 0 names the same face whether it is read as an index or as an
     * id.
     */
    var selectedClockIndex:Int = 0
    /** Wallpapers opened from the wallpapers grid since its last interstitial. */
    var wallpaperOpenCount:Int = 0
    var fontPath = ""
    var textSizeIndex:Int = 0
    /**
     * languageName and languageCode are independent properties with matching defaults. Setting one
     * never updates the other, so code that changes the language has to assign both to keep them
     * paired.
     */
    var languageName = "English"
    /**
     * Stores the enum's ordinal as an Int rather than the Paint.Align value itself: LEFT is
     * ordinal 0, CENTER is 1 and RIGHT is 2. Paint.Align.values()[textAlignment] turns it back,
     * and any value outside 0..2 would throw on that lookup.
     */
    var textAlignment = Paint.Align.LEFT.ordinal

    var languageCode = "en"

    var colorIndex:Int = 0
    /**
     * -1 matches no clock, because getClockModels uses ids 0 to 85 only. A lookup by this id
     * therefore finds nothing until a clock is chosen.
     */
    var selectedClockId = -1
    var clockScale:Double = 1.0
    var backgroundIndex:Int = 0

    /** Whether the last wallpaper applied was a live clock rather than a static wallpaper. */
    var liveClockApplied = true

    /**
     * showMinuteMarks through showShadow start false, as do most booleans in this object. Only
     * four start true: liveClockApplied, enableAnimation, showFavouriteWallpapers and showAlarm.
     * Before any assignment, those four are on and every other flag is off.
     */
    var showMinuteMarks = false

    var showNumbers = false

    var showTicks = false

    var showCalendar = false

    var showWeekday = false

    var showShadow = false

    var enableAnimation = true

    /**
     * These four start at 0.0, not 1.0 like clockScale and ringScale. Anything that multiplies a
     * size by them gets 0 until they are assigned; for example, 0.0 * 300 px is 0 px.
     */
    var secondHandScale = 0.0
    var minuteHandScale = 0.0
    var hourHandScale = 0.0
    var dialRadiusRatio = 0.0

    var dialOffsetX = 0.0

    var dialOffsetY = 0.0

    var dialScale = 0.0

    var shadowRadius = 0.0

    var shadowOffsetX = 0.0

    /**
     * wallpaperJustApplied and clockChanged start false, and nothing in this object ever resets
     * them. If a reader treats either one as a one-shot signal, that reader has to set it back to
     * false after acting on it.
     */
    var wallpaperJustApplied = false

    var clockChanged = false

    var dimAlpha = 0.6

    var clockStyle = 0

    var ringScale = 1.0

    var showSeconds = false

    var showDate = false
    var showBattery = false
    var showAmPm = false
    var textScale = 0.0f
    /**
     * val fixes the list reference but not its contents, so callers add and remove items through
     * it and all of them share the one list. It starts empty, and nothing here caps its length or
     * stops the same clock id from appearing twice.
     */
    val recentClocks = arrayListOf<Int>()
    /** getWallpaperModels() under the property name the wallpaper screens read. */
    @get:JvmName("wallpaperModelsList")
    val wallpaperModels get() = getWallpaperModels()
    var isDarkRoom = false
    var enableGlow = false
    var useCustomColor = false
    var dialStyle = 0
    var handStyle = 0

    var fontFamily = ""
    var glowScale = 1.0f
    var timeZoneId = ""

    var themeName = ""
    var sizeName = ""

    var selectedHandId = -1
    /**
     * -1 lies outside the sound ids 0 to 5 that getAlarmSounds assigns. Likewise,
     * selectedWallpaperId's -1 lies outside the wallpaper ids 0 to 19, so both start matching no
     * entry.
     */
    var selectedSoundId = -1
    var selectedWallpaperId = -1

    var alarmName = ""
    /** Wallpapers opened from the favourites since their last interstitial. */
    var favouriteWallpaperOpenCount = 0
    /**
     * Wallpaper ids run 0 to 19 at their own positions, so index 0 and id 0 both give
     * wallpaper_default. A value of 20 or more is out of range for that 20-entry list.
     */
    var wallpaperIndex = 0

    /** Whether the wallpaper preview pages through the favourites only. */
    var showFavouriteWallpapers = true

    var showAlarm = true

    var secondsScale = 0f

    var dateOffsetY = 0.0

    /**
     * vibrateEnabled and soundEnabled start false, separate from showAlarm's true and
     * selectedSoundId's -1. Nothing here keeps these values consistent with each other.
     */
    var vibrateEnabled = false

    var soundEnabled = false

    var handScale = 0f

    /**
     * Builds a new six-entry ArrayList on each call, with ids 0 to 5 at matching positions.
     * Entries 1 to 5 pair with raw audio resources, but entry 0 carries -1, which is no resource
     * ID. Passing it to a resource lookup such as Resources.openRawResource fails, so a player has
     * to handle entry 0 apart from the rest.
     */
    fun getAlarmSounds(): ArrayList<AlarmSoundModel> {
        return arrayListOf(
            AlarmSoundModel(0,-1),
            AlarmSoundModel(1,R.raw.clock_alarm_1),
            AlarmSoundModel(2,R.raw.clock_alarm_2),
            AlarmSoundModel(3,R.raw.clock_alarm_3),
            AlarmSoundModel(4,R.raw.clock_alarm_4),
            AlarmSoundModel(5,R.raw.clock_alarm_5),
        )
    }

    /**
     * Builds a new list of 86 faces on each call, with ids 0 to 85 equal to their positions, so
     * list[id] finds a face by its id. Inserting or removing an entry mid-list would shift later
     * positions away from their ids. clockType is one of four plain strings (analog, digital, neon
     * or text) that the compiler does not check, so a misspelt type reaches readers as an unknown
     * value.
     */
    fun getClockModels(): ArrayList<ClockIdsModel>{
        // Analog and neon entries carry a LiveClockHandsModel of four drawables followed by three
        // Float values. Digital and text entries omit it, so the wrapper's default leaves it null
        // for those types. The counts are 24 analog, 21 digital, 21 neon and 20 text. Some entries
        // share identical hand models, such as ids 0 and 9, and ids 28 and 29; id 27 differs from
        // those two only in its first Float, 0.098f against 0.07f.
        return arrayListOf(
            ClockIdsModel(id = 0, clockId = R.drawable.amber_olive, clockType = "analog", liveClockHandsModel = LiveClockHandsModel(R.drawable.rectangle_for_hour_spinner, R.drawable.rectangle_for_minute_spinner, R.drawable.rounded_rectangle_for_second_spinner, R.drawable.oval, 0.25f, 0.25f, 0.25f)),
            ClockIdsModel(id = 1, clockId = R.drawable.black_beauty, clockType = "analog", liveClockHandsModel = LiveClockHandsModel(R.drawable.rectangle_for_hour, R.drawable.rectangle_for_minute, R.drawable.rounded_rectangle_for_second, R.drawable.oval_two, 0.25f, 0.25f, 0.25f)),
            ClockIdsModel(id = 2, clockId = R.drawable.blue_phantom, clockType = "analog", liveClockHandsModel = LiveClockHandsModel(R.drawable.rectangle_for_hour, R.drawable.rectangle_for_minute_spiral, R.drawable.rounded_rectangle_for_second_spiral, R.drawable.screw, 0.25f, 0.25f, 0.25f)),
            ClockIdsModel(id = 3, clockId = R.drawable.blue_suit, clockType = "analog", liveClockHandsModel = LiveClockHandsModel(R.drawable.rectangle_for_hour_spiral2, R.drawable.rectangle_for_minute_spiral2, R.drawable.rounded_rectangle_for_second_spiral2, R.drawable.screw2, 0.25f, 0.25f, 0.25f)),
            ClockIdsModel(id = 4, clockId = R.drawable.burgundy_force, clockType = "analog", liveClockHandsModel = LiveClockHandsModel(R.drawable.rectangle_for_hour_arrow, R.drawable.rectangle_for_minute_arrow, R.drawable.rounded_rectangle_for_second_arrow, R.drawable.screw3, 0.25f, 0.25f, 0.25f)),
            ClockIdsModel(id = 5, clockId = R.drawable.chrome_steel, clockType = "analog", liveClockHandsModel = LiveClockHandsModel(R.drawable.rectangle_for_hour_arrow2, R.drawable.rectangle_for_minute_arrow2, R.drawable.rounded_rectangle_for_second_arrow2, R.drawable.screw_arrow, 0.25f, 0.25f, 0.25f)),
            ClockIdsModel(id = 6, clockId = R.drawable.classic_analog, clockType = "analog", liveClockHandsModel = LiveClockHandsModel(R.drawable.rectangle_for_hour_arrow3, R.drawable.rectangle_for_minute_arrow3, R.drawable.rounded_rectangle_for_second_arrow3, R.drawable.screw3, 0.001f, 0.001f, 0.001f)),
            ClockIdsModel(id = 7, clockId = R.drawable.cosmic_voyage, clockType = "analog", liveClockHandsModel = LiveClockHandsModel(R.drawable.rectangle_for_hour_arrow4, R.drawable.rectangle_for_minute_arrow4, R.drawable.rounded_rectangle_for_second_arrow4, R.drawable.screw4, 0.001f, 0.001f, 0.001f)),
            ClockIdsModel(id = 8, clockId = R.drawable.crimson_storm, clockType = "analog", liveClockHandsModel = LiveClockHandsModel(R.drawable.rectangle_for_hour_arrow5, R.drawable.rectangle_for_minute_arrow5, R.drawable.rounded_rectangle_for_second_arrow5, R.drawable.screw5, 0.001f, 0.001f, 0.001f)),
            ClockIdsModel(id = 9, clockId = R.drawable.amber_olive_two, clockType = "analog", liveClockHandsModel = LiveClockHandsModel(R.drawable.rectangle_for_hour_spinner, R.drawable.rectangle_for_minute_spinner, R.drawable.rounded_rectangle_for_second_spinner, R.drawable.oval, 0.25f, 0.25f, 0.25f)),
            ClockIdsModel(id = 10, clockId = R.drawable.black_beauty_two, clockType = "analog", liveClockHandsModel = LiveClockHandsModel(R.drawable.rectangle_for_hour_spinner2, R.drawable.rectangle_for_minute_spinner2, R.drawable.rounded_rectangle_for_second_spinner2, R.drawable.oval_two_spinner, 0.001f, 0.001f, 0.34f)),
            ClockIdsModel(id = 11, clockId = R.drawable.blue_phantom_two, clockType = "analog", liveClockHandsModel = LiveClockHandsModel(R.drawable.rectangle_for_hour_spinner3, R.drawable.rectangle_for_minute_spinner3, R.drawable.rounded_rectangle_for_second_spinner3, R.drawable.screw_spinner, 0.001f, 0.001f, 0.14f)),
            ClockIdsModel(id = 12, clockId = R.drawable.circle_bold, clockType = "digital"),
            ClockIdsModel(id = 13, clockId = R.drawable.circular_neon_digital, clockType = "digital"),
            ClockIdsModel(id = 14, clockId = R.drawable.circular_neon_digital_two, clockType = "digital"),
            ClockIdsModel(id = 15, clockId = R.drawable.circular_neon_digital_three, clockType = "digital"),
            ClockIdsModel(id = 16, clockId = R.drawable.circular_neon_digital_four, clockType = "digital"),
            ClockIdsModel(id = 17, clockId = R.drawable.circular_neon_digital_five, clockType = "digital"),
            ClockIdsModel(id = 18, clockId = R.drawable.circular_neon_digital_six, clockType = "digital"),
            ClockIdsModel(id = 19, clockId = R.drawable.circular_neon_digital_seven, clockType = "digital"),
            ClockIdsModel(id = 20, clockId = R.drawable.circular_neon_digital_eight, clockType = "digital"),
            ClockIdsModel(id = 21, clockId = R.drawable.circle_bold_two, clockType = "digital"),
            ClockIdsModel(id = 22, clockId = R.drawable.circle_bold_three, clockType = "digital"),
            ClockIdsModel(id = 23, clockId = R.drawable.circle_bold_four, clockType = "digital"),
            ClockIdsModel(id = 24, clockId = R.drawable.digi11, clockType = "neon", liveClockHandsModel = LiveClockHandsModel(R.drawable.clock_hour_circle, R.drawable.clock_minute_circle, R.drawable.clock_second_circle, R.drawable.circle_clock_cover_image, 0.098f, 0.073f, 0.0f)),
            ClockIdsModel(id = 25, clockId = R.drawable.digi22, clockType = "neon", liveClockHandsModel = LiveClockHandsModel(R.drawable.clock_hour_circle2, R.drawable.clock_minute_circle2, R.drawable.clock_second_circle2, R.drawable.circle_clock_cover_image2, 0.098f, 0.073f, 0.0f)),
            ClockIdsModel(id = 26, clockId = R.drawable.digi33, clockType = "neon", liveClockHandsModel = LiveClockHandsModel(R.drawable.clock_hour_circle3, R.drawable.clock_minute_circle3, R.drawable.clock_second_circle3, R.drawable.circle_clock_cover_image3, 0.098f, 0.073f, 0.0f)),
            ClockIdsModel(id = 27, clockId = R.drawable.digi44, clockType = "neon", liveClockHandsModel = LiveClockHandsModel(R.drawable.clock_hour_circle4, R.drawable.clock_minute_circle4, R.drawable.clock_second_circle4, R.drawable.circle_clock_cover_image4, 0.098f, 0.073f, 0.0f)),
            ClockIdsModel(id = 28, clockId = R.drawable.digi55, clockType = "neon", liveClockHandsModel = LiveClockHandsModel(R.drawable.clock_hour_circle4, R.drawable.clock_minute_circle4, R.drawable.clock_second_circle4, R.drawable.circle_clock_cover_image4, 0.07f, 0.073f, 0.0f)),
            ClockIdsModel(id = 29, clockId = R.drawable.digi66, clockType = "neon", liveClockHandsModel = LiveClockHandsModel(R.drawable.clock_hour_circle4, R.drawable.clock_minute_circle4, R.drawable.clock_second_circle4, R.drawable.circle_clock_cover_image4, 0.07f, 0.073f, 0.0f)),
            ClockIdsModel(id = 30, clockId = R.drawable.digi77, clockType = "neon", liveClockHandsModel = LiveClockHandsModel(R.drawable.clock_hour_circle4, R.drawable.clock_minute_circle4, R.drawable.clock_second_circle4, R.drawable.circle_clock_cover_image4, 0.08f, 0.08f, 0.08f)),
            ClockIdsModel(id = 31, clockId = R.drawable.digi88, clockType = "neon", liveClockHandsModel = LiveClockHandsModel(R.drawable.clock_hour_circle5, R.drawable.clock_minute_circle5, R.drawable.clock_second_circle5, R.drawable.circle_clock_cover_image5, 0.001f, 0.001f, 0.08f)),
            ClockIdsModel(id = 32, clockId = R.drawable.digi99, clockType = "neon", liveClockHandsModel = LiveClockHandsModel(R.drawable.clock_hour_circle5, R.drawable.clock_minute_circle5, R.drawable.clock_second_circle5_off, R.drawable.circle_clock_cover_image5, 0.001f, 0.001f, 0.08f)),
            ClockIdsModel(id = 33, clockId = R.drawable.digi111, clockType = "neon", liveClockHandsModel = LiveClockHandsModel(R.drawable.clock_hour_circle5, R.drawable.clock_minute_circle5, R.drawable.clock_second_circle5, R.drawable.circle_clock_cover_image10, 0.001f, 0.001f, 0.25f)),
            ClockIdsModel(id = 34, clockId = R.drawable.digi211, clockType = "neon", liveClockHandsModel = LiveClockHandsModel(R.drawable.clock_hour_circle5, R.drawable.clock_minute_circle5, R.drawable.clock_second_circle6, R.drawable.circle_clock_cover_image11, 0.001f, 0.001f, 0.25f)),
            ClockIdsModel(id = 35, clockId = R.drawable.digi211_on, clockType = "neon", liveClockHandsModel = LiveClockHandsModel(R.drawable.clock_hour_circle5, R.drawable.clock_minute_circle5, R.drawable.clock_second_circle6, R.drawable.circle_clock_cover_image11, 0.001f, 0.001f, 0.25f)),
            ClockIdsModel(id = 36, clockId = R.drawable.digi21, clockType = "neon", liveClockHandsModel = LiveClockHandsModel(R.drawable.clock_hour_circle5, R.drawable.clock_minute_circle5, R.drawable.clock_second_circle6, R.drawable.circle_clock_cover_image6, 0.001f, 0.001f, 0.25f)),
            ClockIdsModel(id = 37, clockId = R.drawable.digi21_on, clockType = "neon", liveClockHandsModel = LiveClockHandsModel(R.drawable.clock_hour_circle5, R.drawable.clock_minute_circle5, R.drawable.clock_second_circle5, R.drawable.circle_clock_cover_image6, 0.001f, 0.001f, 0.25f)),
            ClockIdsModel(id = 38, clockId = R.drawable.digi311, clockType = "neon", liveClockHandsModel = LiveClockHandsModel(R.drawable.clock_hour_circle8, R.drawable.clock_minute_circle6, R.drawable.clock_second_circle8, R.drawable.circle_clock_cover_image6, 0.0f, 0.0f, 0.25f)),
            ClockIdsModel(id = 39, clockId = R.drawable.circle_bold_text, clockType = "text"),
            ClockIdsModel(id = 40, clockId = R.drawable.circle_modern, clockType = "text"),
            ClockIdsModel(id = 41, clockId = R.drawable.circular_3dtext, clockType = "text"),
            ClockIdsModel(id = 42, clockId = R.drawable.circular_3dtext2, clockType = "text"),
            ClockIdsModel(id = 43, clockId = R.drawable.circular_bold, clockType = "text"),
            ClockIdsModel(id = 44, clockId = R.drawable.circular_kaju, clockType = "text"),
            ClockIdsModel(id = 45, clockId = R.drawable.circular_kaju2, clockType = "text"),
            ClockIdsModel(id = 46, clockId = R.drawable.circular_kaju3, clockType = "text"),
            ClockIdsModel(id = 47, clockId = R.drawable.circular_modern_ground, clockType = "text"),
            ClockIdsModel(id = 48, clockId = R.drawable.circle_modern_ground2, clockType = "text"),
            ClockIdsModel(id = 49, clockId = R.drawable.circular_ashtesh, clockType = "text"),
            ClockIdsModel(id = 50, clockId = R.drawable.circular_ashtesh2, clockType = "text"),
            ClockIdsModel(id = 51, clockId = R.drawable.benedict_beige, clockType = "analog", liveClockHandsModel = LiveClockHandsModel(R.drawable.rectangle_for_hour_flower_thin, R.drawable.rectangle_for_minute_flower_thin, R.drawable.rounded_rectangle_for_second_flower_thin, R.drawable.oval_two_flower, 0.001f, 0.001f, 0.001f)),
            ClockIdsModel(id = 52, clockId = R.drawable.chestnut_clay, clockType = "analog", liveClockHandsModel = LiveClockHandsModel(R.drawable.rectangle_for_hour_flower_thick, R.drawable.rectangle_for_minute_flower_thick, R.drawable.rounded_rectangle_for_second_flower_thin, R.drawable.oval_two_flower, 0.001f, 0.001f, 0.001f)),
            ClockIdsModel(id = 53, clockId = R.drawable.coastal_white, clockType = "analog", liveClockHandsModel = LiveClockHandsModel(R.drawable.rectangle_for_hour_thick_minimal, R.drawable.rectangle_for_minute_thick_minimal, R.drawable.rounded_rectangle_for_second_thick_minimal, R.drawable.screw_three, 0.25f, 0.25f, 0.25f)),
            ClockIdsModel(id = 54, clockId = R.drawable.amber_olive_moon_side_time, clockType = "analog", liveClockHandsModel = LiveClockHandsModel(R.drawable.rectangle_for_hour_moon_side_time, R.drawable.rectangle_for_minute_moon_side_time, R.drawable.rounded_rectangle_for_second_moon_side_time, R.drawable.screw_four, 0.25f, 0.25f, 0.25f)),
            ClockIdsModel(id = 55, clockId = R.drawable.blue_phantom_oraganic_eight, clockType = "analog", liveClockHandsModel = LiveClockHandsModel(R.drawable.rectangle_for_hour_organic_eight, R.drawable.rectangle_for_minute_organic_eight, R.drawable.rounded_rectangle_for_second_spinner2, R.drawable.oval_two_six, 0.25f, 0.25f, 0.25f)),
            ClockIdsModel(id = 56, clockId = R.drawable.coastal_white_organic_bulb, clockType = "analog", liveClockHandsModel = LiveClockHandsModel(R.drawable.rectangle_for_hour_organic_bulb, R.drawable.rectangle_for_minute_organic_bulb, R.drawable.rounded_rectangle_for_second_organic_bulb, R.drawable.oval_two_seven, 0.25f, 0.25f, 0.25f)),
            ClockIdsModel(id = 57, clockId = R.drawable.rose_gold_sparkle, clockType = "analog", liveClockHandsModel = LiveClockHandsModel(R.drawable.rectangle_for_hour_minimal_branch, R.drawable.rectangle_for_minute_minimal_branch, R.drawable.rounded_rectangle_for_second_minimal_branch, R.drawable.screw_branch, 0.25f, 0.25f, 0.25f)),
            ClockIdsModel(id = 58, clockId = R.drawable.bronze_rustic, clockType = "analog", liveClockHandsModel = LiveClockHandsModel(R.drawable.rectangle_for_hour_rustic_minimal_branch, R.drawable.rectangle_for_minute_rustic_minimal_branch, R.drawable.rounded_rectangle_for_second_minimal_branch, R.drawable.oval_two_eight, 0.25f, 0.25f, 0.25f)),
            ClockIdsModel(id = 59, clockId = R.drawable.chestnut_clay_oraganic_eight, clockType = "analog", liveClockHandsModel = LiveClockHandsModel(R.drawable.rectangle_for_hour_oraganic_eight, R.drawable.rectangle_for_minute_oraganic_eight, R.drawable.rounded_rectangle_for_second_oraganic_eight, R.drawable.oval_two_eight, 0.25f, 0.25f, 0.25f)),
            ClockIdsModel(id = 60, clockId = R.drawable.honey_pearl_oraganic_eight, clockType = "analog", liveClockHandsModel = LiveClockHandsModel(R.drawable.rectangle_for_hour_oraganic_eighth, R.drawable.rectangle_for_minute_oraganic_eighth, R.drawable.rounded_rectangle_for_second_oraganic_eighth, R.drawable.oval_two_ten, 0.25f, 0.25f, 0.25f)),
            ClockIdsModel(id = 61, clockId = R.drawable.mocha_mousse_oraganic_eight, clockType = "analog", liveClockHandsModel = LiveClockHandsModel(R.drawable.rectangle_for_hour_oraganic_eighth_two, R.drawable.rectangle_for_minute_oraganic_eighth_two, R.drawable.rounded_rectangle_for_second_oraganic_eighth_two, R.drawable.oval_two_eleven, 0.25f, 0.25f, 0.25f)),
            ClockIdsModel(id = 62, clockId = R.drawable.sage_mist_diamond_border, clockType = "analog", liveClockHandsModel = LiveClockHandsModel(R.drawable.rectangle_for_hour_flower_thin, R.drawable.rectangle_for_minute_flower_thin, R.drawable.rounded_rectangle_for_second_arrow3, R.drawable.oval_two_eleven, 0.25f, 0.25f, 0.25f)),
            ClockIdsModel(id = 63, clockId = R.drawable.neon_green_analog, clockType = "neon", liveClockHandsModel = LiveClockHandsModel(R.drawable.clock_hour_analog, R.drawable.clock_minute_analog, R.drawable.clock_second_analog, R.drawable.circle_clock_cover_image7, 0.001f, 0.001f, 0.25f)),
            ClockIdsModel(id = 64, clockId = R.drawable.neon_green_analog_two, clockType = "neon", liveClockHandsModel = LiveClockHandsModel(R.drawable.clock_hour_analog2, R.drawable.clock_minute_analog2, R.drawable.clock_second_analog2, R.drawable.circle_clock_cover_image8, 0.001f, 0.001f, 0.25f)),
            ClockIdsModel(id = 65, clockId = R.drawable.neon_green_analog_three, clockType = "neon", liveClockHandsModel = LiveClockHandsModel(R.drawable.clock_hour_analog6, R.drawable.clock_minute_analog5, R.drawable.clock_second_analog2, R.drawable.circle_clock_cover_image8, 0.001f, 0.001f, 0.25f)),
            ClockIdsModel(id = 66, clockId = R.drawable.neon_green_analog_four, clockType = "neon", liveClockHandsModel = LiveClockHandsModel(R.drawable.clock_hour_analog3, R.drawable.clock_minute_analog6, R.drawable.clock_second_circle5, R.drawable.circle_clock_cover_image9, 0.001f, 0.001f, 0.25f)),
            ClockIdsModel(id = 67, clockId = R.drawable.neon_green_analog_five, clockType = "neon", liveClockHandsModel = LiveClockHandsModel(R.drawable.clock_hour_analog4, R.drawable.clock_minute_analog3, R.drawable.clock_second_circle5, R.drawable.circle_clock_cover_image11, 0.001f, 0.001f, 0.25f)),
            ClockIdsModel(id = 68, clockId = R.drawable.neon_green_analog_six, clockType = "neon", liveClockHandsModel = LiveClockHandsModel(R.drawable.clock_hour_analog5, R.drawable.clock_minute_analog4, R.drawable.clock_second_analog4, R.drawable.circle_clock_cover_image12, 0.001f, 0.001f, 0.25f)),
            ClockIdsModel(id = 69, clockId = R.drawable.circle_new, clockType = "digital"),
            ClockIdsModel(id = 70, clockId = R.drawable.circle_new2, clockType = "digital"),
            ClockIdsModel(id = 71, clockId = R.drawable.circle_new3, clockType = "digital"),
            ClockIdsModel(id = 72, clockId = R.drawable.circle_portrait_bold, clockType = "digital"),
            ClockIdsModel(id = 73, clockId = R.drawable.circle_portrait_bold2, clockType = "digital"),
            ClockIdsModel(id = 74, clockId = R.drawable.circle_portrait_bold3, clockType = "digital"),
            ClockIdsModel(id = 75, clockId = R.drawable.circle_portrait_bold4, clockType = "digital"),
            ClockIdsModel(id = 76, clockId = R.drawable.circle_type, clockType = "digital"),
            ClockIdsModel(id = 77, clockId = R.drawable.circle_type2, clockType = "digital"),
            ClockIdsModel(id = 78, clockId = R.drawable.circle_modern_two, clockType = "text"),
            ClockIdsModel(id = 79, clockId = R.drawable.circle_type_three, clockType = "text"),
            ClockIdsModel(id = 80, clockId = R.drawable.circular_kaju4, clockType = "text"),
            ClockIdsModel(id = 81, clockId = R.drawable.circular_kaju5, clockType = "text"),
            ClockIdsModel(id = 82, clockId = R.drawable.circular_kaju6, clockType = "text"),
            ClockIdsModel(id = 83, clockId = R.drawable.circular_modern_ground3, clockType = "text"),
            ClockIdsModel(id = 84, clockId = R.drawable.circle_bold_modern, clockType = "text"),
            ClockIdsModel(id = 85, clockId = R.drawable.amet, clockType = "text"),
        )
    }

    /**
     * Builds 20 entries with ids 0 to 19 at their positions, all with isSelected false. listOf
     * gives a read-only List, unlike the ArrayList the other two catalogues return, so a caller
     * cannot add or remove entries through it. The wallpaperModels property above calls this
     * function on every read. Its getter is renamed to wallpaperModelsList on the JVM because a
     * property named wallpaperModels would otherwise compile to a getter getWallpaperModels() with
     * the same signature as this function, which Kotlin rejects as a platform declaration clash.
     */
    fun getWallpaperModels(): List<ClockWallpaperModel>{
        return listOf(
            ClockWallpaperModel(0, R.drawable.wallpaper_default, isSelected = false),
            ClockWallpaperModel(1, R.drawable.wallpaper_dark, isSelected = false),
            ClockWallpaperModel(2, R.drawable.wallp01, isSelected = false),
            ClockWallpaperModel(3, R.drawable.wallp02, isSelected = false),
            ClockWallpaperModel(4, R.drawable.wallp03, isSelected = false),
            ClockWallpaperModel(5, R.drawable.wallp04, isSelected = false),
            ClockWallpaperModel(6, R.drawable.wallp05, isSelected = false),
            ClockWallpaperModel(7, R.drawable.wallp06, isSelected = false),
            ClockWallpaperModel(8, R.drawable.wallp07, isSelected = false),
            ClockWallpaperModel(9, R.drawable.wallp08, isSelected = false),
            ClockWallpaperModel(10, R.drawable.desktop_mode_bg1, isSelected = false),
            ClockWallpaperModel(11, R.drawable.desktop_mode_bg2, isSelected = false),
            ClockWallpaperModel(12, R.drawable.desktop_mode_bg3, isSelected = false),
            ClockWallpaperModel(13, R.drawable.desktop_mode_bg4, isSelected = false),
            ClockWallpaperModel(14, R.drawable.desktop_mode_bg5, isSelected = false),
            ClockWallpaperModel(15, R.drawable.desktop_mode_bg6, isSelected = false),
            ClockWallpaperModel(16, R.drawable.desktop_mode_bg7, isSelected = false),
            ClockWallpaperModel(17, R.drawable.desktop_mode_bg8, isSelected = false),
            ClockWallpaperModel(18, R.drawable.desktop_mode_bg9, isSelected = false),
            ClockWallpaperModel(19, R.drawable.desktop_mode_bg10, isSelected = false)
        )
    }

    /** The catalogue's argument names, handed on to the models' own parameters. */
    private fun ClockIdsModel(id: Int, clockId: Int, clockType: String, liveClockHandsModel: LiveClockHandsModel? = null) =
        com.braritec.livedigitalclock.models.ClockIdsModel(id, clockId, liveClockHandsModel, clockType)

    /**
     * Like the ClockIdsModel wrapper above, this function shares its name with the model class.
     * Inside the object, an unqualified call with these arguments would resolve to the wrapper
     * itself, so the fully qualified name is what reaches the real constructor instead of
     * recursing. The ClockIdsModel wrapper also reorders its arguments, passing
     * liveClockHandsModel ahead of clockType.
     */
    private fun ClockWallpaperModel(id: Int, wallpaperRes: Int, isSelected: Boolean) =
        com.braritec.livedigitalclock.models.ClockWallpaperModel(id, wallpaperRes, isSelected)

}
