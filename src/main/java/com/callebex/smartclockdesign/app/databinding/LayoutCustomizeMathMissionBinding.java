/*
 * Wraps the math-mission customization layout: one back image, three text views and a done button,
 * each held in a public final field. bind resolves the five ids in declaration order below the
 * given root. It stops at the first id with no matching child and throws with that id's resource
 * name. The root is cast to ConstraintLayout only after every child has been found. getRoot
 * returns the root it was built from.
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
 * Nothing here inflates the layout, so the caller must inflate it or reach it through an enclosing
 * binding before calling bind.
 */
public final class LayoutCustomizeMathMissionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView backButtonMathMission;

  /**
   * Typed as MaterialTextView; changing the widget in the layout means changing this field, the
   * constructor parameter and the lookup in bind together.
   */
  public final MaterialTextView questionTVMathMission;

  public final MaterialTextView levelsSpinnerMathMission;

  public final MaterialTextView timesSpinnerMathMission;

  public final MaterialButton doneButtonMathMission;

  public LayoutCustomizeMathMissionBinding(ConstraintLayout rootView,
      ImageView backButtonMathMission, MaterialTextView questionTVMathMission,
      MaterialTextView levelsSpinnerMathMission, MaterialTextView timesSpinnerMathMission,
      MaterialButton doneButtonMathMission) {
    this.rootView = rootView;
    this.backButtonMathMission = backButtonMathMission;
    this.questionTVMathMission = questionTVMathMission;
    this.levelsSpinnerMathMission = levelsSpinnerMathMission;
    this.timesSpinnerMathMission = timesSpinnerMathMission;
    this.doneButtonMathMission = doneButtonMathMission;
  }

  /**
   * Binds an already inflated layout_customize_math_mission layout, such as the root of an
   * <include>. Children are looked up below rootView only; the first one missing is reported by
   * name.
   */
  public static LayoutCustomizeMathMissionBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set, so the error below names
    // exactly that view.
    missingId: {
      id = R.id.backButtonMathMission;
      // The generic lookup casts to ImageView on assignment, so a wrong widget class surfaces as
      // ClassCastException rather than as the missing-view error.
      ImageView backButtonMathMission = ViewBindings.findChildViewById(rootView, id);
      if (backButtonMathMission == null) {
        break missingId;
      }

      id = R.id.questionTVMathMission;
      MaterialTextView questionTVMathMission = ViewBindings.findChildViewById(rootView, id);
      if (questionTVMathMission == null) {
        break missingId;
      }

      // If both levelsSpinnerMathMission and timesSpinnerMathMission are absent, the error names
      // only levelsSpinnerMathMission, because the checks run in this order.
      id = R.id.levelsSpinnerMathMission;
      MaterialTextView levelsSpinnerMathMission = ViewBindings.findChildViewById(rootView, id);
      if (levelsSpinnerMathMission == null) {
        break missingId;
      }

      id = R.id.timesSpinnerMathMission;
      MaterialTextView timesSpinnerMathMission = ViewBindings.findChildViewById(rootView, id);
      if (timesSpinnerMathMission == null) {
        break missingId;
      }

      id = R.id.doneButtonMathMission;
      MaterialButton doneButtonMathMission = ViewBindings.findChildViewById(rootView, id);
      if (doneButtonMathMission == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new LayoutCustomizeMathMissionBinding((ConstraintLayout) rootView,
          backButtonMathMission, questionTVMathMission, levelsSpinnerMathMission,
          timesSpinnerMathMission, doneButtonMathMission);
    }
    // Resolves the failed id to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout lacking doneButtonMathMission yields "Missing required view with ID: "
    // followed by a name ending in ":id/doneButtonMathMission".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final ConstraintLayout getRoot() {
    // Returns the field set in the constructor; it is never reassigned.
    return rootView;
  }
}
