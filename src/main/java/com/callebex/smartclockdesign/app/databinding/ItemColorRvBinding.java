/*
 * Binds the item_color_rv row: a ConstraintLayout root, an ImageView for the color and a second
 * ImageView named selectedIndicator. inflate creates the row, optionally attaches it, and finds
 * colorView then selectedIndicator. It returns the binding or throws, naming the first one absent.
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

public final class ItemColorRvBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView colorView;

  /**
   * Required like colorView: a layout without it makes inflate throw rather than return a binding
   * with a null field.
   */
  public final ImageView selectedIndicator;

  /**
   * No checks; every field is final and set once here.
   */
  public ItemColorRvBinding(ConstraintLayout rootView, ImageView colorView,
      ImageView selectedIndicator) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.selectedIndicator = selectedIndicator;
  }

  /**
   * Inflates the row without attaching it unless attachToParent is true; the adapter passes false
   * and RecyclerView adds the row itself. The first missing child is reported by id.
   */
  public static ItemColorRvBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.item_color_rv, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }

    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found, and
    // the error below names it.
    missingId: {
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, so the root's own id is never matched.
      id = R.id.colorView;
      ImageView colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.selectedIndicator;
      ImageView selectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndicator == null) {
        break missingId;
      }

      // The cast holds only while the layout's top element is a ConstraintLayout.
      return new ItemColorRvBinding((ConstraintLayout) rootView, colorView, selectedIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
