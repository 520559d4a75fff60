/*
 * Wraps the LinearLayout root of the setting_device_add_plan_time_fragment layout; no child views
 * are bound, so the binding holds only that root. Both inflate overloads end in bind, the only
 * place an instance is built.
 */
package com.beltevik.philips.iot.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beltevik.philips.iot.setting.R;

public final class SettingDeviceAddPlanTimeFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private SettingDeviceAddPlanTimeFragmentBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingDeviceAddPlanTimeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingDeviceAddPlanTimeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params suited to
        // that parent without adding the view. Attaching happens on the next lines and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.setting_device_add_plan_time_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingDeviceAddPlanTimeFragmentBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout root is not a LinearLayout.
        return new SettingDeviceAddPlanTimeFragmentBinding((LinearLayout) rootView);
    }
}
