package com.callebex.smartclockdesign.app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutGameHoldButtonMissionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  // Done button; enabled once the hold time is reached.
  public final MaterialButton b;

  // Seconds still to hold.
  public final MaterialTextView c;

  // The button the user holds down.
  public final MaterialButton d;

  public final ProgressBar e;

  public final MaterialTextView f;

  // The same views as b, c, d and e, under the names HoldButtonTouchListener and
  // MissionLongClickListener use.
  public final MaterialButton doneButton;

  public final MaterialTextView repetitionText;

  public final MaterialButton holdButton;

  public final ProgressBar holdProgressBar;

  public LayoutGameHoldButtonMissionBinding(ConstraintLayout rootView, MaterialButton b,
      MaterialTextView c, MaterialButton d, ProgressBar e, MaterialTextView f) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.doneButton = b;
    this.repetitionText = c;
    this.holdButton = d;
    this.holdProgressBar = e;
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
      MaterialButton b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.repetitionText;
      MaterialTextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.holdButton;
      MaterialButton d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.holdProgressBar;
      ProgressBar e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.timerText;
      MaterialTextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new LayoutGameHoldButtonMissionBinding((ConstraintLayout) rootView, b, c, d, e, f);
    }
    // Resolves the failed id to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
