/*
 * Binds one alarm list row: the item_alarms_view_rv layout with a time label, an AM/PM label, a
 * description, a days-of-week label, a mission icon, a plain detail view and an on/off switch.
 * inflate builds the row, adds it to parent only when asked, then finds the seven children in
 * declaration order. If all exist it returns a binding holding them with the ConstraintLayout
 * root; otherwise it throws, naming the first missing one. An adapter can keep one binding per row
 * and set the fields directly.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemAlarmsViewRvBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialTextView alarmTimeTextView;

  public final MaterialTextView amPmTextView;

  public final MaterialTextView alarmDescriptionTextView;

  public final MaterialTextView daysOfWeekTextView;

  public final ImageView missionIconImageView;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup, and only View methods
   * are available without a cast.
   */
  public final View alarmDetailsView;

  public final SwitchCompat alarmSwitch;

  /**
   * Assigns the arguments directly; no null or tree check happens here.
   */
  public ItemAlarmsViewRvBinding(ConstraintLayout rootView, MaterialTextView alarmTimeTextView,
      MaterialTextView amPmTextView, MaterialTextView alarmDescriptionTextView,
      MaterialTextView daysOfWeekTextView, ImageView missionIconImageView, View alarmDetailsView,
      SwitchCompat alarmSwitch) {
    this.rootView = rootView;
    this.alarmTimeTextView = alarmTimeTextView;
    this.amPmTextView = amPmTextView;
    this.alarmDescriptionTextView = alarmDescriptionTextView;
    this.daysOfWeekTextView = daysOfWeekTextView;
    this.missionIconImageView = missionIconImageView;
    this.alarmDetailsView = alarmDetailsView;
    this.alarmSwitch = alarmSwitch;
  }

  /**
   * Inflates the row without attaching it when attachToRoot is false, so the adapter adds it to
   * parent. Each required child is looked up in turn; the first one missing stops the search and
   * its id is reported.
   */
  public static ItemAlarmsViewRvBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    View rootView = inflater.inflate(R.layout.item_alarms_view_rv, parent, false);
    // parent must be non-null when attachToRoot is true; a row passed with false is left for the
    // list to attach.
    if (attachToRoot) {
      parent.addView(rootView);
    }

    int id;
    // A failed lookup breaks out of this block with id still set, so the error below names
    // exactly that view.
    missingId: {
      // The seven lookups run in a fixed order. For example, a layout missing amPmTextView and
      // alarmSwitch fails on amPmTextView, the second check, and the switch is never searched.
      id = R.id.alarmTimeTextView;
      MaterialTextView alarmTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (alarmTimeTextView == null) {
        break missingId;
      }

      id = R.id.amPmTextView;
      MaterialTextView amPmTextView = ViewBindings.findChildViewById(rootView, id);
      if (amPmTextView == null) {
        break missingId;
      }

      id = R.id.alarmDescriptionTextView;
      MaterialTextView alarmDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (alarmDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.daysOfWeekTextView;
      MaterialTextView daysOfWeekTextView = ViewBindings.findChildViewById(rootView, id);
      if (daysOfWeekTextView == null) {
        break missingId;
      }

      id = R.id.missionIconImageView;
      ImageView missionIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (missionIconImageView == null) {
        break missingId;
      }

      id = R.id.alarmDetailsView;
      View alarmDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (alarmDetailsView == null) {
        break missingId;
      }

      id = R.id.alarmSwitch;
      // findChildViewById is generic, so an element of another class with this id fails with a
      // ClassCastException at this assignment, not with the missing-view error.
      SwitchCompat alarmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (alarmSwitch == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new ItemAlarmsViewRvBinding((ConstraintLayout) rootView, alarmTimeTextView,
          amPmTextView, alarmDescriptionTextView, daysOfWeekTextView, missionIconImageView,
          alarmDetailsView, alarmSwitch);
    }
    // Resolves the failed id to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Declared final here; it returns the stored row root.
   */
  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
