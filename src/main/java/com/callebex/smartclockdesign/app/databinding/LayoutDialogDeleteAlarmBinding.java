/*
 * Inflates the delete alarm dialog and exposes its message and two tappable text views on a
 * ConstraintLayout root. Lookups run title, message, OK, cancel, and the constructor receives the
 * views in that order; the OK and cancel controls are MaterialTextView, not button, types.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutDialogDeleteAlarmBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * The message text, stored from the constructor's messageText argument, which inflate fills with
   * the view found under R.id.text2.
   */
  public final MaterialTextView text2;

  /**
   * Filled from confirmText, which inflate supplies from R.id.okButtonDeleteAlarmDialog.
   */
  public final MaterialTextView okButtonDeleteAlarmDialog;

  public final MaterialTextView cancelButtonDeleteAlarmDialog;

  /**
   * titleText is not stored; messageText is kept as text2 and confirmText as the OK button.
   */
  public LayoutDialogDeleteAlarmBinding(ConstraintLayout rootView,
      MaterialTextView titleText, MaterialTextView messageText,
      MaterialTextView confirmText, MaterialTextView cancelButtonDeleteAlarmDialog) {
    this.rootView = rootView;
    this.text2 = messageText;
    this.okButtonDeleteAlarmDialog = confirmText;
    this.cancelButtonDeleteAlarmDialog = cancelButtonDeleteAlarmDialog;
  }

  /**
   * Inflates with no parent, so the dialog supplies the layout params. Every child is required
   * and the first one missing is reported by name.
   */
  public static LayoutDialogDeleteAlarmBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.layout_dialog_delete_alarm, null, false);

    int id;
    // The title is looked up only to confirm it exists; a layout without it fails here even though
    // no field keeps it.
    missingId: {
      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.text2;
      MaterialTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.okButtonDeleteAlarmDialog;
      MaterialTextView okButtonDeleteAlarmDialog = ViewBindings.findChildViewById(rootView, id);
      if (okButtonDeleteAlarmDialog == null) {
        break missingId;
      }

      id = R.id.cancelButtonDeleteAlarmDialog;
      MaterialTextView cancelButtonDeleteAlarmDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonDeleteAlarmDialog == null) {
        break missingId;
      }

      // The four views are passed by position, and all are MaterialTextView, so reordering them
      // would still compile and store each under another field.
      return new LayoutDialogDeleteAlarmBinding((ConstraintLayout) rootView, titleText, text2,
          okButtonDeleteAlarmDialog, cancelButtonDeleteAlarmDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
