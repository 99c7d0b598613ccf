package com.callebex.smartclockdesign.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding exposing the root and the shimmer child; both references are stored exactly as passed to
 * the constructor.
 */
public final class BannerAdShimmerLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View shimmer;

  public BannerAdShimmerLayoutBinding(ConstraintLayout rootView, View shimmer) {
    this.rootView = rootView;
    this.shimmer = shimmer;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
