/*
 * Inflates the resize bottom sheet and exposes its content view and a SeekBar alongside the
 * ConstraintLayout root.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;

public final class BottomsheetResizeClockBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View contentView;

  public final SeekBar resizeSeekbarBottomSheet;

  /**
   * The seekBar argument is stored as resizeSeekbarBottomSheet.
   */
  public BottomsheetResizeClockBinding(ConstraintLayout rootView, View contentView,
      SeekBar seekBar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.resizeSeekbarBottomSheet = seekBar;
  }

  /**
   * Inflates with no parent; the bottom sheet dialog supplies the parent. Both children are
   * required and the first one missing is reported by name.
   */
  public static BottomsheetResizeClockBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.bottomsheet_resize_clock, null, false);

    int id;
    // findChildViewById searches the views below rootView, so these children need not be direct
    // children of the root.
    missingId: {
      id = R.id.contentView;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.resizeSeekbarBottomSheet;
      // The result is cast to SeekBar without a check, so a view with this id of another type
      // fails with ClassCastException rather than taking the null path.
      SeekBar resizeSeekbarBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (resizeSeekbarBottomSheet == null) {
        break missingId;
      }

      return new BottomsheetResizeClockBinding((ConstraintLayout) rootView, contentView,
          resizeSeekbarBottomSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
