/*
 * Binds the views of the add_ble_connect_fragment layout to typed fields: a re-add button, a state
 * image and three state texts under a LinearLayout root. Both inflate methods end in bind, which
 * also accepts a root inflated elsewhere. bind finds each child by id in a fixed order and builds
 * the object only if all five exist, so every public field is non-null once an instance exists.
 */
package com.beltevik.philips.iot.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.add.R;

public final class AddBleConnectFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PhilipsTextView btnReAddDevice;

    @NonNull
    public final ImageView ivState;

    @NonNull
    public final PhilipsTextView tvState;

    @NonNull
    public final PhilipsTextView tvStateError;

    @NonNull
    public final PhilipsTextView tvStateTip;

    private AddBleConnectFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull PhilipsTextView btnReAddDevice, @NonNull ImageView ivState,
            @NonNull PhilipsTextView tvState, @NonNull PhilipsTextView tvStateError,
            @NonNull PhilipsTextView tvStateTip) {
        this.rootView = rootView;
        this.btnReAddDevice = btnReAddDevice;
        this.ivState = ivState;
        this.tvState = tvState;
        this.tvStateError = tvStateError;
        this.tvStateTip = tvStateTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddBleConnectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the caller gets a detached root and must add
        // getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddBleConnectFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent, when given, only supplies layout
        // params for the inflated root. The addView below does the attaching, so bind always
        // receives the layout's own root. A null parent with attachToParent true throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.add_ble_connect_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddBleConnectFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Checks run in the order the fields are declared. If iv_state is absent, id is left at
        // R.id.iv_state, the three text lookups are skipped, and the exception names that view.
        missingId: {
            id = R.id.btn_re_add_device;
            PhilipsTextView btnReAddDevice = ViewBindings.findChildViewById(rootView, id);
            if (btnReAddDevice == null) {
                break missingId;
            }

            id = R.id.iv_state;
            ImageView ivState = ViewBindings.findChildViewById(rootView, id);
            if (ivState == null) {
                break missingId;
            }

            id = R.id.tv_state;
            PhilipsTextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.tv_state_error;
            PhilipsTextView tvStateError = ViewBindings.findChildViewById(rootView, id);
            if (tvStateError == null) {
                break missingId;
            }

            id = R.id.tv_state_tip;
            PhilipsTextView tvStateTip = ViewBindings.findChildViewById(rootView, id);
            if (tvStateTip == null) {
                break missingId;
            }

            // rootView must be a LinearLayout or this cast throws ClassCastException.
            return new AddBleConnectFragmentBinding((LinearLayout) rootView, btnReAddDevice, ivState,
                    tvState, tvStateError, tvStateTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
