/*
 * Inflates and binds the repeat-days dialog layout: seven day text views, a summary text view, and
 * cancel and ok buttons. inflate creates the view tree itself and then checks the ten ids in a
 * fixed order, Sunday through Saturday, then the summary, cancel and ok. The first id without a
 * matching child stops the checks and is named in the thrown exception. Only when all ten are
 * found is the root cast to ConstraintLayout and the binding built. The caller then takes getRoot
 * and places it, for example as a dialog's content view.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * All ten views are public final fields, so callers reach each day directly; nothing here groups
 * them into a list or maps them to day numbers.
 */
public final class LayoutDialogRepeatDaysBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialTextView sundayTVRepeat;

  public final MaterialTextView mondayTVRepeat;

  public final MaterialTextView tuesdayTVRepeat;

  public final MaterialTextView wednesdayTVRepeat;

  public final MaterialTextView thursdayTVRepeat;

  public final MaterialTextView fridayTVRepeat;

  public final MaterialTextView saturdayTVRepeat;

  /**
   * Typed like the day views but looked up after them, so it is reported only if all seven days
   * are present.
   */
  public final MaterialTextView selectedDaysTVRepeat;

  public final MaterialButton cancelButtonRepeatDaysDialog;

  public final MaterialButton okButtonRepeatDaysDialog;

  /**
   * The constructor takes the views positionally; because most share the MaterialTextView type,
   * passing them in the wrong order still compiles but assigns the wrong views to fields.
   */
  public LayoutDialogRepeatDaysBinding(ConstraintLayout rootView, MaterialTextView sundayTVRepeat,
      MaterialTextView mondayTVRepeat, MaterialTextView tuesdayTVRepeat,
      MaterialTextView wednesdayTVRepeat, MaterialTextView thursdayTVRepeat,
      MaterialTextView fridayTVRepeat, MaterialTextView saturdayTVRepeat,
      MaterialTextView selectedDaysTVRepeat, MaterialButton cancelButtonRepeatDaysDialog,
      MaterialButton okButtonRepeatDaysDialog) {
    this.rootView = rootView;
    this.sundayTVRepeat = sundayTVRepeat;
    this.mondayTVRepeat = mondayTVRepeat;
    this.tuesdayTVRepeat = tuesdayTVRepeat;
    this.wednesdayTVRepeat = wednesdayTVRepeat;
    this.thursdayTVRepeat = thursdayTVRepeat;
    this.fridayTVRepeat = fridayTVRepeat;
    this.saturdayTVRepeat = saturdayTVRepeat;
    this.selectedDaysTVRepeat = selectedDaysTVRepeat;
    this.cancelButtonRepeatDaysDialog = cancelButtonRepeatDaysDialog;
    this.okButtonRepeatDaysDialog = okButtonRepeatDaysDialog;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so no parent layout params are applied;
   * suited to content handed to a dialog or bottom sheet. Children are checked in a fixed order
   * and the first missing one is reported by name.
   */
  public static LayoutDialogRepeatDaysBinding inflate(LayoutInflater inflater) {
    // With attachToRoot false, inflate returns the layout's own root view rather than a parent,
    // which is why it can be cast to ConstraintLayout below.
    View rootView = inflater.inflate(R.layout.layout_dialog_repeat_days, null, false);

    int id;
    // A failed lookup breaks out of this block with id still set, so the error below names
    // exactly that view.
    missingId: {
      // The lookup searches below rootView, which here is the freshly inflated root, so every
      // child must be declared inside this layout.
      id = R.id.sundayTVRepeat;
      // The generic result is cast to MaterialTextView on assignment, so a plain TextView under
      // this id fails with ClassCastException rather than the missing-view message.
      MaterialTextView sundayTVRepeat = ViewBindings.findChildViewById(rootView, id);
      if (sundayTVRepeat == null) {
        break missingId;
      }

      id = R.id.mondayTVRepeat;
      MaterialTextView mondayTVRepeat = ViewBindings.findChildViewById(rootView, id);
      if (mondayTVRepeat == null) {
        break missingId;
      }

      id = R.id.tuesdayTVRepeat;
      MaterialTextView tuesdayTVRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayTVRepeat == null) {
        break missingId;
      }

      id = R.id.wednesdayTVRepeat;
      MaterialTextView wednesdayTVRepeat = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayTVRepeat == null) {
        break missingId;
      }

      id = R.id.thursdayTVRepeat;
      MaterialTextView thursdayTVRepeat = ViewBindings.findChildViewById(rootView, id);
      if (thursdayTVRepeat == null) {
        break missingId;
      }

      id = R.id.fridayTVRepeat;
      MaterialTextView fridayTVRepeat = ViewBindings.findChildViewById(rootView, id);
      if (fridayTVRepeat == null) {
        break missingId;
      }

      // Example: if both mondayTVRepeat and saturdayTVRepeat are absent, the error names only
      // mondayTVRepeat, because it is checked first and the block is left at once.
      id = R.id.saturdayTVRepeat;
      MaterialTextView saturdayTVRepeat = ViewBindings.findChildViewById(rootView, id);
      if (saturdayTVRepeat == null) {
        break missingId;
      }

      id = R.id.selectedDaysTVRepeat;
      MaterialTextView selectedDaysTVRepeat = ViewBindings.findChildViewById(rootView, id);
      if (selectedDaysTVRepeat == null) {
        break missingId;
      }

      id = R.id.cancelButtonRepeatDaysDialog;
      MaterialButton cancelButtonRepeatDaysDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonRepeatDaysDialog == null) {
        break missingId;
      }

      // The last check; reaching the return below means all ten views were found.
      id = R.id.okButtonRepeatDaysDialog;
      MaterialButton okButtonRepeatDaysDialog = ViewBindings.findChildViewById(rootView, id);
      if (okButtonRepeatDaysDialog == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new LayoutDialogRepeatDaysBinding((ConstraintLayout) rootView, sundayTVRepeat,
          mondayTVRepeat, tuesdayTVRepeat, wednesdayTVRepeat, thursdayTVRepeat, fridayTVRepeat,
          saturdayTVRepeat, selectedDaysTVRepeat, cancelButtonRepeatDaysDialog,
          okButtonRepeatDaysDialog);
    }
    // Resolves the failed id to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The name comes from the inflated view's resources, giving a message that ends in ":id/" plus
    // the failed id's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final ConstraintLayout getRoot() {
    // Returns the root inflated above; because the parent was null, the caller must attach it
    // somewhere before it is shown.
    return rootView;
  }
}
