/*
 * Binds the subscription screen: a close image, three title texts, and three plan cards (weekly,
 * monthly, yearly), each with a card, an inner layout, a radio button, a label and a price. Below
 * them come a continue button and three link texts. inflate builds R.layout.fragment_billing,
 * resolves twenty-three children in top-down order and throws, naming the first one missing. The
 * constructor stores them and fills one alias per radio button: weeklyOption, monthlyOption and
 * yearlyOption are the same objects as the radio button fields, so state set under either name is
 * shared.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentBillingBinding implements ViewBinding {
  /**
   * Root returned by getRoot, and the view that all of inflate's lookups searched under.
   */
  public final ConstraintLayout rootView;

  /**
   * First of the twenty-three children and the first looked up, so a layout missing every view
   * reports closeButtonBilling.
   */
  public final ImageView closeButtonBilling;

  public final MaterialTextView titleBillingTV1;

  public final MaterialTextView titleBillingTV2;

  public final MaterialTextView titleBillingTV3;

  /**
   * Each plan repeats the same five-view group in this order: card, inner ConstraintLayout, radio
   * button, label text, price text.
   */
  public final MaterialCardView weeklyCardLayout;

  public final ConstraintLayout weeklyConstraintLayout;

  public final MaterialRadioButton weeklyRadioButton;

  /** Same view as weeklyRadioButton. */
  public final MaterialRadioButton weeklyOption;

  public final MaterialTextView weeklyLabelBillingTV;

  public final MaterialTextView weeklyPriceBillingTV;

  public final MaterialCardView monthlyCardLayout;

  public final ConstraintLayout monthlyConstraintLayout;

  public final MaterialRadioButton monthlyRadioButton;

  /** Same view as monthlyRadioButton. */
  public final MaterialRadioButton monthlyOption;

  public final MaterialTextView monthlyLabelBillingTV;

  public final MaterialTextView monthlyPriceBillingTV;

  public final MaterialCardView yearlyCardLayout;

  public final ConstraintLayout yearlyConstraintLayout;

  public final MaterialRadioButton yearlyRadioButton;

  /** Same view as yearlyRadioButton. */
  public final MaterialRadioButton yearlyOption;

  public final MaterialTextView yearlyLabelBillingTV;

  public final MaterialTextView yearlyPriceBillingTV;

  public final MaterialButton continueButtonBilling;

  /**
   * Declared as MaterialTextView rather than a button type, so the layout must give this id a
   * MaterialTextView or a subclass.
   */
  public final MaterialTextView cancelSubscriptionButtonBilling;

  /**
   * The terms and privacy texts are plain fields looked up like the rest; nothing in this class
   * sets their content or click handling.
   */
  public final MaterialTextView termsOfUseBilling;

  public final MaterialTextView privacyPolicyBilling;

  /**
   * Takes twenty-four views. The three option aliases come from the radio button arguments rather
   * than being passed, so the parameter list has three fewer entries than the field list.
   */
  public FragmentBillingBinding(ConstraintLayout rootView, ImageView closeButtonBilling,
      MaterialTextView titleBillingTV1, MaterialTextView titleBillingTV2,
      MaterialTextView titleBillingTV3, MaterialCardView weeklyCardLayout,
      ConstraintLayout weeklyConstraintLayout, MaterialRadioButton weeklyRadioButton,
      MaterialTextView weeklyLabelBillingTV, MaterialTextView weeklyPriceBillingTV,
      MaterialCardView monthlyCardLayout, ConstraintLayout monthlyConstraintLayout,
      MaterialRadioButton monthlyRadioButton, MaterialTextView monthlyLabelBillingTV,
      MaterialTextView monthlyPriceBillingTV, MaterialCardView yearlyCardLayout,
      ConstraintLayout yearlyConstraintLayout, MaterialRadioButton yearlyRadioButton,
      MaterialTextView yearlyLabelBillingTV, MaterialTextView yearlyPriceBillingTV,
      MaterialButton continueButtonBilling, MaterialTextView cancelSubscriptionButtonBilling,
      MaterialTextView termsOfUseBilling, MaterialTextView privacyPolicyBilling) {
    this.rootView = rootView;
    this.closeButtonBilling = closeButtonBilling;
    this.titleBillingTV1 = titleBillingTV1;
    this.titleBillingTV2 = titleBillingTV2;
    this.titleBillingTV3 = titleBillingTV3;
    this.weeklyCardLayout = weeklyCardLayout;
    this.weeklyConstraintLayout = weeklyConstraintLayout;
    this.weeklyRadioButton = weeklyRadioButton;
    // Aliasing by reference: checking weeklyOption checks weeklyRadioButton, since both name one
    // view.
    this.weeklyOption = weeklyRadioButton;
    this.weeklyLabelBillingTV = weeklyLabelBillingTV;
    this.weeklyPriceBillingTV = weeklyPriceBillingTV;
    this.monthlyCardLayout = monthlyCardLayout;
    this.monthlyConstraintLayout = monthlyConstraintLayout;
    this.monthlyRadioButton = monthlyRadioButton;
    // Same aliasing as the weekly pair: monthlyOption and monthlyRadioButton are one view.
    this.monthlyOption = monthlyRadioButton;
    this.monthlyLabelBillingTV = monthlyLabelBillingTV;
    this.monthlyPriceBillingTV = monthlyPriceBillingTV;
    this.yearlyCardLayout = yearlyCardLayout;
    this.yearlyConstraintLayout = yearlyConstraintLayout;
    this.yearlyRadioButton = yearlyRadioButton;
    // Third alias. All three option fields are final and are set here and nowhere else.
    this.yearlyOption = yearlyRadioButton;
    this.yearlyLabelBillingTV = yearlyLabelBillingTV;
    this.yearlyPriceBillingTV = yearlyPriceBillingTV;
    this.continueButtonBilling = continueButtonBilling;
    this.cancelSubscriptionButtonBilling = cancelSubscriptionButtonBilling;
    this.termsOfUseBilling = termsOfUseBilling;
    this.privacyPolicyBilling = privacyPolicyBilling;
  }

  /**
   * Inflates without attaching unless attachToParent is true, the form a fragment's onCreateView
   * passes its container to. Each required child is looked up in turn; the first one missing stops
   * the search and its id is reported.
   */
  public static FragmentBillingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false keeps the returned view the layout root even when attachToParent is
    // true; passing true would return parent instead.
    View rootView = inflater.inflate(R.layout.fragment_billing, parent, false);
    if (attachToParent) {
      // The root is attached before the lookups, so a missing child leaves it already added to
      // parent when the exception is thrown.
      parent.addView(rootView);
    }

    // Updated before each lookup, so when the block breaks early it holds exactly the id just
    // tried. The compiler accepts its use below because every break follows an assignment.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found, and
    // the error below names it.
    missingId: {
      id = R.id.closeButtonBilling;
      // Each lookup returns null for an absent id, and the break skips all later lookups, so only
      // one id is reported even when several views are missing.
      ImageView closeButtonBilling = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonBilling == null) {
        break missingId;
      }

      id = R.id.titleBillingTV1;
      MaterialTextView titleBillingTV1 = ViewBindings.findChildViewById(rootView, id);
      if (titleBillingTV1 == null) {
        break missingId;
      }

      id = R.id.titleBillingTV2;
      MaterialTextView titleBillingTV2 = ViewBindings.findChildViewById(rootView, id);
      if (titleBillingTV2 == null) {
        break missingId;
      }

      id = R.id.titleBillingTV3;
      MaterialTextView titleBillingTV3 = ViewBindings.findChildViewById(rootView, id);
      if (titleBillingTV3 == null) {
        break missingId;
      }

      id = R.id.weeklyCardLayout;
      MaterialCardView weeklyCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (weeklyCardLayout == null) {
        break missingId;
      }

      id = R.id.weeklyConstraintLayout;
      // A ConstraintLayout nested inside the card. Only the outer root is cast explicitly; this
      // one gets its type from the variable.
      ConstraintLayout weeklyConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (weeklyConstraintLayout == null) {
        break missingId;
      }

      id = R.id.weeklyRadioButton;
      // If the view under this id is some other class, the assigned type makes the call fail with
      // ClassCastException instead of taking the break.
      MaterialRadioButton weeklyRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (weeklyRadioButton == null) {
        break missingId;
      }

      id = R.id.weeklyLabelBillingTV;
      MaterialTextView weeklyLabelBillingTV = ViewBindings.findChildViewById(rootView, id);
      if (weeklyLabelBillingTV == null) {
        break missingId;
      }

      id = R.id.weeklyPriceBillingTV;
      MaterialTextView weeklyPriceBillingTV = ViewBindings.findChildViewById(rootView, id);
      if (weeklyPriceBillingTV == null) {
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

      id = R.id.monthlyLabelBillingTV;
      MaterialTextView monthlyLabelBillingTV = ViewBindings.findChildViewById(rootView, id);
      if (monthlyLabelBillingTV == null) {
        break missingId;
      }

      id = R.id.monthlyPriceBillingTV;
      MaterialTextView monthlyPriceBillingTV = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPriceBillingTV == null) {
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

      id = R.id.yearlyLabelBillingTV;
      MaterialTextView yearlyLabelBillingTV = ViewBindings.findChildViewById(rootView, id);
      if (yearlyLabelBillingTV == null) {
        break missingId;
      }

      id = R.id.yearlyPriceBillingTV;
      MaterialTextView yearlyPriceBillingTV = ViewBindings.findChildViewById(rootView, id);
      if (yearlyPriceBillingTV == null) {
        break missingId;
      }

      // Lookups continue past the three plans in the same top-down order: if the continue button
      // and a link text are both absent, the message names continueButtonBilling.
      id = R.id.continueButtonBilling;
      MaterialButton continueButtonBilling = ViewBindings.findChildViewById(rootView, id);
      if (continueButtonBilling == null) {
        break missingId;
      }

      id = R.id.cancelSubscriptionButtonBilling;
      MaterialTextView cancelSubscriptionButtonBilling =
          ViewBindings.findChildViewById(rootView, id);
      if (cancelSubscriptionButtonBilling == null) {
        break missingId;
      }

      id = R.id.termsOfUseBilling;
      MaterialTextView termsOfUseBilling = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseBilling == null) {
        break missingId;
      }

      // Last lookup; reaching the return after it means all twenty-three children were found
      // non-null.
      id = R.id.privacyPolicyBilling;
      MaterialTextView privacyPolicyBilling = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyBilling == null) {
        break missingId;
      }

      // The cast holds only while the layout's top element is a ConstraintLayout.
      return new FragmentBillingBinding((ConstraintLayout) rootView, closeButtonBilling,
          titleBillingTV1, titleBillingTV2, titleBillingTV3, weeklyCardLayout,
          weeklyConstraintLayout, weeklyRadioButton, weeklyLabelBillingTV, weeklyPriceBillingTV,
          monthlyCardLayout, monthlyConstraintLayout, monthlyRadioButton, monthlyLabelBillingTV,
          monthlyPriceBillingTV, yearlyCardLayout, yearlyConstraintLayout, yearlyRadioButton,
          yearlyLabelBillingTV, yearlyPriceBillingTV, continueButtonBilling,
          cancelSubscriptionButtonBilling, termsOfUseBilling, privacyPolicyBilling);
    }
    // Built only after a break, using the inflated root's resources, so the message shows the full
    // resource name rather than the number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, which is not an InflateException, so handlers catching
    // only InflateException do not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    // Same instance on every call: the root that inflate cast and stored, or the one given to the
    // constructor.
    return rootView;
  }
}
