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
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

// ViewBinding for layout of a second type of native ad with Admob
public final class NativeSecondBannerAdmobBinding implements ViewBinding {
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

    // Constructor to create the binding object
    public NativeSecondBannerAdmobBinding(
            @NonNull NativeAdView rootView,
            @NonNull ImageView iconImage,
            @NonNull MaterialButton callToActionButton,
            @NonNull NativeAdView nativeAdRoot,
            @NonNull TextView headlineText,
            @NonNull TextView bodyText) {
        // rootView and adView refer to the same NativeAdView instance.
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.btnAdCallToAction = callToActionButton;
        this.adView = nativeAdRoot;
        this.headlineText = headlineText;
        this.bodyText = bodyText;
    }

    // Method to get the root view (the native ad root)
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    // Static method to inflate the layout and return a binding object
    @NonNull
    public static NativeSecondBannerAdmobBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and without attaching, so the caller must add it to a container.
        View rootView = inflater.inflate(R.layout.native_second_banner_admob, null, false);
        int id;
        // id tracks the current lookup, so a break leaves it pointing at the missing view for the
        // message.
        missingId:
        {
            // Find the views by their IDs
            id = R.id.adAppIcon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.adBody;
            // adBody and adBannerMainContainer are required by these checks but not stored in the
            // binding.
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
            return new NativeSecondBannerAdmobBinding(
                    (NativeAdView) rootView,
                    iconImage,
                    callToActionButton,
                    nativeAdRoot,
                    headlineText,
                    bodyText);
        }
        // Handle any missing views by throwing an exception
        String missingId = rootView.getResources().getResourceName(id);
        // Names only the first missing view, since checking stops at the first failure.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
