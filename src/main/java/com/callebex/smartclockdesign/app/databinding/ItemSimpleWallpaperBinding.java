package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class ItemSimpleWallpaperBinding implements ViewBinding {
  public final MaterialCardView rootView;

  public final ImageView image;

  public ItemSimpleWallpaperBinding(MaterialCardView rootView,
      ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  /**
   * Inflates a card item and adds it to parent only when attachToParent is true. The single
   * required child is checked; if it is absent a NullPointerException names its resource.
   */
  public static ItemSimpleWallpaperBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(2131492955, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }

    int id;
    missingId: {
      id = 2131297456;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a MaterialCardView.
      return new ItemSimpleWallpaperBinding((MaterialCardView) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
