/*
 * Inflates a tab's custom view and binds its image and text children under a LinearLayout root;
 * both must be present, or inflate throws before returning.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;

/**
 * The custom view of one tab of the wallpapers screen: an icon and a title.
 */
public final class ItemCustomTabBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView customTabImageView;

  public final TextView customTabTextView;

  public ItemCustomTabBinding(LinearLayout rootView, ImageView customTabImageView,
      TextView customTabTextView) {
    this.rootView = rootView;
    this.customTabImageView = customTabImageView;
    this.customTabTextView = customTabTextView;
  }

  /**
   * Inflates against parent for its layout params and adds the view only when attachToParent is
   * true; the image view is looked up before the text view, so if both are absent the error names
   * the image view.
   */
  public static ItemCustomTabBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }

    int id;
    missingId: {
      id = R.id.customTabImageView;
      ImageView customTabImageView = ViewBindings.findChildViewById(rootView, id);
      if (customTabImageView == null) {
        break missingId;
      }

      id = R.id.customTabTextView;
      TextView customTabTextView = ViewBindings.findChildViewById(rootView, id);
      if (customTabTextView == null) {
        break missingId;
      }

      return new ItemCustomTabBinding((LinearLayout) rootView, customTabImageView,
          customTabTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final LinearLayout getRoot() {
    return rootView;
  }
}
