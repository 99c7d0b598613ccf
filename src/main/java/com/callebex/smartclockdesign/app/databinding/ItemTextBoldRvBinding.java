package com.callebex.smartclockdesign.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Row binding that keeps the root and the label text view exactly as passed in.
 */
public final class ItemTextBoldRvBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialTextView label;

  public ItemTextBoldRvBinding(ConstraintLayout rootView,
      MaterialTextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
