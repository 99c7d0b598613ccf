package com.callebex.smartclockdesign.app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

// Empty binding for the "notification_layout" layout
public final class NotificationLayoutBinding implements ViewBinding {
    // This binding holds no root view
    @Override
    public View getRoot() {
        // Always null; this binding offers no view, so callers must not attach its root.
        return null;
    }
}
