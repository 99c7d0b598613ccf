/*
 * Colors the user's input letter by letter against the target word shown in wordText, and hides
 * that word once the input matches. onTextChanged builds a span-styled copy of the input and
 * writes it back into the same EditText. It uses the shared BooleanRef to ignore the change event
 * that its own write-back causes.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.LayoutCustomizeEnterTextMissionBinding
import kotlin.jvm.internal.Ref

class EnterTextTextWatcher(
    private val changing: Ref.BooleanRef,
    private val binding: LayoutCustomizeEnterTextMissionBinding,
    private val activity: FragmentActivity,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The flag is true only while this method writes its own text back; returning here stops
        // that write-back from being recolored again.
        if (changing.element) return
        val hint = binding.wordText.text.toString()
        val typed = s.toString()

        val spannable = SpannableStringBuilder(typed)
        var isCorrect = true

        // A blue span is set from each matching position to the end. At the first mismatch, or the
        // first character past the hint, a red span is set from there to the end and the loop
        // stops. Example: with hint "cat" and input "cax", blue spans start at 0 and 1, red starts
        // at 2, and isCorrect becomes false.
        for (i in typed.indices) {
            // Input longer than the hint gets its extra tail marked red, but isCorrect stays true.
            if (i >= hint.length) {
                spannable.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            activity, R.color.colorRed
                        )
                    ), i, typed.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                break
            }

            if (typed[i] != hint[i]) {
                spannable.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            activity, R.color.colorRed
                        )
                    ), i, typed.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                isCorrect = false
                break
            } else {
                spannable.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            activity, R.color.colorBlue
                        )
                    ), i, typed.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // Block re-entry while the colored text is written back
        changing.element = true
        binding.userEditTextEnterTextMission.setText(spannable)
        // Puts the cursor back at the end of the input after the text is replaced.
        binding.userEditTextEnterTextMission.setSelection(typed.length)
        changing.element = false

        // Hide the target word once the typed text matches it or runs past it
        if (isCorrect && typed == hint) {
            binding.wordText.visibility = View.INVISIBLE
        } else if (isCorrect && typed.length > hint.length) {
            binding.wordText.visibility = View.INVISIBLE
        } else {
            // A mismatch, or a correct prefix shorter than the hint, keeps the target word shown.
            binding.wordText.visibility = View.VISIBLE
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
