/*
 * Inflates the alarm overlay layout and keeps only its ConstraintLayout root, because no child
 * views are bound.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.callebex.smartclockdesign.app.R;

public final class ActivityAlarmOverlayBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public ActivityAlarmOverlayBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  /** Inflates the layout with no parent and returns its binding. */
  public static ActivityAlarmOverlayBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_alarm_overlay, null, false);
    // The cast assumes the layout's top element is a ConstraintLayout; any other root type throws
    // ClassCastException here.
    return new ActivityAlarmOverlayBinding((ConstraintLayout) rootView);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
