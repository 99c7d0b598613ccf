/*
 * Binds the timer screen: a MyCustomSeekbarView, a LinearLayout and three texts for hours, minutes
 * and seconds, three NumberPickers with three labels, reset and add-minute buttons, a start
 * floating action button and a native ad frame. inflate loads R.layout.fragment_clock_timer and
 * attaches it to parent if requested. It resolves all fifteen children by id in declaration order
 * before building the binding, and the first absent one raises an exception. The display texts and
 * the pickers must exist in the layout at the same time; the binding requires both sets and does
 * not choose between them.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritec.livedigitalclock.ui.myViews.MyCustomSeekbarView;
import com.callebex.smartclockdesign.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Immutable holder: every field is final and public, and the class is final, so the only way to
 * change which views it points to is to inflate again.
 */
public final class FragmentClockTimerBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MyCustomSeekbarView timerSeekbar;

  /**
   * Found by its own id, not as the parent of the three time texts; the binding does not check
   * that those texts really sit inside it.
   */
  public final LinearLayout timerDisplayLayout;

  public final MaterialTextView hoursTextTimer;

  public final MaterialTextView minutesTextTimer;

  public final MaterialTextView secondsTextTimer;

  /**
   * The binding sets no range or value on the three pickers; that is left entirely to the code
   * that uses them.
   */
  public final NumberPicker hoursNumberPickerTimer;

  public final NumberPicker minuteNumberPickerTimer;

  public final NumberPicker secondsNumberPickerTimer;

  public final MaterialTextView hoursLabelTimer;

  public final MaterialTextView minutesLabelTimer;

  public final MaterialTextView secondsLabelTimer;

  public final MaterialButton resetTimer;

  public final FloatingActionButton startTimerFAB;

  public final MaterialButton addMinuteTimer;

  public final FrameLayout nativeAdContainer;

  /**
   * Sixteen views in, one per field, in field order; the three NumberPickers share a type, so
   * swapping two arguments would compile and bind the wrong picker.
   */
  public FragmentClockTimerBinding(ConstraintLayout rootView, MyCustomSeekbarView timerSeekbar,
      LinearLayout timerDisplayLayout, MaterialTextView hoursTextTimer,
      MaterialTextView minutesTextTimer, MaterialTextView secondsTextTimer,
      NumberPicker hoursNumberPickerTimer, NumberPicker minuteNumberPickerTimer,
      NumberPicker secondsNumberPickerTimer, MaterialTextView hoursLabelTimer,
      MaterialTextView minutesLabelTimer, MaterialTextView secondsLabelTimer,
      MaterialButton resetTimer, FloatingActionButton startTimerFAB, MaterialButton addMinuteTimer,
      FrameLayout nativeAdContainer) {
    this.rootView = rootView;
    this.timerSeekbar = timerSeekbar;
    this.timerDisplayLayout = timerDisplayLayout;
    this.hoursTextTimer = hoursTextTimer;
    this.minutesTextTimer = minutesTextTimer;
    this.secondsTextTimer = secondsTextTimer;
    this.hoursNumberPickerTimer = hoursNumberPickerTimer;
    this.minuteNumberPickerTimer = minuteNumberPickerTimer;
    this.secondsNumberPickerTimer = secondsNumberPickerTimer;
    this.hoursLabelTimer = hoursLabelTimer;
    this.minutesLabelTimer = minutesLabelTimer;
    this.secondsLabelTimer = secondsLabelTimer;
    this.resetTimer = resetTimer;
    this.startTimerFAB = startTimerFAB;
    this.addMinuteTimer = addMinuteTimer;
    this.nativeAdContainer = nativeAdContainer;
  }

  /**
   * Inflates the layout with the given parent for its layout params and adds it to the parent only
   * when attachToRoot is true. Each required child is looked up in turn; the first one missing
   * stops the search and its id is reported.
   */
  public static FragmentClockTimerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    View rootView = inflater.inflate(R.layout.fragment_clock_timer, parent, false);
    if (attachToRoot) {
      // Runs before the lookups, so with attachToRoot true a missing view still leaves the root
      // added to parent; parent must be non-null in that case.
      parent.addView(rootView);
    }

    // Holds the id of the current lookup so the error after the block can name it.
    int id;
    // A failed lookup breaks out of this block with id still set, so the error below names
    // exactly that view.
    missingId: {
      id = R.id.timerSeekbar;
      MyCustomSeekbarView timerSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (timerSeekbar == null) {
        break missingId;
      }

      id = R.id.timerDisplayLayout;
      LinearLayout timerDisplayLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerDisplayLayout == null) {
        break missingId;
      }

      id = R.id.hoursTextTimer;
      MaterialTextView hoursTextTimer = ViewBindings.findChildViewById(rootView, id);
      if (hoursTextTimer == null) {
        break missingId;
      }

      id = R.id.minutesTextTimer;
      MaterialTextView minutesTextTimer = ViewBindings.findChildViewById(rootView, id);
      if (minutesTextTimer == null) {
        break missingId;
      }

      id = R.id.secondsTextTimer;
      MaterialTextView secondsTextTimer = ViewBindings.findChildViewById(rootView, id);
      if (secondsTextTimer == null) {
        break missingId;
      }

      id = R.id.hoursNumberPickerTimer;
      NumberPicker hoursNumberPickerTimer = ViewBindings.findChildViewById(rootView, id);
      if (hoursNumberPickerTimer == null) {
        break missingId;
      }

      // The constant is minuteNumberPickerTimer, singular, while its neighbours are plural; the id
      // must match this spelling exactly.
      id = R.id.minuteNumberPickerTimer;
      NumberPicker minuteNumberPickerTimer = ViewBindings.findChildViewById(rootView, id);
      if (minuteNumberPickerTimer == null) {
        break missingId;
      }

      id = R.id.secondsNumberPickerTimer;
      NumberPicker secondsNumberPickerTimer = ViewBindings.findChildViewById(rootView, id);
      if (secondsNumberPickerTimer == null) {
        break missingId;
      }

      id = R.id.hoursLabelTimer;
      MaterialTextView hoursLabelTimer = ViewBindings.findChildViewById(rootView, id);
      if (hoursLabelTimer == null) {
        break missingId;
      }

      id = R.id.minutesLabelTimer;
      MaterialTextView minutesLabelTimer = ViewBindings.findChildViewById(rootView, id);
      if (minutesLabelTimer == null) {
        break missingId;
      }

      id = R.id.secondsLabelTimer;
      MaterialTextView secondsLabelTimer = ViewBindings.findChildViewById(rootView, id);
      if (secondsLabelTimer == null) {
        break missingId;
      }

      id = R.id.resetTimer;
      MaterialButton resetTimer = ViewBindings.findChildViewById(rootView, id);
      if (resetTimer == null) {
        break missingId;
      }

      id = R.id.startTimerFAB;
      FloatingActionButton startTimerFAB = ViewBindings.findChildViewById(rootView, id);
      if (startTimerFAB == null) {
        break missingId;
      }

      id = R.id.addMinuteTimer;
      MaterialButton addMinuteTimer = ViewBindings.findChildViewById(rootView, id);
      if (addMinuteTimer == null) {
        break missingId;
      }

      // Other screens' layouts use the same id name; each lookup searches only below this root, so
      // it finds this layout's own frame.
      id = R.id.nativeAdContainer;
      FrameLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentClockTimerBinding((ConstraintLayout) rootView, timerSeekbar,
          timerDisplayLayout, hoursTextTimer, minutesTextTimer, secondsTextTimer,
          hoursNumberPickerTimer, minuteNumberPickerTimer, secondsNumberPickerTimer,
          hoursLabelTimer, minutesLabelTimer, secondsLabelTimer, resetTimer, startTimerFAB,
          addMinuteTimer, nativeAdContainer);
    }
    // Resolves the failed id to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The id's resource name is appended to a fixed prefix; no view is returned after this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the root stored by the constructor, the same instance every call.
   */
  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
