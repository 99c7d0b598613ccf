/*
 * Holds typed references to the views of the clock settings screen: a back button, four theme
 * texts, language and snooze rows with their current-value texts, rate, share, feedback and
 * privacy rows, and a native ad frame. The static inflate method builds an instance. It inflates
 * R.layout.fragment_clock_settings, optionally attaches it, resolves every child by id in a fixed
 * order and passes them all to the constructor. Callers then read the public final fields and hand
 * getRoot() back as the screen's view. When inflate returns, every field is non-null, because any
 * absent child ends the call with an exception.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Each field is assigned once in the constructor and never changes, so a binding stays tied to the
 * one view tree it was built from; binding a new tree needs another inflate.
 */
public final class FragmentClockSettingsBinding implements ViewBinding {
  /**
   * Top of the inflated tree, typed as ConstraintLayout through the cast in inflate, and the value
   * getRoot returns.
   */
  public final ConstraintLayout rootView;

  public final ImageView backButtonSettings;

  public final MaterialTextView themeOne;

  public final ConstraintLayout languageLayoutSettings;

  public final MaterialTextView selectedLanguageNameText;

  /**
   * The field keeps the capitalised spelling of its layout id, R.id.SnoozeAlarmLayoutSettings, so
   * references in other code must use that exact name.
   */
  public final ConstraintLayout SnoozeAlarmLayoutSettings;

  public final MaterialTextView selectedSnoozeAlarmTextView;

  public final MaterialTextView themeTwo;

  public final ConstraintLayout rateUsLayoutSettings;

  public final ConstraintLayout shareLayoutSettings;

  public final MaterialTextView themeThree;

  public final ConstraintLayout feedBackLayoutSettings;

  public final MaterialTextView themeFour;

  public final ConstraintLayout privacyPolicyLayoutSettings;

  public final FrameLayout nativeAdContainer;

  /**
   * Stores the views as given without checking them; inflate is what ensures none is null, so a
   * direct caller takes on that duty and must pass the fifteen views in the order of the fields.
   */
  public FragmentClockSettingsBinding(ConstraintLayout rootView, ImageView backButtonSettings,
      MaterialTextView themeOne, ConstraintLayout languageLayoutSettings,
      MaterialTextView selectedLanguageNameText, ConstraintLayout SnoozeAlarmLayoutSettings,
      MaterialTextView selectedSnoozeAlarmTextView, MaterialTextView themeTwo,
      ConstraintLayout rateUsLayoutSettings, ConstraintLayout shareLayoutSettings,
      MaterialTextView themeThree, ConstraintLayout feedBackLayoutSettings,
      MaterialTextView themeFour, ConstraintLayout privacyPolicyLayoutSettings,
      FrameLayout nativeAdContainer) {
    this.rootView = rootView;
    this.backButtonSettings = backButtonSettings;
    this.themeOne = themeOne;
    this.languageLayoutSettings = languageLayoutSettings;
    this.selectedLanguageNameText = selectedLanguageNameText;
    this.SnoozeAlarmLayoutSettings = SnoozeAlarmLayoutSettings;
    this.selectedSnoozeAlarmTextView = selectedSnoozeAlarmTextView;
    this.themeTwo = themeTwo;
    this.rateUsLayoutSettings = rateUsLayoutSettings;
    this.shareLayoutSettings = shareLayoutSettings;
    this.themeThree = themeThree;
    this.feedBackLayoutSettings = feedBackLayoutSettings;
    this.themeFour = themeFour;
    this.privacyPolicyLayoutSettings = privacyPolicyLayoutSettings;
    this.nativeAdContainer = nativeAdContainer;
  }

  /**
   * Inflates without attaching unless attachToParent is true, the form a fragment's onCreateView
   * passes its container to. Each required child is looked up in turn; the first one missing stops
   * the search and its id is reported.
   */
  public static FragmentClockSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent together with false lets the inflater build layout params from the parent
    // while leaving the root detached; attaching, if wanted, happens only in the next step.
    View rootView = inflater.inflate(R.layout.fragment_clock_settings, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException; with false, parent may be null, and the root's layout_ attributes
      // are then not applied.
      parent.addView(rootView);
    }

