package com.callebex.smartclockdesign.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class BottomsheetBackgroundsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View background;

  /**
   * Only rootView and background are stored; bottomsheet, root and root2 are accepted so the
   * signature matches, then dropped.
   */
  public BottomsheetBackgroundsBinding(ConstraintLayout rootView,
      ConstraintLayout bottomsheet, View background,
      ConstraintLayout root, ConstraintLayout root2) {
    this.rootView = rootView;
    this.background = background;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
