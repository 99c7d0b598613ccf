/*
 * Fills the text-style bottom sheet of the clock preview. It loads the saved clock text into the
 * input and watches later edits. It builds the bold-level, alignment and color pickers, each with
 * its own selection handler, and it sets the size seek bar from the view model. Each adapter is
 * stored on the fragment before its models are set, so the fragment holds the same instance that
 * the list shows. The activity passed to invoke serves only as the context for the layout managers
 * and the seek bar listener.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.text.TextWatcher
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.BottomsheetTextStyleBinding
import com.braritec.livedigitalclock.models.LiveTextStyleModel
import com.braritec.livedigitalclock.models.TextAlignmentModel
import com.braritec.livedigitalclock.models.TextBoldModel
import com.braritec.livedigitalclock.ui.adapters.ClockColorAdapter
import com.braritec.livedigitalclock.ui.adapters.TextAlignmentAdapter
import com.braritec.livedigitalclock.ui.adapters.TextBoldAdapter
import com.braritec.livedigitalclock.utils.extensions.applyRecyclerStyle
import com.braritec.livedigitalclock.utils.extensions.whenActivityAlive

internal class TextStyleCustomization(
    private val binding: BottomsheetTextStyleBinding,
    private val fragment:  PreviewLiveClockFragment) : Function1<FragmentActivity, Unit> {

    override fun invoke(mContext: FragmentActivity) {
        // --- Initial UI setup ---
        binding.textClockInput.text = fragment.tinyDb.preferences.getString("PREF_TY_TEXT_CLOCK_TEXT", "")
        // The watcher is attached after the saved text is assigned, so loading that text does not
        // count as an edit.
        val textWatcher: TextWatcher =  LiveTextWatcher(fragment)
        binding.textClockInput.addTextChangedListener(textWatcher)

        // --- Bold Adapter Setup ---
        val boldManager =
            GridLayoutManager(mContext, 6)
        binding.boldFontRecyclerView.layoutManager= boldManager
        fragment.textClockBoldAdapter = TextBoldAdapter(
            TextBoldSelectionHandler(fragment)
        )
        binding.boldFontRecyclerView.adapter = fragment.textClockBoldAdapter
        // The labels B1 to B6 carry floats that rise from 0.5 to 3.5 in uneven steps: 0.5, then
        // 1.0, then 0.5 each.
        val boldModels = arrayListOf(
            TextBoldModel("B1", 0.5f),
            TextBoldModel("B2", 1.0f),
            TextBoldModel("B3", 2.0f),
            TextBoldModel("B4", 2.5f),
            TextBoldModel("B5", 3.0f),
            TextBoldModel("B6", 3.5f)
        )
        fragment.textClockBoldAdapter.setModels(boldModels)
        // The bold and alignment grids share the text_style_grid_spacing dimension, while the
        // color list uses text_color_list_spacing.
        applyRecyclerStyle(binding.boldFontRecyclerView, R.dimen.text_style_grid_spacing)

        // --- Alignment Adapter Setup ---
        val alignmentManager =
            GridLayoutManager(mContext, 6)
        binding.textAlignmentRecyclerView.layoutManager  = alignmentManager
       fragment.textClockAlignmentAdapter  = TextAlignmentAdapter(
            TextAlignmentSelectionHandler(fragment)
        )
        binding.textAlignmentRecyclerView.adapter= fragment.textClockAlignmentAdapter
        // The left, center and right values 0, 1 and 2 appear twice: first with true and the
        // active icons, then with false and the inactive icons. All six fit in one row of the
        // six-column grid.
        val alignmentModels = arrayListOf(
            TextAlignmentModel(R.drawable.ic_text_left, 0,true),
            TextAlignmentModel(R.drawable.ic_text_center, 1, true),
            TextAlignmentModel(R.drawable.ic_text_right, 2, true),
            TextAlignmentModel(R.drawable.ic_text_left_inactive, 0, false),
            TextAlignmentModel(R.drawable.ic_text_center_inactive, 1, false),
            TextAlignmentModel(R.drawable.ic_text_right_inactive, 2, false)
        )
        fragment.textClockAlignmentAdapter.setModels(alignmentModels)
        applyRecyclerStyle(binding.textAlignmentRecyclerView, R.dimen.text_style_grid_spacing)

        // --- Color Adapter Setup ---
        val colorManager =
            LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        binding.textColorRecyclerTextBottom.layoutManager = colorManager
        fragment.textClockColorAdapter =  ClockColorAdapter(
            TextClockColorSelectionHandler(fragment)
        )
        binding.textColorRecyclerTextBottom.adapter = fragment.textClockColorAdapter
        // Fourteen entries, each pairing a swatch drawable with the color resource of the same
        // index and the tag "text".
        val colorList = arrayListOf(
            LiveTextStyleModel(R.drawable.text_color_swatch_01, R.color.text_color_01, "text"),
            LiveTextStyleModel(R.drawable.text_color_swatch_02, R.color.text_color_02, "text"),
            LiveTextStyleModel(R.drawable.text_color_swatch_03, R.color.text_color_03, "text"),
            LiveTextStyleModel(R.drawable.text_color_swatch_04, R.color.text_color_04, "text"),
            LiveTextStyleModel(R.drawable.text_color_swatch_05, R.color.text_color_05, "text"),
            LiveTextStyleModel(R.drawable.text_color_swatch_06, R.color.text_color_06, "text"),
            LiveTextStyleModel(R.drawable.text_color_swatch_07, R.color.text_color_07, "text"),
            LiveTextStyleModel(R.drawable.text_color_swatch_08, R.color.text_color_08, "text"),
            LiveTextStyleModel(R.drawable.text_color_swatch_09, R.color.text_color_09, "text"),
            LiveTextStyleModel(R.drawable.text_color_swatch_10, R.color.text_color_10, "text"),
            LiveTextStyleModel(R.drawable.text_color_swatch_11, R.color.text_color_11, "text"),
            LiveTextStyleModel(R.drawable.text_color_swatch_12, R.color.text_color_12, "text"),
            LiveTextStyleModel(R.drawable.text_color_swatch_13, R.color.text_color_13, "text"),
            LiveTextStyleModel(R.drawable.text_color_swatch_14, R.color.text_color_14, "text")
        )
        fragment.textClockColorAdapter.setColors(colorList)
        applyRecyclerStyle(binding.textColorRecyclerTextBottom, R.dimen.text_color_list_spacing)

        // --- SeekBar Setup ---
        binding.resizeSeekbarText .min = 3
        // Once the maximum of 7 is applied, SeekBar clamps progress into 3..7. A size of 0.9, or
        // progress 9, shows as 7, and 0.2 shows as 3.
        whenActivityAlive(
            fragment,
            SetSeekBarMaxValueAction(7, binding.resizeSeekbarText)
        )
        // A null value falls back to 0.6, which gives progress 6. A non-null value that is not a
        // Float would throw ClassCastException. toInt truncates, so 0.55 becomes 5.
        val currentClockSize = fragment.liveClockVM.dateText.value as Float? ?: 0.6f
        binding.resizeSeekbarText .progress = (currentClockSize * 10).toInt()
        // The listener is attached last, so setting the initial progress above does not notify it.
        binding.resizeSeekbarText .setOnSeekBarChangeListener(
            TextSizeSeekBarListener(mContext, fragment)
        )
    }
}
