package com.callebex.smartclockdesign.app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

// Empty binding for the "UpdateDialog" layout
public final class UpdateDialogBinding implements ViewBinding {
    // This binding holds no root view
    @Override
    public View getRoot() {
        // Always null; callers get no view and must not attach its root.
        return null;
    }
}
