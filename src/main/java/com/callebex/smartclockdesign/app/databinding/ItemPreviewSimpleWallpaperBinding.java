package com.callebex.smartclockdesign.app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemPreviewSimpleWallpaperBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageButton actionButton;

  /**
   * previewImage is accepted but not stored; only the root and actionButton are reachable through
   * this binding.
   */
  public ItemPreviewSimpleWallpaperBinding(ConstraintLayout rootView,
      ImageButton actionButton, ImageView previewImage) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
