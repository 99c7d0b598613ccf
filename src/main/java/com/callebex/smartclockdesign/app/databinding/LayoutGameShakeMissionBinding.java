/*
 * Holds typed references to the shake mission layout: a done button, a framework ProgressBar, a
 * count text and a timer text. bind checks these four children under a root in that order and
 * throws a NullPointerException naming the first id not found. Otherwise it passes them, with the
 * root cast to ConstraintLayout, to the constructor, and getRoot hands that root back.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Fields are final and set only in the constructor, so the binding never switches to another tree.
 */
public final class LayoutGameShakeMissionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  // Done button; enabled once the shakes are done.
  public final MaterialButton doneButtonShakeGameMission;

  public final ProgressBar shakeProgressBar;

  // Shakes still to do.
  public final MaterialTextView shakeCountText;

  public final MaterialTextView timerText;

  /**
   * Stores the views unchecked; bind is what ensures none of them is null.
   */
  public LayoutGameShakeMissionBinding(ConstraintLayout rootView,
      MaterialButton doneButtonShakeGameMission, ProgressBar shakeProgressBar,
      MaterialTextView shakeCountText, MaterialTextView timerText) {
    this.rootView = rootView;
    this.doneButtonShakeGameMission = doneButtonShakeGameMission;
    this.shakeProgressBar = shakeProgressBar;
    this.shakeCountText = shakeCountText;
    this.timerText = timerText;
  }

  /**
   * Binds an already inflated layout_game_shake_mission layout, such as the root of an <include>.
   * Children are looked up below rootView only; the first one missing is reported by name.
   */
  public static LayoutGameShakeMissionBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set, so the error below names
    // exactly that view.
    missingId: {
      id = R.id.doneButtonShakeGameMission;
      MaterialButton doneButtonShakeGameMission = ViewBindings.findChildViewById(rootView, id);
      if (doneButtonShakeGameMission == null) {
        break missingId;
      }

      id = R.id.shakeProgressBar;
      // The result is cast to the framework ProgressBar here, so any subclass of it under this id
      // binds, while any other view class throws ClassCastException at this line.
      ProgressBar shakeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (shakeProgressBar == null) {
        break missingId;
      }

      id = R.id.shakeCountText;
      MaterialTextView shakeCountText = ViewBindings.findChildViewById(rootView, id);
      if (shakeCountText == null) {
        break missingId;
      }

      // Checked last: with every other child present and timerText missing, the message names
      // id/timerText.
      id = R.id.timerText;
      MaterialTextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new LayoutGameShakeMissionBinding((ConstraintLayout) rootView,
          doneButtonShakeGameMission, shakeProgressBar, shakeCountText, timerText);
    }
    // Resolves the failed id to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the root passed to bind, already cast to ConstraintLayout.
   */
  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
