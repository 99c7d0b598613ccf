/*
 * Holds typed references to the views of a layout the caller has already inflated, so they can be
 * reached without further id lookups. bind searches below the given root for eight required
 * children in a fixed order. It either returns a binding holding all of them or throws, naming the
 * first id it could not find. The binding keeps no state beyond these final references, and
 * getRoot hands back the same root it was given.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.callebex.smartclockdesign.app.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Every field is final and non-null when built by bind. The public constructor stores its
 * arguments as given and checks none of them.
 */
public final class FragmentIntroductionBinding implements ViewBinding {
  /**
   * The view passed to bind, narrowed to ConstraintLayout. getRoot returns this same object.
   */
  public final ConstraintLayout rootView;

  public final ViewPager vpIntro;

  public final MaterialTextView shimmerFreeAnimation;

  public final MaterialTextView textView5;

  public final LinearLayout linearLayoutIntroIndicators;

  public final MaterialTextView skipButtonIntro;

  public final ImageView nextImageButtonIntro;

  public final MaterialTextView nextTextButtonIntro;

  public final FrameLayout nativeAdContainer;

  public FragmentIntroductionBinding(ConstraintLayout rootView, ViewPager vpIntro,
      MaterialTextView shimmerFreeAnimation, MaterialTextView textView5,
      LinearLayout linearLayoutIntroIndicators, MaterialTextView skipButtonIntro,
      ImageView nextImageButtonIntro, MaterialTextView nextTextButtonIntro,
      FrameLayout nativeAdContainer) {
    this.rootView = rootView;
    this.vpIntro = vpIntro;
    this.shimmerFreeAnimation = shimmerFreeAnimation;
    this.textView5 = textView5;
    this.linearLayoutIntroIndicators = linearLayoutIntroIndicators;
    this.skipButtonIntro = skipButtonIntro;
    this.nextImageButtonIntro = nextImageButtonIntro;
    this.nextTextButtonIntro = nextTextButtonIntro;
    this.nativeAdContainer = nativeAdContainer;
  }

  /**
   * Binds a view already inflated from R.layout.fragment_introduction, as the caller inflates it
   * itself. The children are looked up below the root; the first missing one is reported by id.
   */
  public static FragmentIntroductionBinding bind(View rootView) {

    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found, and
    // the error below names it.
    missingId: {
      // Lookups run in declaration order. If both textView5 and skipButtonIntro were absent, the
      // break at textView5 comes first and only R.id.textView5 is reported.
      id = R.id.vpIntro;
      // findChildViewById searches below rootView. A view found with this id but of another class
      // fails with ClassCastException at this assignment, not with the missing-view error.
      ViewPager vpIntro = ViewBindings.findChildViewById(rootView, id);
      if (vpIntro == null) {
        break missingId;
      }

      id = R.id.shimmerFreeAnimation;
      MaterialTextView shimmerFreeAnimation = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFreeAnimation == null) {
        break missingId;
      }

      id = R.id.textView5;
      MaterialTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.linearLayoutIntroIndicators;
      LinearLayout linearLayoutIntroIndicators = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutIntroIndicators == null) {
        break missingId;
      }

      id = R.id.skipButtonIntro;
      MaterialTextView skipButtonIntro = ViewBindings.findChildViewById(rootView, id);
      if (skipButtonIntro == null) {
        break missingId;
      }

      id = R.id.nextImageButtonIntro;
      ImageView nextImageButtonIntro = ViewBindings.findChildViewById(rootView, id);
      if (nextImageButtonIntro == null) {
        break missingId;
      }

      id = R.id.nextTextButtonIntro;
      MaterialTextView nextTextButtonIntro = ViewBindings.findChildViewById(rootView, id);
      if (nextTextButtonIntro == null) {
        break missingId;
      }

      id = R.id.nativeAdContainer;
      FrameLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      // The cast holds only while the layout's top element is a ConstraintLayout.
      return new FragmentIntroductionBinding((ConstraintLayout) rootView, vpIntro,
          shimmerFreeAnimation, textView5, linearLayoutIntroIndicators, skipButtonIntro,
          nextImageButtonIntro, nextTextButtonIntro, nativeAdContainer);
    }
    // getResourceName gives the package:type/entry name of the id, so the message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The return type narrows ViewBinding's View to ConstraintLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
