/*
 * Binds the BLE add-device activity layout to a holder exposing a refresh icon, two LinearLayout
 * sections, a Lottie animation view, the device RecyclerView and four PhilipsTextView labels. bind
 * resolves nine views in a fixed order, each lookup nested inside the success of the one before,
 * and builds the holder only when all nine are found. The first null lookup falls through to a
 * single throw whose message carries that id's resource name. The inflate overloads create the
 * layout detached and delegate to bind.
 */
package com.beltevik.philips.iot.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.add.R;

public final class AddBleAddDeviceActivityBinding implements ViewBinding {
    @NonNull
    public final ImageView ivRefresh;
    @NonNull
    public final LinearLayout llScanAdd;
    @NonNull
    public final LinearLayout llSearch;
    /**
     * Typed as LottieAnimationView, so starting or stopping its animation goes through the Lottie
     * API.
     */
    @NonNull
    public final LottieAnimationView rbLoading;
    /**
     * The holder stores this RecyclerView only; this class sets no adapter or layout manager on
     * it.
     */
    @NonNull
    public final RecyclerView rvDeviceList;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final PhilipsTextView tvApAdd;
    @NonNull
    public final PhilipsTextView tvLineAdd;
    @NonNull
    public final PhilipsTextView tvNearHint;
    @NonNull
    public final PhilipsTextView tvWifiAdd;

    /**
     * The constructor is private, so instances come only from bind, which has already null-checked
     * every argument.
     */
    private AddBleAddDeviceActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRefresh, @NonNull LinearLayout llScanAdd, @NonNull LinearLayout llSearch, @NonNull LottieAnimationView rbLoading, @NonNull RecyclerView rvDeviceList, @NonNull PhilipsTextView tvApAdd, @NonNull PhilipsTextView tvLineAdd, @NonNull PhilipsTextView tvNearHint, @NonNull PhilipsTextView tvWifiAdd) {
        this.rootView = rootView;
        this.ivRefresh = ivRefresh;
        this.llScanAdd = llScanAdd;
        this.llSearch = llSearch;
        this.rbLoading = rbLoading;
        this.rvDeviceList = rvDeviceList;
        this.tvApAdd = tvApAdd;
        this.tvLineAdd = tvLineAdd;
        this.tvNearHint = tvNearHint;
        this.tvWifiAdd = tvWifiAdd;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AddBleAddDeviceActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddBleAddDeviceActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps root equal to the layout's LinearLayout, which bind casts.
        View root = inflater.inflate(R.layout.add_ble_add_device_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddBleAddDeviceActivityBinding bind(@NonNull View rootView) {
        // Lookup order is iv_refresh, ll_scan_add, ll_search, rb_loading, rv_device_list,
        // tv_ap_add, tv_line_add, tv_near_hint, tv_wifi_add, with i tracking the id being
        // searched. For example, if the first three resolve but rb_loading does not, i equals
        // R.id.rb_loading when control reaches the throw.
        int i = R.id.iv_refresh;
        ImageView ivRefresh = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (ivRefresh != null) {
            i = R.id.ll_scan_add;
            LinearLayout llScanAdd = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
            if (llScanAdd != null) {
                i = R.id.ll_search;
                LinearLayout llSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (llSearch != null) {
                    i = R.id.rb_loading;
                    LottieAnimationView rbLoading = (LottieAnimationView) ViewBindings.findChildViewById(rootView, i);
                    if (rbLoading != null) {
                        i = R.id.rv_device_list;
                        RecyclerView rvDeviceList = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
                        if (rvDeviceList != null) {
                            i = R.id.tv_ap_add;
                            PhilipsTextView tvApAdd = (PhilipsTextView) ViewBindings.findChildViewById(rootView, i);
                            if (tvApAdd != null) {
                                i = R.id.tv_line_add;
                                PhilipsTextView tvLineAdd = (PhilipsTextView) ViewBindings.findChildViewById(rootView, i);
                                if (tvLineAdd != null) {
                                    i = R.id.tv_near_hint;
                                    PhilipsTextView tvNearHint = (PhilipsTextView) ViewBindings.findChildViewById(rootView, i);
                                    if (tvNearHint != null) {
                                        i = R.id.tv_wifi_add;
                                        PhilipsTextView tvWifiAdd = (PhilipsTextView) ViewBindings.findChildViewById(rootView, i);
                                        if (tvWifiAdd != null) {
                                            // Innermost branch, reached only after all nine
                                            // lookups succeed; the root cast requires a
                                            // LinearLayout root.
                                            return new AddBleAddDeviceActivityBinding((LinearLayout) rootView, ivRefresh, llScanAdd, llSearch, rbLoading, rvDeviceList, tvApAdd, tvLineAdd, tvNearHint, tvWifiAdd);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Single exit for any failed lookup; getResourceName turns the numeric id in i into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
