/*
 * Binds the alarm-sound bottom sheet: a ConstraintLayout holding a RadioGroup of six sound choices
 * plus cancel and OK buttons. inflate builds the tree with no parent and finds the group, the six
 * radio buttons and the two buttons in that order. It returns a binding only when all nine exist;
 * otherwise it throws, naming the first missing one. The group is exposed twice, as
 * alarmSoundGroup and optionGroup, so checks made through either field see the same selection.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class LayoutBottomsheetAlarmSoundOptionsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Found first. The radio buttons are looked up from rootView, not from this group, so the
   * lookups themselves do not require the buttons to sit inside it.
   */
  public final RadioGroup alarmSoundGroup;

  // The same group as alarmSoundGroup, under the name AlarmSoundApplyListener reads the checked
  // option from.
  public final RadioGroup optionGroup;

  // The options carry the ids the add screen keeps the sound choice under (default_alarm_sound,
  // alarm_sound1..5), which getRepeatIndex turns into the stored index 0..5.
  public final MaterialRadioButton soundOptionOne;

  /**
   * Field names are shifted by one against the ids: soundOptionTwo holds alarm_sound1 and
   * soundOptionSix holds alarm_sound5.
   */
  public final MaterialRadioButton soundOptionTwo;

  public final MaterialRadioButton soundOptionThree;

  public final MaterialRadioButton soundOptionFour;

  public final MaterialRadioButton soundOptionFive;

  public final MaterialRadioButton soundOptionSix;

  public final MaterialButton cancelButtonAlarmSoundDialog;

  public final MaterialButton okButtonAlarmSoundDialog;

  /**
   * There is no optionGroup parameter; the constructor copies alarmSoundGroup into both fields, so
   * they cannot differ.
   */
  public LayoutBottomsheetAlarmSoundOptionsBinding(ConstraintLayout rootView,
      RadioGroup alarmSoundGroup, MaterialRadioButton soundOptionOne,
      MaterialRadioButton soundOptionTwo, MaterialRadioButton soundOptionThree,
      MaterialRadioButton soundOptionFour, MaterialRadioButton soundOptionFive,
      MaterialRadioButton soundOptionSix, MaterialButton cancelButtonAlarmSoundDialog,
      MaterialButton okButtonAlarmSoundDialog) {
    this.rootView = rootView;
    this.alarmSoundGroup = alarmSoundGroup;
    this.optionGroup = alarmSoundGroup;
    this.soundOptionOne = soundOptionOne;
    this.soundOptionTwo = soundOptionTwo;
    this.soundOptionThree = soundOptionThree;
    this.soundOptionFour = soundOptionFour;
    this.soundOptionFive = soundOptionFive;
    this.soundOptionSix = soundOptionSix;
    this.cancelButtonAlarmSoundDialog = cancelButtonAlarmSoundDialog;
    this.okButtonAlarmSoundDialog = okButtonAlarmSoundDialog;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so no parent layout params are applied;
   * suited to content handed to a dialog or bottom sheet. Children are checked in a fixed order
   * and the first missing one is reported by name.
   */
  public static LayoutBottomsheetAlarmSoundOptionsBinding inflate(LayoutInflater inflater) {
    // With a null root, the root element's layout size attributes are not resolved against any
    // parent, and nothing is attached. Whoever shows the sheet decides its sizing and adds the
    // view.
    View rootView = inflater.inflate(R.layout.layout_bottomsheet_alarm_sound_options, null, false);

    int id;
    // A failed lookup breaks out of this block with id still set, so the error below names
    // exactly that view.
    missingId: {
      // There are nine checks in order. For example, if alarm_sound3 is missing, the group and the
      // first three options pass, and the message names alarm_sound3, the fifth lookup.
      id = R.id.alarmSoundGroup;
      RadioGroup alarmSoundGroup = ViewBindings.findChildViewById(rootView, id);
      if (alarmSoundGroup == null) {
        break missingId;
      }

      id = R.id.default_alarm_sound;
      MaterialRadioButton soundOptionOne = ViewBindings.findChildViewById(rootView, id);
      if (soundOptionOne == null) {
        break missingId;
      }

      id = R.id.alarm_sound1;
      MaterialRadioButton soundOptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (soundOptionTwo == null) {
        break missingId;
      }

      id = R.id.alarm_sound2;
      MaterialRadioButton soundOptionThree = ViewBindings.findChildViewById(rootView, id);
      if (soundOptionThree == null) {
        break missingId;
      }

      id = R.id.alarm_sound3;
      MaterialRadioButton soundOptionFour = ViewBindings.findChildViewById(rootView, id);
      if (soundOptionFour == null) {
        break missingId;
      }

      id = R.id.alarm_sound4;
      MaterialRadioButton soundOptionFive = ViewBindings.findChildViewById(rootView, id);
      if (soundOptionFive == null) {
        break missingId;
      }

      id = R.id.alarm_sound5;
      MaterialRadioButton soundOptionSix = ViewBindings.findChildViewById(rootView, id);
      if (soundOptionSix == null) {
        break missingId;
      }

      // The buttons are checked last, so a layout missing both a sound option and a button reports
      // the option.
      id = R.id.cancelButtonAlarmSoundDialog;
      MaterialButton cancelButtonAlarmSoundDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonAlarmSoundDialog == null) {
        break missingId;
      }

      id = R.id.okButtonAlarmSoundDialog;
      MaterialButton okButtonAlarmSoundDialog = ViewBindings.findChildViewById(rootView, id);
      if (okButtonAlarmSoundDialog == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new LayoutBottomsheetAlarmSoundOptionsBinding((ConstraintLayout) rootView,
          alarmSoundGroup, soundOptionOne, soundOptionTwo, soundOptionThree, soundOptionFour,
          soundOptionFive, soundOptionSix, cancelButtonAlarmSoundDialog, okButtonAlarmSoundDialog);
    }
    // Resolves the failed id to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Declared final; it returns the stored sheet root.
   */
  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
