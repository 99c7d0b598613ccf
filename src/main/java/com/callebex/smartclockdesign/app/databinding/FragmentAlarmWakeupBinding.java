/*
 * Holds typed references to the views of the alarm wake-up screen so callers reach them without
 * doing their own lookups. The static inflate method builds the tree from
 * R.layout.fragment_alarm_wakeup and attaches it to a parent when asked. It then resolves ten
 * required children by id in a fixed order and passes them, with the root, to the constructor. If
 * any child is absent it throws instead of returning, so a binding from inflate always has every
 * field non-null. getRoot hands back the root given to the constructor, which the caller places on
 * screen.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentAlarmWakeupBinding implements ViewBinding {
  /**
   * Top of the inflated tree: getRoot returns it, and inflate searched its descendants for every
   * child.
   */
  public final ConstraintLayout rootView;

  public final ImageView closeAlarmWakeUp;

  public final LinearLayout timeLayoutAlarmWakeup;

  public final MaterialTextView timeText;

  public final LinearLayout descriptionLayoutAlarmWakUp;

  public final MaterialTextView alarmNameText;

  public final MaterialTextView snoozeTimerAlarmWakUp;

  public final MaterialButton alarmMissionButtonWakeup;

  public final MaterialButton alarmSnoozeButtonWakeup;

  public final MaterialButton alarmDismissButtonWakeup;

  public final FrameLayout nativeAdContainer;

  /**
   * Stores each view as given, with no checks, so a caller building a binding by hand must pass
   * non-null views that belong to one tree.
   */
  public FragmentAlarmWakeupBinding(ConstraintLayout rootView, ImageView closeAlarmWakeUp,
      LinearLayout timeLayoutAlarmWakeup, MaterialTextView timeText,
      LinearLayout descriptionLayoutAlarmWakUp, MaterialTextView alarmNameText,
      MaterialTextView snoozeTimerAlarmWakUp, MaterialButton alarmMissionButtonWakeup,
      MaterialButton alarmSnoozeButtonWakeup, MaterialButton alarmDismissButtonWakeup,
      FrameLayout nativeAdContainer) {
    this.rootView = rootView;
    this.closeAlarmWakeUp = closeAlarmWakeUp;
    this.timeLayoutAlarmWakeup = timeLayoutAlarmWakeup;
    this.timeText = timeText;
    this.descriptionLayoutAlarmWakUp = descriptionLayoutAlarmWakUp;
    this.alarmNameText = alarmNameText;
    this.snoozeTimerAlarmWakUp = snoozeTimerAlarmWakUp;
    this.alarmMissionButtonWakeup = alarmMissionButtonWakeup;
    this.alarmSnoozeButtonWakeup = alarmSnoozeButtonWakeup;
    this.alarmDismissButtonWakeup = alarmDismissButtonWakeup;
    this.nativeAdContainer = nativeAdContainer;
  }

  /**
   * Inflates the layout with the given parent for its layout params and adds it to the parent only
   * when attachToRoot is true. Each required child is looked up in turn; the first one missing
   * stops the search and its id is reported.
   */
  public static FragmentAlarmWakeupBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    // Passing false lets parent supply layout params while leaving attachment to the explicit
    // addView below. A null parent with attachToRoot true fails on that addView.
    View rootView = inflater.inflate(R.layout.fragment_alarm_wakeup, parent, false);
    if (attachToRoot) {
      // The tree is attached before any lookup, so if a required child is missing, the root is
      // already in parent when the exception below is thrown.
      parent.addView(rootView);
    }

    // Holds the id of the lookup in progress. It is assigned before each call, so it is always the
    // last id tried when the block is left early.
    int id;
    // A failed lookup breaks out of this block with id still set, so the error below names
    // exactly that view.
    missingId: {
      id = R.id.closeAlarmWakeUp;
      // The result is cast to the declared type on assignment, so a view with this id of another
      // class raises ClassCastException rather than taking the break.
      ImageView closeAlarmWakeUp = ViewBindings.findChildViewById(rootView, id);
      if (closeAlarmWakeUp == null) {
        break missingId;
      }

      id = R.id.timeLayoutAlarmWakeup;
      LinearLayout timeLayoutAlarmWakeup = ViewBindings.findChildViewById(rootView, id);
      if (timeLayoutAlarmWakeup == null) {
        break missingId;
      }

      id = R.id.timeText;
      MaterialTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.descriptionLayoutAlarmWakUp;
      LinearLayout descriptionLayoutAlarmWakUp = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayoutAlarmWakUp == null) {
        break missingId;
      }

      id = R.id.alarmNameText;
      MaterialTextView alarmNameText = ViewBindings.findChildViewById(rootView, id);
      if (alarmNameText == null) {
        break missingId;
      }

      id = R.id.snoozeTimerAlarmWakUp;
      MaterialTextView snoozeTimerAlarmWakUp = ViewBindings.findChildViewById(rootView, id);
      if (snoozeTimerAlarmWakUp == null) {
        break missingId;
      }

      id = R.id.alarmMissionButtonWakeup;
      MaterialButton alarmMissionButtonWakeup = ViewBindings.findChildViewById(rootView, id);
      if (alarmMissionButtonWakeup == null) {
        break missingId;
      }

      id = R.id.alarmSnoozeButtonWakeup;
      MaterialButton alarmSnoozeButtonWakeup = ViewBindings.findChildViewById(rootView, id);
      if (alarmSnoozeButtonWakeup == null) {
        break missingId;
      }

      id = R.id.alarmDismissButtonWakeup;
      MaterialButton alarmDismissButtonWakeup = ViewBindings.findChildViewById(rootView, id);
      if (alarmDismissButtonWakeup == null) {
        break missingId;
      }

      id = R.id.nativeAdContainer;
      FrameLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentAlarmWakeupBinding((ConstraintLayout) rootView, closeAlarmWakeUp,
          timeLayoutAlarmWakeup, timeText, descriptionLayoutAlarmWakUp, alarmNameText,
          snoozeTimerAlarmWakUp, alarmMissionButtonWakeup, alarmSnoozeButtonWakeup,
          alarmDismissButtonWakeup, nativeAdContainer);
    }
    // Resolves the failed id to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in a thrown NullPointerException, never a return, so callers never get a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final ConstraintLayout getRoot() {
    // Returns the same instance on every call; nothing is inflated here.
    return rootView;
  }
}
