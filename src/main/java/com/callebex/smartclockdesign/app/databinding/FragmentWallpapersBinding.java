/*
 * Wraps the fragment_wallpapers layout, giving typed access to its root, a back ImageView, a
 * TabLayout and a ViewPager2. inflate creates the tree and optionally adds it to parent. It checks
 * backButton, tabLayout and viewPager in that order and returns the binding only when all three
 * are found. Otherwise it throws a NullPointerException naming the first absent one.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.callebex.smartclockdesign.app.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentWallpapersBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView backButton;

  public final TabLayout tabLayout;

  public final ViewPager2 viewPager;

  /**
   * Takes the views as given; only inflate checks that they exist.
   */
  public FragmentWallpapersBinding(ConstraintLayout rootView, ImageView backButton,
      TabLayout tabLayout, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Inflates without attaching unless attachToParent is true, the form a fragment's onCreateView
   * passes its container to. Each required child is looked up in turn; the first one missing stops
   * the search and its id is reported.
   */
  public static FragmentWallpapersBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is passed so its layout params are applied to the root, even though attaching is left
    // to the flag below.
    View rootView = inflater.inflate(R.layout.fragment_wallpapers, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }

    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found, and
    // the error below names it.
    missingId: {
      // Because the search stops at the first gap, a layout lacking both tabLayout and viewPager
      // reports only tabLayout.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast holds only while the layout's top element is a ConstraintLayout.
      return new FragmentWallpapersBinding((ConstraintLayout) rootView, backButton, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same ConstraintLayout held in rootView, typed so no cast is needed.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
