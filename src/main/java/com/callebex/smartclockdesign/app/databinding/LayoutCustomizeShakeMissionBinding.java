/*
 * Binds the shake-mission customization layout: a back image, two text views and a done button,
 * plus plusBtn, a second field holding the same text view as timesLabelShakeMission. bind looks up
 * four ids in order below the inflated root. It throws with the resource name of the first one
 * missing, and casts the root to ConstraintLayout only once all four are present. The constructor
 * fills both label fields from its single label argument. getRoot returns the stored root.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Only four children are looked up, but the class exposes five view fields.
 */
public final class LayoutCustomizeShakeMissionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView backButtonShakeMission;

  public final MaterialTextView timesSpinnerShakeMission;

  public final MaterialTextView timesLabelShakeMission;

  // The same count label as timesLabelShakeMission, under the name ShakeMissionLayoutCallback
  // writes the repetition to.
  public final MaterialTextView plusBtn;

  public final MaterialButton doneButtonShakeMission;

  /**
   * There is no parameter for plusBtn; it is filled from timesLabelShakeMission.
   */
  public LayoutCustomizeShakeMissionBinding(ConstraintLayout rootView,
      ImageView backButtonShakeMission, MaterialTextView timesSpinnerShakeMission,
      MaterialTextView timesLabelShakeMission, MaterialButton doneButtonShakeMission) {
    this.rootView = rootView;
    this.backButtonShakeMission = backButtonShakeMission;
    this.timesSpinnerShakeMission = timesSpinnerShakeMission;
    this.timesLabelShakeMission = timesLabelShakeMission;
    // Both fields now hold one reference, so text set through either appears on the same on-screen
    // view.
    this.plusBtn = timesLabelShakeMission;
    this.doneButtonShakeMission = doneButtonShakeMission;
  }

  /**
   * Binds an already inflated layout_customize_shake_mission layout, such as the root of an
   * <include>. Children are looked up below rootView only; the first one missing is reported by
   * name.
   */
  public static LayoutCustomizeShakeMissionBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set, so the error below names
    // exactly that view.
    missingId: {
      id = R.id.backButtonShakeMission;
      // The generic lookup casts to ImageView on assignment, so a different widget class under
      // this id throws ClassCastException before the null check.
      ImageView backButtonShakeMission = ViewBindings.findChildViewById(rootView, id);
      if (backButtonShakeMission == null) {
        break missingId;
      }

      id = R.id.timesSpinnerShakeMission;
      MaterialTextView timesSpinnerShakeMission = ViewBindings.findChildViewById(rootView, id);
      if (timesSpinnerShakeMission == null) {
        break missingId;
      }

      id = R.id.timesLabelShakeMission;
      // This single lookup supplies both timesLabelShakeMission and plusBtn, so a layout without
      // this id fails here and neither field is ever set.
      MaterialTextView timesLabelShakeMission = ViewBindings.findChildViewById(rootView, id);
      if (timesLabelShakeMission == null) {
        break missingId;
      }

      id = R.id.doneButtonShakeMission;
      MaterialButton doneButtonShakeMission = ViewBindings.findChildViewById(rootView, id);
      if (doneButtonShakeMission == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new LayoutCustomizeShakeMissionBinding((ConstraintLayout) rootView,
          backButtonShakeMission, timesSpinnerShakeMission, timesLabelShakeMission,
          doneButtonShakeMission);
    }
    // Resolves the failed id to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout without timesSpinnerShakeMission produces a message ending in
    // ":id/timesSpinnerShakeMission"; later ids are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final ConstraintLayout getRoot() {
    // Always the root passed to bind, since the field is final.
    return rootView;
  }
}
