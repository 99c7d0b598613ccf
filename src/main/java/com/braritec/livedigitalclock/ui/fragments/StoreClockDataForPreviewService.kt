/*
 * Copies the preview screen's current clock settings into the shared LiveClockDataSource object
 * when invoked with the hosting activity. Most values come straight from the LiveClockModel passed
 * in. For several, a stored preference wins, and the model value is only the default used when no
 * preference exists. Sections run in order: base watchface, analog hands, digital positions, text
 * clock and settings, then the clock's on-screen position, which needs the activity for the screen
 * size. Fields that a null sub-model would supply keep whatever the data source already held.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.graphics.Paint
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.braritec.livedigitalclock.models.LiveClockModel
import com.braritec.livedigitalclock.myDataSources.LiveClockDataSource
import com.braritec.livedigitalclock.utils.extensions.screenHeight
import com.braritec.livedigitalclock.utils.extensions.screenWidth

internal class StoreClockDataForPreviewService(
    private val previewLiveClockFragment: PreviewLiveClockFragment,
    private val clockModel: LiveClockModel
) : (FragmentActivity) -> Unit {

    override fun invoke(act: FragmentActivity) {
        // with makes every bare assignment below set a property of the LiveClockDataSource object.
        with(LiveClockDataSource) {

            // ---------------- Base Watchface Properties ----------------
            handStyle =
                previewLiveClockFragment.tinyDb.preferences.getInt("pref_ty_wallpaper_RES_id", 0)
            dialStyle = clockModel.watchFaceId
            showShadow = clockModel.isDigitalClock

            // dateText holds the scale factor written by TextSizeSeekBarListener; for example,
            // progress 25 gives 2.5. If it holds no Float, 0.6 is used.
            dimAlpha = (previewLiveClockFragment.liveClockVM.dateText.value as? Float ?: 0.6f).toDouble()
            showCalendar = clockModel.showDate
            showWeekday = clockModel.showDayName
            showAlarm = previewLiveClockFragment.showSeconds

            fontFamily = clockModel.dateFont.fontName
            fontPath = clockModel.timeFont.fontName

            backgroundIndex = clockModel.timeTextStyle.colorValue
            useCustomColor = clockModel.timeTextStyle.isBold
            clockScale = clockModel.timeTextStyle.sizeFactor.toDouble()
            secondsScale = clockModel.dateTextStyle.sizeFactor
            selectedClockIndex = clockModel.dateTextStyle.colorValue
            clockChanged = clockModel.dateTextStyle.isBold

            themeName = clockModel.dateFormatText.format
            sizeName = clockModel.timeFormatText.format

            // ---------------- Analog Hands Properties ----------------
            if (!clockModel.isDigitalClock) {
                clockModel.clockHandsModel?.apply {
                    selectedClockId = this.hourHand
                    selectedHandId = this.minuteHand
                    selectedSoundId = this.secondHand
                    selectedWallpaperId = this.centerDrawable
                    hourHandScale = this.positionFactorHour.toDouble()
                    minuteHandScale = this.positionFactorMinute.toDouble()
                    secondHandScale = this.positionFactorSecond.toDouble()
                }
            }

            // ---------------- Digital Watchface Properties ----------------
            showTicks = previewLiveClockFragment.tinyDb.preferences.getBoolean(
                "PREF_TY_DIGITAL_WATCHFACE_STATE",
                clockModel.showDigitalWatchface
            )

            // Each getDouble here reads a stored position and falls back to the model's position
            // when the key is absent.
            dialRadiusRatio = previewLiveClockFragment.tinyDb.getDouble(
                "PREF_TY_X_POSITION_DIGITAL_TIME",
                clockModel.xPositionDigitalTime.toDouble()
            )

            shadowOffsetX = previewLiveClockFragment.tinyDb.getDouble(
                "PREF_TY_Y_POSITION_DIGITAL_TIME",
                clockModel.yPositionDigitalTime.toDouble()
            )

            dialOffsetX = previewLiveClockFragment.tinyDb.getDouble(
                "PREF_TY_X_POSITION_DATE",
                clockModel.xPositionDate.toDouble()
            )

            dateOffsetY = previewLiveClockFragment.tinyDb.getDouble(
                "PREF_TY_Y_POSITION_DATE",
                clockModel.yPositionDate.toDouble()
            )

            dialOffsetY = previewLiveClockFragment.tinyDb.getDouble(
                "PREF_TY_X_POSITION_DAY_NAME",
                clockModel.xPositionDayName.toDouble()
            )

            shadowRadius = previewLiveClockFragment.tinyDb.getDouble(
                "PREF_TY_Y_POSITION_DAY_NAME",
                clockModel.yPositionDayName.toDouble()
            )

            // ---------------- Digital View Watchface Properties ----------------
            showSeconds =
                previewLiveClockFragment.tinyDb.preferences.getBoolean("PREF_TY_IS_DIGITAL_TIME_WITH_SEMICOLON",
                    clockModel.showDigitalTimeWithSemiColon
                )

            showNumbers = clockModel.isDigitalTimeVertical

            // ---------------- TextClock Properties ----------------
            clockModel.textClockModel?.apply {
                // Reads the stored text-clock text, with the model's text as the default, or an
                // empty string if the result is null. The end of invoke replaces this value with
                // the model's text.
                alarmName = previewLiveClockFragment.tinyDb.preferences.getString(
                    "PREF_TY_TEXT_CLOCK_TEXT", text
                ) ?: ""

                textSizeIndex = color
                showDate = isBold
                glowScale = boldModel.boldValue

                // The name is qualified so the assignment reaches the data source rather than a
                // textAlignment member of the text-clock model in scope inside apply. With no
                // stored value it defaults to Paint.Align.LEFT.ordinal.
                LiveClockDataSource.textAlignment =
                    previewLiveClockFragment.tinyDb.preferences.getInt("PREF_TY_TEXT_ALIGNMENT_VALUE", Paint.Align.LEFT.ordinal)

                enableAnimation = previewLiveClockFragment.tinyDb.preferences.getBoolean(
                    "PREF_TY_TEXT_ALIGNMENT_HORIZONTAL", true
                )

                // Falls back to the Inter font name when the text-clock model has no font.
                timeZoneId = textFontModel?.fontName ?: "Inter"
            }

            // ---------------- Settings Properties ----------------
            showAmPm = previewLiveClockFragment.tickSoundEnabled
            showBattery = previewLiveClockFragment.speakTimeEnabled
            vibrateEnabled = previewLiveClockFragment.shakeToSpeakEnabled
            soundEnabled = previewLiveClockFragment.tinyDb.preferences.getBoolean(
                "PREF_TY_IS_IMAGE_CAPTURED", false
            )

            // showMinuteMarks is set when the clock is dragged in the preview; otherwise the clock
            // is centred.
            if (showMinuteMarks) {
                textScale = previewLiveClockFragment.binding.clockView.x
                handScale = previewLiveClockFragment.binding.clockView.y
            } else {
                // Centres the clock horizontally and puts it an eighth of the way down. A
                // 1080-wide screen and a 400-wide clock give x = 540 - 200 = 340, and a 2400-high
                // screen gives y = 300.
                textScale = (screenWidth(act) / 2 - previewLiveClockFragment.binding.clockView.clockViewWidth / 2).toFloat()
                handScale = screenHeight(act) / 8.0f
            }

            Log.d("ClockViewPosition", "inFragment: x: $textScale, y: $handScale")
            // For digital clocks, showAmPm ends false whatever tickSoundEnabled was.
            if (clockModel.isDigitalClock)
                showAmPm = false

            // Sets the final text value: the model's text, or empty when there is no text-clock
            // model.
            alarmName = clockModel.textClockModel?.text ?: ""

        }
    }
}
