/*
 * Binds the device popup layout: a LinearLayout root with cancel and sure buttons, a device
 * RecyclerView, and views with ids ll_device, ll_empty, tv_empty, v_empty, ll_hint and tv_hint.
 * bind looks up nine child ids in a fixed order and throws on the first that is missing. Unlike
 * MonthCalendarBinding, which wraps its ll_month_container child in a nested binding, this class
 * has no lookup for that id and fills its llMonthContainer field with the root. As a result
 * llMonthContainer and getRoot() return the same object, and changes made through either reference
 * affect the whole popup.
 */
package com.beltevik.philips.iot.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.base.R;

public final class PopupDeviceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnCancel;

    @NonNull
    public final AppCompatButton btnSure;

    @NonNull
    public final LinearLayout llDevice;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final LinearLayout llHint;

    /**
     * The same instance as rootView, assigned in bind without any id lookup, so it can never
     * trigger the missing-id error.
     */
    @NonNull
    public final LinearLayout llMonthContainer;

    /**
     * The binding only finds this RecyclerView; it sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvDevice;

    @NonNull
    public final PhilipsTextView tvEmpty;

    @NonNull
    public final PhilipsTextView tvHint;

    /**
     * Typed as plain View, so only View methods such as visibility changes can be used without a
     * cast.
     */
    @NonNull
    public final View vEmpty;

    /**
     * Receives rootView twice from bind, once as the root and once as llMonthContainer.
     */
    private PopupDeviceBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnCancel,
            @NonNull AppCompatButton btnSure, @NonNull LinearLayout llDevice, @NonNull LinearLayout llEmpty,
            @NonNull LinearLayout llHint, @NonNull LinearLayout llMonthContainer, @NonNull RecyclerView rvDevice,
            @NonNull PhilipsTextView tvEmpty, @NonNull PhilipsTextView tvHint, @NonNull View vEmpty) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
        this.llDevice = llDevice;
        this.llEmpty = llEmpty;
        this.llHint = llHint;
        this.llMonthContainer = llMonthContainer;
        this.rvDevice = rvDevice;
        this.tvEmpty = tvEmpty;
        this.tvHint = tvHint;
        this.vEmpty = vEmpty;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopupDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Same attach rule as the other bindings: parent supplies LayoutParams, and it must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.popup_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupDeviceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_cancel;
            AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_sure;
            AppCompatButton btnSure = ViewBindings.findChildViewById(rootView, id);
            if (btnSure == null) {
                break missingId;
            }

            id = R.id.ll_device;
            LinearLayout llDevice = ViewBindings.findChildViewById(rootView, id);
            if (llDevice == null) {
                break missingId;
            }

            id = R.id.ll_empty;
            LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.ll_hint;
            LinearLayout llHint = ViewBindings.findChildViewById(rootView, id);
            if (llHint == null) {
                break missingId;
            }

            // The month container is the root layout itself
            LinearLayout llMonthContainer = (LinearLayout) rootView;

            // Lookups resume after the root assignment; because that step has no null check, id
            // still holds R.id.ll_hint until this line.
            id = R.id.rv_device;
            RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
            if (rvDevice == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            PhilipsTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            PhilipsTextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.v_empty;
            View vEmpty = ViewBindings.findChildViewById(rootView, id);
            if (vEmpty == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed; the same root cast was already done for
            // llMonthContainer, so a root that is not a LinearLayout fails earlier, right after
            // ll_hint is found.
            return new PopupDeviceBinding((LinearLayout) rootView, btnCancel, btnSure, llDevice, llEmpty, llHint,
                    llMonthContainer, rvDevice, tvEmpty, tvHint, vEmpty);
        }
        // Example: with rv_device absent, the lookups from btn_cancel through ll_hint pass, the
        // root cast succeeds, and the message names rv_device.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
