/*
 * Holds typed references to the views of the math mission layout: a timer, progress and status
 * texts, a sectioned progress bar, an indicator, the problem text, an answer field and a keypad of
 * ten digit buttons plus delete and result buttons. The static bind looks each view up under a
 * given root in a fixed order. It stops at the first one missing and throws with that view's
 * resource name; otherwise it hands every view to the constructor, which only stores them. getRoot
 * returns the same root the binding was made from, so callers keep working with the view tree they
 * passed in.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritec.livedigitalclock.ui.myViews.SectionedProgressBar;
import com.callebex.smartclockdesign.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Every field is final and set once by the constructor, so one instance stays tied to one inflated
 * tree; binding another tree means calling bind again.
 */
public final class LayoutGameMathMissionBinding implements ViewBinding {
  /**
   * The root given to bind, cast to ConstraintLayout; getRoot returns this object.
   */
  public final ConstraintLayout rootView;

  public final MaterialTextView timerText;

  public final MaterialTextView progressText;

  public final SectionedProgressBar repetitionProgressMathMission;

  /**
   * Typed as a plain View, so bind accepts a view of any class under this id.
   */
  public final View indicatorView;

  public final MaterialTextView statusText;

  public final MaterialTextView problemText;

  /**
   * Typed as the framework EditText, so any EditText subclass under this id binds.
   */
  public final EditText answerField;

  public final MaterialButton button1MathGameMission;

  public final MaterialButton button2MathGameMission;

  public final MaterialButton button3MathGameMission;

  public final MaterialButton button4MathGameMission;

  public final MaterialButton button5MathGameMission;

  public final MaterialButton button6MathGameMission;

  public final MaterialButton button7MathGameMission;

  public final MaterialButton button8MathGameMission;

  public final MaterialButton button9MathGameMission;

  /**
   * Declared between the nine and zero buttons and looked up in that same order in bind, so a
   * missing delete button is reported before a missing zero button.
   */
  public final MaterialButton buttonDeleteMathGameMission;

  public final MaterialButton button0MathGameMission;

  public final MaterialButton buttonResultMathGameMission;

  /**
   * Stores the given views as they are, with no null or type checks; bind is the path that
   * guarantees all of them are present.
   */
  public LayoutGameMathMissionBinding(ConstraintLayout rootView, MaterialTextView timerText,
      MaterialTextView progressText, SectionedProgressBar repetitionProgressMathMission,
      View indicatorView, MaterialTextView statusText, MaterialTextView problemText,
      EditText answerField, MaterialButton button1MathGameMission,
      MaterialButton button2MathGameMission, MaterialButton button3MathGameMission,
      MaterialButton button4MathGameMission, MaterialButton button5MathGameMission,
      MaterialButton button6MathGameMission, MaterialButton button7MathGameMission,
      MaterialButton button8MathGameMission, MaterialButton button9MathGameMission,
      MaterialButton buttonDeleteMathGameMission, MaterialButton button0MathGameMission,
      MaterialButton buttonResultMathGameMission) {
    this.rootView = rootView;
    this.timerText = timerText;
    this.progressText = progressText;
    this.repetitionProgressMathMission = repetitionProgressMathMission;
    this.indicatorView = indicatorView;
    this.statusText = statusText;
    this.problemText = problemText;
    this.answerField = answerField;
    this.button1MathGameMission = button1MathGameMission;
    this.button2MathGameMission = button2MathGameMission;
    this.button3MathGameMission = button3MathGameMission;
    this.button4MathGameMission = button4MathGameMission;
    this.button5MathGameMission = button5MathGameMission;
    this.button6MathGameMission = button6MathGameMission;
    this.button7MathGameMission = button7MathGameMission;
    this.button8MathGameMission = button8MathGameMission;
    this.button9MathGameMission = button9MathGameMission;
    this.buttonDeleteMathGameMission = buttonDeleteMathGameMission;
    this.button0MathGameMission = button0MathGameMission;
    this.buttonResultMathGameMission = buttonResultMathGameMission;
  }

