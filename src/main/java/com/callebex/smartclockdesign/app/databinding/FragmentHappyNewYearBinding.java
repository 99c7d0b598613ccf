/*
 * Binds a subscription offer screen: a close button, three feature labels, and three plan cards
 * (weekly, monthly, yearly). Each plan has a card, an inner ConstraintLayout, a radio button, a
 * label and a price text, and the screen ends with a continue button and three text links. Unlike
 * the other bindings in this package, it offers only bind, so the caller supplies a view it has
 * already inflated and attached as it chose. bind resolves the twenty-three required children in
 * order and then builds the binding, storing each plan's radio button under two field names. Any
 * missing child stops binding with a NullPointerException that names its id.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Fields are set once by the constructor; three pairs of them point at the same radio button
 * views.
 */
public final class FragmentHappyNewYearBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView closeButtonNewYear;

  public final MaterialTextView featureLabelFirst;

  public final MaterialTextView featureLabelSecond;

  public final MaterialTextView featureLabelThird;

  public final MaterialCardView weeklyCardLayout;

  public final ConstraintLayout weeklyConstraintLayout;

  /**
   * The three plan radio buttons are found one by one; the binding does nothing to make them
   * mutually exclusive, so clearing the others when one is chosen is left to the layout or the
   * caller.
   */
  public final MaterialRadioButton weeklyRadioButton;

  /** Same view as weeklyRadioButton. */
  public final MaterialRadioButton weeklyOption;

  public final MaterialTextView weeklyLabelNewYearTV;

  public final MaterialTextView weeklyPriceNewYearTV;

  public final MaterialCardView monthlyCardLayout;

  public final ConstraintLayout monthlyConstraintLayout;

  public final MaterialRadioButton monthlyRadioButton;

  /** Same view as monthlyRadioButton. */
  public final MaterialRadioButton monthlyOption;

  public final MaterialTextView monthlyLabelNewYearTV;

  public final MaterialTextView monthlyPriceNewYearTV;

  public final MaterialCardView yearlyCardLayout;

  public final ConstraintLayout yearlyConstraintLayout;

  public final MaterialRadioButton yearlyRadioButton;

  /** Same view as yearlyRadioButton. */
  public final MaterialRadioButton yearlyOption;

  public final MaterialTextView yearlyLabelNewYearTV;

  public final MaterialTextView yearlyPriceNewYearTV;

  public final MaterialButton continueButtonNewYear;

  /**
   * Typed as a text view rather than a button, so it responds to taps only through a listener the
   * caller sets.
   */
  public final MaterialTextView cancelSubscriptionButtonNewYear;

  public final MaterialTextView termsOfUseNewYear;

  public final MaterialTextView privacyPolicyNewYear;

  /**
   * Takes twenty-four views, rootView plus twenty-three children, but fills twenty-seven fields,
   * because each of the three plan radio buttons is written twice.
   */
  public FragmentHappyNewYearBinding(ConstraintLayout rootView, ImageView closeButtonNewYear,
      MaterialTextView featureLabelFirst, MaterialTextView featureLabelSecond,
      MaterialTextView featureLabelThird, MaterialCardView weeklyCardLayout,
      ConstraintLayout weeklyConstraintLayout, MaterialRadioButton weeklyRadioButton,
      MaterialTextView weeklyLabelNewYearTV, MaterialTextView weeklyPriceNewYearTV,
      MaterialCardView monthlyCardLayout, ConstraintLayout monthlyConstraintLayout,
      MaterialRadioButton monthlyRadioButton, MaterialTextView monthlyLabelNewYearTV,
      MaterialTextView monthlyPriceNewYearTV, MaterialCardView yearlyCardLayout,
      ConstraintLayout yearlyConstraintLayout, MaterialRadioButton yearlyRadioButton,
      MaterialTextView yearlyLabelNewYearTV, MaterialTextView yearlyPriceNewYearTV,
      MaterialButton continueButtonNewYear, MaterialTextView cancelSubscriptionButtonNewYear,
      MaterialTextView termsOfUseNewYear, MaterialTextView privacyPolicyNewYear) {
    this.rootView = rootView;
    this.closeButtonNewYear = closeButtonNewYear;
    this.featureLabelFirst = featureLabelFirst;
    this.featureLabelSecond = featureLabelSecond;
    this.featureLabelThird = featureLabelThird;
    this.weeklyCardLayout = weeklyCardLayout;
    this.weeklyConstraintLayout = weeklyConstraintLayout;
    this.weeklyRadioButton = weeklyRadioButton;
    // There is no parameter or lookup for weeklyOption, so the alias can never hold a different
    // view than weeklyRadioButton; the same holds for the monthly and yearly pairs below.
    this.weeklyOption = weeklyRadioButton;
    this.weeklyLabelNewYearTV = weeklyLabelNewYearTV;
    this.weeklyPriceNewYearTV = weeklyPriceNewYearTV;
    this.monthlyCardLayout = monthlyCardLayout;
    this.monthlyConstraintLayout = monthlyConstraintLayout;
    this.monthlyRadioButton = monthlyRadioButton;
    this.monthlyOption = monthlyRadioButton;
    this.monthlyLabelNewYearTV = monthlyLabelNewYearTV;
    this.monthlyPriceNewYearTV = monthlyPriceNewYearTV;
    this.yearlyCardLayout = yearlyCardLayout;
    this.yearlyConstraintLayout = yearlyConstraintLayout;
    this.yearlyRadioButton = yearlyRadioButton;
    this.yearlyOption = yearlyRadioButton;
    this.yearlyLabelNewYearTV = yearlyLabelNewYearTV;
    this.yearlyPriceNewYearTV = yearlyPriceNewYearTV;
    this.continueButtonNewYear = continueButtonNewYear;
    this.cancelSubscriptionButtonNewYear = cancelSubscriptionButtonNewYear;
    this.termsOfUseNewYear = termsOfUseNewYear;
    this.privacyPolicyNewYear = privacyPolicyNewYear;
  }

  /**
   * Binds a view already inflated from R.layout.fragment_happy_new_year, as the caller inflates it
   * itself. The children are looked up below the root; the first missing one is reported by id.
   */
  public static FragmentHappyNewYearBinding bind(View rootView) {

    // rootView must be non-null; its first use is in the lookups below, and nothing is inflated
    // here.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found, and
    // the error below names it.
    missingId: {
      // If rootView comes from a layout without these ids, the first absent one in this order is
      // the one reported, starting with closeButtonNewYear.
      id = R.id.closeButtonNewYear;
      ImageView closeButtonNewYear = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonNewYear == null) {
        break missingId;
      }

      id = R.id.featureLabelFirst;
      MaterialTextView featureLabelFirst = ViewBindings.findChildViewById(rootView, id);
      if (featureLabelFirst == null) {
        break missingId;
      }

      id = R.id.featureLabelSecond;
      MaterialTextView featureLabelSecond = ViewBindings.findChildViewById(rootView, id);
      if (featureLabelSecond == null) {
        break missingId;
      }

      id = R.id.featureLabelThird;
      MaterialTextView featureLabelThird = ViewBindings.findChildViewById(rootView, id);
      if (featureLabelThird == null) {
        break missingId;
      }

      id = R.id.weeklyCardLayout;
      MaterialCardView weeklyCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (weeklyCardLayout == null) {
        break missingId;
      }

      id = R.id.weeklyConstraintLayout;
      ConstraintLayout weeklyConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (weeklyConstraintLayout == null) {
        break missingId;
      }

      id = R.id.weeklyRadioButton;
      // Only this lookup feeds both weeklyRadioButton and weeklyOption.
      MaterialRadioButton weeklyRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (weeklyRadioButton == null) {
        break missingId;
      }

      id = R.id.weeklyLabelNewYearTV;
      MaterialTextView weeklyLabelNewYearTV = ViewBindings.findChildViewById(rootView, id);
      if (weeklyLabelNewYearTV == null) {
        break missingId;
      }

      id = R.id.weeklyPriceNewYearTV;
      MaterialTextView weeklyPriceNewYearTV = ViewBindings.findChildViewById(rootView, id);
      if (weeklyPriceNewYearTV == null) {
        break missingId;
      }

      id = R.id.monthlyCardLayout;
      MaterialCardView monthlyCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthlyCardLayout == null) {
        break missingId;
      }

      id = R.id.monthlyConstraintLayout;
      ConstraintLayout monthlyConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthlyConstraintLayout == null) {
        break missingId;
      }

      id = R.id.monthlyRadioButton;
      MaterialRadioButton monthlyRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (monthlyRadioButton == null) {
        break missingId;
      }

      id = R.id.monthlyLabelNewYearTV;
      MaterialTextView monthlyLabelNewYearTV = ViewBindings.findChildViewById(rootView, id);
      if (monthlyLabelNewYearTV == null) {
        break missingId;
      }

      id = R.id.monthlyPriceNewYearTV;
      MaterialTextView monthlyPriceNewYearTV = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPriceNewYearTV == null) {
        break missingId;
      }

      id = R.id.yearlyCardLayout;
      MaterialCardView yearlyCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearlyCardLayout == null) {
        break missingId;
      }

      id = R.id.yearlyConstraintLayout;
      ConstraintLayout yearlyConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (yearlyConstraintLayout == null) {
        break missingId;
      }

      id = R.id.yearlyRadioButton;
      MaterialRadioButton yearlyRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (yearlyRadioButton == null) {
        break missingId;
      }

      id = R.id.yearlyLabelNewYearTV;
      MaterialTextView yearlyLabelNewYearTV = ViewBindings.findChildViewById(rootView, id);
      if (yearlyLabelNewYearTV == null) {
        break missingId;
      }

      id = R.id.yearlyPriceNewYearTV;
      MaterialTextView yearlyPriceNewYearTV = ViewBindings.findChildViewById(rootView, id);
      if (yearlyPriceNewYearTV == null) {
        break missingId;
      }

      id = R.id.continueButtonNewYear;
      MaterialButton continueButtonNewYear = ViewBindings.findChildViewById(rootView, id);
      if (continueButtonNewYear == null) {
        break missingId;
      }

      id = R.id.cancelSubscriptionButtonNewYear;
      MaterialTextView cancelSubscriptionButtonNewYear =
          ViewBindings.findChildViewById(rootView, id);
      if (cancelSubscriptionButtonNewYear == null) {
        break missingId;
      }

      id = R.id.termsOfUseNewYear;
      MaterialTextView termsOfUseNewYear = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseNewYear == null) {
        break missingId;
      }

      // Last lookup; if it succeeds, all twenty-three children exist and the binding is built.
      id = R.id.privacyPolicyNewYear;
      MaterialTextView privacyPolicyNewYear = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyNewYear == null) {
        break missingId;
      }

      // The cast holds only while the layout's top element is a ConstraintLayout.
      return new FragmentHappyNewYearBinding((ConstraintLayout) rootView, closeButtonNewYear,
          featureLabelFirst, featureLabelSecond, featureLabelThird, weeklyCardLayout,
          weeklyConstraintLayout, weeklyRadioButton, weeklyLabelNewYearTV, weeklyPriceNewYearTV,
          monthlyCardLayout, monthlyConstraintLayout, monthlyRadioButton, monthlyLabelNewYearTV,
          monthlyPriceNewYearTV, yearlyCardLayout, yearlyConstraintLayout, yearlyRadioButton,
          yearlyLabelNewYearTV, yearlyPriceNewYearTV, continueButtonNewYear,
          cancelSubscriptionButtonNewYear, termsOfUseNewYear, privacyPolicyNewYear);
    }
    // Converts the failed numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch ends binding here with NullPointerException; no partial binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the view that was passed to bind, the same instance the caller already holds, now
   * typed as ConstraintLayout.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
