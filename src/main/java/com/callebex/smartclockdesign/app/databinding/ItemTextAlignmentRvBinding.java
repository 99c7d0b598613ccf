/*
 * Inflates a row holding one required alignment ImageView under a ConstraintLayout root and
 * exposes both through the binding.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;

public final class ItemTextAlignmentRvBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView alignmentIcon;

  public ItemTextAlignmentRvBinding(ConstraintLayout rootView,
      ImageView alignmentIcon) {
    this.rootView = rootView;
    this.alignmentIcon = alignmentIcon;
  }

  /**
   * Inflates the row and adds it to parent only when attachToParent is true; an adapter passes
   * false and lets the RecyclerView add it. A missing alignmentIcon is reported by name.
   */
  public static ItemTextAlignmentRvBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that parent's type, while
    // attachToRoot false keeps the view detached.
    View rootView = inflater.inflate(R.layout.item_text_alignment_rv, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }

    int id;
    missingId: {
      // findChildViewById returns null rather than throwing when the id is absent, and that null
      // is what sends control to the break below.
      id = R.id.alignmentIcon;
      ImageView alignmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (alignmentIcon == null) {
        break missingId;
      }

      return new ItemTextAlignmentRvBinding((ConstraintLayout) rootView, alignmentIcon);
    }
    // The message is the fixed prefix plus the resource name, so it ends in id/alignmentIcon when
    // the icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
