package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;
import com.google.android.material.button.MaterialButton;

// ViewBinding for the layout of the first banner native ad with shimmer effect
public final class NativeFirstBannerShimmerBinding implements ViewBinding {
    // Root view of the shimmer layout
    @NonNull public final ConstraintLayout rootView;

    // Icon placeholder for the ad, using a shimmer effect
    @NonNull public final View adIcon;

    // Headline placeholder for the ad, using a shimmer effect
    @NonNull public final View adHeadline;

    // Body placeholder for the ad description, using a shimmer effect
    @NonNull public final View adBody;

    // Constructor to create the binding object
    public NativeFirstBannerShimmerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View adIcon,
            @NonNull View adHeadline,
            @NonNull View adBody) {
        // The placeholders are plain View types, so any widget type can stand in for them in the
        // layout.
        this.rootView = rootView;
        this.adIcon = adIcon;
        this.adHeadline = adHeadline;
        this.adBody = adBody;
    }

    // Method to get the root view (the shimmer layout)
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    // Static method to inflate the layout and return a binding object
    @NonNull
    public static NativeFirstBannerShimmerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and without attaching, so the caller must add the view to a
        // container itself.
        View rootView = inflater.inflate(R.layout.native_first_banner_shimmer, null, false);
        int id;
        // id is reassigned before each lookup so the exception after the block names the view
        // whose lookup broke out.
        missingId:
        {
            // Find the views by their IDs
            id = R.id.adAppIconShimmer;
            View adIcon = ViewBindings.findChildViewById(rootView, id);
            if (adIcon == null) {
                break missingId;
            }

            id = R.id.adAdvertiserShimmer;
            // The advertiser and call to action placeholders are checked but not kept; the layout
            // must still contain both or inflate throws.
            TextView adAdvertiserShimmer = ViewBindings.findChildViewById(rootView, id);
            if (adAdvertiserShimmer == null) {
                break missingId;
            }

            id = R.id.adHeadlineShimmer;
            View adHeadline = ViewBindings.findChildViewById(rootView, id);
            if (adHeadline == null) {
                break missingId;
            }

            id = R.id.adLegalTextShimmer;
            // The field adBody is bound to the adLegalTextShimmer id.
            View adBody = ViewBindings.findChildViewById(rootView, id);
            if (adBody == null) {
                break missingId;
            }

            id = R.id.adCallToActionShimmer;
            MaterialButton adCallToAction = ViewBindings.findChildViewById(rootView, id);
            if (adCallToAction == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; a different root type throws
            // ClassCastException here.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            // Create and return the binding object
            return new NativeFirstBannerShimmerBinding(
                    constraintLayout,
                    adIcon,
                    adHeadline,
                    adBody);
        }
        // Handle any missing views by throwing an exception
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view in lookup order is reported, because the first break exits
        // the block.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
