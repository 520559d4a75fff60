/*
 * Binds the add-device fragment layout, which exposes no child views, so the holder carries only
 * its LinearLayout root. bind does no id lookups; it rejects a null view and otherwise casts it.
 */
package com.beltevik.philips.iot.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beltevik.philips.iot.add.R;

public final class AddAddDeviceFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private AddAddDeviceFragmentBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AddAddDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddAddDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other bindings, the view is inflated detached and attached by addView only on
        // request.
        View root = inflater.inflate(R.layout.add_add_device_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddAddDeviceFragmentBinding bind(@NonNull View rootView) {
        // This null check takes the place of the id lookups other bindings do. A null root throws
        // NullPointerException with the message "rootView", and a root that is not a LinearLayout
        // throws ClassCastException at the cast.
        if (rootView != null) {
            return new AddAddDeviceFragmentBinding((LinearLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
