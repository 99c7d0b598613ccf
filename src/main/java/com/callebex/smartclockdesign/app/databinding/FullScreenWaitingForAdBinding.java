package com.callebex.smartclockdesign.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with no child fields; getRoot returns the root ConstraintLayout given at construction.
 */
public final class FullScreenWaitingForAdBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public FullScreenWaitingForAdBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
