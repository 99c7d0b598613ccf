package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

// ViewBinding for layout of a native ad with Admob
public final class NativeFirstBannerAdmobBinding implements ViewBinding {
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
    public NativeFirstBannerAdmobBinding(
            @NonNull NativeAdView rootView,
            @NonNull ImageView iconImage,
            @NonNull MaterialButton callToActionButton,
            @NonNull NativeAdView nativeAdRoot,
            @NonNull TextView headlineText,
            @NonNull TextView bodyText) {
        // rootView and adView are the same inflated NativeAdView instance; the two fields
        // are aliases, not separate containers.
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
    public static NativeFirstBannerAdmobBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and without attaching, so the caller decides where the ad view
        // goes and its layout params come from that parent.
        View rootView = inflater.inflate(R.layout.native_first_banner_admob, null, false);
        int id;
        // Each lookup sets id before it runs, so on a break the id still holds the first view
        // found missing and the error names that view.
        missingId:
        {
            // Find the views by their IDs
            id = R.id.adAdvertiserText;
            // The advertiser text is required even though it is not stored in a field; removing it
            // from the layout makes inflate throw.
            TextView adAdvertiserText = ViewBindings.findChildViewById(rootView, id);
            if (adAdvertiserText == null) {
                break missingId;
            }

            id = R.id.adAppIcon;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.adCallToAction;
            MaterialButton callToActionButton = ViewBindings.findChildViewById(rootView, id);
            if (callToActionButton == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a NativeAdView; changing the root tag
            // makes this throw ClassCastException instead of the missing-view error.
            NativeAdView nativeAdRoot = (NativeAdView) rootView;

            id = R.id.adHeadline;
            TextView headlineText = ViewBindings.findChildViewById(rootView, id);
            if (headlineText == null) {
                break missingId;
            }

            id = R.id.adLegalText;
            // The field called bodyText is bound to the adLegalText id, not to an adBody id.
            TextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            // Create and return the binding object
            return new NativeFirstBannerAdmobBinding(
                    (NativeAdView) rootView,
                    iconImage,
                    callToActionButton,
                    nativeAdRoot,
                    headlineText,
                    bodyText);
        }
        // Handle any missing views by throwing an exception
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown only after a lookup returned null; checks stop at the first missing view, so
        // later missing ids are not reported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
