package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentAddAlarmNewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final NumberPicker hourPicker;

  public final NumberPicker minutePicker;

  // AddRepeatAlarmAction stores its value as the alarm's AM/PM field.
  public final NumberPicker timerPicker;

  public final EditText nameEditText;

  // AddRepeatAlarmAction saves its checked state as vibrationEnabled.
  public final SwitchCompat ringtoneSwitch;

  public final MaterialButton btnAdd;

  public FragmentAddAlarmNewBinding(ConstraintLayout rootView, NumberPicker hourPicker,
      NumberPicker minutePicker, NumberPicker timerPicker, EditText nameEditText,
      SwitchCompat ringtoneSwitch, MaterialButton btnAdd) {
    this.rootView = rootView;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.timerPicker = timerPicker;
    this.nameEditText = nameEditText;
    this.ringtoneSwitch = ringtoneSwitch;
    this.btnAdd = btnAdd;
  }

  /**
   * Inflates the layout with the given parent for its layout params and adds it to the parent only
   * when attachToRoot is true. Each required child is looked up in turn; the first one missing
   * stops the search and its id is reported.
   */
  public static FragmentAddAlarmNewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToRoot) {
    View rootView = inflater.inflate(R.layout.fragment_add_alarm_new, parent, false);
    if (attachToRoot) {
      parent.addView(rootView);
    }

    int id;
    // A failed lookup breaks out of this block with id still set, so the error below names
    // exactly that view.
    missingId: {
      id = R.id.hourPicker;
      NumberPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.minutePicker;
      NumberPicker minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      id = R.id.timerPicker;
      NumberPicker timerPicker = ViewBindings.findChildViewById(rootView, id);
      if (timerPicker == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.ringtoneSwitch;
      SwitchCompat ringtoneSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneSwitch == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentAddAlarmNewBinding((ConstraintLayout) rootView, hourPicker, minutePicker,
          timerPicker, nameEditText, ringtoneSwitch, btnAdd);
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
