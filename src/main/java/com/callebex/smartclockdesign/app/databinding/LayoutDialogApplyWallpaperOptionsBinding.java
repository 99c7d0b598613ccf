package com.callebex.smartclockdesign.app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutDialogApplyWallpaperOptionsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Every argument except rootView is discarded, so the title, the three radio buttons and the
   * group are not reachable through this binding.
   */
  public LayoutDialogApplyWallpaperOptionsBinding(ConstraintLayout rootView,
      MaterialTextView titleText, MaterialRadioButton optionOneButton,
      MaterialTextView descriptionText,
      MaterialRadioButton optionTwoButton,
      MaterialRadioButton optionThreeButton, RadioGroup optionGroup) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