    // Declared outside the labelled block so that its last value is still in scope for the error
    // message after a break.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found, and
    // the error below names it.
    missingId: {
      // Lookups run in declaration order; if both backButtonSettings and themeOne were absent,
      // only backButtonSettings would be named, since the first break ends the search.
      id = R.id.backButtonSettings;
      ImageView backButtonSettings = ViewBindings.findChildViewById(rootView, id);
      if (backButtonSettings == null) {
        break missingId;
      }

      id = R.id.themeOne;
      MaterialTextView themeOne = ViewBindings.findChildViewById(rootView, id);
      if (themeOne == null) {
        break missingId;
      }

      id = R.id.languageLayoutSettings;
      ConstraintLayout languageLayoutSettings = ViewBindings.findChildViewById(rootView, id);
      if (languageLayoutSettings == null) {
        break missingId;
      }

      id = R.id.selectedLanguageNameText;
      MaterialTextView selectedLanguageNameText = ViewBindings.findChildViewById(rootView, id);
      if (selectedLanguageNameText == null) {
        break missingId;
      }

      id = R.id.SnoozeAlarmLayoutSettings;
      ConstraintLayout SnoozeAlarmLayoutSettings = ViewBindings.findChildViewById(rootView, id);
      if (SnoozeAlarmLayoutSettings == null) {
        break missingId;
      }

      id = R.id.selectedSnoozeAlarmTextView;
      MaterialTextView selectedSnoozeAlarmTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedSnoozeAlarmTextView == null) {
        break missingId;
      }

      id = R.id.themeTwo;
      MaterialTextView themeTwo = ViewBindings.findChildViewById(rootView, id);
      if (themeTwo == null) {
        break missingId;
      }

      id = R.id.rateUsLayoutSettings;
      ConstraintLayout rateUsLayoutSettings = ViewBindings.findChildViewById(rootView, id);
      if (rateUsLayoutSettings == null) {
        break missingId;
      }

      id = R.id.shareLayoutSettings;
      ConstraintLayout shareLayoutSettings = ViewBindings.findChildViewById(rootView, id);
      if (shareLayoutSettings == null) {
        break missingId;
      }

      id = R.id.themeThree;
      MaterialTextView themeThree = ViewBindings.findChildViewById(rootView, id);
      if (themeThree == null) {
        break missingId;
      }

      id = R.id.feedBackLayoutSettings;
      ConstraintLayout feedBackLayoutSettings = ViewBindings.findChildViewById(rootView, id);
      if (feedBackLayoutSettings == null) {
        break missingId;
      }

      id = R.id.themeFour;
      MaterialTextView themeFour = ViewBindings.findChildViewById(rootView, id);
      if (themeFour == null) {
        break missingId;
      }

      id = R.id.privacyPolicyLayoutSettings;
      ConstraintLayout privacyPolicyLayoutSettings = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLayoutSettings == null) {
        break missingId;
      }

      // nativeAdContainer is required like every other view, so a layout without it fails here
      // instead of producing a binding with a null field.
      id = R.id.nativeAdContainer;
      FrameLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      // The cast holds only while the layout's top element is a ConstraintLayout.
      return new FragmentClockSettingsBinding((ConstraintLayout) rootView, backButtonSettings,
          themeOne, languageLayoutSettings, selectedLanguageNameText, SnoozeAlarmLayoutSettings,
          selectedSnoozeAlarmTextView, themeTwo, rateUsLayoutSettings, shareLayoutSettings,
          themeThree, feedBackLayoutSettings, themeFour, privacyPolicyLayoutSettings,
          nativeAdContainer);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A structural mismatch between layout and binding surfaces as NullPointerException, with the
    // missing id's name appended to this fixed prefix; code that catches failures from inflate
    // should expect this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Satisfies ViewBinding with the covariant ConstraintLayout return type, so callers get the
   * concrete root without casting.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
