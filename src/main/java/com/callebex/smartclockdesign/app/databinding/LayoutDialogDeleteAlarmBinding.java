package com.callebex.smartclockdesign.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class LayoutDialogDeleteAlarmBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Keeps only rootView; the three text views passed in are not stored.
   */
  public LayoutDialogDeleteAlarmBinding(ConstraintLayout rootView,
      MaterialTextView titleText, MaterialTextView messageText,
      MaterialTextView confirmText) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
