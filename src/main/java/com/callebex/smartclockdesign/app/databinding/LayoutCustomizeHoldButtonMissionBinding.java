/*
 * Holds direct references to the children of the hold-button customization layout, so callers use
 * fields instead of repeated lookups. bind walks a fixed list of four ids under an already
 * inflated root and checks that each child exists with the declared widget class. It builds the
 * binding only when all four are found; otherwise it throws, naming the first absent id. The
 * object never changes after construction, and getRoot hands back the same ConstraintLayout that
 * was passed to bind.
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
 * Instances come from bind or from the public constructor, which does no checks of its own, so
 * passing null there leaves a null field.
 */
public final class LayoutCustomizeHoldButtonMissionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView backButtonHoldButtonMission;

  /**
   * Declared as MaterialTextView, so the layout must use that class or a subclass for this id, or
   * the assignment in bind fails.
   */
  public final MaterialTextView secondsSpinnerHoldButtonMission;

  public final MaterialTextView repetitionText;

  public final MaterialButton doneButtonHoldButtonMission;

  public LayoutCustomizeHoldButtonMissionBinding(ConstraintLayout rootView,
      ImageView backButtonHoldButtonMission, MaterialTextView secondsSpinnerHoldButtonMission,
      MaterialTextView repetitionText, MaterialButton doneButtonHoldButtonMission) {
    this.rootView = rootView;
    this.backButtonHoldButtonMission = backButtonHoldButtonMission;
    this.secondsSpinnerHoldButtonMission = secondsSpinnerHoldButtonMission;
    this.repetitionText = repetitionText;
    this.doneButtonHoldButtonMission = doneButtonHoldButtonMission;
  }

  /**
   * Binds an already inflated layout_customize_hold_button_mission layout, such as the root of an
   * <include>. Children are looked up below rootView only; the first one missing is reported by
   * name.
   */
  public static LayoutCustomizeHoldButtonMissionBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set, so the error below names
    // exactly that view.
    missingId: {
      id = R.id.backButtonHoldButtonMission;
      // findChildViewById is generic, so the result is cast to ImageView on assignment; a view of
      // another class under this id throws ClassCastException here and never reaches the null
      // check.
      ImageView backButtonHoldButtonMission = ViewBindings.findChildViewById(rootView, id);
      if (backButtonHoldButtonMission == null) {
        break missingId;
      }

      id = R.id.secondsSpinnerHoldButtonMission;
      MaterialTextView secondsSpinnerHoldButtonMission = ViewBindings.findChildViewById(rootView, id);
      if (secondsSpinnerHoldButtonMission == null) {
        break missingId;
      }

      id = R.id.repetitionText;
      MaterialTextView repetitionText = ViewBindings.findChildViewById(rootView, id);
      if (repetitionText == null) {
        break missingId;
      }

      id = R.id.doneButtonHoldButtonMission;
      MaterialButton doneButtonHoldButtonMission = ViewBindings.findChildViewById(rootView, id);
      if (doneButtonHoldButtonMission == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new LayoutCustomizeHoldButtonMissionBinding((ConstraintLayout) rootView,
          backButtonHoldButtonMission, secondsSpinnerHoldButtonMission, repetitionText,
          doneButtonHoldButtonMission);
    }
    // Resolves the failed id to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns "package:type/entry", so a layout without repetitionText yields a
    // message ending in ":id/repetitionText".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final ConstraintLayout getRoot() {
    // Always the same root passed to bind, because the field is final.
    return rootView;
  }
}
