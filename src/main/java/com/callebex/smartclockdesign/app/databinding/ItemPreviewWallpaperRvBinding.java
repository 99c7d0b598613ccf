/*
 * Binds an item_preview_wallpaper_rv view that the caller has already inflated, pairing the
 * MaterialCardView root with a background ImageView and a selection ImageView. There is no inflate
 * method, so bind is the only entry point. It finds both children and returns a binding, or
 * throws, naming the first absent one.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemPreviewWallpaperRvBinding implements ViewBinding {
  public final MaterialCardView rootView;

  /**
   * Searched first; if it is absent, the selection image is never looked up.
   */
  public final ImageView wallpaperImageViewBackgroundRV;

  public final ImageView selectedImageView;

  public ItemPreviewWallpaperRvBinding(MaterialCardView rootView,
      ImageView wallpaperImageViewBackgroundRV, ImageView selectedImageView) {
    this.rootView = rootView;
    this.wallpaperImageViewBackgroundRV = wallpaperImageViewBackgroundRV;
    this.selectedImageView = selectedImageView;
  }

  /**
   * Binds a view already inflated from R.layout.item_preview_wallpaper_rv, as the caller inflates
   * it itself. The children are looked up below the root; the first missing one is reported by id.
   */
  public static ItemPreviewWallpaperRvBinding bind(View rootView) {

    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found, and
    // the error below names it.
    missingId: {
      // A rootView that is not a ViewGroup has no children, so this lookup fails and the message
      // names wallpaperImageViewBackgroundRV.
      id = R.id.wallpaperImageViewBackgroundRV;
      ImageView wallpaperImageViewBackgroundRV = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperImageViewBackgroundRV == null) {
        break missingId;
      }

      id = R.id.selectedImageView;
      ImageView selectedImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectedImageView == null) {
        break missingId;
      }

      // The cast holds only while the layout's top element is a MaterialCardView.
      return new ItemPreviewWallpaperRvBinding((MaterialCardView) rootView,
          wallpaperImageViewBackgroundRV, selectedImageView);
    }
    // For example, a layout without the selection image produces a message ending in
    // id/selectedImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the card itself, typed as MaterialCardView so no cast is needed.
   */
  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }
}
