/*
 * Binds item_mission_rv, a MaterialCardView with a mission icon, a name label and a checked-state
 * icon. inflate creates the card, optionally attaches it, and hands the tree to bind, which is the
 * only place the children are checked. bind can also be called on any existing view tree from this
 * layout. It finds the three children in order and returns the binding, or throws a
 * NullPointerException naming the first one missing.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemMissionRvBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout-rooted bindings, the root here is the card itself, so getRoot
   * returns the MaterialCardView.
   */
  public final MaterialCardView rootView;

  public final ImageView missionIconImageView;

  public final MaterialTextView missionNameTextView;

  public final ImageView missionCheckedImageView;

  public ItemMissionRvBinding(MaterialCardView rootView, ImageView missionIconImageView,
      MaterialTextView missionNameTextView, ImageView missionCheckedImageView) {
    this.rootView = rootView;
    this.missionIconImageView = missionIconImageView;
    this.missionNameTextView = missionNameTextView;
    this.missionCheckedImageView = missionCheckedImageView;
  }

  /**
   * Inflates the row without attaching it when attachToRoot is false, so the adapter adds it to
   * parent. The views are then looked up by bind.
   */
  public static ItemMissionRvBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    View rootView = inflater.inflate(R.layout.item_mission_rv, parent, false);
    if (attachToRoot) {
      parent.addView(rootView);
    }
    // Children are found after any addView, so a failing bind leaves the row attached when
    // attachToRoot was true.
    return bind(rootView);
  }

  /**
   * Binds an already inflated item_mission_rv layout: a row made by inflate, or one of the mission
   * previews included in bottomsheet_missions. The first missing child is reported by name.
   */
  public static ItemMissionRvBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set, so the error below names
    // exactly that view.
    missingId: {
      // A view that is not a ViewGroup has no children to search, so the first lookup returns null
      // and the message names missionIconImageView.
      id = R.id.missionIconImageView;
      ImageView missionIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (missionIconImageView == null) {
        break missingId;
      }

      id = R.id.missionNameTextView;
      MaterialTextView missionNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (missionNameTextView == null) {
        break missingId;
      }

      // This is checked last, so a layout missing both the name label and this icon reports only
      // the label.
      id = R.id.missionCheckedImageView;
      ImageView missionCheckedImageView = ViewBindings.findChildViewById(rootView, id);
      if (missionCheckedImageView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a MaterialCardView.
      return new ItemMissionRvBinding((MaterialCardView) rootView, missionIconImageView,
          missionNameTextView, missionCheckedImageView);
    }
    // Resolves the failed id to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final MaterialCardView getRoot() {
    return rootView;
  }
}
