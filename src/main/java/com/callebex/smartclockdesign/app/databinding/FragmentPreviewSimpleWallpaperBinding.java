/*
 * Collects typed references to the views of fragment_preview_simple_wallpaper for a caller that
 * has already inflated that layout. These are a ViewPager, a top bar with a back button, a check
 * box, an apply control and a progress bar. bind searches below the given root in a fixed order
 * and returns a binding only when all six are present. Otherwise it throws, naming the first id
 * absent.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.callebex.smartclockdesign.app.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

/**
 * All fields are final and non-null when built through bind. The constructor itself accepts any
 * arguments, null included.
 */
public final class FragmentPreviewSimpleWallpaperBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Unlike the live-clock preview binding, no field here is an alias: each view has exactly one
   * field.
   */
  public final ViewPager viewPager;

  public final ConstraintLayout previewWallpaperCustomToolbar;

  public final ImageView backButton;

  public final MaterialCheckBox swipeCheckBox;

  public final MaterialTextView applyButtonStaticWallpaper;

  public final ProgressBar progressBar;

  public FragmentPreviewSimpleWallpaperBinding(ConstraintLayout rootView, ViewPager viewPager,
      ConstraintLayout previewWallpaperCustomToolbar, ImageView backButton,
      MaterialCheckBox swipeCheckBox, MaterialTextView applyButtonStaticWallpaper,
      ProgressBar progressBar) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.previewWallpaperCustomToolbar = previewWallpaperCustomToolbar;
    this.backButton = backButton;
    this.swipeCheckBox = swipeCheckBox;
    this.applyButtonStaticWallpaper = applyButtonStaticWallpaper;
    this.progressBar = progressBar;
  }

  /**
   * Binds a view already inflated from R.layout.fragment_preview_simple_wallpaper, as the caller
   * inflates it itself. The children are looked up below the root; the first missing one is
   * reported by id.
   */
  public static FragmentPreviewSimpleWallpaperBinding bind(View rootView) {

    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found, and
    // the error below names it.
    missingId: {
      // The ViewPager is sought first, so a root missing both it and backButton reports
      // R.id.viewPager.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.previewWallpaperCustomToolbar;
      ConstraintLayout previewWallpaperCustomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (previewWallpaperCustomToolbar == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.swipeCheckBox;
      // A view under R.id.swipeCheckBox that is not a MaterialCheckBox fails here with
      // ClassCastException rather than with the missing-view error.
      MaterialCheckBox swipeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (swipeCheckBox == null) {
        break missingId;
      }

      id = R.id.applyButtonStaticWallpaper;
      MaterialTextView applyButtonStaticWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (applyButtonStaticWallpaper == null) {
        break missingId;
      }

      // R.id.progressBar is the same id value the live-clock preview binding uses. The search
      // stays below this rootView.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast holds only while the layout's top element is a ConstraintLayout.
      return new FragmentPreviewSimpleWallpaperBinding((ConstraintLayout) rootView, viewPager,
          previewWallpaperCustomToolbar, backButton, swipeCheckBox, applyButtonStaticWallpaper,
          progressBar);
    }
    // If rootView is not a ConstraintLayout but all six children exist, this line is never
    // reached. The cast above throws ClassCastException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
