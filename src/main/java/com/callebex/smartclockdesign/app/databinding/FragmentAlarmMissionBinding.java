/*
 * Holds typed references to the mission screen in fragment_alarm_mission: a close button, a title
 * and six included mission layouts, each wrapped in its own nested binding. inflate builds the
 * tree against an optional parent and attaches it only on request. It finds each include by id in
 * a fixed order, passes the found view to that layout's bind, then hands everything to the
 * constructor; the first id not found is named in the exception. Callers reach views inside a
 * mission through the nested binding field, not through this class.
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
import com.google.android.material.textview.MaterialTextView;

/**
 * All six nested bindings are built on every inflate, so every include must be present in the
 * layout.
 */
public final class FragmentAlarmMissionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView closeButtonAlarmMission;

  public final MaterialTextView missionTitleTextView;

  /**
   * Built by LayoutGameMathMissionBinding.bind from the view found under this id in inflate; the
   * other five mission fields are built the same way.
   */
  public final LayoutGameMathMissionBinding mathGameMissionIncludeLayout;

  public final LayoutGameMemoryMissionBinding memoryGameMissionIncludeLayout;

  public final LayoutGameShakeMissionBinding shakePhoneGameMissionIncludeLayout;

  public final LayoutGameTakeStepsMissionBinding takeStepsGameMissionIncludeLayout;

  public final LayoutGameHoldButtonMissionBinding holdButtonGameMissionIncludeLayout;

  public final LayoutGameEnterTextMissionBinding enterTextGameMissionIncludeLayout;

  /**
   * No null checks; inflate only calls it after every lookup and bind has produced a value. The
   * argument order must match the call in inflate, and because the nested bindings all have
   * distinct types, mixing them up fails to compile.
   */
  public FragmentAlarmMissionBinding(ConstraintLayout rootView, ImageView closeButtonAlarmMission,
      MaterialTextView missionTitleTextView,
      LayoutGameMathMissionBinding mathGameMissionIncludeLayout,
      LayoutGameMemoryMissionBinding memoryGameMissionIncludeLayout,
      LayoutGameShakeMissionBinding shakePhoneGameMissionIncludeLayout,
      LayoutGameTakeStepsMissionBinding takeStepsGameMissionIncludeLayout,
      LayoutGameHoldButtonMissionBinding holdButtonGameMissionIncludeLayout,
      LayoutGameEnterTextMissionBinding enterTextGameMissionIncludeLayout) {
    this.rootView = rootView;
    this.closeButtonAlarmMission = closeButtonAlarmMission;
    this.missionTitleTextView = missionTitleTextView;
    this.mathGameMissionIncludeLayout = mathGameMissionIncludeLayout;
    this.memoryGameMissionIncludeLayout = memoryGameMissionIncludeLayout;
    this.shakePhoneGameMissionIncludeLayout = shakePhoneGameMissionIncludeLayout;
    this.takeStepsGameMissionIncludeLayout = takeStepsGameMissionIncludeLayout;
    this.holdButtonGameMissionIncludeLayout = holdButtonGameMissionIncludeLayout;
    this.enterTextGameMissionIncludeLayout = enterTextGameMissionIncludeLayout;
  }

  /**
   * Inflates the layout with the given parent for its layout params and adds it to the parent only
   * when attachToRoot is true. Each required child is looked up in turn; the first one missing
   * stops the search and its id is reported.
   */
  public static FragmentAlarmMissionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout params for the root; a null parent
    // means none are generated.
    View rootView = inflater.inflate(R.layout.fragment_alarm_mission, parent, false);
    // parent must be non-null when attachToRoot is true; the view is attached before the lookups,
    // so a missing id still leaves it inside parent.
    if (attachToRoot) {
      parent.addView(rootView);
    }

    int id;
    // A failed lookup breaks out of this block with id still set, so the error below names
    // exactly that view.
    missingId: {
      // Fixed order, stopped at the first miss: if both missionTitleTextView and
      // enterTextGameMissionIncludeLayout were absent, only missionTitleTextView is reported.
      id = R.id.closeButtonAlarmMission;
      ImageView closeButtonAlarmMission = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonAlarmMission == null) {
        break missingId;
      }

      id = R.id.missionTitleTextView;
      MaterialTextView missionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (missionTitleTextView == null) {
        break missingId;
      }

      id = R.id.mathGameMissionIncludeLayout;
      // An include is found as a plain View under its include id; only this lookup is checked for
      // null here.
      View mathGameMissionIncludeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mathGameMissionIncludeLayout == null) {
        break missingId;
      }
      // Nothing around bind catches exceptions, so a failure inside it propagates directly and
      // never reaches the missingId report below.
      LayoutGameMathMissionBinding binding_mathGameMissionIncludeLayout =
          LayoutGameMathMissionBinding.bind(mathGameMissionIncludeLayout);

      id = R.id.memoryGameMissionIncludeLayout;
      View memoryGameMissionIncludeLayout = ViewBindings.findChildViewById(rootView, id);
      if (memoryGameMissionIncludeLayout == null) {
        break missingId;
      }
      LayoutGameMemoryMissionBinding binding_memoryGameMissionIncludeLayout =
          LayoutGameMemoryMissionBinding.bind(memoryGameMissionIncludeLayout);

      id = R.id.shakePhoneGameMissionIncludeLayout;
      View shakePhoneGameMissionIncludeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shakePhoneGameMissionIncludeLayout == null) {
        break missingId;
      }
      LayoutGameShakeMissionBinding binding_shakePhoneGameMissionIncludeLayout =
          LayoutGameShakeMissionBinding.bind(shakePhoneGameMissionIncludeLayout);

      id = R.id.takeStepsGameMissionIncludeLayout;
      View takeStepsGameMissionIncludeLayout = ViewBindings.findChildViewById(rootView, id);
      if (takeStepsGameMissionIncludeLayout == null) {
        break missingId;
      }
      LayoutGameTakeStepsMissionBinding binding_takeStepsGameMissionIncludeLayout =
          LayoutGameTakeStepsMissionBinding.bind(takeStepsGameMissionIncludeLayout);

      id = R.id.holdButtonGameMissionIncludeLayout;
      View holdButtonGameMissionIncludeLayout = ViewBindings.findChildViewById(rootView, id);
      if (holdButtonGameMissionIncludeLayout == null) {
        break missingId;
      }
      LayoutGameHoldButtonMissionBinding binding_holdButtonGameMissionIncludeLayout =
          LayoutGameHoldButtonMissionBinding.bind(holdButtonGameMissionIncludeLayout);

      id = R.id.enterTextGameMissionIncludeLayout;
      View enterTextGameMissionIncludeLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterTextGameMissionIncludeLayout == null) {
        break missingId;
      }
      // Last include; reaching the return means two plain views and six nested bindings are ready.
      LayoutGameEnterTextMissionBinding binding_enterTextGameMissionIncludeLayout =
          LayoutGameEnterTextMissionBinding.bind(enterTextGameMissionIncludeLayout);

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentAlarmMissionBinding((ConstraintLayout) rootView, closeButtonAlarmMission,
          missionTitleTextView, binding_mathGameMissionIncludeLayout,
          binding_memoryGameMissionIncludeLayout, binding_shakePhoneGameMissionIncludeLayout,
          binding_takeStepsGameMissionIncludeLayout, binding_holdButtonGameMissionIncludeLayout,
          binding_enterTextGameMissionIncludeLayout);
    }
    // Resolves the failed id to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name of the missing view; no binding with a
    // null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final ConstraintLayout getRoot() {
    // Same root on every call; the views behind the nested bindings all lie inside it.
    return rootView;
  }
}
