package com.callebex.smartclockdesign.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Row binding that keeps the root and the alignment icon exactly as passed in.
 */
public final class ItemTextAlignmentRvBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView alignmentIcon;

  public ItemTextAlignmentRvBinding(ConstraintLayout rootView,
      ImageView alignmentIcon) {
    this.rootView = rootView;
    this.alignmentIcon = alignmentIcon;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
