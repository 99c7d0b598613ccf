/*
 * Holds typed references to the memory mission layout's views: a next button, a status text, the
 * card grid, a sectioned progress bar, progress and timer texts and an overlay view. bind looks up
 * the seven children under a given root in declaration order and throws a NullPointerException
 * naming the first missing id. On success the constructor stores them unchanged and getRoot
 * returns the root; the binding keeps no other state.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.View;
import android.widget.GridLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritec.livedigitalclock.ui.myViews.SectionedProgressBar;
import com.callebex.smartclockdesign.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Every field is final, so one instance refers to one inflated tree for its whole lifetime.
 */
public final class LayoutGameMemoryMissionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  // Next / finish button.
  public final MaterialButton nextButtonMemoryGameMission;

  // Status line: countdown, next step, failed or unavailable.
  public final MaterialTextView statusText;

  // Grid the memory cards are added to.
  public final GridLayout memoryGrid;

  public final SectionedProgressBar repetitionProgressMemoryMission;

  public final MaterialTextView progressText;

  public final MaterialTextView timerText;

  /**
   * A plain View, so a view of any class under this id binds.
   */
  public final View sequenceOverlay;

  /**
   * Takes the views in the order bind finds them and stores them with no checks of its own.
   */
  public LayoutGameMemoryMissionBinding(ConstraintLayout rootView,
      MaterialButton nextButtonMemoryGameMission, MaterialTextView statusText, GridLayout memoryGrid,
      SectionedProgressBar repetitionProgressMemoryMission, MaterialTextView progressText,
      MaterialTextView timerText, View sequenceOverlay) {
    this.rootView = rootView;
    this.nextButtonMemoryGameMission = nextButtonMemoryGameMission;
    this.statusText = statusText;
    this.memoryGrid = memoryGrid;
    this.repetitionProgressMemoryMission = repetitionProgressMemoryMission;
    this.progressText = progressText;
    this.timerText = timerText;
    this.sequenceOverlay = sequenceOverlay;
  }

  /**
   * Binds an already inflated layout_game_memory_mission layout, such as the root of an <include>.
   * Children are looked up below rootView only; the first one missing is reported by name.
   */
  public static LayoutGameMemoryMissionBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set, so the error below names
    // exactly that view.
    missingId: {
      id = R.id.nextButtonMemoryGameMission;
      MaterialButton nextButtonMemoryGameMission = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonMemoryGameMission == null) {
        break missingId;
      }

      id = R.id.statusText;
      MaterialTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.memoryGrid;
      // The assignment casts to the framework GridLayout; a view of another class under this id
      // throws ClassCastException here instead of the error below.
      GridLayout memoryGrid = ViewBindings.findChildViewById(rootView, id);
      if (memoryGrid == null) {
        break missingId;
      }

      id = R.id.repetitionProgressMemoryMission;
      SectionedProgressBar repetitionProgressMemoryMission = ViewBindings.findChildViewById(rootView, id);
      if (repetitionProgressMemoryMission == null) {
        break missingId;
      }

      id = R.id.progressText;
      MaterialTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.timerText;
      MaterialTextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.sequenceOverlay;
      // Example: with only sequenceOverlay absent, the first six lookups pass, id is left as the
      // overlay's id and the message ends in id/sequenceOverlay.
      View sequenceOverlay = ViewBindings.findChildViewById(rootView, id);
      if (sequenceOverlay == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new LayoutGameMemoryMissionBinding((ConstraintLayout) rootView,
          nextButtonMemoryGameMission, statusText, memoryGrid, repetitionProgressMemoryMission,
          progressText, timerText, sequenceOverlay);
    }
    // Resolves the failed id to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller handling a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the root given to bind, already typed as ConstraintLayout.
   */
  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
