/*
 * Binds the views of the add_config_device_fragment2 layout to typed fields: a save button, a
 * share row, an alarm switch item and two device name texts under a LinearLayout root. inflate
 * builds the layout and forwards its root to bind, which can also be called on a root inflated
 * elsewhere. bind looks up the five ids in declaration order and constructs the binding only if
 * every one resolves, so callers can use each public field without null checks.
 */
package com.beltevik.philips.iot.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.MenuItemView;
import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.add.R;

public final class AddConfigDeviceFragment2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSaveSetting;

    /**
     * Typed as LinearLayout while the alarm item beside it is a MenuItemView. bind's assignment
     * throws ClassCastException if the view under miv_setting_share is of another type.
     */
    @NonNull
    public final LinearLayout mivSettingShare;

    @NonNull
    public final MenuItemView mivSettingSwitchAlarm;

    @NonNull
    public final PhilipsTextView tvDevName;

    @NonNull
    public final PhilipsTextView tvDevNameTag;

    private AddConfigDeviceFragment2Binding(@NonNull LinearLayout rootView,
            @NonNull Button btnSaveSetting, @NonNull LinearLayout mivSettingShare,
            @NonNull MenuItemView mivSettingSwitchAlarm, @NonNull PhilipsTextView tvDevName,
            @NonNull PhilipsTextView tvDevNameTag) {
        this.rootView = rootView;
        this.btnSaveSetting = btnSaveSetting;
        this.mivSettingShare = mivSettingShare;
        this.mivSettingSwitchAlarm = mivSettingSwitchAlarm;
        this.tvDevName = tvDevName;
        this.tvDevNameTag = tvDevNameTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddConfigDeviceFragment2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddConfigDeviceFragment2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned root is the layout's, not the parent. With
        // attachToParent true, the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.add_config_device_fragment2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddConfigDeviceFragment2Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.btn_save_setting;
            Button btnSaveSetting = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveSetting == null) {
                break missingId;
            }

            id = R.id.miv_setting_share;
            LinearLayout mivSettingShare = ViewBindings.findChildViewById(rootView, id);
            if (mivSettingShare == null) {
                break missingId;
            }

            id = R.id.miv_setting_switch_alarm;
            MenuItemView mivSettingSwitchAlarm = ViewBindings.findChildViewById(rootView, id);
            if (mivSettingSwitchAlarm == null) {
                break missingId;
            }

            // The resource ids here are mixed case, tv_devName and tv_devName_tag, and the layout
            // must use exactly these names for the lookups to succeed.
            id = R.id.tv_devName;
            PhilipsTextView tvDevName = ViewBindings.findChildViewById(rootView, id);
            if (tvDevName == null) {
                break missingId;
            }

            id = R.id.tv_devName_tag;
            PhilipsTextView tvDevNameTag = ViewBindings.findChildViewById(rootView, id);
            if (tvDevNameTag == null) {
                break missingId;
            }

            return new AddConfigDeviceFragment2Binding((LinearLayout) rootView, btnSaveSetting,
                    mivSettingShare, mivSettingSwitchAlarm, tvDevName, tvDevNameTag);
        }
        // Reached only through a break. The resource name of the last id tried becomes part of the
        // NullPointerException message, so a missing share row reports miv_setting_share.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
