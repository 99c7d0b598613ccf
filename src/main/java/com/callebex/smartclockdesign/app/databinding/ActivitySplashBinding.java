/*
 * Binds the splash layout's views to typed final fields. inflate builds the layout without a
 * parent, finds the six required children by id in a fixed order, and passes them with the root to
 * the constructor. getRoot hands the root back for setContentView. A missing child stops inflation
 * with a NullPointerException naming that id, so a half-filled binding is never returned.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.callebex.smartclockdesign.app.R;
import com.google.android.material.textview.MaterialTextView;

public final class ActivitySplashBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView splashBg;

  public final LottieAnimationView lottieTransparent;

  public final LottieAnimationView timeLine;

  public final MaterialTextView tvCopyright;

  public final FrameLayout nativeAdFrameLayoutBig;

  public final FrameLayout nativeAdFrameLayoutSmall;

  /**
   * Stores the given views as they are; the null checks live in inflate, not here.
   */
  public ActivitySplashBinding(ConstraintLayout rootView, ImageView splashBg,
      LottieAnimationView lottieTransparent, LottieAnimationView timeLine,
      MaterialTextView tvCopyright, FrameLayout nativeAdFrameLayoutBig,
      FrameLayout nativeAdFrameLayoutSmall) {
    this.rootView = rootView;
    this.splashBg = splashBg;
    this.lottieTransparent = lottieTransparent;
    this.timeLine = timeLine;
    this.tvCopyright = tvCopyright;
    this.nativeAdFrameLayoutBig = nativeAdFrameLayoutBig;
    this.nativeAdFrameLayoutSmall = nativeAdFrameLayoutSmall;
  }

  /**
   * Inflates with a null parent for setContentView. Each required child is looked up in turn; the
   * first one missing stops the search and its id is reported.
   */
  public static ActivitySplashBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_splash, null, false);

    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found, and
    // the error below names it.
    missingId: {
      id = R.id.splashBg;
      // findChildViewById is generic, so the ImageView type is checked only by the cast at this
      // assignment. A view of another class under this id throws ClassCastException here, not the
      // missing-id error.
      ImageView splashBg = ViewBindings.findChildViewById(rootView, id);
      if (splashBg == null) {
        break missingId;
      }

      id = R.id.lottieTransparent;
      LottieAnimationView lottieTransparent = ViewBindings.findChildViewById(rootView, id);
      if (lottieTransparent == null) {
        break missingId;
      }

      id = R.id.timeLine;
      LottieAnimationView timeLine = ViewBindings.findChildViewById(rootView, id);
      if (timeLine == null) {
        break missingId;
      }

      id = R.id.tvCopyright;
      MaterialTextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        // For example, when splashBg, lottieTransparent and timeLine are found but tvCopyright is
        // absent, id holds R.id.tvCopyright when this break runs.
        break missingId;
      }

      id = R.id.nativeAdFrameLayoutBig;
      FrameLayout nativeAdFrameLayoutBig = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdFrameLayoutBig == null) {
        break missingId;
      }

      id = R.id.nativeAdFrameLayoutSmall;
      FrameLayout nativeAdFrameLayoutSmall = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdFrameLayoutSmall == null) {
        break missingId;
      }

      // The cast holds only while the layout's top element is a ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, splashBg, lottieTransparent,
          timeLine, tvCopyright, nativeAdFrameLayoutBig, nativeAdFrameLayoutSmall);
    }
    // getResourceName returns the package:type/entry form, such as <package>:id/tvCopyright, and
    // the message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the same object on every call; the binding creates no views after inflate.
    return rootView;
  }
}
