/*
 * Carries typed references to the apply-clock screen's views: an apply button, a toolbar, a back
 * image, a preview image and a live clock view. getRoot returns the ConstraintLayout root.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braritec.livedigitalclock.ui.myViews.MyCustomLiveClockView;
import com.google.android.material.button.MaterialButton;

/**
 * Built by hand in ApplyClockFragment.onCreateView, which inflates R.layout.fragment_apply_clock
 * and looks the views up itself, so the class has no factory of its own.
 */
public final class FragmentApplyClockBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton applyClockButtonApplyClock;

  public final ConstraintLayout applyClockCustomToolbar;

  public final ImageView backButtonApplyClock;

  public final ImageView previewImage;

  public final MyCustomLiveClockView clockView;

  /**
   * Performs no lookups or checks. Whatever the caller passes, including null, is stored as is, so
   * the caller must find every view in the inflated tree first.
   */
  public FragmentApplyClockBinding(ConstraintLayout rootView,
      MaterialButton applyClockButtonApplyClock, ConstraintLayout applyClockCustomToolbar,
      ImageView backButtonApplyClock, ImageView previewImage, MyCustomLiveClockView clockView) {
    this.rootView = rootView;
    this.applyClockButtonApplyClock = applyClockButtonApplyClock;
    this.applyClockCustomToolbar = applyClockCustomToolbar;
    this.backButtonApplyClock = backButtonApplyClock;
    this.previewImage = previewImage;
    this.clockView = clockView;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the root given to the constructor.
    return rootView;
  }
}
