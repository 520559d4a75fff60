/*
 * Binds the close image and the web container of the add_config_dev_pay_dialog layout, whose root
 * is a RelativeLayout, to typed fields. inflate builds the layout and passes its root to bind.
 * bind resolves both ids and returns a binding only when both views exist; otherwise it throws
 * with the missing view's resource name.
 */
package com.beltevik.philips.iot.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltevik.philips.iot.add.R;

public final class AddConfigDevPayDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView vClose;

    @NonNull
    public final FrameLayout webContainer;

    private AddConfigDevPayDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView vClose,
            @NonNull FrameLayout webContainer) {
        this.rootView = rootView;
        this.vClose = vClose;
        this.webContainer = webContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddConfigDevPayDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddConfigDevPayDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind gets the RelativeLayout root itself; attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.add_config_dev_pay_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddConfigDevPayDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.v_close;
            ImageView vClose = ViewBindings.findChildViewById(rootView, id);
            if (vClose == null) {
                break missingId;
            }

            // Checked only after v_close is found; if this view is absent, id is
            // R.id.web_container when the block is left.
            id = R.id.web_container;
            FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
            if (webContainer == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, matching getRoot's return type; any other root
            // type throws ClassCastException here.
            return new AddConfigDevPayDialogBinding((RelativeLayout) rootView, vClose, webContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
