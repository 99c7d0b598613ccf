/*
 * Binds the enter-text game layout: two text views, an editable field and two buttons. bind checks
 * the five ids in order below a root that is already inflated. The first absent id ends the
 * checks, and its resource name is put into the thrown exception. When all are found, the root is
 * cast to ConstraintLayout and the views are kept in final fields for callers to read. getRoot
 * returns that root.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Mixes plain and Material widgets; each field's declared type must match the widget class used in
 * the layout or one of its superclasses.
 */
public final class LayoutGameEnterTextMissionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialTextView timerText;

  public final MaterialTextView wordText;

  /**
   * Declared as plain EditText, so the layout may use EditText or any subclass of it under this
   * id.
   */
  public final EditText userEditTextEnterTextGameMission;

  public final MaterialButton resetWordButtonEnterTextGameMission;

  public final MaterialButton doneButtonEnterTextGameMission;

  public LayoutGameEnterTextMissionBinding(ConstraintLayout rootView, MaterialTextView timerText,
      MaterialTextView wordText, EditText userEditTextEnterTextGameMission,
      MaterialButton resetWordButtonEnterTextGameMission,
      MaterialButton doneButtonEnterTextGameMission) {
    this.rootView = rootView;
    this.timerText = timerText;
    this.wordText = wordText;
    this.userEditTextEnterTextGameMission = userEditTextEnterTextGameMission;
    this.resetWordButtonEnterTextGameMission = resetWordButtonEnterTextGameMission;
    this.doneButtonEnterTextGameMission = doneButtonEnterTextGameMission;
  }

  /**
   * Binds an already inflated layout_game_enter_text_mission layout, such as the root of an
   * <include>. Children are looked up below rootView only; the first one missing is reported by
   * name.
   */
  public static LayoutGameEnterTextMissionBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set, so the error below names
    // exactly that view.
    missingId: {
      // The id is set before each lookup so that, after a failed check, the error path reads
      // exactly the id that failed.
      id = R.id.timerText;
      MaterialTextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.wordText;
      MaterialTextView wordText = ViewBindings.findChildViewById(rootView, id);
      if (wordText == null) {
        break missingId;
      }

      id = R.id.userEditTextEnterTextGameMission;
      // The generic result is cast to EditText on assignment; a non-editable view under this id
      // throws ClassCastException here.
      EditText userEditTextEnterTextGameMission = ViewBindings.findChildViewById(rootView, id);
      if (userEditTextEnterTextGameMission == null) {
        break missingId;
      }

      id = R.id.resetWordButtonEnterTextGameMission;
      // Checked before the done button, so when both buttons are absent the error names
      // resetWordButtonEnterTextGameMission.
      MaterialButton resetWordButtonEnterTextGameMission = ViewBindings.findChildViewById(rootView, id);
      if (resetWordButtonEnterTextGameMission == null) {
        break missingId;
      }

      id = R.id.doneButtonEnterTextGameMission;
      MaterialButton doneButtonEnterTextGameMission = ViewBindings.findChildViewById(rootView, id);
      if (doneButtonEnterTextGameMission == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new LayoutGameEnterTextMissionBinding((ConstraintLayout) rootView, timerText, wordText,
          userEditTextEnterTextGameMission, resetWordButtonEnterTextGameMission,
          doneButtonEnterTextGameMission);
    }
    // Resolves the failed id to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout without wordText produces a message ending in ":id/wordText", and the
    // three later ids are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final ConstraintLayout getRoot() {
    // Returns the root stored at construction; it is never reassigned.
    return rootView;
  }
}
