/*
 * Binds the hold-button game layout: two buttons, a progress bar and two text views. bind checks
 * the five ids in a fixed order under an already inflated root. It throws with the resource name
 * of the first id that has no child, and casts the root to ConstraintLayout only after all five
 * are found. The views are stored in final fields, and getRoot returns the same root.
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
 * Holds no state beyond the view references; timing and progress are driven by whoever uses these
 * fields.
 */
public final class LayoutGameHoldButtonMissionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  // Done button; enabled once the hold time is reached.
  public final MaterialButton doneButton;

  // Seconds still to hold.
  public final MaterialTextView repetitionText;

  // The button the user holds down.
  public final MaterialButton holdButton;

  /**
   * Declared as ProgressBar, so the layout may use any ProgressBar subclass under this id.
   */
  public final ProgressBar holdProgressBar;

  public final MaterialTextView timerText;

  public LayoutGameHoldButtonMissionBinding(ConstraintLayout rootView, MaterialButton doneButton,
      MaterialTextView repetitionText, MaterialButton holdButton, ProgressBar holdProgressBar,
      MaterialTextView timerText) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.repetitionText = repetitionText;
    this.holdButton = holdButton;
    this.holdProgressBar = holdProgressBar;
    this.timerText = timerText;
  }

  /**
   * Binds an already inflated layout_game_hold_button_mission layout, such as the root of an
   * <include>. Children are looked up below rootView only; the first one missing is reported by
   * name.
   */
  public static LayoutGameHoldButtonMissionBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set, so the error below names
    // exactly that view.
    missingId: {
      id = R.id.doneButton;
      // The generic result is cast to MaterialButton on assignment, so a different widget under
      // this id throws ClassCastException before the null check.
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // R.id.repetitionText is the same id that LayoutCustomizeHoldButtonMissionBinding looks up;
      // the lookups stay separate because each searches only below its own root.
      id = R.id.repetitionText;
      MaterialTextView repetitionText = ViewBindings.findChildViewById(rootView, id);
      if (repetitionText == null) {
        break missingId;
      }

      id = R.id.holdButton;
      MaterialButton holdButton = ViewBindings.findChildViewById(rootView, id);
      if (holdButton == null) {
        break missingId;
      }

      id = R.id.holdProgressBar;
      ProgressBar holdProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (holdProgressBar == null) {
        break missingId;
      }

      id = R.id.timerText;
      MaterialTextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new LayoutGameHoldButtonMissionBinding((ConstraintLayout) rootView, doneButton,
          repetitionText, holdButton, holdProgressBar, timerText);
    }
    // Resolves the failed id to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if holdProgressBar is absent, the message ends in ":id/holdProgressBar" and
    // timerText is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final ConstraintLayout getRoot() {
    // Returns the root given to bind; the final field keeps it fixed.
    return rootView;
  }
}
