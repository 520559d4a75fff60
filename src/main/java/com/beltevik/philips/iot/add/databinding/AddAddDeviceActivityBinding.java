/*
 * Binds the add-device activity layout, whose root is a LinearLayout, to a holder that exposes its
 * fragment container. Callers either inflate the layout through one of the two inflate overloads,
 * which both end in bind, or call bind on a view they already have. bind checks that the container
 * exists before the holder is built.
 */
package com.beltevik.philips.iot.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltevik.philips.iot.add.R;

public final class AddAddDeviceActivityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout flFragmentContainer;
    @NonNull
    private final LinearLayout rootView;

    private AddAddDeviceActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flFragmentContainer) {
        this.rootView = rootView;
        this.flFragmentContainer = flFragmentContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AddAddDeviceActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root stays unattached, so the caller must place it in a window or
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddAddDeviceActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view below keeps bind working on the layout's own root;
        // attaching here would make inflate return the parent instead.
        View root = inflater.inflate(R.layout.add_add_device_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddAddDeviceActivityBinding bind(@NonNull View rootView) {
        // i holds the id being looked up, so the exception can name the view that was not found.
        int i = R.id.fl_fragment_container;
        FrameLayout flFragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
        if (flFragmentContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        return new AddAddDeviceActivityBinding((LinearLayout) rootView, flFragmentContainer);
    }
}
