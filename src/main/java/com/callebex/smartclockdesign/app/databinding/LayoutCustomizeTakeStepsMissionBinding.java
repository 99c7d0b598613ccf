/*
 * Gives field access to the take-steps customization layout: a back image, two text views and a
 * done button. bind resolves the four ids one after another under an already inflated root,
 * stopping at the first id with no matching child. That id's resource name goes into the thrown
 * exception. Otherwise the root is cast to ConstraintLayout and all the views are stored in final
 * fields, which getRoot and callers read.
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
 * The binding adds no behavior beyond lookup and storage; listeners and text are set by whoever
 * holds it.
 */
public final class LayoutCustomizeTakeStepsMissionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView backButtonTakeStepsMission;

  public final MaterialTextView timesSpinnerTakeStepsMission;

  /**
   * Looked up third; its id differs from R.id.repetitionText used by other bindings, so each
   * layout keeps its own view.
   */
  public final MaterialTextView repetitionTextTakeStepsMission;

  public final MaterialButton doneButtonTakeStepsMission;

  public LayoutCustomizeTakeStepsMissionBinding(ConstraintLayout rootView,
      ImageView backButtonTakeStepsMission, MaterialTextView timesSpinnerTakeStepsMission,
      MaterialTextView repetitionTextTakeStepsMission, MaterialButton doneButtonTakeStepsMission) {
    this.rootView = rootView;
    this.backButtonTakeStepsMission = backButtonTakeStepsMission;
    this.timesSpinnerTakeStepsMission = timesSpinnerTakeStepsMission;
    this.repetitionTextTakeStepsMission = repetitionTextTakeStepsMission;
    this.doneButtonTakeStepsMission = doneButtonTakeStepsMission;
  }

  /**
   * Binds an already inflated layout_customize_take_steps_mission layout, such as the root of an
   * <include>. Children are looked up below rootView only; the first one missing is reported by
   * name.
   */
  public static LayoutCustomizeTakeStepsMissionBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set, so the error below names
    // exactly that view.
    missingId: {
      // The id is stored before each lookup so that, after a failed check, the error path reads
      // the id that failed.
      id = R.id.backButtonTakeStepsMission;
      // The generic result is cast to ImageView on assignment; a view of another class under this
      // id throws ClassCastException instead of the missing-view error.
      ImageView backButtonTakeStepsMission = ViewBindings.findChildViewById(rootView, id);
      if (backButtonTakeStepsMission == null) {
        break missingId;
      }

      id = R.id.timesSpinnerTakeStepsMission;
      MaterialTextView timesSpinnerTakeStepsMission = ViewBindings.findChildViewById(rootView, id);
      if (timesSpinnerTakeStepsMission == null) {
        break missingId;
      }

      id = R.id.repetitionTextTakeStepsMission;
      MaterialTextView repetitionTextTakeStepsMission = ViewBindings.findChildViewById(rootView, id);
      if (repetitionTextTakeStepsMission == null) {
        break missingId;
      }

      id = R.id.doneButtonTakeStepsMission;
      MaterialButton doneButtonTakeStepsMission = ViewBindings.findChildViewById(rootView, id);
      if (doneButtonTakeStepsMission == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new LayoutCustomizeTakeStepsMissionBinding((ConstraintLayout) rootView,
          backButtonTakeStepsMission, timesSpinnerTakeStepsMission, repetitionTextTakeStepsMission,
          doneButtonTakeStepsMission);
    }
    // Resolves the failed id to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with repetitionTextTakeStepsMission absent, the message ends in
    // ":id/repetitionTextTakeStepsMission", and doneButtonTakeStepsMission is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final ConstraintLayout getRoot() {
    // Returns the stored root; it cannot change after construction.
    return rootView;
  }
}
