package com.callebex.smartclockdesign.app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutGameShakeMissionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  // Done button; enabled once the shakes are done.
  public final MaterialButton b;

  public final ProgressBar c;

  // Shakes still to do.
  public final MaterialTextView d;

  public final MaterialTextView e;

  public LayoutGameShakeMissionBinding(ConstraintLayout rootView, MaterialButton b, ProgressBar c,
      MaterialTextView d, MaterialTextView e) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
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
      MaterialButton b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.shakeProgressBar;
      ProgressBar c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.shakeCountText;
      MaterialTextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.timerText;
      MaterialTextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new LayoutGameShakeMissionBinding((ConstraintLayout) rootView, b, c, d, e);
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
