package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;
import com.google.android.material.button.MaterialButton;

// ViewBinding for the shimmer effect version of the second banner native ad layout
public final class NativeSecondBannerShimmerBinding implements ViewBinding {
    // Root view of the shimmer layout
    @NonNull public final ConstraintLayout rootView;

    // Constructor to create the binding object
    public NativeSecondBannerShimmerBinding(@NonNull ConstraintLayout rootView) {
        // Only the root is kept; all child lookups during inflate are presence checks.
        this.rootView = rootView;
    }

    // Method to get the root view (the shimmer layout)
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    // Static method to inflate the layout and return a binding object
    @NonNull
    public static NativeSecondBannerShimmerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and without attaching, so the caller must add it to a container.
        View rootView = inflater.inflate(R.layout.native_second_banner_shimmer, null, false);
        int id;
        // id is set before each lookup so the error names whichever view was missing.
        missingId:
        {
            // Find the views by their IDs
            id = R.id.adAppIcon;
            // Every id checked here must stay in the shimmer layout even though none are exposed,
            // or inflate throws.
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.adBody;
            TextView adBody = ViewBindings.findChildViewById(rootView, id);
            if (adBody == null) {
                break missingId;
            }

            id = R.id.adBannerMainContainer;
            ConstraintLayout adBannerMainContainer = ViewBindings.findChildViewById(rootView, id);
            if (adBannerMainContainer == null) {
                break missingId;
            }

            id = R.id.adCallToAction;
            MaterialButton adCallToAction = ViewBindings.findChildViewById(rootView, id);
            if (adCallToAction == null) {
                break missingId;
            }

            id = R.id.adHeadline;
            TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
            if (adHeadline == null) {
                break missingId;
            }

            id = R.id.adLegalText;
            TextView adLegalText = ViewBindings.findChildViewById(rootView, id);
            if (adLegalText == null) {
                break missingId;
            }

            // Create and return the binding object
            return new NativeSecondBannerShimmerBinding((ConstraintLayout) rootView);
        }
        // Handle any missing views by throwing an exception
        String missingId = rootView.getResources().getResourceName(id);
        // Reports only the first missing id in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
