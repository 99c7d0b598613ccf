package com.callebex.smartclockdesign.app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;

public final class ItemPreviewSimpleWallpaperBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageButton favouriteWallpaperImageView;

  public final ImageView wallpaperImageView;

  /**
   * actionButton is the favourite star and previewImage the wallpaper, stored under the names the
   * pager uses.
   */
  public ItemPreviewSimpleWallpaperBinding(ConstraintLayout rootView,
      ImageButton actionButton, ImageView previewImage) {
    this.rootView = rootView;
    this.favouriteWallpaperImageView = actionButton;
    this.wallpaperImageView = previewImage;
  }

  /**
   * Binds a page inflated by the caller; both children are required and the first one missing is
   * reported by name.
   */
  public static ItemPreviewSimpleWallpaperBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.favouriteWallpaperImageView;
      ImageButton favouriteWallpaperImageView = ViewBindings.findChildViewById(rootView, id);
      if (favouriteWallpaperImageView == null) {
        break missingId;
      }

      id = R.id.wallpaperImageView;
      ImageView wallpaperImageView = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperImageView == null) {
        break missingId;
      }

      return new ItemPreviewSimpleWallpaperBinding((ConstraintLayout) rootView,
          favouriteWallpaperImageView, wallpaperImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
