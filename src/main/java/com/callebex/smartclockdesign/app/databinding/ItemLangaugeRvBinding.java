package com.callebex.smartclockdesign.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

/**
 * Row binding for the list; keeps the LinearLayout root and the radio button given at
 * construction.
 */
public final class ItemLangaugeRvBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MaterialRadioButton radioButton;

  public ItemLangaugeRvBinding(LinearLayout rootView,
      MaterialRadioButton radioButton) {
    this.rootView = rootView;
    this.radioButton = radioButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
