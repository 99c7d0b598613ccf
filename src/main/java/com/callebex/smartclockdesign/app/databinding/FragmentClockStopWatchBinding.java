/*
 * Binds the stopwatch screen's views: a MyCustomSeekbarView, four time texts for hours, minutes,
 * seconds and millis, a laps RecyclerView, reset and lap buttons, a start floating action button
 * and a native ad frame. inflate builds the tree from R.layout.fragment_clock_stop_watch and
 * attaches it if asked. It then resolves each child by id in a fixed order and constructs the
 * binding only when all ten are present. Code that drives the stopwatch reads these fields
 * directly and uses getRoot() as the screen's view.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braritec.livedigitalclock.ui.myViews.MyCustomSeekbarView;
import com.callebex.smartclockdesign.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * All fields are public final and set once, so the binding refers to a single inflated tree for
 * its whole life.
 */
public final class FragmentClockStopWatchBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Typed as MyCustomSeekbarView, so the element with id seekbarView must be that class or a
   * subclass, or the assignment in inflate fails with ClassCastException.
   */
  public final MyCustomSeekbarView seekbarView;

  public final MaterialTextView hoursTextView;

  public final MaterialTextView minutesTextView;

  public final MaterialTextView secondsTextView;

  public final MaterialTextView millisTextView;

  public final RecyclerView lapsRecyclerView;

  public final MaterialButton resetStopWatch;

  public final FloatingActionButton startStopWatchFAB;

  public final MaterialButton lapStopWatch;

  public final FrameLayout nativeAdContainer;

  /**
   * Assigns each argument to the field of the same name without checks; only inflate guarantees
   * that none is null.
   */
  public FragmentClockStopWatchBinding(ConstraintLayout rootView, MyCustomSeekbarView seekbarView,
      MaterialTextView hoursTextView, MaterialTextView minutesTextView,
      MaterialTextView secondsTextView, MaterialTextView millisTextView,
      RecyclerView lapsRecyclerView, MaterialButton resetStopWatch,
      FloatingActionButton startStopWatchFAB, MaterialButton lapStopWatch,
      FrameLayout nativeAdContainer) {
    this.rootView = rootView;
    this.seekbarView = seekbarView;
    this.hoursTextView = hoursTextView;
    this.minutesTextView = minutesTextView;
    this.secondsTextView = secondsTextView;
    this.millisTextView = millisTextView;
    this.lapsRecyclerView = lapsRecyclerView;
    this.resetStopWatch = resetStopWatch;
    this.startStopWatchFAB = startStopWatchFAB;
    this.lapStopWatch = lapStopWatch;
    this.nativeAdContainer = nativeAdContainer;
  }

  /**
   * Inflates the layout with the given parent for its layout params and adds it to the parent only
   * when attachToRoot is true. Each required child is looked up in turn; the first one missing
   * stops the search and its id is reported.
   */
  public static FragmentClockStopWatchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    View rootView = inflater.inflate(R.layout.fragment_clock_stop_watch, parent, false);
    // parent must be non-null when attachToRoot is true; the add happens before any lookup, so if
    // a view is then missing, the exception is thrown with the root already added to parent.
    if (attachToRoot) {
      parent.addView(rootView);
    }

    // Kept outside the labelled block so the id of the failed lookup survives the break.
    int id;
    // A failed lookup breaks out of this block with id still set, so the error below names
    // exactly that view.
    missingId: {
      id = R.id.seekbarView;
      MyCustomSeekbarView seekbarView = ViewBindings.findChildViewById(rootView, id);
      if (seekbarView == null) {
        break missingId;
      }

      id = R.id.hoursTextView;
      MaterialTextView hoursTextView = ViewBindings.findChildViewById(rootView, id);
      if (hoursTextView == null) {
        break missingId;
      }

      id = R.id.minutesTextView;
      MaterialTextView minutesTextView = ViewBindings.findChildViewById(rootView, id);
      if (minutesTextView == null) {
        break missingId;
      }

      id = R.id.secondsTextView;
      MaterialTextView secondsTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondsTextView == null) {
        break missingId;
      }

      id = R.id.millisTextView;
      MaterialTextView millisTextView = ViewBindings.findChildViewById(rootView, id);
      if (millisTextView == null) {
        break missingId;
      }

      // The RecyclerView is only located here; the binding sets no adapter or layout manager, so
      // the caller must attach both before any laps can show.
      id = R.id.lapsRecyclerView;
      RecyclerView lapsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lapsRecyclerView == null) {
        break missingId;
      }

      id = R.id.resetStopWatch;
      MaterialButton resetStopWatch = ViewBindings.findChildViewById(rootView, id);
      if (resetStopWatch == null) {
        break missingId;
      }

      id = R.id.startStopWatchFAB;
      FloatingActionButton startStopWatchFAB = ViewBindings.findChildViewById(rootView, id);
      if (startStopWatchFAB == null) {
        break missingId;
      }

      id = R.id.lapStopWatch;
      MaterialButton lapStopWatch = ViewBindings.findChildViewById(rootView, id);
      if (lapStopWatch == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all ten children were found.
      id = R.id.nativeAdContainer;
      FrameLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentClockStopWatchBinding((ConstraintLayout) rootView, seekbarView,
          hoursTextView, minutesTextView, secondsTextView, millisTextView, lapsRecyclerView,
          resetStopWatch, startStopWatchFAB, lapStopWatch, nativeAdContainer);
    }
    // Resolves the failed id to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the field set at construction, not a fresh lookup, so repeated calls give the same
   * instance.
   */
  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
