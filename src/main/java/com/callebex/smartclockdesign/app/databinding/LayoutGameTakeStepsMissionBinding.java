/*
 * Holds typed references to the take-steps mission layout: a timer text, a steps count text, a
 * framework ProgressBar and a done button. bind checks these four children under a given root in
 * that order and throws a NullPointerException with the resource name of the first one missing.
 * Otherwise it passes them, with the root cast to ConstraintLayout, to the constructor, which just
 * stores them; getRoot returns that root.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * One instance is tied to one view tree, since all fields are final.
 */
public final class LayoutGameTakeStepsMissionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialTextView timerText;

  public final MaterialTextView stepsCountText;

  public final ProgressBar stepsProgressBar;

  public final MaterialButton doneButtonTakeStepsGameMission;

  /**
   * Parameter order matches bind's lookup order; the constructor adds no checks of its own.
   */
  public LayoutGameTakeStepsMissionBinding(ConstraintLayout rootView, MaterialTextView timerText,
      MaterialTextView stepsCountText, ProgressBar stepsProgressBar,
      MaterialButton doneButtonTakeStepsGameMission) {
    this.rootView = rootView;
    this.timerText = timerText;
    this.stepsCountText = stepsCountText;
    this.stepsProgressBar = stepsProgressBar;
    this.doneButtonTakeStepsGameMission = doneButtonTakeStepsGameMission;
  }

  /**
   * Binds an already inflated layout_game_take_steps_mission layout, such as the root of an
   * <include>. Children are looked up below rootView only; the first one missing is reported by
   * name.
   */
  public static LayoutGameTakeStepsMissionBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set, so the error below names
    // exactly that view.
    missingId: {
      // If timerText and any later child are both missing, only timerText is named, because the
      // block exits at the first failure.
      id = R.id.timerText;
      MaterialTextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.stepsCountText;
      MaterialTextView stepsCountText = ViewBindings.findChildViewById(rootView, id);
      if (stepsCountText == null) {
        break missingId;
      }

      id = R.id.stepsProgressBar;
      // Cast to the framework ProgressBar at this assignment; a view of a different class here
      // throws ClassCastException, not the NullPointerException below.
      ProgressBar stepsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (stepsProgressBar == null) {
        break missingId;
      }

      id = R.id.doneButtonTakeStepsGameMission;
      MaterialButton doneButtonTakeStepsGameMission = ViewBindings.findChildViewById(rootView, id);
      if (doneButtonTakeStepsGameMission == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new LayoutGameTakeStepsMissionBinding((ConstraintLayout) rootView, timerText,
          stepsCountText, stepsProgressBar, doneButtonTakeStepsGameMission);
    }
    // Resolves the failed id to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers expecting a missing view must catch NullPointerException, the type thrown here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the root handed to bind, typed as ConstraintLayout.
   */
  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
