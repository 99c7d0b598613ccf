package com.callebex.smartclockdesign.app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * getRoot always returns null here, so callers must not rely on it for a view.
 */
public final class ItemCustomTabBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
