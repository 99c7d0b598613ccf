package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.callebex.smartclockdesign.app.R;

public final class LayoutStopwatchLapBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public LayoutStopwatchLapBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  /**
   * Inflates the lap row without attaching it when attachToRoot is false, so the adapter adds it
   * to parent. The row has no child the binding keeps.
   */
  public static LayoutStopwatchLapBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    View rootView = inflater.inflate(R.layout.layout_stopwatch_lap, parent, false);
    if (attachToRoot) {
      parent.addView(rootView);
    }

    // The layout has no child the binding keeps, so only the root is checked, by the cast.
    return new LayoutStopwatchLapBinding((ConstraintLayout) rootView);
  }

  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
