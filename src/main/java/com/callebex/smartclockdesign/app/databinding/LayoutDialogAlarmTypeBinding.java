package com.callebex.smartclockdesign.app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class LayoutDialogAlarmTypeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RadioGroup radioGroup;

  /**
   * Only the root and radioGroup are kept; titleText and messageText are accepted and discarded.
   */
  public LayoutDialogAlarmTypeBinding(ConstraintLayout rootView,
      RadioGroup radioGroup, MaterialTextView titleText,
      MaterialTextView messageText) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