  /**
   * Binds an already inflated layout_game_math_mission layout, such as the root of an <include>.
   * Children are looked up below rootView only; the first one missing is reported by name.
   */
  public static LayoutGameMathMissionBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set, so the error below names
    // exactly that view.
    missingId: {
      id = R.id.timerText;
      // findChildViewById is generic, so its result is cast to MaterialTextView at this
      // assignment: a view of another class under this id throws ClassCastException here rather
      // than the NullPointerException below.
      MaterialTextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.progressText;
      MaterialTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.repetitionProgressMathMission;
      SectionedProgressBar repetitionProgressMathMission = ViewBindings.findChildViewById(rootView, id);
      if (repetitionProgressMathMission == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      View indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.statusText;
      MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.problemText;
      MaterialTextView problemText = ViewBindings.findChildViewById(rootView, id);
      if (problemText == null) {
        break missingId;
      }

      // Example: if only answerField and buttonResultMathGameMission are absent, the block stops
      // here, the later lookups never run, and the message names answerField alone.
      id = R.id.answerField;
      EditText answerField = ViewBindings.findChildViewById(rootView, id);
      if (answerField == null) {
        break missingId;
      }

      id = R.id.button1MathGameMission;
      MaterialButton button1MathGameMission = ViewBindings.findChildViewById(rootView, id);
      if (button1MathGameMission == null) {
        break missingId;
      }

      id = R.id.button2MathGameMission;
      MaterialButton button2MathGameMission = ViewBindings.findChildViewById(rootView, id);
      if (button2MathGameMission == null) {
        break missingId;
      }

      id = R.id.button3MathGameMission;
      MaterialButton button3MathGameMission = ViewBindings.findChildViewById(rootView, id);
      if (button3MathGameMission == null) {
        break missingId;
      }

      id = R.id.button4MathGameMission;
      MaterialButton button4MathGameMission = ViewBindings.findChildViewById(rootView, id);
      if (button4MathGameMission == null) {
        break missingId;
      }

      id = R.id.button5MathGameMission;
      MaterialButton button5MathGameMission = ViewBindings.findChildViewById(rootView, id);
      if (button5MathGameMission == null) {
        break missingId;
      }

      id = R.id.button6MathGameMission;
      MaterialButton button6MathGameMission = ViewBindings.findChildViewById(rootView, id);
      if (button6MathGameMission == null) {
        break missingId;
      }

      id = R.id.button7MathGameMission;
      MaterialButton button7MathGameMission = ViewBindings.findChildViewById(rootView, id);
      if (button7MathGameMission == null) {
        break missingId;
      }

      id = R.id.button8MathGameMission;
      MaterialButton button8MathGameMission = ViewBindings.findChildViewById(rootView, id);
      if (button8MathGameMission == null) {
        break missingId;
      }

      id = R.id.button9MathGameMission;
      MaterialButton button9MathGameMission = ViewBindings.findChildViewById(rootView, id);
      if (button9MathGameMission == null) {
        break missingId;
      }

      id = R.id.buttonDeleteMathGameMission;
      MaterialButton buttonDeleteMathGameMission = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteMathGameMission == null) {
        break missingId;
      }

      id = R.id.button0MathGameMission;
      MaterialButton button0MathGameMission = ViewBindings.findChildViewById(rootView, id);
      if (button0MathGameMission == null) {
        break missingId;
      }

      // Last lookup; once it passes, all nineteen children were found and the constructor below
      // receives only non-null views.
      id = R.id.buttonResultMathGameMission;
      MaterialButton buttonResultMathGameMission = ViewBindings.findChildViewById(rootView, id);
      if (buttonResultMathGameMission == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new LayoutGameMathMissionBinding((ConstraintLayout) rootView, timerText, progressText,
          repetitionProgressMathMission, indicatorView, statusText, problemText, answerField,
          button1MathGameMission, button2MathGameMission, button3MathGameMission,
          button4MathGameMission, button5MathGameMission, button6MathGameMission,
          button7MathGameMission, button8MathGameMission, button9MathGameMission,
          buttonDeleteMathGameMission, button0MathGameMission, buttonResultMathGameMission);
    }
    // Resolves the failed id to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException, so code guarding bind must catch that type; the
    // message ends in getResourceName's package:type/entry form, such as
    // "<package>:id/answerField".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same root passed to bind, narrowed to ConstraintLayout through the covariant
   * return the ViewBinding interface allows.
   */
  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
