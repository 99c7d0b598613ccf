/*
 * Binds an already inflated exit sheet and exposes its ad container and exit button under a
 * ConstraintLayout root. bind checks three children in the order title, ad container, exit button,
 * and builds the binding only after all three are found.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutBottomsheetExitAppBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout adLayout;

  public final MaterialButton exitAppExitDialogButton;

  /**
   * titleText is accepted but dropped; the FrameLayout container is stored as adLayout.
   */
  public LayoutBottomsheetExitAppBinding(ConstraintLayout rootView,
      MaterialTextView titleText, FrameLayout container,
      MaterialButton exitAppExitDialogButton) {
    this.rootView = rootView;
    this.adLayout = container;
    this.exitAppExitDialogButton = exitAppExitDialogButton;
  }

  /**
   * Binds the sheet inflated by the caller; every child is required and the first one missing is
   * reported by name.
   */
  public static LayoutBottomsheetExitAppBinding bind(View rootView) {
    // id is reassigned before every lookup, so at the throw it identifies the child just searched
    // and not found; if the ad container is absent, the message names adLayout even though the
    // title was found.
    int id;
    missingId: {
      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.adLayout;
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.exitAppExitDialogButton;
      MaterialButton exitAppExitDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (exitAppExitDialogButton == null) {
        break missingId;
      }

      // The cast assumes the passed view is a ConstraintLayout; bind does not inflate, so the
      // layout the caller inflated must match.
      return new LayoutBottomsheetExitAppBinding((ConstraintLayout) rootView, titleText, adLayout,
          exitAppExitDialogButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
