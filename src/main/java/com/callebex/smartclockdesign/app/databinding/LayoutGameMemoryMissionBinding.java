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

public final class LayoutGameMemoryMissionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  // Next / finish button.
  public final MaterialButton b;

  // Status line: countdown, next step, failed or unavailable.
  public final MaterialTextView c;

  // Grid the memory cards are added to.
  public final GridLayout d;

  public final SectionedProgressBar e;

  public final MaterialTextView f;

  public final MaterialTextView g;

  // The same grid as d, under the name MissionSetupRunnable and ProgressStepRunnable use.
  public final GridLayout memoryGrid;

  public final View sequenceOverlay;

  public LayoutGameMemoryMissionBinding(ConstraintLayout rootView, MaterialButton b,
      MaterialTextView c, GridLayout d, SectionedProgressBar e, MaterialTextView f,
      MaterialTextView g, View sequenceOverlay) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.memoryGrid = d;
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
      MaterialButton b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.statusText;
      MaterialTextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.memoryGrid;
      GridLayout d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.repetitionProgressMemoryMission;
      SectionedProgressBar e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.progressText;
      MaterialTextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.timerText;
      MaterialTextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.sequenceOverlay;
      View sequenceOverlay = ViewBindings.findChildViewById(rootView, id);
      if (sequenceOverlay == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new LayoutGameMemoryMissionBinding((ConstraintLayout) rootView, b, c, d, e, f, g,
          sequenceOverlay);
    }
    // Resolves the failed id to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
