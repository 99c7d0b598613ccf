package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

// ViewBinding for the third media (medium) Admob native ad layout
public final class NativeThirdMediumMediaAdmobBinding implements ViewBinding {
    // Root view of the layout
    @NonNull public final NativeAdView rootView;

    // Icon image view for the ad
    @NonNull public final ImageView iconImage;

    // Button for the call to action in the ad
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
    public NativeThirdMediumMediaAdmobBinding(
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

    // Method to get the root view (the native ad root)
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    // Static method to inflate the layout and return a binding object
    @NonNull
    public static NativeThirdMediumMediaAdmobBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and without attaching, so the caller must add it to a container.
        View rootView = inflater.inflate(R.layout.native_third_medium_media_admob, null, false);
        int id;
        // id keeps the id of the lookup in progress, so a break leaves the missing view's id for
        // the message.
        missingId:
        {
            // Find the views by their IDs
            id = R.id.adAdvertiserText;
            // The advertiser text is checked but not kept; the layout must still contain it.
            TextView adAdvertiserText = ViewBindings.findChildViewById(rootView, id);
            if (adAdvertiserText == null) {
                break missingId;
            }

            id = R.id.adAppIcon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.adMediaViewContainer;
            // The mediaView field comes from the adMediaViewContainer id, and that view must be a
            // MediaView.
            MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
            if (mediaView == null) {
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
            // The field bodyText is bound to the adLegalText id.
            TextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            // Create and return the binding object
            return new NativeThirdMediumMediaAdmobBinding(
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
        // Names only the first missing view in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
