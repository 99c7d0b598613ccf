/*
 * Inflates the snooze dialog and binds thirteen views under a ConstraintLayout root: two text
 * views, a close image, seven radio options, their group, a free-text input and a divider. inflate
 * checks fourteen ids, one of which is verified but not passed on, and hands the other thirteen
 * views to the constructor by position. All ids are integer literals, so what each lookup finds is
 * tied to a field only through that position.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutDialogSnoozeAlarmBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialTextView cancelButtonSnoozeAlarmDialog;

  public final ImageView clearSnoozeTimeImageView;

  public final MaterialTextView setButtonSnoozeAlarmDialog;

  /**
   * First of seven snooze options; all seven are MaterialRadioButton, so their order in inflate's
   * constructor call is the only thing tying each field to its id.
   */
  public final MaterialRadioButton snoozeOptionOne;

  public final MaterialRadioButton snoozeOptionTwo;

  public final MaterialRadioButton snoozeOptionThree;

  public final MaterialRadioButton snoozeOptionFour;

  public final MaterialRadioButton snoozeOptionFive;

  public final MaterialRadioButton snoozeOptionSix;

  public final MaterialRadioButton snoozeOptionSeven;

  /**
   * The RadioGroup holding the options, bound separately from the individual buttons.
   */
  public final RadioGroup optionGroup;

  /**
   * Free-text EditText alongside the fixed options, bound as a required child.
   */
  public final EditText customInput;

  public final View divider;

  /**
   * Takes the root and thirteen views in inflate's lookup order, without the text view that is
   * only verified, and stores each in one field.
   */
  public LayoutDialogSnoozeAlarmBinding(ConstraintLayout rootView,
      MaterialTextView titleText, ImageView closeIcon,
      MaterialTextView messageText, MaterialRadioButton snoozeOptionOne,
      MaterialRadioButton snoozeOptionTwo,
      MaterialRadioButton snoozeOptionThree,
      MaterialRadioButton snoozeOptionFour,
      MaterialRadioButton snoozeOptionFive, MaterialRadioButton snoozeOptionSix,
      MaterialRadioButton snoozeOptionSeven, RadioGroup optionGroup,
      EditText customInput, View divider) {
    this.rootView = rootView;
    this.cancelButtonSnoozeAlarmDialog = titleText;
    this.clearSnoozeTimeImageView = closeIcon;
    this.setButtonSnoozeAlarmDialog = messageText;
    this.snoozeOptionOne = snoozeOptionOne;
    this.snoozeOptionTwo = snoozeOptionTwo;
    this.snoozeOptionThree = snoozeOptionThree;
    this.snoozeOptionFour = snoozeOptionFour;
    this.snoozeOptionFive = snoozeOptionFive;
    this.snoozeOptionSix = snoozeOptionSix;
    this.snoozeOptionSeven = snoozeOptionSeven;
    this.optionGroup = optionGroup;
    this.customInput = customInput;
    this.divider = divider;
  }

  public static LayoutDialogSnoozeAlarmBinding inflate(LayoutInflater inflater) {
    // With no parent, the dialog container must supply layout params when the view is added.
    View rootView = inflater.inflate(2131492974, null, false);

    int id;
    // Lookups run in ascending id order; the first null stops the search and leaves id at the
    // failing literal, which the error path turns into a name.
    missingId: {
      id = 2131296532;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296553;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // Required text view that the binding does not keep
      id = 2131296820;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131297178;
      MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The seven option lookups run one to seven in order, so with options three and five both
      // absent, the error names option three.
      id = 2131297241;
      MaterialRadioButton snoozeOptionOne = ViewBindings.findChildViewById(rootView, id);
      if (snoozeOptionOne == null) {
        break missingId;
      }

      id = 2131297242;
      MaterialRadioButton snoozeOptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (snoozeOptionTwo == null) {
        break missingId;
      }

      id = 2131297243;
      MaterialRadioButton snoozeOptionThree = ViewBindings.findChildViewById(rootView, id);
      if (snoozeOptionThree == null) {
        break missingId;
      }

      id = 2131297244;
      MaterialRadioButton snoozeOptionFour = ViewBindings.findChildViewById(rootView, id);
      if (snoozeOptionFour == null) {
        break missingId;
      }

      id = 2131297245;
      MaterialRadioButton snoozeOptionFive = ViewBindings.findChildViewById(rootView, id);
      if (snoozeOptionFive == null) {
        break missingId;
      }

      id = 2131297246;
      MaterialRadioButton snoozeOptionSix = ViewBindings.findChildViewById(rootView, id);
      if (snoozeOptionSix == null) {
        break missingId;
      }

      id = 2131297247;
      MaterialRadioButton snoozeOptionSeven = ViewBindings.findChildViewById(rootView, id);
      if (snoozeOptionSeven == null) {
        break missingId;
      }

      id = 2131297248;
      RadioGroup optionGroup = ViewBindings.findChildViewById(rootView, id);
      if (optionGroup == null) {
        break missingId;
      }

      id = 2131297249;
      EditText customInput = ViewBindings.findChildViewById(rootView, id);
      if (customInput == null) {
        break missingId;
      }

      id = 2131297409;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The thirteen views go in by position; several share a type, so reordering them here would
      // compile yet store views under other fields.
      return new LayoutDialogSnoozeAlarmBinding((ConstraintLayout) rootView, titleText, closeIcon,
          messageText, snoozeOptionOne, snoozeOptionTwo, snoozeOptionThree, snoozeOptionFour,
          snoozeOptionFive, snoozeOptionSix, snoozeOptionSeven, optionGroup, customInput, divider);
    }
    // Whichever of the fourteen breaks is taken, the message names only the single id that failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
