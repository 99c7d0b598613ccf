/*
 * Binds the alarm list screen: a RecyclerView for alarms, an ad container, an empty-state image,
 * text and button, and a floating add button. inflate resolves six children from
 * R.layout.fragment_alarms_view and passes them to the constructor, which also copies three of
 * them into alias fields. The aliases are the same objects as the originals. Anything done through
 * recyclerView, alarmsRecyclerView, nativeAdContainer or emptyButton therefore acts on
 * alarmListRC, adContainer or firstTimeAddAlarmButton.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentAlarmsViewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView alarmListRC;

  // The same list as alarmListRC, under the name AlarmsListObserver uses.
  public final RecyclerView recyclerView;

  // The same list as alarmListRC, under the name OnViewCreatedAction uses.
  public final RecyclerView alarmsRecyclerView;

  public final FrameLayout adContainer;

  // The same container as adContainer: BannerAdLoader puts the banner where the native ad goes.
  public final FrameLayout nativeAdContainer;

  public final ImageView emptyImage;

  public final MaterialTextView emptyText;

  public final MaterialButton firstTimeAddAlarmButton;

  // The empty-state button AlarmsListObserver shows and hides is the first-time add button.
  public final MaterialButton emptyButton;

  public final FloatingActionButton addAlarmFAB;

  /**
   * Takes seven arguments though the class has eleven view fields. The four extra fields are
   * filled from the list, container and first-time button arguments, so none of them has a lookup
   * of its own.
   */
  public FragmentAlarmsViewBinding(ConstraintLayout rootView, RecyclerView alarmListRC,
      FrameLayout adContainer, ImageView emptyImage, MaterialTextView emptyText,
      MaterialButton firstTimeAddAlarmButton, FloatingActionButton addAlarmFAB) {
    this.rootView = rootView;
    this.alarmListRC = alarmListRC;
    // Plain reference copy: a null alarmListRC here leaves all three list fields null together.
    this.recyclerView = alarmListRC;
    this.alarmsRecyclerView = alarmListRC;
    this.adContainer = adContainer;
    this.nativeAdContainer = adContainer;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.firstTimeAddAlarmButton = firstTimeAddAlarmButton;
    this.emptyButton = firstTimeAddAlarmButton;
    this.addAlarmFAB = addAlarmFAB;
  }

  /**
   * Inflates the layout with the given parent for its layout params and adds it to the parent only
   * when attachToRoot is true. Each required child is looked up in turn; the first one missing
   * stops the search and its id is reported.
   */
  public static FragmentAlarmsViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    // Inflating with false keeps the returned view the layout's own root even when attachToRoot is
    // true; passing true would return parent instead and break the ConstraintLayout cast.
    View rootView = inflater.inflate(R.layout.fragment_alarms_view, parent, false);
    if (attachToRoot) {
      parent.addView(rootView);
    }

    int id;
    // A failed lookup breaks out of this block with id still set, so the error below names
    // exactly that view.
    missingId: {
      id = R.id.alarmListRC;
      // This is the only lookup for the list, so the layout needs just one RecyclerView with this
      // id to fill all three list fields.
      RecyclerView alarmListRC = ViewBindings.findChildViewById(rootView, id);
      if (alarmListRC == null) {
        break missingId;
      }

      id = R.id.adContainer;
      // Lookup order fixes which id the error names: if both this view and emptyImage are missing,
      // the message names adContainer.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyText;
      MaterialTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.firstTimeAddAlarmButton;
      MaterialButton firstTimeAddAlarmButton = ViewBindings.findChildViewById(rootView, id);
      if (firstTimeAddAlarmButton == null) {
        break missingId;
      }

      id = R.id.addAlarmFAB;
      FloatingActionButton addAlarmFAB = ViewBindings.findChildViewById(rootView, id);
      if (addAlarmFAB == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentAlarmsViewBinding((ConstraintLayout) rootView, alarmListRC, adContainer,
          emptyImage, emptyText, firstTimeAddAlarmButton, addAlarmFAB);
    }
    // Resolves the failed id to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, since every path that finishes all six lookups returns first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final ConstraintLayout getRoot() {
    return rootView;
  }
}
