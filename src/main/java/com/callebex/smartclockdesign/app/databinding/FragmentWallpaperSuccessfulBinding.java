/*
 * Wraps the fragment_wallpaper_successful layout, exposing its root and six required children: a
 * message label, back and home controls, top and bottom frame containers and a Lottie animation
 * view. inflate creates the tree, optionally attaches it, then finds the children in a fixed
 * order. It returns a binding only if all six exist. Any absent child stops construction with a
 * NullPointerException naming it, so code holding this binding can use every field without null
 * checks.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.callebex.smartclockdesign.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentWallpaperSuccessfulBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /** The success message (id successMessageText). */
  public final MaterialTextView successMessageText;

  /** The back button (id backButtonSuccess). */
  public final ImageView backButtonSuccess;

  /** The home button (id homeButtonSuccess). */
  public final MaterialButton homeButtonSuccess;

  /** The bottom ad container (id bottomAdContainer). */
  public final FrameLayout bottomAdContainer;

  /** The top ad container (id topAdContainer). */
  public final FrameLayout topAdContainer;

  /** The confetti animation (id confettiAnimation). */
  public final LottieAnimationView confettiAnimation;

  /**
   * Assigns the arguments straight to the final fields with no lookup, so inflate is the path that
   * guarantees the views are present and belong to rootView.
   */
  public FragmentWallpaperSuccessfulBinding(ConstraintLayout rootView,
      MaterialTextView successMessageText, ImageView backButtonSuccess,
      MaterialButton homeButtonSuccess, FrameLayout bottomAdContainer, FrameLayout topAdContainer,
      LottieAnimationView confettiAnimation) {
    this.rootView = rootView;
    this.successMessageText = successMessageText;
    this.backButtonSuccess = backButtonSuccess;
    this.homeButtonSuccess = homeButtonSuccess;
    this.bottomAdContainer = bottomAdContainer;
    this.topAdContainer = topAdContainer;
    this.confettiAnimation = confettiAnimation;
  }

  /**
   * Inflates without attaching unless attachToParent is true, the form a fragment's onCreateView
   * passes its container to. Each required child is looked up in turn; the first one missing stops
   * the search and its id is reported.
   */
  public static FragmentWallpaperSuccessfulBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.fragment_wallpaper_successful, parent, false);
    // The view is added before the child lookups, so when a required child is missing the root is
    // already in parent even though the call throws.
    if (attachToParent) {
      parent.addView(rootView);
    }

    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found, and
    // the error below names it.
    missingId: {
      // Lookup order is also the order of reporting: with both successMessageText and
      // confettiAnimation absent, only successMessageText appears in the message.
      id = R.id.successMessageText;
      MaterialTextView successMessageText = ViewBindings.findChildViewById(rootView, id);
      if (successMessageText == null) {
        break missingId;
      }

      id = R.id.backButtonSuccess;
      ImageView backButtonSuccess = ViewBindings.findChildViewById(rootView, id);
      if (backButtonSuccess == null) {
        break missingId;
      }

      id = R.id.homeButtonSuccess;
      MaterialButton homeButtonSuccess = ViewBindings.findChildViewById(rootView, id);
      if (homeButtonSuccess == null) {
        break missingId;
      }

      id = R.id.bottomAdContainer;
      FrameLayout bottomAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomAdContainer == null) {
        break missingId;
      }

      id = R.id.topAdContainer;
      FrameLayout topAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (topAdContainer == null) {
        break missingId;
      }

      id = R.id.confettiAnimation;
      LottieAnimationView confettiAnimation = ViewBindings.findChildViewById(rootView, id);
      if (confettiAnimation == null) {
        break missingId;
      }

      // The cast holds only while the layout's top element is a ConstraintLayout.
      return new FragmentWallpaperSuccessfulBinding((ConstraintLayout) rootView, successMessageText,
          backButtonSuccess, homeButtonSuccess, bottomAdContainer, topAdContainer,
          confettiAnimation);
    }
    // For example, a layout without the top container produces a message ending in
    // id/topAdContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root without
   * casting.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
