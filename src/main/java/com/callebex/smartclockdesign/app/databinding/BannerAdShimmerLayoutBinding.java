/*
 * Inflates the banner placeholder layout and binds its one shimmer child next to the
 * ConstraintLayout root. The labelled block lets a failed lookup leave early for a single shared
 * error path, so a half-built binding is never returned.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;

public final class BannerAdShimmerLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View shimmer;

  public BannerAdShimmerLayoutBinding(ConstraintLayout rootView, View shimmer) {
    this.rootView = rootView;
    this.shimmer = shimmer;
  }

  /**
   * Inflates with no parent, leaving the caller to place the view; the shimmer child is required
   * and its absence raises a NullPointerException naming it.
   */
  public static BannerAdShimmerLayoutBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.banner_ad_shimmer_layout, null, false);

    int id;
    // Breaking out of this block skips the return, so control reaches the throw below with id
    // still holding the child that was not found.
    missingId: {
      id = R.id.shimmer;
      View shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      return new BannerAdShimmerLayoutBinding((ConstraintLayout) rootView, shimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
