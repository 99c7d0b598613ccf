package com.callebex.smartclockdesign.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class LayoutMissionSelectionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * The rv and cantSolveBtn arguments are accepted but not stored; only rootView is kept.
   */
  public LayoutMissionSelectionBinding(ConstraintLayout rootView,
      RecyclerView rv, MaterialButton cantSolveBtn) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
