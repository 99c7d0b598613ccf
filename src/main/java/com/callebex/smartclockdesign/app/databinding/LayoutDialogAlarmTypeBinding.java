/*
 * Inflates the alarm type dialog content and gives callers the radio group plus the cancel and OK
 * buttons on a ConstraintLayout root. inflate finds five children in the order radio group, title,
 * message, cancel, OK, and hands all five to the constructor.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutDialogAlarmTypeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Only the group is bound; its individual radio buttons have no fields here.
   */
  public final RadioGroup radioGroup;

  public final MaterialButton cancelButtonAlarmTypeDialog;

  public final MaterialButton okButtonAlarmTypeDialog;

  /**
   * titleText and messageText are accepted and discarded; the root, radioGroup and both buttons
   * are kept.
   */
  public LayoutDialogAlarmTypeBinding(ConstraintLayout rootView,
      RadioGroup radioGroup, MaterialTextView titleText,
      MaterialTextView messageText, MaterialButton cancelButtonAlarmTypeDialog,
      MaterialButton okButtonAlarmTypeDialog) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.cancelButtonAlarmTypeDialog = cancelButtonAlarmTypeDialog;
    this.okButtonAlarmTypeDialog = okButtonAlarmTypeDialog;
  }

  /**
   * Inflates with no parent, so the dialog supplies the layout params. Every child is required
   * and the first one missing is reported by name.
   */
  public static LayoutDialogAlarmTypeBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.layout_dialog_alarm_type, null, false);

    int id;
    // Once any lookup returns null, the remaining ones are skipped; for example, an absent message
    // text stops the search before either button is checked and leaves id as R.id.messageText.
    missingId: {
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.messageText;
      MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.cancelButtonAlarmTypeDialog;
      MaterialButton cancelButtonAlarmTypeDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonAlarmTypeDialog == null) {
        break missingId;
      }

      id = R.id.okButtonAlarmTypeDialog;
      MaterialButton okButtonAlarmTypeDialog = ViewBindings.findChildViewById(rootView, id);
      if (okButtonAlarmTypeDialog == null) {
        break missingId;
      }

      return new LayoutDialogAlarmTypeBinding((ConstraintLayout) rootView, radioGroup, titleText,
          messageText, cancelButtonAlarmTypeDialog, okButtonAlarmTypeDialog);
    }
    // getResourceName can itself throw Resources.NotFoundException if id is not a known resource,
    // which would take the place of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
