/*
 * Binds the BLE connect activity layout to a holder exposing its fragment container and an
 * included step line, wrapped in AddStepLineLayoutBinding. It follows the same pattern as the AP
 * add binding: the container is looked up first, the step line second, and the nested binding is
 * built last. If a view is not found, bind throws a NullPointerException naming the first missing
 * id.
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

public final class AddBleConnectActivityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout flFragmentContainer;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AddStepLineLayoutBinding stepLineLayout;

    private AddBleConnectActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flFragmentContainer, @NonNull AddStepLineLayoutBinding stepLineLayout) {
        this.rootView = rootView;
        this.flFragmentContainer = flFragmentContainer;
        this.stepLineLayout = stepLineLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AddBleConnectActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddBleConnectActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that bind receives the layout root itself; the
        // optional addView then attaches it.
        View root = inflater.inflate(R.layout.add_ble_connect_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddBleConnectActivityBinding bind(@NonNull View rootView) {
        View stepLineLayout;
        int i = R.id.fl_fragment_container;
        FrameLayout flFragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
        // The short-circuit leaves i as fl_fragment_container when the container is missing and
        // sets it to step_line_layout only when that second lookup runs, so the message names the
        // right view.
        if (flFragmentContainer == null || (stepLineLayout = ViewBindings.findChildViewById(rootView, (i = R.id.step_line_layout))) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        // Built only after both null checks pass, so AddStepLineLayoutBinding.bind receives a
        // non-null view from here.
        AddStepLineLayoutBinding binding_stepLineLayout = AddStepLineLayoutBinding.bind(stepLineLayout);
        return new AddBleConnectActivityBinding((LinearLayout) rootView, flFragmentContainer, binding_stepLineLayout);
    }
}
