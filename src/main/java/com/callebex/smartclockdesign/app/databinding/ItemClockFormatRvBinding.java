/*
 * Inflates one list item and binds four required children (an icon, an indicator, a label and a
 * container) beneath a ConstraintLayout root. The layout and every child id appear as integer
 * literals, so each lookup and the inflate call rely on those values matching the app's generated
 * resources.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

public final class ItemClockFormatRvBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView icon;

  public final View indicator;

  public final MaterialTextView label;

  public final ConstraintLayout container;

  public ItemClockFormatRvBinding(ConstraintLayout rootView, ImageView icon,
      View indicator, MaterialTextView label,
      ConstraintLayout container) {
    this.rootView = rootView;
    this.icon = icon;
    this.indicator = indicator;
    this.label = label;
    this.container = container;
  }

  /**
   * Inflates the item and adds it to parent only when attachToParent is true; an adapter passes
   * false and lets the RecyclerView add it. Each required child is looked up in turn; the first
   * one missing stops the search and its id is reported.
   */
  public static ItemClockFormatRvBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the root's XML layout params are resolved against it, but attachment
    // is left to the explicit addView below.
    View rootView = inflater.inflate(2131492947, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException.
      parent.addView(rootView);
    }

    int id;
    missingId: {
      id = 2131296548;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131296642;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = 2131296799;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = 2131296800;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new ItemClockFormatRvBinding((ConstraintLayout) rootView, icon, indicator, label,
          container);
    }
    // Reached only through a break; id still holds the literal of the child whose lookup returned
    // null, and getResourceName turns it into a readable name, throwing
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
