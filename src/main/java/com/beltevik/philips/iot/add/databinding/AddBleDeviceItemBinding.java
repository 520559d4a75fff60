/*
 * Binds the two text views of the add_ble_device_item layout, a connect label and a device id text
 * under a LinearLayout root, to typed fields. inflate creates the layout and hands its root to
 * bind, which also accepts a root inflated elsewhere. bind resolves both ids and returns an
 * instance only when both views are found; otherwise it throws.
 */
package com.beltevik.philips.iot.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.add.R;

public final class AddBleDeviceItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PhilipsTextView tvConnect;

    @NonNull
    public final PhilipsTextView tvDeviceId;

    private AddBleDeviceItemBinding(@NonNull LinearLayout rootView,
            @NonNull PhilipsTextView tvConnect, @NonNull PhilipsTextView tvDeviceId) {
        this.rootView = rootView;
        this.tvConnect = tvConnect;
        this.tvDeviceId = tvDeviceId;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddBleDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddBleDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the layout's own root reaches bind. The parent, if any,
        // only shapes layout params, and it must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.add_ble_device_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddBleDeviceItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.tv_connect;
            PhilipsTextView tvConnect = ViewBindings.findChildViewById(rootView, id);
            if (tvConnect == null) {
                break missingId;
            }

            // Reached only if tv_connect was found. When this lookup fails, id already holds
            // R.id.tv_device_id, so the error message names it.
            id = R.id.tv_device_id;
            PhilipsTextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceId == null) {
                break missingId;
            }

            return new AddBleDeviceItemBinding((LinearLayout) rootView, tvConnect, tvDeviceId);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
