/*
 * Gives typed access to the memory-mission customization layout: two image views, two text views
 * and a done button. bind looks up the five ids in a fixed order under an already inflated root. A
 * missing child ends the search and raises an exception carrying that id's resource name. On
 * success the root is cast to ConstraintLayout and stored with the children in final fields.
 * getRoot returns that root unchanged.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * All fields are public and final, so callers read the views directly and cannot swap them after
 * bind.
 */
public final class LayoutCustomizeMemoryMissionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView backButtonCustomizeMemoryMission;

  /**
   * Shares the ImageView type with backButtonCustomizeMemoryMission, so only the ids tell the two
   * apart; if the layout swaps those ids, the type checks still pass and the fields point at each
   * other's views.
   */
  public final ImageView imageCustomizeMemoryMission;

  public final MaterialTextView levelsSpinnerCustomizeMemoryMission;

  public final MaterialTextView timesSpinnerCustomizeMemoryMission;

  public final MaterialButton doneButtonCustomizeMemoryMission;

  public LayoutCustomizeMemoryMissionBinding(ConstraintLayout rootView,
      ImageView backButtonCustomizeMemoryMission, ImageView imageCustomizeMemoryMission,
      MaterialTextView levelsSpinnerCustomizeMemoryMission,
      MaterialTextView timesSpinnerCustomizeMemoryMission,
      MaterialButton doneButtonCustomizeMemoryMission) {
    this.rootView = rootView;
    this.backButtonCustomizeMemoryMission = backButtonCustomizeMemoryMission;
    this.imageCustomizeMemoryMission = imageCustomizeMemoryMission;
    this.levelsSpinnerCustomizeMemoryMission = levelsSpinnerCustomizeMemoryMission;
    this.timesSpinnerCustomizeMemoryMission = timesSpinnerCustomizeMemoryMission;
    this.doneButtonCustomizeMemoryMission = doneButtonCustomizeMemoryMission;
  }

  /**
   * Binds an already inflated layout_customize_memory_mission layout, such as the root of an
   * <include>. Children are looked up below rootView only; the first one missing is reported by
   * name.
   */
  public static LayoutCustomizeMemoryMissionBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set, so the error below names
    // exactly that view.
    missingId: {
      id = R.id.backButtonCustomizeMemoryMission;
      // The lookup searches the descendants of rootView; the generic return is cast to ImageView
      // on assignment, so another widget class under this id throws ClassCastException.
      ImageView backButtonCustomizeMemoryMission = ViewBindings.findChildViewById(rootView, id);
      if (backButtonCustomizeMemoryMission == null) {
        break missingId;
      }

      id = R.id.imageCustomizeMemoryMission;
      ImageView imageCustomizeMemoryMission = ViewBindings.findChildViewById(rootView, id);
      if (imageCustomizeMemoryMission == null) {
        break missingId;
      }

      id = R.id.levelsSpinnerCustomizeMemoryMission;
      // Each step first stores the id it is about to look up, so a failed check leaves the right
      // id for the error path.
      MaterialTextView levelsSpinnerCustomizeMemoryMission = ViewBindings.findChildViewById(rootView, id);
      if (levelsSpinnerCustomizeMemoryMission == null) {
        break missingId;
      }

      id = R.id.timesSpinnerCustomizeMemoryMission;
      MaterialTextView timesSpinnerCustomizeMemoryMission = ViewBindings.findChildViewById(rootView, id);
      if (timesSpinnerCustomizeMemoryMission == null) {
        break missingId;
      }

      id = R.id.doneButtonCustomizeMemoryMission;
      MaterialButton doneButtonCustomizeMemoryMission = ViewBindings.findChildViewById(rootView, id);
      if (doneButtonCustomizeMemoryMission == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new LayoutCustomizeMemoryMissionBinding((ConstraintLayout) rootView,
          backButtonCustomizeMemoryMission, imageCustomizeMemoryMission,
          levelsSpinnerCustomizeMemoryMission, timesSpinnerCustomizeMemoryMission,
          doneButtonCustomizeMemoryMission);
    }
    // Resolves the failed id to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: when imageCustomizeMemoryMission is absent but the back button exists, the message
    // names imageCustomizeMemoryMission, the first id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final ConstraintLayout getRoot() {
    // Returns the root cast in bind; the binding keeps no other state.
    return rootView;
  }
}
