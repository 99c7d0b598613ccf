/*
 * Binds an already inflated wallpaper apply dialog and exposes its three radio options, their
 * group and the apply and cancel buttons. bind searches eight children in the order title, home
 * option, description, lock screen option, both option, group, apply, cancel, and passes them to
 * the constructor by position. Because the constructor's parameter names are generic, each field
 * gets the right view only through that argument order.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutDialogApplyWallpaperOptionsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Home screen option; filled from the constructor's optionOneButton, which bind supplies from
   * R.id.radio_home.
   */
  public final MaterialRadioButton radioHome;

  /**
   * Filled from optionTwoButton, the view bind finds under R.id.radio_lock_screen.
   */
  public final MaterialRadioButton radioLockScreen;

  /**
   * Filled from optionThreeButton, the view bind finds under R.id.radio_apply_both.
   */
  public final MaterialRadioButton radioApplyBoth;

  public final RadioGroup radioGroup;

  public final MaterialButton applyWallpaperButtonDialog;

  public final MaterialButton cancelWallpaperButtonDialog;

  /**
   * The title and description are discarded. The three options are stored as radioHome,
   * radioLockScreen and radioApplyBoth, and their group as radioGroup.
   */
  public LayoutDialogApplyWallpaperOptionsBinding(ConstraintLayout rootView,
      MaterialTextView titleText, MaterialRadioButton optionOneButton,
      MaterialTextView descriptionText,
      MaterialRadioButton optionTwoButton,
      MaterialRadioButton optionThreeButton, RadioGroup optionGroup,
      MaterialButton applyWallpaperButtonDialog, MaterialButton cancelWallpaperButtonDialog) {
    this.rootView = rootView;
    this.radioHome = optionOneButton;
    this.radioLockScreen = optionTwoButton;
    this.radioApplyBoth = optionThreeButton;
    this.radioGroup = optionGroup;
    this.applyWallpaperButtonDialog = applyWallpaperButtonDialog;
    this.cancelWallpaperButtonDialog = cancelWallpaperButtonDialog;
  }

  /**
   * Binds the dialog content inflated by the caller; every child is required and the first one
   * missing is reported by name.
   */
  public static LayoutDialogApplyWallpaperOptionsBinding bind(View rootView) {
    int id;
    // The description is looked up between the first and second options, so if both it and the
    // lock screen option are absent, the error names descriptionText.
    missingId: {
      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.radio_home;
      MaterialRadioButton radioHome = ViewBindings.findChildViewById(rootView, id);
      if (radioHome == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.radio_lock_screen;
      MaterialRadioButton radioLockScreen = ViewBindings.findChildViewById(rootView, id);
      if (radioLockScreen == null) {
        break missingId;
      }

      id = R.id.radio_apply_both;
      MaterialRadioButton radioApplyBoth = ViewBindings.findChildViewById(rootView, id);
      if (radioApplyBoth == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.applyWallpaperButtonDialog;
      MaterialButton applyWallpaperButtonDialog = ViewBindings.findChildViewById(rootView, id);
      if (applyWallpaperButtonDialog == null) {
        break missingId;
      }

      id = R.id.cancelWallpaperButtonDialog;
      MaterialButton cancelWallpaperButtonDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelWallpaperButtonDialog == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly: swapping
      // radioHome and radioLockScreen here would still compile and store each under the other's
      // field, since both are MaterialRadioButton.
      return new LayoutDialogApplyWallpaperOptionsBinding((ConstraintLayout) rootView, titleText,
          radioHome, descriptionText, radioLockScreen, radioApplyBoth, radioGroup,
          applyWallpaperButtonDialog, cancelWallpaperButtonDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
