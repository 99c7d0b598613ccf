/*
 * Inflates the full-screen waiting layout and keeps only its ConstraintLayout root, since no child
 * views are bound.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.callebex.smartclockdesign.app.R;

public final class FullScreenWaitingForAdBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public FullScreenWaitingForAdBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  /** Inflates the layout with no parent and returns its binding. */
  public static FullScreenWaitingForAdBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned view is the layout's own root,
    // unattached and ready for the caller to place.
    View rootView = inflater.inflate(R.layout.full_screen_waiting_for_ad, null, false);
    return new FullScreenWaitingForAdBinding((ConstraintLayout) rootView);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
