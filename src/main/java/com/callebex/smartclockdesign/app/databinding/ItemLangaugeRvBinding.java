/*
 * Binds an already inflated row, a LinearLayout holding one required MaterialRadioButton, without
 * inflating anything itself.
 */
package com.callebex.smartclockdesign.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class ItemLangaugeRvBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MaterialRadioButton itemLanguageRadioButton;

  public ItemLangaugeRvBinding(LinearLayout rootView,
      MaterialRadioButton radioButton) {
    this.rootView = rootView;
    this.itemLanguageRadioButton = radioButton;
  }

  /**
   * Binds a row inflated by the caller; a missing radio button is reported by name.
   */
  public static ItemLangaugeRvBinding bind(View rootView) {
    // id is declared outside the block so the error path after it can still read which lookup
    // failed.
    int id;
    missingId: {
      id = R.id.itemLanguageRadioButton;
      MaterialRadioButton itemLanguageRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (itemLanguageRadioButton == null) {
        break missingId;
      }

      // The cast requires the given view to be a LinearLayout; passing any other root throws
      // ClassCastException even when the radio button is found.
      return new ItemLangaugeRvBinding((LinearLayout) rootView, itemLanguageRadioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
