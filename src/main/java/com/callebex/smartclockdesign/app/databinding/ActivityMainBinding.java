/*
 * Holds the main activity layout after inflation; no children are bound, so the ConstraintLayout
 * root is the only view it exposes.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.callebex.smartclockdesign.app.R;

public final class ActivityMainBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public ActivityMainBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  /** Inflates the layout with no parent and returns its binding. */
  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_main, null, false);
    // No parent is passed, so the root's XML layout params are not resolved at inflation and apply
    // only once the view is attached somewhere.
    return new ActivityMainBinding((ConstraintLayout) rootView);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
