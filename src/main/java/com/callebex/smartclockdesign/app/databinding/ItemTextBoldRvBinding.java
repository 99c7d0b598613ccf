package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Row binding that keeps the root and the label text view exactly as passed in.
 */
public final class ItemTextBoldRvBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialTextView label;

  public ItemTextBoldRvBinding(ConstraintLayout rootView,
      MaterialTextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  /**
   * Inflates the row and adds it to parent only when attachToParent is true; an adapter passes
   * false and lets the RecyclerView add it. A missing label is reported by name.
   */
  public static ItemTextBoldRvBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_text_bold_rv, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }

    int id;
    missingId: {
      id = R.id.label;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ItemTextBoldRvBinding((ConstraintLayout) rootView, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
