package com.callebex.smartclockdesign.app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.braritec.livedigitalclock.ui.myViews.MyCustomRatingView;

public final class LayoutDialogRateusSettingsBinding implements ViewBinding {
  public final MaterialCardView rootView;

  /**
   * Keeps only the card root; the title, rating view and button are accepted but not stored.
   */
  public LayoutDialogRateusSettingsBinding(MaterialCardView rootView,
      MaterialTextView titleText, MyCustomRatingView rateusRatingView,
      MaterialTextView rateusButton) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
