/*
 * Binds the alarm tabs screen, a back image and a bottom navigation bar, to typed fields. inflate
 * builds R.layout.fragment_alarms_tabs, attaches it if asked, resolves both children in order and
 * throws, naming the first one absent. Otherwise the constructor receives the root and both views,
 * and getRoot exposes the root.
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
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class FragmentAlarmsTabsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView backButtonAlarmView;

  public final BottomNavigationView alarmBottomNav;

  public FragmentAlarmsTabsBinding(ConstraintLayout rootView, ImageView backButtonAlarmView,
      BottomNavigationView alarmBottomNav) {
    this.rootView = rootView;
    this.backButtonAlarmView = backButtonAlarmView;
    this.alarmBottomNav = alarmBottomNav;
  }

  /**
   * Inflates the layout with the given parent for its layout params and adds it to the parent only
   * when attachToRoot is true. Each required child is looked up in turn; the first one missing
   * stops the search and its id is reported.
   */
  public static FragmentAlarmsTabsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    // With attachToRoot false and a null parent, the tree gets no layout params from a parent and
    // is never added anywhere.
    View rootView = inflater.inflate(R.layout.fragment_alarms_tabs, parent, false);
    if (attachToRoot) {
      parent.addView(rootView);
    }

    int id;
    // A failed lookup breaks out of this block with id still set, so the error below names
    // exactly that view.
    missingId: {
      id = R.id.backButtonAlarmView;
      // Looked up first, so if both children are missing the error names backButtonAlarmView.
      ImageView backButtonAlarmView = ViewBindings.findChildViewById(rootView, id);
      if (backButtonAlarmView == null) {
        break missingId;
      }

      id = R.id.alarmBottomNav;
      // The field is declared as BottomNavigationView, so the view with this id must be that class
      // or a subclass.
      BottomNavigationView alarmBottomNav = ViewBindings.findChildViewById(rootView, id);
      if (alarmBottomNav == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentAlarmsTabsBinding((ConstraintLayout) rootView, backButtonAlarmView,
          alarmBottomNav);
    }
    // Resolves the failed id to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final ConstraintLayout getRoot() {
    // Same root that inflate cast and stored.
    return rootView;
  }
}
