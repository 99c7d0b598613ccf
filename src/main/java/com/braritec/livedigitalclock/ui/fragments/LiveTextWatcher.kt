/*
 * Mirrors each edit of the text-clock text into the stored preference, the preview clock view and
 * the clock model.
 */
package com.braritec.livedigitalclock.ui.fragments

import android.text.Editable
import android.text.TextWatcher

class LiveTextWatcher(
    private val previewLiveClockFragment: PreviewLiveClockFragment,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        var inputText = s.toString()
        // Empty input is stored and shown as four spaces, so the clock never receives an empty
        // string.
        if (inputText.isEmpty()) {
            inputText = "    "
        }
        previewLiveClockFragment.tinyDb.putString2("PREF_TY_TEXT_CLOCK_TEXT", inputText)
        previewLiveClockFragment.binding.clockView.setTextClockText(inputText)
        previewLiveClockFragment.clockModel?.textClockModel?.text = inputText
    }
}
