/*
 * Inflates the permission bottom sheet and binds an action button, an icon, title and message
 * text, an image, a divider and a native container under a ConstraintLayout root. Three of the
 * found views are each exposed through two fields, so both names refer to the same object and a
 * change made through one shows through the other. Ids are integer literals except the native
 * container's, which uses its R.id constant.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutPermissionBottomsheetBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton allowPermissionButton;

  /**
   * Same object as permissionIcon; both are set from the single icon argument.
   */
  public final ImageView icon;

  public final ImageView permissionIcon;

  /**
   * Same view as permissionTitle; both are assigned from titleText.
   */
  public final MaterialTextView titleText;

  public final MaterialTextView permissionTitle;

  /**
   * Same view as permissionDescription; both are assigned from messageText.
   */
  public final MaterialTextView messageText;

  public final MaterialTextView permissionDescription;

  public final ImageView closePermissionBottomSheetButton;

  public final View divider;

  /**
   * Container found by R.id.bottomSheetNativeContainer; it is checked last, so it is searched only
   * after the six literal ids have all resolved.
   */
  public final FrameLayout bottomSheetNativeContainer;

  public LayoutPermissionBottomsheetBinding(ConstraintLayout rootView,
      MaterialButton actionButton, ImageView icon,
      MaterialTextView titleText, MaterialTextView messageText,
      ImageView illustration, View divider, FrameLayout bottomSheetNativeContainer) {
    this.rootView = rootView;
    this.allowPermissionButton = actionButton;
    this.icon = icon;
    this.permissionIcon = icon;
    this.titleText = titleText;
    this.permissionTitle = titleText;
    this.messageText = messageText;
    this.permissionDescription = messageText;
    this.closePermissionBottomSheetButton = illustration;
    this.divider = divider;
    this.bottomSheetNativeContainer = bottomSheetNativeContainer;
  }

  /**
   * Inflates with no parent and attachToRoot false, leaving the caller to place the view. Seven
   * required children are checked in order; the first absent one raises a NullPointerException
   * naming its resource.
   */
  public static LayoutPermissionBottomsheetBinding inflate(LayoutInflater inflater) {
    View rootView = inflater.inflate(2131492983, null, false);

    int id;
    missingId: {
      id = 2131296417;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131296418;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131296419;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296420;
      MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // If the id at this fifth step is absent, the four views already found are dropped and the
      // error names this id.
      id = 2131296573;
      ImageView illustration = ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }

      id = 2131296647;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.bottomSheetNativeContainer;
      FrameLayout bottomSheetNativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetNativeContainer == null) {
        break missingId;
      }

      return new LayoutPermissionBottomsheetBinding((ConstraintLayout) rootView, actionButton, icon,
          titleText, messageText, illustration, divider, bottomSheetNativeContainer);
    }
    // Reached only by a break; the resource name stays readable even for the literal ids, because
    // getResourceName resolves them against the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
