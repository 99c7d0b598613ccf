/*
 * Applies a LiveClockModel to the preview screen. It picks a background bitmap, configures the
 * fragment's custom clock view (hands, watch face, fonts, colours, formats, positions and
 * text-clock text) and mirrors most settings into tinyDb under PREF_TY_ keys. Lookups into the
 * LiveClockDataSource lists use model.wallpaperId and model.watchFaceId as plain indexes. A text
 * clock and a clock face differ in which include layout is shown and in how the base text size is
 * derived. At the end the view is moved to the origin and hidden, matched to its container once
 * laid out, and shown again 100 ms later.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View

import androidx.core.view.doOnLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.braritec.livedigitalclock.R
import com.braritec.livedigitalclock.models.LiveClockModel
import com.braritec.livedigitalclock.myDataSources.LiveClockDataSource
import com.braritec.livedigitalclock.utils.extensions.dp

import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/**
 * Works as a function of the activity and writes only through the fragment's binding, tinyDb and
 * view model, reading its settings from model.
 */
internal class InitializePreviewCustomViewLambda(
    private val fragment: PreviewLiveClockFragment,
    private val model: LiveClockModel
) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        // A non-null cached bitmap takes priority over the model's wallpaper resource. Both loads
        // skip Glide's memory and disk caches, so neither reuses an earlier result.
        val cachedBitmap = fragment.loadCachedBitmap(activity)

        if (cachedBitmap != null) {
            // Use the cached bitmap
            Glide.with(activity).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true).load(cachedBitmap)
                .into(PreviewLiveClockFragment.PreviewBitmapTarget(fragment))
        } else {
            // Load the wallpaper resource
            val liveModel = LiveClockDataSource.getWallpaperModels()[model.wallpaperId]
            // model.wallpaperId indexes the wallpaper list directly, so an id outside the list throws
            // here.
            Glide.with(activity).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true).load(liveModel.wallpaperRes)
                .into(PreviewLiveClockFragment.PreviewBitmapTargetAlt(fragment))
        }

        // Hands are set only for a non-digital model that has no text-clock text and a non-null
        // clockHandsModel.
        if (!model.isDigitalClock) {
            val clockHandsModel = model.clockHandsModel
            // The drawables come from the data-source entry at watchFaceId, and each falls back to
            // a visitor default when that entry's hands model is null. The three scales come from
            // the model's own clockHandsModel.
            if (model.textClockModel?.text.isNullOrEmpty() && clockHandsModel != null) {
                // Set hand drawables
                fragment.binding.customView.setHandDrawables(
                    LiveClockDataSource.getClockModels()[model.watchFaceId].clockHandsModel?.hourHand
                        ?: R.drawable.ic_analog_hour_visitor,
                    LiveClockDataSource.getClockModels()[model.watchFaceId].clockHandsModel?.minuteHand
                        ?: R.drawable.ic_analog_minute_visitor,
                    LiveClockDataSource.getClockModels()[model.watchFaceId].clockHandsModel?.secondHand
                        ?: R.drawable.ic_analog_second_visitor,
                    LiveClockDataSource.getClockModels()[model.watchFaceId].clockHandsModel?.centerDrawable
                        ?: R.drawable.ic_visitor_analog_center_dot,
                )
                fragment.binding.customView.apply {
                    hourHandScale = clockHandsModel.positionFactorHour
                    minuteHandScale = clockHandsModel.positionFactorMinute
                    secondHandScale = clockHandsModel.positionFactorSecond
                }
                fragment.tinyDb.putString(
                    "PREF_TY_HOUR_HAND_POSITION_FACTOR",
                    clockHandsModel.positionFactorHour.toDouble().toString()
                )
                fragment.tinyDb.putString(
                    "PREF_TY_MINUTE_HAND_POSITION_FACTOR",
                    clockHandsModel.positionFactorMinute.toDouble().toString()
                )
                fragment.tinyDb.putString(
                    "PREF_TY_SECOND_HAND_POSITION_FACTOR",
                    clockHandsModel.positionFactorSecond.toDouble().toString()
                )
            }
        }
        // Initialize other properties
        val watchFaceBitmap = BitmapFactory.decodeResource(
            activity.resources,
            LiveClockDataSource.getClockModels()[model.watchFaceId].watchfaceResId
        )
        // The watch face is decoded from the watchFaceId entry for every model, whether digital,
        // analog or text clock.
        fragment.binding.customView.setWatchFace(watchFaceBitmap)
        fragment.binding.customView.setDigitalWatch(model.isDigitalClock)
        // Digital mode and the digital face state are passed straight through from the model.
        fragment.binding.customView.setDigitalWatchFaceState(model.showDigitalWatchface)

        fragment.binding.customView.apply {
            showDateLine = model.showDate
            showDayName = model.showDayName
        }
        fragment.binding.customView.setDigitalTimeVertical(model.isDigitalTimeVertical)

        // showSeconds is a fragment field; OnResumeLambda reloads it from
        // PREF_TY_SHOW_SECONDS_ARROW.
        fragment.binding.customView.showSecondHand = fragment.showSeconds

        // Set fonts and styles
        fragment.binding.customView.setDateFont(model.dateFont.fontRes)
        // The view receives the font resource, while tinyDb stores the font name.
        fragment.tinyDb.putString("PREF_TY_SELECTED_DATE_FONT_RV", model.dateFont.fontName)

        fragment.binding.customView.setTimeFont(model.timeFont.fontRes)
        fragment.tinyDb.putString("PREF_TY_SELECTED_TIME_FONT_RV", model.timeFont.fontName)

        fragment.binding.customView.apply {
            // Time and date sizes come from separate style models, so each can scale on its own.
            baseTextSize = model.timeTextStyle.sizeFactor
            dateSizeBase = model.dateTextStyle.sizeFactor
        }
        fragment.binding.customView.setDateColor(model.dateTextStyle.colorValue)
        // Colours are stored as their Int values, the same ones handed to the view.
        fragment.tinyDb.putInt("PREF_TY_SELECTED_DATE_TEXT_COLOR", model.dateTextStyle.colorValue)
        fragment.binding.customView.setDigitalTimeColor(model.timeTextStyle.colorValue)
        fragment.tinyDb.putInt("PREF_TY_SELECTED_TIME_TEXT_COLOR", model.timeTextStyle.colorValue)
        fragment.binding.customView.setDateFormat(model.dateFormatText.format)
        fragment.tinyDb.putString("PREF_TY_SELECTED_DATE_FORMAT_RV", model.dateFormatText.format)

        fragment.binding.customView.setDigitalTimeFormat(model.timeFormatText.format)
        fragment.tinyDb.putString("PREF_TY_SELECTED_TIME_FORMAT_RV", model.timeFormatText.format)
        fragment.binding.customView.setDigitalTimeWithSemiColon(model.showDigitalTimeWithSemiColon)

        // With no text-clock text, the base is ten times the view model's dateText (2f by default,
        // giving 20f). With text, it is ten times the same value with a default of 0.6f, giving
        // 6f. Later, base / 10 becomes the view scale factor: 2.0 for 20f and 0.6 for 6f.
        val dynamicBaseSize = if (model.textClockModel?.text.isNullOrEmpty()) {
            // The clock-face case shows the pager layout and hides the text layout; the text case
            // below does the reverse.
            fragment.binding.textViewLayoutInclude.visibility = View.GONE
            fragment.binding.viewPagerLayoutInclude.visibility = View.VISIBLE
            (fragment.liveClockVM.dateText.value ?: 2f) * 10
        } else {
            Log.d("myTextCheck___", "initializePreviewCustomView: true ${model.textClockModel?.text}")
            fragment.binding.textViewLayoutInclude.visibility = View.VISIBLE
            fragment.binding.viewPagerLayoutInclude.visibility = View.GONE

            model.textClockModel?.let {
                // The text is set on the view and saved under PREF_TY_TEXT_CLOCK_TEXT, and each
                // style value below follows the same view-then-tinyDb pattern.
                fragment.binding.customView.setTextClockText(it.text)
                fragment.tinyDb.putString("PREF_TY_TEXT_CLOCK_TEXT", it.text)

                fragment.binding.customView.setTextPaintStyle(
                    it.color, it.boldModel.boldValue, it.isBold
                )
                fragment.tinyDb.putInt("PREF_TY_SELECTED_TEXT_CLOCK_TEXT_COLOR", it.color)
                fragment.tinyDb.putBoolean("PREF_TY_SELECTED_TEXT_CLOCK_TEXT_IS_BOLD", it.isBold)
                // The bold weight is stored as a Double string, like the hand factors.
                fragment.tinyDb.putString(
                    "PREF_TY_TEXT_BOLD_FONT_VALUE", it.boldModel.boldValue.toDouble().toString()
                )

                // The alignment goes to three places: the LiveClockDataSource globals
                // (enableAnimation takes isHorizontal), tinyDb and the view's own fields.
                LiveClockDataSource.enableAnimation = it.textAlignment.isHorizontal
                fragment.tinyDb.putBoolean(
                    "PREF_TY_TEXT_ALIGNMENT_HORIZONTAL", it.textAlignment.isHorizontal
                )
                LiveClockDataSource.textAlignment = it.textAlignment.alignmentValue
                fragment.tinyDb.putInt(
                    "PREF_TY_TEXT_ALIGNMENT_VALUE", it.textAlignment.alignmentValue
                )

                fragment.binding.customView.apply {
                    textClockAlignment = it.textAlignment.alignmentValue
                    textAlignHorizontal = it.textAlignment.isHorizontal
                }

                fragment.binding.customView.setTextFont(it.textFontModel.fontRes)
                fragment.tinyDb.putString(
                    "PREF_TY_SELECTED_TEXT_FONT_RV", model.textClockModel?.textFontModel?.fontName.toString()
                )
                (fragment.liveClockVM.dateText.value ?: 0.6f) * 10
            } ?: 0.6f
        }

        // Clock-face case: the face size is 13 × base passed through dp, so a base of 20f gives
        // dp(260). The time and date size is base / 2.8, roughly 7.14 for 20f.
        if (model.textClockModel?.text.isNullOrEmpty()) {
            val baseSize = dynamicBaseSize
            val textSize = 13 * baseSize
            val myNewTextSize = dp(textSize, activity)
            fragment.lifecycleScope.launch {
                // Resumes after this method; the container size set below once it is laid out is
                // undone by the view's onSizeChanged, which rescales to this face size.
                yield()
                fragment.binding.customView.scaleWatchFace(myNewTextSize)
            }
            fragment.binding.customView.setDigitalTimeDateSize(baseSize/2.8f)
        } else {
            // Text case: the time and date size is the base itself, e.g. 6f.
            fragment.binding.customView.setDigitalTimeDateSize(dynamicBaseSize)
        }


        fragment.binding.customView.apply {
            // The digital time, date and day-name positions are set on the view, and each one is
            // saved below as a Double string.
            digitalTimeX = model.xPositionDigitalTime
            digitalTimeY = model.yPositionDigitalTime
        }
        fragment.tinyDb.putString(
            "PREF_TY_X_POSITION_DIGITAL_TIME", model.xPositionDigitalTime.toDouble().toString()
        )
        fragment.tinyDb.putString(
            "PREF_TY_Y_POSITION_DIGITAL_TIME", model.yPositionDigitalTime.toDouble().toString()
        )
        fragment.binding.customView.apply {
            dateX = model.xPositionDate
            dateY = model.yPositionDate
        }
        fragment.binding.customView.apply {
            dayNameX = model.xPositionDayName
            dayNameY = model.yPositionDayName
        }

        fragment.tinyDb.putString("PREF_TY_X_POSITION_DATE", model.xPositionDate.toDouble().toString())
        fragment.tinyDb.putString("PREF_TY_Y_POSITION_DATE", model.yPositionDate.toDouble().toString())

        fragment.tinyDb.putString(
            "PREF_TY_X_POSITION_DAY_NAME", model.xPositionDayName.toDouble().toString()
        )
        fragment.tinyDb.putString(
            "PREF_TY_Y_POSITION_DAY_NAME", model.yPositionDayName.toDouble().toString()
        )

        // Set scaling factor and text styles
        fragment.binding.customView.setViewScaleFactor(dynamicBaseSize / 10.toDouble())
        fragment.binding.customView.apply {
            // Fake bold is applied directly to the view's time and date paints from each text
            // style's isBold.
            digitalTimePaint.isFakeBoldText = model.timeTextStyle.isBold
            datePaint.isFakeBoldText = model.dateTextStyle.isBold
        }

        // Adjust layout dimensions
        fragment.binding.customViewContainer.doOnLayout { container ->
            // Matches the container's size once it is laid out (before, it is 0).
            fragment.binding.customView.apply {
                layoutParams.width = container.width
                layoutParams.height = container.height
            }
            fragment.binding.customView.requestLayout()
        }

        // The view stays hidden while its position and size change, and the main-looper post below
        // makes it visible 100 ms later.
        fragment.binding.customView.visibility = View.INVISIBLE

        fragment.binding.customView.apply {
            x = 0f
            y = 0f
        }
        // Back at the origin, the clock counts as not dragged, so Next centres it until it is.
        LiveClockDataSource.showMinuteMarks = false

        Handler(Looper.getMainLooper()).postDelayed({
            fragment.binding.customView.visibility = View.VISIBLE
        }, 100)
        Log.d(
            "clockXYCheck___",
            "initializePreviewCustomView: ${LiveClockDataSource.textScale}|${LiveClockDataSource.handScale}"
        )
    }

}
