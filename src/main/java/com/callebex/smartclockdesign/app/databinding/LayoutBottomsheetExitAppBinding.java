package com.callebex.smartclockdesign.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class LayoutBottomsheetExitAppBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout container;

  /**
   * titleText is accepted but dropped; only rootView and the FrameLayout container are stored for
   * callers.
   */
  public LayoutBottomsheetExitAppBinding(ConstraintLayout rootView,
      MaterialTextView titleText, FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
