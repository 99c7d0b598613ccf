/*
 * Builds and shows a bottom sheet for choosing the fragment's snooze time, either from seven
 * preset radio options or from a typed minute count. The sheet opens with the option matching
 * fragment.snoozeTime checked, or with that number typed in when no preset matches. The radio
 * group and the text field exclude each other: checking an option clears the text, and a typed
 * value is used only when no option is checked. Set writes the minutes and a display label back to
 * the fragment, then dismisses the shared MyBottomSheet.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.text.InputFilter
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.LayoutDialogSnoozeAlarmBinding
import com.braritec.livedigitalclock.ui.fragments.MinuteRangeInputFilter
import com.braritec.livedigitalclock.utils.MyBottomSheet
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListener
import com.braritec.livedigitalclock.utils.extensions.setSmartClickListenerWithEvent
import com.braritec.livedigitalclock.utils.extensions.showMessage

class AlarmSnoozeBottomsheetLambda(private val fragment: AddAlarmNewFragment) : (FragmentActivity) -> Unit {
    override fun invoke(activity: FragmentActivity) {
        val bottomSheetBinding = LayoutDialogSnoozeAlarmBinding.inflate(fragment.layoutInflater)
        val filter2 = MinuteRangeInputFilter(bottomSheetBinding, activity, fragment)
        val minuteLengthFilter = InputFilter.LengthFilter(2)
        bottomSheetBinding.run {
            // Input is first cut to two characters, then passed through MinuteRangeInputFilter.
            customInput.filters = arrayOf(minuteLengthFilter, filter2)
            val checkId = fragment.snoozeTime
            // Presets map 1, 5, 10, 15, 20 and 25 minutes to options one, six, two, three, four
            // and five, and 0 checks option seven.
            when (checkId) {
                0 -> {
                    optionGroup.check(snoozeOptionSeven.id)
                }

                1 -> {
                    optionGroup.check(snoozeOptionOne.id)
                }

                5 -> {
                    optionGroup.check(snoozeOptionSix.id)
                }

                10 -> {
                    optionGroup.check(snoozeOptionTwo.id)
                }

                15 -> {
                    optionGroup.check(snoozeOptionThree.id)
                }

                20 -> {
                    optionGroup.check(snoozeOptionFour.id)
                }

                25 -> {
                    optionGroup.check(snoozeOptionFive.id)
                }

                else -> {
                    // Any other value, such as 7, leaves every option unchecked and prefills the
                    // field with "7".
                    optionGroup.clearCheck()
                    Log.d("clickCheck___", "onViewCreated: clicked4 = ${fragment.snoozeTime}")
                    customInput.setText(fragment.snoozeTime.toString())
                }
            }
            clearSnoozeTimeImageView.setSmartClickListener {
                // A field with text is emptied. An empty field instead shows the enter-time
                // message.
                if (customInput.text.isNotEmpty()) {
                    customInput.setText("")
                } else {
                    showMessage(activity, fragment.getString(R.string.enter_time_here))
                }
            }
            cancelButtonSnoozeAlarmDialog.setSmartClickListenerWithEvent("cancel_snooze") {
                MyBottomSheet.getInstance(activity).dismissDialog()
            }
            // checkedId is -1 when the group is cleared, so the clearCheck calls in this sheet do
            // not wipe the typed text.
            optionGroup.setOnCheckedChangeListener { group, checkedId ->
                if (checkedId != -1) {
                    customInput.setText("")
                }
            }
            setButtonSnoozeAlarmDialog.setSmartClickListenerWithEvent("set_snooze") {
                // Set is refused only when the field is empty and no option is checked at the same
                // time.
                if (customInput.text.isEmpty() && optionGroup.checkedRadioButtonId == -1) {
                    showMessage(activity, fragment.getString(R.string.select_an_option))
                } else {
                    when (optionGroup.checkedRadioButtonId) {
                        snoozeOptionOne.id -> {
                            fragment.binding.snoozeText.text = snoozeOptionOne.text
                            fragment.snoozeTime = 1
                        }

                        snoozeOptionTwo.id -> {
                            fragment.binding.snoozeText.text = snoozeOptionTwo.text
                            fragment.snoozeTime = 10
                        }

                        snoozeOptionThree.id -> {
                            fragment.binding.snoozeText.text = snoozeOptionThree.text
                            fragment.snoozeTime = 15
                        }

                        snoozeOptionFour.id -> {
                            fragment.binding.snoozeText.text = snoozeOptionFour.text
                            fragment.snoozeTime = 20
                        }

                        snoozeOptionFive.id -> {
                            fragment.binding.snoozeText.text = snoozeOptionFive.text
                            fragment.snoozeTime = 25
                        }

                        snoozeOptionSix.id -> {
                            fragment.binding.snoozeText.text = snoozeOptionSix.text
                            fragment.snoozeTime = 5
                        }

                        snoozeOptionSeven.id -> {
                            fragment.binding.snoozeText.text = snoozeOptionSeven.text
                            // Option seven stores -1 here rather than a minute count.
                            fragment.snoozeTime = -1
                        }

                        else -> {
                            // This branch is reached only with no option checked. The typed text
                            // is parsed as minutes. "1" reuses option one's label, while any other
                            // number gets the minutes string appended, for example "7 minutes".
                            if (customInput.text.toString() != "") {
                                optionGroup.clearCheck()
                                fragment.snoozeTime = customInput.text.toString().toInt()
                                fragment.binding.snoozeText.text = if (customInput.text.toString() == "1") {
                                    snoozeOptionOne.text
                                } else {
                                    customInput.text.toString() + " " + fragment.getString(R.string.minutes)
                                }
                            }
                        }
                    }
                    // The sheet is dismissed after whichever branch ran.
                    MyBottomSheet.getInstance(activity).dismissDialog()
                }
            }
        }
        // The sheet is shown only when createDialog returns a non-null result.
        val bottomSheet = MyBottomSheet.getInstance(activity)
        bottomSheet.createDialog(
            bottomSheetBinding.root,
            onDismiss = {}
        )?.let {
            bottomSheet.showDialog()
        }
    }
}
