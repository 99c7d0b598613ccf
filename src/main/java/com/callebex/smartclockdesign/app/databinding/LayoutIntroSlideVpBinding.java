package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;

/**
 * One page of the introduction's view pager: the page image.
 */
public final class LayoutIntroSlideVpBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView introSlideImage;

  public LayoutIntroSlideVpBinding(FrameLayout rootView, ImageView introSlideImage) {
    this.rootView = rootView;
    this.introSlideImage = introSlideImage;
  }

  /**
   * Inflates the page and adds it to parent only when attachToParent is true; the pager adapter
   * passes false and adds the page itself. A missing image view is reported by name.
   */
  public static LayoutIntroSlideVpBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.layout_intro_slide_vp, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }

    int id;
    missingId: {
      id = R.id.introSlideImage;
      ImageView introSlideImage = ViewBindings.findChildViewById(rootView, id);
      if (introSlideImage == null) {
        break missingId;
      }

      return new LayoutIntroSlideVpBinding((FrameLayout) rootView, introSlideImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
