package com.callebex.smartclockdesign.app.databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class BottomsheetResizeClockBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View contentView;

  /**
   * The seekBar argument is not kept, so callers cannot reach it through this binding; only
   * rootView and contentView survive.
   */
  public BottomsheetResizeClockBinding(ConstraintLayout rootView, View contentView,
      SeekBar seekBar) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
