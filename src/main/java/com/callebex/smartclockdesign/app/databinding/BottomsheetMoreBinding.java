/*
 * Holds typed references to the eleven views of the bottomsheet_more layout: the root, five row
 * layouts and five switches. inflate builds the view tree and looks up each child by id in a fixed
 * order. It then either hands all of them to the constructor or throws, naming the first id it
 * could not find. The constructor stores each row and switch once under its layout name and again
 * under every alias field, so all names for a view point to one object and a change made through
 * one name shows through the others. The binding keeps no other state, and getRoot exposes the
 * tree for the caller to display.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * The "more" sheet. Its rows and switches are also reached under other names (the analog-only and
 * common rows, the option views that a row click forwards to, the switches named switchShowSeconds
 * and switchSmoothSeconds), so each such view is looked up once and kept in every field its callers
 * use.
 */
public final class BottomsheetMoreBinding implements ViewBinding {
  /**
   * Top of the inflated tree, cast from the inflated View in inflate; the ten other fields all
   * hold descendants of it.
   */
  public final ConstraintLayout rootView;

  public final ConstraintLayout showSecondsLayout;

  /** Same view as showSecondsLayout (analog clocks only). */
  public final ConstraintLayout firstAnalogOnlyView;

  public final SwitchMaterial bottomSecondSwitch;

  /** Same view as bottomSecondSwitch. */
  public final SwitchMaterial switchShowSeconds;

  /** Same view as bottomSecondSwitch. */
  public final SwitchMaterial thirdOptionView;

  public final ConstraintLayout smoothScrollLayout;

  /** Same view as smoothScrollLayout (analog clocks only). */
  public final ConstraintLayout secondAnalogOnlyView;

  public final SwitchMaterial bottomSheetSmoothRateSwitch;

  /** Same view as bottomSheetSmoothRateSwitch. */
  public final SwitchMaterial switchSmoothSeconds;

  /** Same view as bottomSheetSmoothRateSwitch. */
  public final SwitchMaterial fourthOptionView;

  public final ConstraintLayout tikSoundLayout;

  /** Same view as tikSoundLayout (analog clocks only). */
  public final ConstraintLayout thirdAnalogOnlyView;

  public final SwitchMaterial bottomSheetTickSoundSwitch;

  /** Same view as bottomSheetTickSoundSwitch. */
  public final SwitchMaterial firstOptionView;

  public final ConstraintLayout speakTimeLayout;

  /** Same view as speakTimeLayout (every clock type). */
  public final ConstraintLayout firstCommonView;

  public final SwitchMaterial bottomSheetSpeakTimeSwitch;

  /** Same view as bottomSheetSpeakTimeSwitch. */
  public final SwitchMaterial secondOptionView;

  public final ConstraintLayout bottomSheetContainer;

  /** Same view as bottomSheetContainer, the shake-to-speak row (every clock type). */
  public final ConstraintLayout secondCommonView;

  public final SwitchMaterial bottomSwitchSense;

  /** Same view as bottomSwitchSense. */
  public final SwitchMaterial clickTarget;

