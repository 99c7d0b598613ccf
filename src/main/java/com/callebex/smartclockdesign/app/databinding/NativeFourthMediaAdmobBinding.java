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
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

// ViewBinding for layout of a native ad with Admob
public final class NativeFourthMediaAdmobBinding implements ViewBinding {
    // Root view of the layout
    @NonNull public final NativeAdView rootView;

    // Icon image view for the ad
    @NonNull public final ImageView iconImage;

    // Button for calling to action (e.g., "Install Now" or "Learn More")
    @NonNull public final MaterialButton btnAdCallToAction;

    // Main container for the native ad view
    @NonNull public final NativeAdView adView;

    // Headline text view for the ad
    @NonNull public final TextView headlineText;

    // Body text view for the ad description
    @NonNull public final TextView bodyText;

    // Media view to display images or videos inside the ad
    @NonNull public final MediaView mediaView;

    // Constructor to create the binding object
    public NativeFourthMediaAdmobBinding(
            @NonNull NativeAdView rootView,
            @NonNull ImageView iconImage,
            @NonNull MediaView mediaView,
            @NonNull MaterialButton callToActionButton,
            @NonNull NativeAdView nativeAdRoot,
            @NonNull TextView headlineText,
            @NonNull TextView bodyText) {
        // rootView and adView hold the same NativeAdView object.
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.btnAdCallToAction = callToActionButton;
        this.adView = nativeAdRoot;
        this.headlineText = headlineText;
        this.bodyText = bodyText;
        this.mediaView = mediaView;
    }

    // Method to get the root view (the native ad layout)
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    // Static method to inflate the layout and return a binding object
    @NonNull
    public static NativeFourthMediaAdmobBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and without attaching, so the caller adds it to a container and
        // supplies the layout params.
        View rootView = inflater.inflate(R.layout.native_fourth_media_admob, null, false);
        int id;
        // id always holds the id of the lookup that failed when control leaves the block by break.
        missingId:
        {
            // Find the views by their IDs
            id = R.id.adAppIcon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.adBody;
            // adBody and adBannerMainContainer are looked up only to enforce their presence;
            // neither is kept in the binding.
            TextView adBody = ViewBindings.findChildViewById(rootView, id);
            if (adBody == null) {
                break missingId;
            }

            id = R.id.mediaView;
            // The MediaView type is required here; a view with this id of another type would fail
            // the cast rather than return null.
            MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
            if (mediaView == null) {
                break missingId;
            }

            id = R.id.adBannerMainContainer;
            ConstraintLayout adBannerMainContainer = ViewBindings.findChildViewById(rootView, id);
            if (adBannerMainContainer == null) {
                break missingId;
            }

            id = R.id.adCallToAction;
            MaterialButton callToActionButton = ViewBindings.findChildViewById(rootView, id);
            if (callToActionButton == null) {
                break missingId;
            }

            // The cast requires the layout root to be a NativeAdView, or a ClassCastException is
            // thrown.
            NativeAdView nativeAdRoot = (NativeAdView) rootView;

            id = R.id.adHeadline;
            TextView headlineText = ViewBindings.findChildViewById(rootView, id);
            if (headlineText == null) {
                break missingId;
            }

            id = R.id.adLegalText;
            // The field bodyText is bound to adLegalText, while the separate adBody view is
            // checked above and then dropped.
            TextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            // Create and return the binding object
            return new NativeFourthMediaAdmobBinding(
                    (NativeAdView) rootView,
                    iconImage,
                    mediaView,
                    callToActionButton,
                    nativeAdRoot,
                    headlineText,
                    bodyText);
        }
        // Handle any missing views by throwing an exception
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown only for a missing view, with the resource name of the first id that was not
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
