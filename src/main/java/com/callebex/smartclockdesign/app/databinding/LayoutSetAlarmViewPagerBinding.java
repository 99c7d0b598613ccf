package com.callebex.smartclockdesign.app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

// Empty binding for the "LayoutSetAlarmViewPager" layout
public final class LayoutSetAlarmViewPagerBinding implements ViewBinding {
    // This binding holds no root view
    @Override
    public View getRoot() {
        // Always null, so callers get no view from this binding and must not attach or measure its
        // root.
        return null;
    }
}
