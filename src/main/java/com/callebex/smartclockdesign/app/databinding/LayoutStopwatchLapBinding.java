/*
 * Holds typed references to a stopwatch lap row: a root ConstraintLayout and three text views for
 * the lap id, start time and end time. Unlike the bindings that only bind, it inflates the layout
 * itself: inflate builds the row against parent, attaches it only on request, then checks the
 * three children in order. The first missing child stops the checks and is named in a
 * NullPointerException; getRoot returns the inflated root.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutStopwatchLapBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialTextView lapIdText;

  public final MaterialTextView lapStartTimeText;

  public final MaterialTextView lapEndTimeText;

  public LayoutStopwatchLapBinding(ConstraintLayout rootView, MaterialTextView lapIdText,
      MaterialTextView lapStartTimeText, MaterialTextView lapEndTimeText) {
    this.rootView = rootView;
    this.lapIdText = lapIdText;
    this.lapStartTimeText = lapStartTimeText;
    this.lapEndTimeText = lapEndTimeText;
  }

  /**
   * Inflates the lap row without attaching it when attachToRoot is false, so the adapter adds it
   * to parent. Each required child is looked up in turn; the first one missing stops the search
   * and its id is reported.
   */
  public static LayoutStopwatchLapBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    // Passing parent with false lets the inflater build layout params from parent while still
    // returning the row's own root rather than parent.
    View rootView = inflater.inflate(R.layout.layout_stopwatch_lap, parent, false);
    if (attachToRoot) {
      // parent must be non-null when attachToRoot is true; the row is added before its children
      // are checked.
      parent.addView(rootView);
    }

    int id;
    // A failed lookup breaks out of this block with id still set, so the error below names
    // exactly that view.
    missingId: {
      id = R.id.lapIdText;
      MaterialTextView lapIdText = ViewBindings.findChildViewById(rootView, id);
      if (lapIdText == null) {
        break missingId;
      }

      id = R.id.lapStartTimeText;
      MaterialTextView lapStartTimeText = ViewBindings.findChildViewById(rootView, id);
      if (lapStartTimeText == null) {
        break missingId;
      }

      id = R.id.lapEndTimeText;
      // Example: a row with only lapEndTimeText absent passes the first two lookups, and the
      // message names id/lapEndTimeText.
      MaterialTextView lapEndTimeText = ViewBindings.findChildViewById(rootView, id);
      if (lapEndTimeText == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new LayoutStopwatchLapBinding((ConstraintLayout) rootView, lapIdText,
          lapStartTimeText, lapEndTimeText);
    }
    // Resolves the failed id to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the inflated row root, the same view inflater.inflate returned above.
   */
  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