  /**
   * Does no null checks of its own: inflate only calls it after every lookup succeeded, so a
   * caller building a binding directly must pass eleven non-null views. Arguments alternate row
   * layout then switch, and several share a type, so swapping two of the same type still compiles
   * but wires the wrong views.
   */
  public BottomsheetMoreBinding(ConstraintLayout rootView, ConstraintLayout showSecondsLayout,
      SwitchMaterial bottomSecondSwitch, ConstraintLayout smoothScrollLayout,
      SwitchMaterial bottomSheetSmoothRateSwitch, ConstraintLayout tikSoundLayout,
      SwitchMaterial bottomSheetTickSoundSwitch, ConstraintLayout speakTimeLayout,
      SwitchMaterial bottomSheetSpeakTimeSwitch, ConstraintLayout bottomSheetContainer,
      SwitchMaterial bottomSwitchSense) {
    this.rootView = rootView;
    this.showSecondsLayout = showSecondsLayout;
    // Alias fields take the very reference just stored, not a copy; setting firstAnalogOnlyView to
    // GONE, for example, also hides showSecondsLayout because they are one view.
    this.firstAnalogOnlyView = showSecondsLayout;
    this.bottomSecondSwitch = bottomSecondSwitch;
    this.switchShowSeconds = bottomSecondSwitch;
    this.thirdOptionView = bottomSecondSwitch;
    this.smoothScrollLayout = smoothScrollLayout;
    this.secondAnalogOnlyView = smoothScrollLayout;
    this.bottomSheetSmoothRateSwitch = bottomSheetSmoothRateSwitch;
    this.switchSmoothSeconds = bottomSheetSmoothRateSwitch;
    this.fourthOptionView = bottomSheetSmoothRateSwitch;
    this.tikSoundLayout = tikSoundLayout;
    this.thirdAnalogOnlyView = tikSoundLayout;
    this.bottomSheetTickSoundSwitch = bottomSheetTickSoundSwitch;
    this.firstOptionView = bottomSheetTickSoundSwitch;
    this.speakTimeLayout = speakTimeLayout;
    this.firstCommonView = speakTimeLayout;
    this.bottomSheetSpeakTimeSwitch = bottomSheetSpeakTimeSwitch;
    this.secondOptionView = bottomSheetSpeakTimeSwitch;
    this.bottomSheetContainer = bottomSheetContainer;
    this.secondCommonView = bottomSheetContainer;
    this.bottomSwitchSense = bottomSwitchSense;
    this.clickTarget = bottomSwitchSense;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so no layout params from a parent apply;
   * the caller hands the root to MyBottomSheet. The first missing child is reported by id.
   */
  public static BottomsheetMoreBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.bottomsheet_more, null, false);

    // Declared outside the labeled block so its last assigned value is still readable after a
    // break reaches the error path.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found, and
    // the error below names it.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if both bottomSecondSwitch
      // and tikSoundLayout were absent, only bottomSecondSwitch would be named in the exception.
      id = R.id.showSecondsLayout;
      ConstraintLayout showSecondsLayout = ViewBindings.findChildViewById(rootView, id);
      if (showSecondsLayout == null) {
        break missingId;
      }

      id = R.id.bottomSecondSwitch;
      SwitchMaterial bottomSecondSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bottomSecondSwitch == null) {
        break missingId;
      }

      id = R.id.smoothScrollLayout;
      ConstraintLayout smoothScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (smoothScrollLayout == null) {
        break missingId;
      }

      id = R.id.bottomSheetSmoothRateSwitch;
      SwitchMaterial bottomSheetSmoothRateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSmoothRateSwitch == null) {
        break missingId;
      }

      id = R.id.tikSoundLayout;
      ConstraintLayout tikSoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (tikSoundLayout == null) {
        break missingId;
      }

      id = R.id.bottomSheetTickSoundSwitch;
      SwitchMaterial bottomSheetTickSoundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTickSoundSwitch == null) {
        break missingId;
      }

      id = R.id.speakTimeLayout;
      ConstraintLayout speakTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (speakTimeLayout == null) {
        break missingId;
      }

      id = R.id.bottomSheetSpeakTimeSwitch;
      SwitchMaterial bottomSheetSpeakTimeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSpeakTimeSwitch == null) {
        break missingId;
      }

      id = R.id.bottomSheetContainer;
      ConstraintLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      // The last required child; reaching the return below means all ten lookups returned non-null
      // views.
      id = R.id.bottomSwitchSense;
      SwitchMaterial bottomSwitchSense = ViewBindings.findChildViewById(rootView, id);
      if (bottomSwitchSense == null) {
        break missingId;
      }

      // The cast holds only while the layout's top element is a ConstraintLayout.
      return new BottomsheetMoreBinding((ConstraintLayout) rootView, showSecondsLayout,
          bottomSecondSwitch, smoothScrollLayout, bottomSheetSmoothRateSwitch, tikSoundLayout,
          bottomSheetTickSoundSwitch, speakTimeLayout, bottomSheetSpeakTimeSwitch,
          bottomSheetContainer, bottomSwitchSense);
    }
    // getResourceName gives the id's full name in package:type/entry form, so a missing switch is
    // reported as something like ...:id/bottomSwitchSense rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding with a null field is ever returned; the exception type is
    // NullPointerException even though nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the same root on every call, the tree that every other field belongs to.
    return rootView;
  }
}
