/*
 * Inflates the rate-us dialog, whose root is a MaterialCardView, and exposes the custom rating
 * view plus submit and cancel text controls. Lookups run title, rating view, submit, cancel, and
 * each must succeed before the next is tried.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.braritec.livedigitalclock.ui.myViews.MyCustomRatingView;

public final class LayoutDialogRateusSettingsBinding implements ViewBinding {
  public final MaterialCardView rootView;

  /**
   * The rating control, taken from the constructor's rateusRatingView argument, which inflate
   * fills from R.id.ratingView.
   */
  public final MyCustomRatingView ratingView;

  public final MaterialTextView submitButtonRateUs;

  public final MaterialTextView cancelButtonRateUs;

  /**
   * The title is not stored; the rating view is kept as ratingView and rateusButton as the submit
   * button.
   */
  public LayoutDialogRateusSettingsBinding(MaterialCardView rootView,
      MaterialTextView titleText, MyCustomRatingView rateusRatingView,
      MaterialTextView rateusButton, MaterialTextView cancelButtonRateUs) {
    this.rootView = rootView;
    this.ratingView = rateusRatingView;
    this.submitButtonRateUs = rateusButton;
    this.cancelButtonRateUs = cancelButtonRateUs;
  }

  /**
   * Inflates with no parent, so the dialog supplies the layout params. Every child is required
   * and the first one missing is reported by name.
   */
  public static LayoutDialogRateusSettingsBinding inflate(LayoutInflater inflater) {
    // The root must be a MaterialCardView for the cast in the return below to succeed.
    View rootView = inflater.inflate(R.layout.layout_dialog_rateus_settings, null, false);

    int id;
    missingId: {
      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The generic lookup casts to the custom rating type, so a view of another class under this
      // id throws ClassCastException instead of taking the break path.
      id = R.id.ratingView;
      MyCustomRatingView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.submitButtonRateUs;
      MaterialTextView submitButtonRateUs = ViewBindings.findChildViewById(rootView, id);
      if (submitButtonRateUs == null) {
        break missingId;
      }

      id = R.id.cancelButtonRateUs;
      MaterialTextView cancelButtonRateUs = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonRateUs == null) {
        break missingId;
      }

      return new LayoutDialogRateusSettingsBinding((MaterialCardView) rootView, titleText,
          ratingView, submitButtonRateUs, cancelButtonRateUs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final MaterialCardView getRoot() {
    return rootView;
  }
}
