/*
 * Gives typed access to the fragment_my_fav_wallpaper layout: a RecyclerView, an ImageView, a text
 * view and a FrameLayout, all required. inflate builds the layout, optionally attaches it, and
 * resolves the four children in order. It returns a binding, or throws naming the first id not
 * found.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * All four children are required and no field is nullable, so callers never need a null check on
 * them once inflate returns.
 */
public final class FragmentMyFavWallpaperBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView rvFavWallpapers;

  public final ImageView ivNoFavorites;

  public final MaterialTextView tvNoFavorites;

  public final FrameLayout nativeAdContainer;

  public FragmentMyFavWallpaperBinding(ConstraintLayout rootView, RecyclerView rvFavWallpapers,
      ImageView ivNoFavorites, MaterialTextView tvNoFavorites, FrameLayout nativeAdContainer) {
    this.rootView = rootView;
    this.rvFavWallpapers = rvFavWallpapers;
    this.ivNoFavorites = ivNoFavorites;
    this.tvNoFavorites = tvNoFavorites;
    this.nativeAdContainer = nativeAdContainer;
  }

  /**
   * Inflates without attaching unless attachToParent is true, the form a fragment's onCreateView
   * passes its container to. Each required child is looked up in turn; the first one missing stops
   * the search and its id is reported.
   */
  public static FragmentMyFavWallpaperBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so that rootView is the layout root rather than parent. Attaching is a
    // separate step afterwards.
    View rootView = inflater.inflate(R.layout.fragment_my_fav_wallpaper, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(rootView);
    }

    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found, and
    // the error below names it.
    missingId: {
      // The list is sought first. If it and tvNoFavorites were both absent, R.id.rvFavWallpapers
      // would be the id named.
      id = R.id.rvFavWallpapers;
      // A child with this id that is not a RecyclerView fails here with ClassCastException rather
      // than with the missing-view message.
      RecyclerView rvFavWallpapers = ViewBindings.findChildViewById(rootView, id);
      if (rvFavWallpapers == null) {
        break missingId;
      }

      id = R.id.ivNoFavorites;
      ImageView ivNoFavorites = ViewBindings.findChildViewById(rootView, id);
      if (ivNoFavorites == null) {
        break missingId;
      }

      id = R.id.tvNoFavorites;
      MaterialTextView tvNoFavorites = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFavorites == null) {
        break missingId;
      }

      id = R.id.nativeAdContainer;
      FrameLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      // The cast holds only while the layout's top element is a ConstraintLayout.
      return new FragmentMyFavWallpaperBinding((ConstraintLayout) rootView, rvFavWallpapers,
          ivNoFavorites, tvNoFavorites, nativeAdContainer);
    }
    // Reached only through a break, so id always holds one of the four ids assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
