/*
 * Inflates the backgrounds bottom sheet and binds its root, a background view and three option
 * rows. inflate checks the children in a fixed order (camera row, background, gallery row,
 * from-app row) and passes them to the constructor in that same order, whose parameter names
 * differ from the fields they fill.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;

public final class BottomsheetBackgroundsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View background;

  public final ConstraintLayout cameraBackgroundBottomsheet;

  public final ConstraintLayout galleryBackgroundBottomsheet;

  public final ConstraintLayout fromAppPreviewBackground;

  /**
   * bottomsheet, root and root2 are stored as the camera, gallery and from-app rows.
   */
  public BottomsheetBackgroundsBinding(ConstraintLayout rootView,
      ConstraintLayout bottomsheet, View background,
      ConstraintLayout root, ConstraintLayout root2) {
    this.rootView = rootView;
    this.background = background;
    this.cameraBackgroundBottomsheet = bottomsheet;
    this.galleryBackgroundBottomsheet = root;
    this.fromAppPreviewBackground = root2;
  }

  /**
   * Inflates with no parent; the bottom sheet dialog supplies the parent. Each row is required and
   * the first one missing is reported by name.
   */
  public static BottomsheetBackgroundsBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.bottomsheet_backgrounds, null, false);

    int id;
    // Each step overwrites id before its lookup, so a failed lookup leaves id naming exactly that
    // child; for example, if the gallery row is absent, id equals
    // R.id.galleryBackgroundBottomsheet and the camera row and background already found are
    // dropped.
    missingId: {
      id = R.id.cameraBackgroundBottomsheet;
      ConstraintLayout cameraBackgroundBottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (cameraBackgroundBottomsheet == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.galleryBackgroundBottomsheet;
      ConstraintLayout galleryBackgroundBottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (galleryBackgroundBottomsheet == null) {
        break missingId;
      }

      id = R.id.fromAppPreviewBackground;
      ConstraintLayout fromAppPreviewBackground = ViewBindings.findChildViewById(rootView, id);
      if (fromAppPreviewBackground == null) {
        break missingId;
      }

      return new BottomsheetBackgroundsBinding((ConstraintLayout) rootView,
          cameraBackgroundBottomsheet, background, galleryBackgroundBottomsheet,
          fromAppPreviewBackground);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
