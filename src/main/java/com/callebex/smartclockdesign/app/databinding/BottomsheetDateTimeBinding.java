/*
 * Binds the views of the date and time bottom sheet to typed final fields. inflate builds the
 * layout detached, looks up sixteen required children in declaration order, and passes them with
 * the root to the constructor. The constructor also stores the date switch a second time as
 * dateTimeSwitch. If any lookup returns null, inflation stops with a NullPointerException naming
 * that id, so a binding is either complete or never created. getRoot returns the root for the
 * caller to place.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public final class BottomsheetDateTimeBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LinearLayout firstCommonView;

  public final ConstraintLayout showDateLayout;

  public final SwitchMaterial dateSwitch;

  /** Same view as dateSwitch: the show-date switch. */
  public final SwitchMaterial dateTimeSwitch;

  /**
   * Typed as MaterialTextView even though Spinner is in its name, so only TextView methods such as
   * setText are available on it; the same holds for the other three SpinnerDateTime fields.
   */
  public final MaterialTextView dateFontSpinnerDateTime;

  public final MaterialTextView dateFormatSpinnerDateTime;

  public final LinearLayout secondCommonView;

  /**
   * This RecyclerView gets no adapter or decoration here; whoever uses the binding has to supply
   * them.
   */
  public final RecyclerView dateTextColorRecyclerPreview;

  /**
   * The six DigitalOnlyView fields alternate in type: first, third and fifth are MaterialTextView,
   * while second, fourth and sixth are FrameLayout.
   */
  public final MaterialTextView firstDigitalOnlyView;

  public final FrameLayout secondDigitalOnlyView;

  public final MaterialTextView timeFontSpinnerDateTime;

  public final MaterialTextView thirdDigitalOnlyView;

  public final FrameLayout fourthDigitalOnlyView;

  public final MaterialTextView timeFormatSpinnerDateTime;

  public final MaterialTextView fifthDigitalOnlyView;

  public final FrameLayout sixthDigitalOnlyView;

  public final RecyclerView timeTextColorRecyclerPreview;

  /**
   * Takes seventeen views but fills eighteen fields, because dateSwitch goes into both dateSwitch
   * and dateTimeSwitch.
   */
  public BottomsheetDateTimeBinding(ConstraintLayout rootView, LinearLayout firstCommonView,
      ConstraintLayout showDateLayout, SwitchMaterial dateSwitch,
      MaterialTextView dateFontSpinnerDateTime, MaterialTextView dateFormatSpinnerDateTime,
      LinearLayout secondCommonView, RecyclerView dateTextColorRecyclerPreview,
      MaterialTextView firstDigitalOnlyView, FrameLayout secondDigitalOnlyView,
      MaterialTextView timeFontSpinnerDateTime, MaterialTextView thirdDigitalOnlyView,
      FrameLayout fourthDigitalOnlyView, MaterialTextView timeFormatSpinnerDateTime,
      MaterialTextView fifthDigitalOnlyView, FrameLayout sixthDigitalOnlyView,
      RecyclerView timeTextColorRecyclerPreview) {
    this.rootView = rootView;
    this.firstCommonView = firstCommonView;
    this.showDateLayout = showDateLayout;
    this.dateSwitch = dateSwitch;
    // There is no parameter for this field, so both fields point at one switch. A listener set
    // through either name replaces one set through the other.
    this.dateTimeSwitch = dateSwitch;
    this.dateFontSpinnerDateTime = dateFontSpinnerDateTime;
    this.dateFormatSpinnerDateTime = dateFormatSpinnerDateTime;
    this.secondCommonView = secondCommonView;
    this.dateTextColorRecyclerPreview = dateTextColorRecyclerPreview;
    this.firstDigitalOnlyView = firstDigitalOnlyView;
    this.secondDigitalOnlyView = secondDigitalOnlyView;
    this.timeFontSpinnerDateTime = timeFontSpinnerDateTime;
    this.thirdDigitalOnlyView = thirdDigitalOnlyView;
    this.fourthDigitalOnlyView = fourthDigitalOnlyView;
    this.timeFormatSpinnerDateTime = timeFormatSpinnerDateTime;
    this.fifthDigitalOnlyView = fifthDigitalOnlyView;
    this.sixthDigitalOnlyView = sixthDigitalOnlyView;
    this.timeTextColorRecyclerPreview = timeTextColorRecyclerPreview;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so no layout params from a parent apply;
   * the caller hands the root to MyBottomSheet. The first missing child is reported by id.
   */
  public static BottomsheetDateTimeBinding inflate(LayoutInflater inflater) {
    // The root comes back detached; adding it to a parent is left to the caller.
    View rootView = inflater.inflate(R.layout.bottomsheet_date_time, null, false);

    // Declared outside the labelled block so the code after the block can still read the last id
    // tried.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found, and
    // the error below names it.
    missingId: {
      id = R.id.firstCommonView;
      // findChildViewById is generic, so the LinearLayout type is checked only by the cast at this
      // assignment. A view of another class throws ClassCastException here instead of the
      // missing-id error.
      LinearLayout firstCommonView = ViewBindings.findChildViewById(rootView, id);
      if (firstCommonView == null) {
        break missingId;
      }

      id = R.id.showDateLayout;
      ConstraintLayout showDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (showDateLayout == null) {
        break missingId;
      }

      id = R.id.dateSwitch;
      // This is the only lookup for the switch; dateTimeSwitch gets no lookup of its own.
      SwitchMaterial dateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dateSwitch == null) {
        break missingId;
      }

      id = R.id.dateFontSpinnerDateTime;
      MaterialTextView dateFontSpinnerDateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateFontSpinnerDateTime == null) {
        break missingId;
      }

      id = R.id.dateFormatSpinnerDateTime;
      MaterialTextView dateFormatSpinnerDateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateFormatSpinnerDateTime == null) {
        break missingId;
      }

      id = R.id.secondCommonView;
      LinearLayout secondCommonView = ViewBindings.findChildViewById(rootView, id);
      if (secondCommonView == null) {
        break missingId;
      }

      id = R.id.dateTextColorRecyclerPreview;
      // For example, if this id is absent, the six lookups above have already succeeded, the
      // message names dateTextColorRecyclerPreview, and the later ids are never tried.
      RecyclerView dateTextColorRecyclerPreview = ViewBindings.findChildViewById(rootView, id);
      if (dateTextColorRecyclerPreview == null) {
        break missingId;
      }

      id = R.id.firstDigitalOnlyView;
      MaterialTextView firstDigitalOnlyView = ViewBindings.findChildViewById(rootView, id);
      if (firstDigitalOnlyView == null) {
        break missingId;
      }

      id = R.id.secondDigitalOnlyView;
      FrameLayout secondDigitalOnlyView = ViewBindings.findChildViewById(rootView, id);
      if (secondDigitalOnlyView == null) {
        break missingId;
      }

      id = R.id.timeFontSpinnerDateTime;
      MaterialTextView timeFontSpinnerDateTime = ViewBindings.findChildViewById(rootView, id);
      if (timeFontSpinnerDateTime == null) {
        break missingId;
      }

      id = R.id.thirdDigitalOnlyView;
      MaterialTextView thirdDigitalOnlyView = ViewBindings.findChildViewById(rootView, id);
      if (thirdDigitalOnlyView == null) {
        break missingId;
      }

      id = R.id.fourthDigitalOnlyView;
      FrameLayout fourthDigitalOnlyView = ViewBindings.findChildViewById(rootView, id);
      if (fourthDigitalOnlyView == null) {
        break missingId;
      }

      id = R.id.timeFormatSpinnerDateTime;
      MaterialTextView timeFormatSpinnerDateTime = ViewBindings.findChildViewById(rootView, id);
      if (timeFormatSpinnerDateTime == null) {
        break missingId;
      }

      id = R.id.fifthDigitalOnlyView;
      MaterialTextView fifthDigitalOnlyView = ViewBindings.findChildViewById(rootView, id);
      if (fifthDigitalOnlyView == null) {
        break missingId;
      }

      id = R.id.sixthDigitalOnlyView;
      FrameLayout sixthDigitalOnlyView = ViewBindings.findChildViewById(rootView, id);
      if (sixthDigitalOnlyView == null) {
        break missingId;
      }

      id = R.id.timeTextColorRecyclerPreview;
      RecyclerView timeTextColorRecyclerPreview = ViewBindings.findChildViewById(rootView, id);
      if (timeTextColorRecyclerPreview == null) {
        // This is the last check. Passing it means every required view was found, and the return
        // below leaves the method before it reaches the throw.
        break missingId;
      }

      // The cast holds only while the layout's top element is a ConstraintLayout.
      return new BottomsheetDateTimeBinding((ConstraintLayout) rootView, firstCommonView,
          showDateLayout, dateSwitch, dateFontSpinnerDateTime, dateFormatSpinnerDateTime,
          secondCommonView, dateTextColorRecyclerPreview, firstDigitalOnlyView,
          secondDigitalOnlyView, timeFontSpinnerDateTime, thirdDigitalOnlyView,
          fourthDigitalOnlyView, timeFormatSpinnerDateTime, fifthDigitalOnlyView,
          sixthDigitalOnlyView, timeTextColorRecyclerPreview);
    }
    // getResourceName returns the package:type/entry form, such as
    // <package>:id/timeFontSpinnerDateTime, so the message shows the entry name rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus that name. Callers see the failure at inflate time, not
    // on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the same root on every call; no view is created after inflate.
    return rootView;
  }
}
