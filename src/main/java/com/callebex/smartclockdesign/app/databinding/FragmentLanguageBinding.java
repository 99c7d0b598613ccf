/*
 * Gives typed access to the views of fragment_language, inflating the layout and resolving five
 * required children in one pass. inflate builds the root detached and attaches it only on request.
 * It then looks the children up in order: a complete set becomes an immutable binding, and the
 * first absent id becomes an exception. getRoot returns the inflated root for the caller to hand
 * back.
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
 * Fields are final and non-null when built by inflate. Nothing is recomputed after construction.
 */
public final class FragmentLanguageBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView backButtonLanguage;

  public final MaterialTextView languageTitle;

  public final MaterialTextView languageApplyButton;

  public final RecyclerView languageRecyclerView;

  public final FrameLayout nativeAdContainer;

  public FragmentLanguageBinding(ConstraintLayout rootView, ImageView backButtonLanguage,
      MaterialTextView languageTitle, MaterialTextView languageApplyButton,
      RecyclerView languageRecyclerView, FrameLayout nativeAdContainer) {
    this.rootView = rootView;
    this.backButtonLanguage = backButtonLanguage;
    this.languageTitle = languageTitle;
    this.languageApplyButton = languageApplyButton;
    this.languageRecyclerView = languageRecyclerView;
    this.nativeAdContainer = nativeAdContainer;
  }

  /**
   * Inflates without attaching unless attachToParent is true, the form a fragment's onCreateView
   * passes its container to. Each required child is looked up in turn; the first one missing stops
   * the search and its id is reported.
   */
  public static FragmentLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false always yields the layout's own root. Passing true would return
    // parent instead, and the ConstraintLayout cast below would then apply to the wrong view. A
    // non-null parent still supplies layout params.
    View rootView = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(rootView);
    }

    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found, and
    // the error below names it.
    missingId: {
      // Order matters only for the report. If languageTitle and languageRecyclerView were both
      // absent, R.id.languageTitle is the one named.
      id = R.id.backButtonLanguage;
      ImageView backButtonLanguage = ViewBindings.findChildViewById(rootView, id);
      if (backButtonLanguage == null) {
        break missingId;
      }

      id = R.id.languageTitle;
      MaterialTextView languageTitle = ViewBindings.findChildViewById(rootView, id);
      if (languageTitle == null) {
        break missingId;
      }

      id = R.id.languageApplyButton;
      MaterialTextView languageApplyButton = ViewBindings.findChildViewById(rootView, id);
      if (languageApplyButton == null) {
        break missingId;
      }

      id = R.id.languageRecyclerView;
      RecyclerView languageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (languageRecyclerView == null) {
        break missingId;
      }

      // R.id.nativeAdContainer is the same id value the introduction and favourites bindings use.
      // Searching below this rootView keeps the lookup to this layout's container.
      id = R.id.nativeAdContainer;
      FrameLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      // The cast holds only while the layout's top element is a ConstraintLayout.
      return new FragmentLanguageBinding((ConstraintLayout) rootView, backButtonLanguage,
          languageTitle, languageApplyButton, languageRecyclerView, nativeAdContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
