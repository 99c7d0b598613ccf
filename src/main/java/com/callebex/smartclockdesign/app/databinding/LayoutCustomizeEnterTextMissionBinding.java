/*
 * Binds layout_customize_enter_text_mission, an already inflated screen with a back ImageView, a
 * word label, an EditText, a random button and a done button. bind is the only entry point: it
 * finds the five children in order and returns a binding, or throws a NullPointerException naming
 * the first missing one. Two fields are aliases, problemText for wordText and answerInput for
 * userEditTextEnterTextMission, so code using either name reaches the same view.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutCustomizeEnterTextMissionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView backButtonEnterTextMission;

  /**
   * Set together with problemText, so the two can never point to different views; text written
   * through one is read through the other.
   */
  public final MaterialTextView wordText;

  // The same word label as wordText, under the name RandomMissionClickListener writes the random
  // word to.
  public final MaterialTextView problemText;

  public final EditText userEditTextEnterTextMission;

  // The same field as userEditTextEnterTextMission, under the name RandomMissionClickListener
  // clears.
  public final EditText answerInput;

  public final MaterialButton randomButton;

  public final MaterialButton doneButtonEnterTextMission;

  /**
   * Five views come in and seven fields go out: the two aliases are filled from wordText and
   * userEditTextEnterTextMission rather than from their own parameters.
   */
  public LayoutCustomizeEnterTextMissionBinding(ConstraintLayout rootView,
      ImageView backButtonEnterTextMission, MaterialTextView wordText,
      EditText userEditTextEnterTextMission, MaterialButton randomButton,
      MaterialButton doneButtonEnterTextMission) {
    this.rootView = rootView;
    this.backButtonEnterTextMission = backButtonEnterTextMission;
    this.wordText = wordText;
    this.problemText = wordText;
    this.userEditTextEnterTextMission = userEditTextEnterTextMission;
    this.answerInput = userEditTextEnterTextMission;
    this.randomButton = randomButton;
    this.doneButtonEnterTextMission = doneButtonEnterTextMission;
  }

  /**
   * Binds an already inflated layout_customize_enter_text_mission layout, such as the root of an
   * <include>. Children are looked up below rootView only; the first one missing is reported by
   * name.
   */
  public static LayoutCustomizeEnterTextMissionBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set, so the error below names
    // exactly that view.
    missingId: {
      // bind does no inflation, so rootView must already contain this layout. A view that is not a
      // ViewGroup fails this first lookup and reports backButtonEnterTextMission.
      id = R.id.backButtonEnterTextMission;
      ImageView backButtonEnterTextMission = ViewBindings.findChildViewById(rootView, id);
      if (backButtonEnterTextMission == null) {
        break missingId;
      }

      id = R.id.wordText;
      MaterialTextView wordText = ViewBindings.findChildViewById(rootView, id);
      if (wordText == null) {
        break missingId;
      }

      // Typed as plain EditText, so any subclass placed in the layout under this id still
      // satisfies the lookup.
      id = R.id.userEditTextEnterTextMission;
      EditText userEditTextEnterTextMission = ViewBindings.findChildViewById(rootView, id);
      if (userEditTextEnterTextMission == null) {
        break missingId;
      }

      id = R.id.randomButton;
      MaterialButton randomButton = ViewBindings.findChildViewById(rootView, id);
      if (randomButton == null) {
        break missingId;
      }

      id = R.id.doneButtonEnterTextMission;
      MaterialButton doneButtonEnterTextMission = ViewBindings.findChildViewById(rootView, id);
      if (doneButtonEnterTextMission == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new LayoutCustomizeEnterTextMissionBinding((ConstraintLayout) rootView,
          backButtonEnterTextMission, wordText, userEditTextEnterTextMission, randomButton,
          doneButtonEnterTextMission);
    }
    // Resolves the failed id to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing done button produces a message ending in
    // id/doneButtonEnterTextMission.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Declared final; it returns the stored ConstraintLayout without a cast.
   */
  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
