/*
 * Wraps the fragment_simple_wallpapers layout so callers get its root and its two required
 * children as typed fields instead of looking them up. inflate builds the view tree and optionally
 * adds it to a parent. It then finds rvSimpleClocks and nativeAdContainer in that order. It either
 * returns a binding holding all three views or throws, naming the first child it could not find.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;

public final class FragmentSimpleWallpapersBinding implements ViewBinding {
  /**
   * This is the object getRoot returns, and every child field below lies inside this tree.
   */
  public final ConstraintLayout rootView;

  public final RecyclerView rvSimpleClocks;

  public final FrameLayout nativeAdContainer;

  /**
   * Stores the views as given with no checks, so a caller using the constructor directly must pass
   * non-null views from one tree.
   */
  public FragmentSimpleWallpapersBinding(ConstraintLayout rootView, RecyclerView rvSimpleClocks,
      FrameLayout nativeAdContainer) {
    this.rootView = rootView;
    this.rvSimpleClocks = rvSimpleClocks;
    this.nativeAdContainer = nativeAdContainer;
  }

  /**
   * Inflates without attaching unless attachToParent is true, the form a fragment's onCreateView
   * passes its container to. Each required child is looked up in turn; the first one missing stops
   * the search and its id is reported.
   */
  public static FragmentSimpleWallpapersBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.fragment_simple_wallpapers, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a true flag with a null parent fails on this call.
      parent.addView(rootView);
    }

    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found, and
    // the error below names it.
    missingId: {
      id = R.id.rvSimpleClocks;
      RecyclerView rvSimpleClocks = ViewBindings.findChildViewById(rootView, id);
      if (rvSimpleClocks == null) {
        break missingId;
      }

      id = R.id.nativeAdContainer;
      FrameLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      // The cast holds only while the layout's top element is a ConstraintLayout.
      return new FragmentSimpleWallpapersBinding((ConstraintLayout) rootView, rvSimpleClocks,
          nativeAdContainer);
    }
    // getResourceName gives the package:type/entry form, so a layout without the list yields a
    // message ending in id/rvSimpleClocks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
