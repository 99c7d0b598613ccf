/*
 * Binds the all-clocks screen: a back image, a title text, and a RecyclerView between two ad
 * frames, one above and one below. inflate builds R.layout.fragment_all_clocks and attaches it
 * only when attachToParent is true. It resolves the five children in order, returns a binding only
 * when all are found, and throws otherwise.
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

public final class FragmentAllClocksBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView backButtonAllClocks;

  public final MaterialTextView topTxt;

  public final FrameLayout nativeTop;

  public final RecyclerView allClocksRV;

  public final FrameLayout nativeBottom;

  /**
   * Stores the views as passed, without checks; inflate is the path that guarantees all of them
   * are non-null.
   */
  public FragmentAllClocksBinding(ConstraintLayout rootView, ImageView backButtonAllClocks,
      MaterialTextView topTxt, FrameLayout nativeTop, RecyclerView allClocksRV,
      FrameLayout nativeBottom) {
    this.rootView = rootView;
    this.backButtonAllClocks = backButtonAllClocks;
    this.topTxt = topTxt;
    this.nativeTop = nativeTop;
    this.allClocksRV = allClocksRV;
    this.nativeBottom = nativeBottom;
  }

  /**
   * Inflates without attaching unless attachToParent is true, the form a fragment's onCreateView
   * passes its container to. Each required child is looked up in turn; the first one missing stops
   * the search and its id is reported.
   */
  public static FragmentAllClocksBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing true here would make inflate return parent rather than the layout's root, breaking
    // the cast below; attaching through addView keeps the returned value the root.
    View rootView = inflater.inflate(R.layout.fragment_all_clocks, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }

    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found, and
    // the error below names it.
    missingId: {
      id = R.id.backButtonAllClocks;
      ImageView backButtonAllClocks = ViewBindings.findChildViewById(rootView, id);
      if (backButtonAllClocks == null) {
        break missingId;
      }

      id = R.id.topTxt;
      MaterialTextView topTxt = ViewBindings.findChildViewById(rootView, id);
      if (topTxt == null) {
        break missingId;
      }

      // The order of these checks decides the message: if nativeTop and allClocksRV are both
      // missing, the one named is nativeTop.
      id = R.id.nativeTop;
      FrameLayout nativeTop = ViewBindings.findChildViewById(rootView, id);
      if (nativeTop == null) {
        break missingId;
      }

      id = R.id.allClocksRV;
      RecyclerView allClocksRV = ViewBindings.findChildViewById(rootView, id);
      if (allClocksRV == null) {
        break missingId;
      }

      id = R.id.nativeBottom;
      FrameLayout nativeBottom = ViewBindings.findChildViewById(rootView, id);
      if (nativeBottom == null) {
        break missingId;
      }

      // The cast holds only while the layout's top element is a ConstraintLayout.
      return new FragmentAllClocksBinding((ConstraintLayout) rootView, backButtonAllClocks, topTxt,
          nativeTop, allClocksRV, nativeBottom);
    }
    // Turns the numeric id that failed into its resource name for the message, using the resources
    // of the inflated root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    // Not declared final, unlike the alarm bindings, but the class is final so the method still
    // cannot be overridden.
    return rootView;
  }
}
