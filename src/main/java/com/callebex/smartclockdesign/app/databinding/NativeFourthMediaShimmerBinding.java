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

// ViewBinding for the shimmer effect version of the native ad layout
public final class NativeFourthMediaShimmerBinding implements ViewBinding {
    // Root view of the shimmer layout
    @NonNull public final ConstraintLayout rootView;

    // Media placeholder for any images or videos in the ad, using a shimmer effect
    @NonNull public final View mediaView;

    // Constructor to create the binding object
    public NativeFourthMediaShimmerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View mediaView) {
        // Only the root and the media placeholder are kept; the other views are checked at inflate
        // time but not exposed.
        this.rootView = rootView;
        this.mediaView = mediaView;
    }

    // Method to get the root view (the shimmer layout)
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    // Static method to inflate the layout and return a binding object
    @NonNull
    public static NativeFourthMediaShimmerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and without attaching, so the caller must add it to a container.
        View rootView = inflater.inflate(R.layout.native_fourth_media_shimmer, null, false);
        int id;
        // id is set before each lookup so the error after the block names the view that was
        // missing.
        missingId:
        {
            // Find the views by their IDs
            id = R.id.adAppIcon;
            // These ids match the ad layout, so the shimmer layout must contain every one of them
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

            id = R.id.mediaView;
            // Typed as plain View, so the placeholder need not be a MediaView, unlike in the ad
            // layout.
            View mediaView = ViewBindings.findChildViewById(rootView, id);
            if (mediaView == null) {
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
            // The last required check; if it passes, every listed id exists in the layout.
            TextView adLegalText = ViewBindings.findChildViewById(rootView, id);
            if (adLegalText == null) {
                break missingId;
            }

            // Create and return the binding object
            return new NativeFourthMediaShimmerBinding(
                    (ConstraintLayout) rootView,
                    mediaView);
        }
        // Handle any missing views by throwing an exception
        String missingId = rootView.getResources().getResourceName(id);
        // Reports only the first missing id in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
