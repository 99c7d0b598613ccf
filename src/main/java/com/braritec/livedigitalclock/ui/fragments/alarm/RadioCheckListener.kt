/*
 * One listener type serves two radio groups, picked by variant. In the snooze dialog, choosing a
 * preset clears the custom minutes field and checks that preset. In the alarm sound picker, it
 * stops any preview on the add-alarm screen and starts the chosen raw sound. The fragment's
 * isRinging flag guards the sound picker while it switches.
 */
package com.braritec.livedigitalclock.ui.fragments.alarm

import android.widget.RadioGroup
import com.callebex.smartclockdesign.app.R
import com.callebex.smartclockdesign.app.databinding.LayoutDialogSnoozeAlarmBinding

// variant 0: snooze dialog options; any other variant: alarm sound picker
class RadioCheckListener(private val target: Any, private val variant: Int): RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, element: Int) {
        when (variant) {
            0 -> {
                // Variant 0 requires the snooze dialog binding as target, or this cast throws.
                val binding = target as LayoutDialogSnoozeAlarmBinding
                when (element) {
                    R.id.option_3_min -> {
                        // Clearing the typed value leaves the preset as the only snooze choice in
                        // effect.
                        binding.customInput.text.clear()
                        binding.optionGroup.check(R.id.option_3_min)
                    }

                    R.id.option_15_min -> {
                        binding.customInput.text.clear()
                        binding.optionGroup.check(R.id.option_15_min)
                    }

                    R.id.option_10_min -> {
                        binding.customInput.text.clear()
                        binding.optionGroup.check(R.id.option_10_min)
                    }

                    R.id.option_5_min -> {
                        binding.customInput.text.clear()
                        binding.optionGroup.check(R.id.option_5_min)
                    }

                    R.id.option_7_min -> {
                        binding.customInput.text.clear()
                        binding.optionGroup.check(R.id.option_7_min)
                    }

                    R.id.option_30_min -> {
                        binding.customInput.text.clear()
                        binding.optionGroup.check(R.id.option_30_min)
                    }

                    R.id.option_1_min -> {
                        binding.customInput.text.clear()
                        binding.optionGroup.check(R.id.option_1_min)
                    }
                }
            }
            else -> {
                // Any variant other than 0 requires the add-alarm fragment as target.
                val activity = target as AddAlarmNewFragment


                // isRinging is raised around the switch, so a check event that arrives while this
                // block runs is ignored instead of restarting playback.
                if (!activity.isRinging) {
                    activity.isRinging = true
                    when (element) {
                        R.id.default_alarm_sound -> {
                            // The default option only stops the preview and plays nothing.
                            activity.endMediaPlayer()
                        }

                        R.id.alarm_sound1 -> {
                            // Each sound option ends the current player before starting its own,
                            // so previews are not layered on top of each other.
                            activity.endMediaPlayer()
                            activity.startMediaPlayer(R.raw.alarm_sound_4)
                        }

                        R.id.alarm_sound2 -> {
                            activity.endMediaPlayer()
                            activity.startMediaPlayer(R.raw.alarm_sound_5)
                        }

                        R.id.alarm_sound3 -> {
                            activity.endMediaPlayer()
                            activity.startMediaPlayer(R.raw.alarm_sound_6)
                        }

                        R.id.alarm_sound4 -> {
                            activity.endMediaPlayer()
                            activity.startMediaPlayer(R.raw.alarm_sound_7)
                        }

                        R.id.alarm_sound5 -> {
                            activity.endMediaPlayer()
                            activity.startMediaPlayer(R.raw.alarm_sound_8)
                        }
                    }
                    // Cleared after the switch so the next selection is handled; an unmatched id
                    // skips every branch and only resets the flag.
                    activity.isRinging = false
                }
            }
        }
    }
}
