/*
 * Binds the item_clock_rv row, a ConstraintLayout holding a MaterialCardView and a thumbnail
 * ImageView. inflate builds the row, finds the card and then the image, and returns a binding with
 * both. If either is missing it throws a NullPointerException naming the first one absent.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemClockRvBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * The card and the thumbnail are found independently among the root's descendants, so the image
   * may be nested inside the card or placed beside it.
   */
  public final MaterialCardView wallpaperCardViewRV;

  public final ImageView clockThumbnailImageView;

  /**
   * Stores the three views unchecked; inflate is the path that guarantees they are non-null.
   */
  public ItemClockRvBinding(ConstraintLayout rootView, MaterialCardView wallpaperCardViewRV,
      ImageView clockThumbnailImageView) {
    this.rootView = rootView;
    this.wallpaperCardViewRV = wallpaperCardViewRV;
    this.clockThumbnailImageView = clockThumbnailImageView;
  }

  /**
   * Inflates the row without attaching it unless attachToParent is true; the adapter passes false
   * and RecyclerView adds the row itself. The first missing child is reported by id.
   */
  public static ItemClockRvBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_clock_rv, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }

    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found, and
    // the error below names it.
    missingId: {
      // If wallpaperCardViewRV is absent the image is never searched, so the message names the
      // card.
      id = R.id.wallpaperCardViewRV;
      MaterialCardView wallpaperCardViewRV = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperCardViewRV == null) {
        break missingId;
      }

      id = R.id.clockThumbnailImageView;
      ImageView clockThumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (clockThumbnailImageView == null) {
        break missingId;
      }

      // The cast holds only while the layout's top element is a ConstraintLayout.
      return new ItemClockRvBinding((ConstraintLayout) rootView, wallpaperCardViewRV,
          clockThumbnailImageView);
    }
    // For example, a missing image gives a message ending in id/clockThumbnailImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
