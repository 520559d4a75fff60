/*
 * Binds the AI helper settings layout, whose LinearLayout root must contain three required views:
 * miv_ai_state, miv_ai_switch and tv_status_tip. Inflation builds the view tree and passes it to
 * bind. bind resolves the views in that order and creates the binding only if all three are found;
 * otherwise it throws with the name of the missing id.
 */
package com.beltevik.philips.iot.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.MenuItemView;
import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.setting.R;

public final class SettingDeviceAiHelperFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MenuItemView mivAiState;

    @NonNull
    public final MenuItemView mivAiSwitch;

    @NonNull
    public final PhilipsTextView tvStatusTip;

    private SettingDeviceAiHelperFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull MenuItemView mivAiState, @NonNull MenuItemView mivAiSwitch,
            @NonNull PhilipsTextView tvStatusTip) {
        this.rootView = rootView;
        this.mivAiState = mivAiState;
        this.mivAiSwitch = mivAiSwitch;
        this.tvStatusTip = tvStatusTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingDeviceAiHelperFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingDeviceAiHelperFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. The addView call that follows does the attaching, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.setting_device_ai_helper_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingDeviceAiHelperFragmentBinding bind(@NonNull View rootView) {
        int id;
        // At the first null lookup, id still holds that view's id, and control jumps past the
        // return to the throw below.
        missingId: {
            id = R.id.miv_ai_state;
            MenuItemView mivAiState = ViewBindings.findChildViewById(rootView, id);
            if (mivAiState == null) {
                break missingId;
            }

            id = R.id.miv_ai_switch;
            MenuItemView mivAiSwitch = ViewBindings.findChildViewById(rootView, id);
            if (mivAiSwitch == null) {
                break missingId;
            }

            id = R.id.tv_status_tip;
            PhilipsTextView tvStatusTip = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusTip == null) {
                break missingId;
            }

            return new SettingDeviceAiHelperFragmentBinding((LinearLayout) rootView, mivAiState,
                    mivAiSwitch, tvStatusTip);
        }
        // For example, if only tv_status_tip is missing, the first two lookups pass and id holds
        // tv_status_tip's id. The message then carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
