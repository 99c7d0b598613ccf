/*
 * Holds typed references to the add-alarm screen in fragment_add_alarm_new: the back button,
 * title, hourPicker, minutePicker and amPmPicker, the label input, the type, sound, vibrate,
 * mission and snooze rows with their labels, the done button and a frame container. inflate builds
 * the tree against an optional parent and attaches it only on request. It then looks up the
 * twenty-two children by id in a fixed order and hands them to the constructor, or throws naming
 * the first id not found. The constructor also stores the sound and snooze value labels under a
 * second name each, so both names refer to one view.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * All fields are final and non-null after inflate; only soundText and snoozeText share a view with
 * another field.
 */
public final class FragmentAddAlarmNewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView backButtonSetAlarm;

  public final MaterialTextView titleTVAddAlarm;

  /**
   * hourPicker, minutePicker and amPmPicker are plain NumberPicker references; this class sets no
   * range, values or listener on them.
   */
  public final NumberPicker hourPicker;

  public final NumberPicker minutePicker;

  public final NumberPicker amPmPicker;

  public final EditText labelText;

  public final LinearLayout alarmTypeLayoutAddAlarm;

  public final MaterialTextView alarmSelectedTypeLabelTVAddAlarm;

  public final LinearLayout alarmSoundLayoutAddAlarm;

  public final MaterialTextView alarmSoundTVAddAlarm;

  /**
   * Value label of the sound row, also reachable as soundText; its text is whatever callers last
   * wrote through either name.
   */
  public final MaterialTextView alarmSelectedSoundLabelTVAddAlarm;

  // The same label as alarmSelectedSoundLabelTVAddAlarm, under the name the sound sheet writes.
  public final MaterialTextView soundText;

  public final LinearLayout vibrateLayoutAddAlarm;

  public final SwitchCompat vibrateSwitchAddAlarm;

  public final LinearLayout alarmMissionsLayoutAddAlarm;

  public final MaterialTextView alarmMissionLabelTVAddAlarm;

  public final ImageView missionIcon;

  public final MaterialTextView alarmSelectedMissionLabelTVAddAlarm;

  public final LinearLayout alarmSnoozeLayoutAddAlarm;

  public final MaterialTextView alarmSnoozeTVAddAlarm;

  public final MaterialTextView alarmSelectedSnoozeLabelTVAddAlarm;

  // The same label as alarmSelectedSnoozeLabelTVAddAlarm, under the name the snooze sheet writes.
  public final MaterialTextView snoozeText;

  public final MaterialButton doneAddAlarmButton;

  /**
   * Held as a plain FrameLayout; this class adds no children to it.
   */
  public final FrameLayout nativeAdContainer;

  /**
   * Twenty-three parameters, many of one type (MaterialTextView, LinearLayout, NumberPicker), so
   * swapping two of the same type still compiles but binds the wrong views; the order here must
   * match the call in inflate. No null checks are made because inflate only calls it once every
   * lookup has succeeded.
   */
  public FragmentAddAlarmNewBinding(ConstraintLayout rootView, ImageView backButtonSetAlarm, MaterialTextView titleTVAddAlarm, NumberPicker hourPicker, NumberPicker minutePicker, NumberPicker amPmPicker, EditText labelText, LinearLayout alarmTypeLayoutAddAlarm, MaterialTextView alarmSelectedTypeLabelTVAddAlarm, LinearLayout alarmSoundLayoutAddAlarm, MaterialTextView alarmSoundTVAddAlarm, MaterialTextView alarmSelectedSoundLabelTVAddAlarm, LinearLayout vibrateLayoutAddAlarm, SwitchCompat vibrateSwitchAddAlarm, LinearLayout alarmMissionsLayoutAddAlarm, MaterialTextView alarmMissionLabelTVAddAlarm, ImageView missionIcon, MaterialTextView alarmSelectedMissionLabelTVAddAlarm, LinearLayout alarmSnoozeLayoutAddAlarm, MaterialTextView alarmSnoozeTVAddAlarm, MaterialTextView alarmSelectedSnoozeLabelTVAddAlarm, MaterialButton doneAddAlarmButton, FrameLayout nativeAdContainer) {
    this.rootView = rootView;
    this.backButtonSetAlarm = backButtonSetAlarm;
    this.titleTVAddAlarm = titleTVAddAlarm;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.amPmPicker = amPmPicker;
    this.labelText = labelText;
    this.alarmTypeLayoutAddAlarm = alarmTypeLayoutAddAlarm;
    this.alarmSelectedTypeLabelTVAddAlarm = alarmSelectedTypeLabelTVAddAlarm;
    this.alarmSoundLayoutAddAlarm = alarmSoundLayoutAddAlarm;
    this.alarmSoundTVAddAlarm = alarmSoundTVAddAlarm;
    this.alarmSelectedSoundLabelTVAddAlarm = alarmSelectedSoundLabelTVAddAlarm;
    // soundText gets the same reference as alarmSelectedSoundLabelTVAddAlarm rather than a view of
    // its own, so text set through either name shows in the single sound label.
    this.soundText = alarmSelectedSoundLabelTVAddAlarm;
    this.vibrateLayoutAddAlarm = vibrateLayoutAddAlarm;
    this.vibrateSwitchAddAlarm = vibrateSwitchAddAlarm;
    this.alarmMissionsLayoutAddAlarm = alarmMissionsLayoutAddAlarm;
    this.alarmMissionLabelTVAddAlarm = alarmMissionLabelTVAddAlarm;
    this.missionIcon = missionIcon;
    this.alarmSelectedMissionLabelTVAddAlarm = alarmSelectedMissionLabelTVAddAlarm;
    this.alarmSnoozeLayoutAddAlarm = alarmSnoozeLayoutAddAlarm;
    this.alarmSnoozeTVAddAlarm = alarmSnoozeTVAddAlarm;
    this.alarmSelectedSnoozeLabelTVAddAlarm = alarmSelectedSnoozeLabelTVAddAlarm;
    // Likewise snoozeText shares the snooze value label, so both names always read and write one
    // TextView.
    this.snoozeText = alarmSelectedSnoozeLabelTVAddAlarm;
    this.doneAddAlarmButton = doneAddAlarmButton;
    this.nativeAdContainer = nativeAdContainer;
  }

  /**
   * Inflates the layout with the given parent for its layout params and adds it to the parent only
   * when attachToRoot is true. Each required child is looked up in turn; the first one missing
   * stops the search and its id is reported.
   */
  public static FragmentAddAlarmNewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent while leaving the attach decision to the next step; a null parent means no such
    // params are generated.
    View rootView = inflater.inflate(R.layout.fragment_add_alarm_new, parent, false);
    // When attachToRoot is true, parent must be non-null. The view is added before any child
    // lookup, so a later missing-id exception leaves it already inside parent.
    if (attachToRoot) {
      parent.addView(rootView);
    }

    int id;
    // A failed lookup breaks out of this block with id still set, so the error below names
    // exactly that view.
    missingId: {
      // Lookups follow this fixed order and stop at the first miss; with both hourPicker and
      // doneAddAlarmButton absent, for example, only hourPicker is reported.
      id = R.id.backButtonSetAlarm;
      ImageView backButtonSetAlarm = ViewBindings.findChildViewById(rootView, id);
      if (backButtonSetAlarm == null) {
        break missingId;
      }

      id = R.id.titleTVAddAlarm;
      MaterialTextView titleTVAddAlarm = ViewBindings.findChildViewById(rootView, id);
      if (titleTVAddAlarm == null) {
        break missingId;
      }

      id = R.id.hourPicker;
      NumberPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.minutePicker;
      NumberPicker minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.amPmPicker;
      NumberPicker amPmPicker = ViewBindings.findChildViewById(rootView, id);
      if (amPmPicker == null) {
        break missingId;
      }

      id = R.id.labelText;
      EditText labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.alarmTypeLayoutAddAlarm;
      LinearLayout alarmTypeLayoutAddAlarm = ViewBindings.findChildViewById(rootView, id);
      if (alarmTypeLayoutAddAlarm == null) {
        break missingId;
      }

      id = R.id.alarmSelectedTypeLabelTVAddAlarm;
      MaterialTextView alarmSelectedTypeLabelTVAddAlarm = ViewBindings.findChildViewById(rootView, id);
      if (alarmSelectedTypeLabelTVAddAlarm == null) {
        break missingId;
      }

      id = R.id.alarmSoundLayoutAddAlarm;
      LinearLayout alarmSoundLayoutAddAlarm = ViewBindings.findChildViewById(rootView, id);
      if (alarmSoundLayoutAddAlarm == null) {
        break missingId;
      }

      id = R.id.alarmSoundTVAddAlarm;
      MaterialTextView alarmSoundTVAddAlarm = ViewBindings.findChildViewById(rootView, id);
      if (alarmSoundTVAddAlarm == null) {
        break missingId;
      }

      id = R.id.alarmSelectedSoundLabelTVAddAlarm;
      MaterialTextView alarmSelectedSoundLabelTVAddAlarm = ViewBindings.findChildViewById(rootView, id);
      if (alarmSelectedSoundLabelTVAddAlarm == null) {
        break missingId;
      }

      id = R.id.vibrateLayoutAddAlarm;
      LinearLayout vibrateLayoutAddAlarm = ViewBindings.findChildViewById(rootView, id);
      if (vibrateLayoutAddAlarm == null) {
        break missingId;
      }

      id = R.id.vibrateSwitchAddAlarm;
      SwitchCompat vibrateSwitchAddAlarm = ViewBindings.findChildViewById(rootView, id);
      if (vibrateSwitchAddAlarm == null) {
        break missingId;
      }

      id = R.id.alarmMissionsLayoutAddAlarm;
      LinearLayout alarmMissionsLayoutAddAlarm = ViewBindings.findChildViewById(rootView, id);
      if (alarmMissionsLayoutAddAlarm == null) {
        break missingId;
      }

      id = R.id.alarmMissionLabelTVAddAlarm;
      MaterialTextView alarmMissionLabelTVAddAlarm = ViewBindings.findChildViewById(rootView, id);
      if (alarmMissionLabelTVAddAlarm == null) {
        break missingId;
      }

      id = R.id.missionIcon;
      ImageView missionIcon = ViewBindings.findChildViewById(rootView, id);
      if (missionIcon == null) {
        break missingId;
      }

      id = R.id.alarmSelectedMissionLabelTVAddAlarm;
      MaterialTextView alarmSelectedMissionLabelTVAddAlarm = ViewBindings.findChildViewById(rootView, id);
      if (alarmSelectedMissionLabelTVAddAlarm == null) {
        break missingId;
      }

      id = R.id.alarmSnoozeLayoutAddAlarm;
      LinearLayout alarmSnoozeLayoutAddAlarm = ViewBindings.findChildViewById(rootView, id);
      if (alarmSnoozeLayoutAddAlarm == null) {
        break missingId;
      }

      id = R.id.alarmSnoozeTVAddAlarm;
      MaterialTextView alarmSnoozeTVAddAlarm = ViewBindings.findChildViewById(rootView, id);
      if (alarmSnoozeTVAddAlarm == null) {
        break missingId;
      }

      id = R.id.alarmSelectedSnoozeLabelTVAddAlarm;
      MaterialTextView alarmSelectedSnoozeLabelTVAddAlarm = ViewBindings.findChildViewById(rootView, id);
      if (alarmSelectedSnoozeLabelTVAddAlarm == null) {
        break missingId;
      }

      id = R.id.doneAddAlarmButton;
      MaterialButton doneAddAlarmButton = ViewBindings.findChildViewById(rootView, id);
      if (doneAddAlarmButton == null) {
        break missingId;
      }

      // Last required child; past this check all twenty-two lookups have returned non-null views.
      id = R.id.nativeAdContainer;
      FrameLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentAddAlarmNewBinding((ConstraintLayout) rootView, backButtonSetAlarm, titleTVAddAlarm, hourPicker, minutePicker, amPmPicker, labelText, alarmTypeLayoutAddAlarm, alarmSelectedTypeLabelTVAddAlarm, alarmSoundLayoutAddAlarm, alarmSoundTVAddAlarm, alarmSelectedSoundLabelTVAddAlarm, vibrateLayoutAddAlarm, vibrateSwitchAddAlarm, alarmMissionsLayoutAddAlarm, alarmMissionLabelTVAddAlarm, missionIcon, alarmSelectedMissionLabelTVAddAlarm, alarmSnoozeLayoutAddAlarm, alarmSnoozeTVAddAlarm, alarmSelectedSnoozeLabelTVAddAlarm, doneAddAlarmButton, nativeAdContainer);
    }
    // Resolves the failed id to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a binding with a missing
    // view; the message carries the name resolved just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final ConstraintLayout getRoot() {
    // Returns the same root on every call; when inflate was called with attachToRoot false, this
    // root is in no parent until a caller adds it.
    return rootView;
  }
}
