package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;

// ViewBinding for the shimmer effect version of the third medium media ad layout
public final class NativeThirdMediumMediaShimmerBinding implements ViewBinding {
    // Root view of the shimmer layout
    @NonNull public final ConstraintLayout rootView;

    // Icon placeholder for the ad, using a shimmer effect
    @NonNull public final View adIcon;

    // Media placeholder for images or videos in the ad, using a shimmer effect
    @NonNull public final View adMediaViewContainer;

    // Headline placeholder for the ad, using a shimmer effect
    @NonNull public final View adHeadline;

    // Body placeholder for the ad description, using a shimmer effect
    @NonNull public final View adLegalText;

    // Call to action placeholder in the ad, using a shimmer effect
    @NonNull public final View adCallToAction;

    // Constructor to create the binding object
    public NativeThirdMediumMediaShimmerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View adIcon,
            @NonNull View adMediaViewContainer,
            @NonNull View adHeadline,
            @NonNull View adLegalText,
            @NonNull View adCallToAction) {
        // Field names follow the ad layout, but each one holds a view found by a medium...Shimmer
        // id.
        this.rootView = rootView;
        this.adIcon = adIcon;
        this.adMediaViewContainer = adMediaViewContainer;
        this.adHeadline = adHeadline;
        this.adLegalText = adLegalText;
        this.adCallToAction = adCallToAction;
    }

    // Method to get the root view (the shimmer layout)
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    // Static method to inflate the layout and return a binding object
    @NonNull
    public static NativeThirdMediumMediaShimmerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and without attaching, so the caller must add it to a container.
        View rootView = inflater.inflate(R.layout.native_third_medium_media_shimmer, null, false);
        int id;
        // id is set before each lookup so the error after the block names the view that was
        // missing.
        missingId:
        {
            // Find the views by their IDs
            id = R.id.mediumAppIconShimmer;
            View adIcon = ViewBindings.findChildViewById(rootView, id);
            if (adIcon == null) {
                break missingId;
            }

            id = R.id.mediumAdvertiserShimmer;
            // The advertiser placeholder is required here but not kept in the binding.
            TextView adAdvertiserText = ViewBindings.findChildViewById(rootView, id);
            if (adAdvertiserText == null) {
                break missingId;
            }

            id = R.id.mediumMediaViewShimmer;
            View adMediaViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (adMediaViewContainer == null) {
                break missingId;
            }

            id = R.id.mediumHeadlineShimmer;
            View adHeadline = ViewBindings.findChildViewById(rootView, id);
            if (adHeadline == null) {
                break missingId;
            }

            id = R.id.mediumLegalTextShimmer;
            View adLegalText = ViewBindings.findChildViewById(rootView, id);
            if (adLegalText == null) {
                break missingId;
            }

            id = R.id.mediumCallToActionShimmer;
            View adCallToAction = ViewBindings.findChildViewById(rootView, id);
            if (adCallToAction == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout, or a ClassCastException
            // is thrown.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            // Create and return the binding object
            return new NativeThirdMediumMediaShimmerBinding(
                    constraintLayout,
                    adIcon,
                    adMediaViewContainer,
                    adHeadline,
                    adLegalText,
                    adCallToAction);
        }
        // Handle any missing views by throwing an exception
        String missingId = rootView.getResources().getResourceName(id);
        // Reports only the first missing id; later views are not checked once one is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
