/*
 * Binds the home screen: settings and premium image buttons, primary and secondary banner frames,
 * and six cards (analog, digital, neon, text, alarm, wallpaper) interleaved with text views. It
 * also holds a totalViews text and a native ad area made of the adContainer LinearLayout and three
 * frames. inflate loads R.layout.fragment_home and attaches it to parent on request. It then
 * resolves all twenty children in declaration order and builds the binding only if every one
 * exists. The screen code reads the public fields and wires listeners after inflate returns.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * All fields are final and public; a binding holds one inflated home tree and never swaps its
 * views.
 */
public final class FragmentHomeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView settingsButtonHome;

  public final ImageView premiumButtonHome;

  public final FrameLayout primaryBannerLayout;

  public final MaterialCardView analogMainCard;

  public final MaterialTextView analogText;

  public final MaterialCardView digitalMainCard;

  public final MaterialTextView digitalText;

  public final MaterialCardView neonMainCard;

  /**
   * Located by its own id only; the binding does not check that it sits inside neonMainCard,
   * though it is declared next to it.
   */
  public final MaterialTextView textView14;

  public final MaterialCardView textMainCard;

  public final MaterialTextView textView32;

  public final MaterialCardView alarmMainCard;

  public final MaterialTextView alarmText;

  public final MaterialCardView wallpaperMainCard;

  public final MaterialTextView totalViews;

  /**
   * adContainer and the three frames after it are separate lookups, and the binding does not check
   * how they nest, so code filling or toggling them cannot rely on this class for their
   * parent-child relations.
   */
  public final LinearLayout adContainer;

  public final FrameLayout nativeFrameContainer;

  public final FrameLayout nativeAdFrame;

  public final FrameLayout nativeLoadingFrame;

  public final FrameLayout secondaryBannerLayout;

  /**
   * Twenty-one views in, one per field, in field order; several arguments share a type, such as
   * the five FrameLayouts, so swapping two would compile and bind the wrong view.
   */
  public FragmentHomeBinding(ConstraintLayout rootView, ImageView settingsButtonHome,
      ImageView premiumButtonHome, FrameLayout primaryBannerLayout, MaterialCardView analogMainCard,
      MaterialTextView analogText, MaterialCardView digitalMainCard, MaterialTextView digitalText,
      MaterialCardView neonMainCard, MaterialTextView textView14, MaterialCardView textMainCard,
      MaterialTextView textView32, MaterialCardView alarmMainCard, MaterialTextView alarmText,
      MaterialCardView wallpaperMainCard, MaterialTextView totalViews, LinearLayout adContainer,
      FrameLayout nativeFrameContainer, FrameLayout nativeAdFrame, FrameLayout nativeLoadingFrame,
      FrameLayout secondaryBannerLayout) {
    this.rootView = rootView;
    this.settingsButtonHome = settingsButtonHome;
    this.premiumButtonHome = premiumButtonHome;
    this.primaryBannerLayout = primaryBannerLayout;
    this.analogMainCard = analogMainCard;
    this.analogText = analogText;
    this.digitalMainCard = digitalMainCard;
    this.digitalText = digitalText;
    this.neonMainCard = neonMainCard;
    this.textView14 = textView14;
    this.textMainCard = textMainCard;
    this.textView32 = textView32;
    this.alarmMainCard = alarmMainCard;
    this.alarmText = alarmText;
    this.wallpaperMainCard = wallpaperMainCard;
    this.totalViews = totalViews;
    this.adContainer = adContainer;
    this.nativeFrameContainer = nativeFrameContainer;
    this.nativeAdFrame = nativeAdFrame;
    this.nativeLoadingFrame = nativeLoadingFrame;
    this.secondaryBannerLayout = secondaryBannerLayout;
  }

  /**
   * Inflates without attaching unless attachToParent is true, the form a fragment's onCreateView
   * passes its container to. Each required child is looked up in turn; the first one missing stops
   * the search and its id is reported.
   */
  public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; the add comes before the lookups, so
      // a missing child leaves the root added to parent when the exception is thrown.
      parent.addView(rootView);
    }

    // Declared before the labelled block so the id of the failed lookup is still available after
    // the break.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found, and
    // the error below names it.
    missingId: {
      id = R.id.settingsButtonHome;
      ImageView settingsButtonHome = ViewBindings.findChildViewById(rootView, id);
      if (settingsButtonHome == null) {
        break missingId;
      }

      id = R.id.premiumButtonHome;
      ImageView premiumButtonHome = ViewBindings.findChildViewById(rootView, id);
      if (premiumButtonHome == null) {
        break missingId;
      }

      // Both banner frames are required; a layout lacking either fails here or at
      // secondaryBannerLayout, even if no banner is ever shown.
      id = R.id.primaryBannerLayout;
      FrameLayout primaryBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (primaryBannerLayout == null) {
        break missingId;
      }

      id = R.id.analogMainCard;
      MaterialCardView analogMainCard = ViewBindings.findChildViewById(rootView, id);
      if (analogMainCard == null) {
        break missingId;
      }

      id = R.id.analogText;
      MaterialTextView analogText = ViewBindings.findChildViewById(rootView, id);
      if (analogText == null) {
        break missingId;
      }

      id = R.id.digitalMainCard;
      MaterialCardView digitalMainCard = ViewBindings.findChildViewById(rootView, id);
      if (digitalMainCard == null) {
        break missingId;
      }

      id = R.id.digitalText;
      MaterialTextView digitalText = ViewBindings.findChildViewById(rootView, id);
      if (digitalText == null) {
        break missingId;
      }

      id = R.id.neonMainCard;
      MaterialCardView neonMainCard = ViewBindings.findChildViewById(rootView, id);
      if (neonMainCard == null) {
        break missingId;
      }

      id = R.id.textView14;
      MaterialTextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textMainCard;
      MaterialCardView textMainCard = ViewBindings.findChildViewById(rootView, id);
      if (textMainCard == null) {
        break missingId;
      }

      id = R.id.textView32;
      MaterialTextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.alarmMainCard;
      MaterialCardView alarmMainCard = ViewBindings.findChildViewById(rootView, id);
      if (alarmMainCard == null) {
        break missingId;
      }

      id = R.id.alarmText;
      MaterialTextView alarmText = ViewBindings.findChildViewById(rootView, id);
      if (alarmText == null) {
        break missingId;
      }

      id = R.id.wallpaperMainCard;
      MaterialCardView wallpaperMainCard = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperMainCard == null) {
        break missingId;
      }

      id = R.id.totalViews;
      MaterialTextView totalViews = ViewBindings.findChildViewById(rootView, id);
      if (totalViews == null) {
        break missingId;
      }

      id = R.id.adContainer;
      LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.nativeFrameContainer;
      FrameLayout nativeFrameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeFrameContainer == null) {
        break missingId;
      }

      // nativeAdFrame and nativeLoadingFrame are both required; the binding only locates them and
      // leaves their visibility as the layout sets it.
      id = R.id.nativeAdFrame;
      FrameLayout nativeAdFrame = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdFrame == null) {
        break missingId;
      }

      id = R.id.nativeLoadingFrame;
      FrameLayout nativeLoadingFrame = ViewBindings.findChildViewById(rootView, id);
      if (nativeLoadingFrame == null) {
        break missingId;
      }

      id = R.id.secondaryBannerLayout;
      FrameLayout secondaryBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryBannerLayout == null) {
        break missingId;
      }

      // The cast holds only while the layout's top element is a ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, settingsButtonHome,
          premiumButtonHome, primaryBannerLayout, analogMainCard, analogText, digitalMainCard,
          digitalText, neonMainCard, textView14, textMainCard, textView32, alarmMainCard, alarmText,
          wallpaperMainCard, totalViews, adContainer, nativeFrameContainer, nativeAdFrame,
          nativeLoadingFrame, secondaryBannerLayout);
    }
    // getResourceName gives the id's package:type/name form, so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the fixed prefix; no partially filled binding escapes
    // inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the root stored at construction, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
