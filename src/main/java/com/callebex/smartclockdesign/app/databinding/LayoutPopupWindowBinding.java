package com.callebex.smartclockdesign.app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callebex.smartclockdesign.app.R;
import com.google.android.material.card.MaterialCardView;

// ViewBinding for the popup window layout
public final class LayoutPopupWindowBinding implements ViewBinding {
    // The root card view for the popup
    @NonNull public final MaterialCardView rootView;

    // A recycler view to display a list of items inside the popup
    @NonNull public final RecyclerView recyclerView;

    // Constructor to create the binding object
    public LayoutPopupWindowBinding(
            @NonNull MaterialCardView rootView,
            @NonNull RecyclerView recyclerView) {
        // Both views come from one inflated tree; recyclerView is a descendant of rootView, so
        // they must not be mixed across separate inflations.
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    // Method to get the root view (the card view)
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    // Static method to inflate the layout and return a binding object
    @NonNull
    public static LayoutPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflate the layout and get the root view
        View view = inflater.inflate(R.layout.layout_popup_window, null, false);

        // Find the recycler view by its id
        int id = R.id.recyclerView;
        // The lookup searches only below the inflated root, so a layout change that drops or
        // renames this id fails here at inflate time, not later in use.
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
        if (recyclerView == null) {
            // If recycler view is not found, throw an exception
            String missingId = view.getResources().getResourceName(id);
            // The resource name of the id goes into the message so a layout mismatch points at the
            // exact view entry.
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // Create and return the binding object
        return new LayoutPopupWindowBinding((MaterialCardView) view, recyclerView);
    }
}
