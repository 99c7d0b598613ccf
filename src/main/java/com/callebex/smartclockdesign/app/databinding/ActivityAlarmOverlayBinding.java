package com.callebex.smartclockdesign.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a layout whose only exposed view is the root; getRoot returns the ConstraintLayout
 * given at construction.
 */
public final class ActivityAlarmOverlayBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public ActivityAlarmOverlayBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
