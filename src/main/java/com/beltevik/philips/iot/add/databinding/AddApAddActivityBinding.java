/*
 * Binds the AP add activity layout to a holder exposing its fragment container and an included
 * step line, which is wrapped in AddStepLineLayoutBinding. The lookups run container first, then
 * step line, and bind throws with the name of the first id that is missing.
 * AddStepLineLayoutBinding.bind runs on the step line view only after both views are found.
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

public final class AddApAddActivityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout flFragmentContainer;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AddStepLineLayoutBinding stepLineLayout;

    private AddApAddActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flFragmentContainer, @NonNull AddStepLineLayoutBinding stepLineLayout) {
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
    public static AddApAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddApAddActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the layout root; addView attaches it only when
        // attachToParent is set.
        View root = inflater.inflate(R.layout.add_ap_add_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddApAddActivityBinding bind(@NonNull View rootView) {
        View stepLineLayout;
        int i = R.id.fl_fragment_container;
        FrameLayout flFragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
        // If the container is null, the || stops before i is reassigned, so the message names
        // fl_fragment_container; otherwise i becomes step_line_layout before the second lookup.
        if (flFragmentContainer == null || (stepLineLayout = ViewBindings.findChildViewById(rootView, (i = R.id.step_line_layout))) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
        // Runs only once stepLineLayout is known to be non-null.
        AddStepLineLayoutBinding binding_stepLineLayout = AddStepLineLayoutBinding.bind(stepLineLayout);
        return new AddApAddActivityBinding((LinearLayout) rootView, flFragmentContainer, binding_stepLineLayout);
    }
}
