/*
 * Binds the post-add activity layout to a holder exposing its fragment container and the included
 * title bar, which is itself wrapped in a TitleLayoutBinding. The inflate overloads create the
 * view and hand it to bind. bind looks up the container first, then the title, and fails with the
 * resource name of whichever id is missing first. The holder is built only when both lookups
 * succeed.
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
import com.beltevik.philips.iot.base.databinding.TitleLayoutBinding;

public final class AddAddDeviceAfterActivityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout flFragmentContainer;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TitleLayoutBinding title;

    private AddAddDeviceAfterActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flFragmentContainer, @NonNull TitleLayoutBinding title) {
        this.rootView = rootView;
        this.flFragmentContainer = flFragmentContainer;
        this.title = title;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AddAddDeviceAfterActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddAddDeviceAfterActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root rather than the parent, which
        // is what bind expects; addView does the attaching only when requested.
        View root = inflater.inflate(R.layout.add_add_device_after_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddAddDeviceAfterActivityBinding bind(@NonNull View rootView) {
        View title;
        int i = R.id.fl_fragment_container;
        FrameLayout flFragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
        // The || short-circuits: if the container is missing, i still holds fl_fragment_container;
        // otherwise i is reassigned to title inside the condition before that lookup, so the
        // message names the view that was not found.
        if (flFragmentContainer == null || (title = ViewBindings.findChildViewById(rootView, (i = R.id.title))) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        // The title view is bound only after the null check, so TitleLayoutBinding.bind never
        // receives null from here.
        TitleLayoutBinding binding_title = TitleLayoutBinding.bind(title);
        return new AddAddDeviceAfterActivityBinding((LinearLayout) rootView, flFragmentContainer, binding_title);
    }
}
