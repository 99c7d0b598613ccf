/*
 * Binds an already inflated mission list layout by checking that a RecyclerView and a
 * MaterialButton exist below the ConstraintLayout root, then exposes only that root.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutMissionSelectionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * The list and button arguments are received but not stored, so the binding offers no field for
   * either.
   */
  public LayoutMissionSelectionBinding(ConstraintLayout rootView,
      RecyclerView rv, MaterialButton cantSolveBtn) {
    this.rootView = rootView;
  }

  /**
   * Binds the mission list included in a larger layout; both children are required and the
   * first one missing is reported by name.
   */
  public static LayoutMissionSelectionBinding bind(View rootView) {
    // id keeps the last attempted id, so the error names the list if it is absent, or else the
    // button.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.cantSolveBtn;
      MaterialButton cantSolveBtn = ViewBindings.findChildViewById(rootView, id);
      if (cantSolveBtn == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a ConstraintLayout; children found inside it do
      // not satisfy that.
      return new LayoutMissionSelectionBinding((ConstraintLayout) rootView, rv, cantSolveBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
