package com.callebex.smartclockdesign.app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot always returns null, so this binding gives no view to show.
 */
public final class LayoutIntroSlideVpBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
