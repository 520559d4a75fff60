/*
 * Binds the AI detection settings layout by inflating it, or by taking an existing root, then
 * resolving ten required child views into public final fields. Both inflate overloads create the
 * view tree and hand it to bind, which is the only path to the private constructor. bind stops at
 * the first view it cannot find and throws a NullPointerException naming it. A caller therefore
 * either gets a binding with every field set or no binding at all.
 */
package com.beltevik.philips.iot.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.MenuItemView;
import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.setting.R;

public final class SettingDeviceAiDetectionSettingFragmentBinding implements ViewBinding {
    /**
     * The same view that was passed to bind, and the one getRoot returns. It is cast rather than
     * looked up, so the layout root must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnRestartDevice;

    @NonNull
    public final LinearLayout llBottomMenuLayout;

    @NonNull
    public final MenuItemView mivFaceOsd;

    @NonNull
    public final MenuItemView mivHumanoidOsd;

    /**
     * The three radio buttons are looked up directly under the root, not through rgLayout, so each
     * one needs its own id in the tree.
     */
    @NonNull
    public final RadioButton rbClose;

    @NonNull
    public final RadioButton rbFaceCheck;

    @NonNull
    public final RadioButton rbHumanoidCheck;

    @NonNull
    public final RadioGroup rgLayout;

    @NonNull
    public final PhilipsTextView tvFunctionDes;

    @NonNull
    public final PhilipsTextView tvFunctionTitle;

    /**
     * Only stores views that bind has already checked for null; it does no lookups of its own.
     */
    private SettingDeviceAiDetectionSettingFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnRestartDevice, @NonNull LinearLayout llBottomMenuLayout,
            @NonNull MenuItemView mivFaceOsd, @NonNull MenuItemView mivHumanoidOsd,
            @NonNull RadioButton rbClose, @NonNull RadioButton rbFaceCheck,
            @NonNull RadioButton rbHumanoidCheck, @NonNull RadioGroup rgLayout,
            @NonNull PhilipsTextView tvFunctionDes, @NonNull PhilipsTextView tvFunctionTitle) {
        this.rootView = rootView;
        this.btnRestartDevice = btnRestartDevice;
        this.llBottomMenuLayout = llBottomMenuLayout;
        this.mivFaceOsd = mivFaceOsd;
        this.mivHumanoidOsd = mivHumanoidOsd;
        this.rbClose = rbClose;
        this.rbFaceCheck = rbFaceCheck;
        this.rbHumanoidCheck = rbHumanoidCheck;
        this.rgLayout = rgLayout;
        this.tvFunctionDes = tvFunctionDes;
        this.tvFunctionTitle = tvFunctionTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingDeviceAiDetectionSettingFragmentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingDeviceAiDetectionSettingFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used here only so the inflater can build fitting layout params. The view is
        // added by hand below, and that step needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.setting_device_ai_detection_setting_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingDeviceAiDetectionSettingFragmentBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so after a break it still holds the id of the view that
        // was not found.
        int id;
        // Each break leaves the labeled block and skips the return. Lookups run in field-name
        // order, so only the first absent view is reported, even when several are missing.
        missingId: {
            id = R.id.btn_restart_device;
            AppCompatButton btnRestartDevice = ViewBindings.findChildViewById(rootView, id);
            if (btnRestartDevice == null) {
                break missingId;
            }

            id = R.id.ll_bottom_menu_layout;
            LinearLayout llBottomMenuLayout = ViewBindings.findChildViewById(rootView, id);
            if (llBottomMenuLayout == null) {
                break missingId;
            }

            id = R.id.miv_face_osd;
            MenuItemView mivFaceOsd = ViewBindings.findChildViewById(rootView, id);
            if (mivFaceOsd == null) {
                break missingId;
            }

            id = R.id.miv_humanoid_osd;
            MenuItemView mivHumanoidOsd = ViewBindings.findChildViewById(rootView, id);
            if (mivHumanoidOsd == null) {
                break missingId;
            }

            id = R.id.rb_close;
            RadioButton rbClose = ViewBindings.findChildViewById(rootView, id);
            if (rbClose == null) {
                break missingId;
            }

            id = R.id.rb_face_check;
            RadioButton rbFaceCheck = ViewBindings.findChildViewById(rootView, id);
            if (rbFaceCheck == null) {
                break missingId;
            }

            id = R.id.rb_humanoid_check;
            RadioButton rbHumanoidCheck = ViewBindings.findChildViewById(rootView, id);
            if (rbHumanoidCheck == null) {
                break missingId;
            }

            id = R.id.rg_layout;
            RadioGroup rgLayout = ViewBindings.findChildViewById(rootView, id);
            if (rgLayout == null) {
                break missingId;
            }

            id = R.id.tv_function_des;
            PhilipsTextView tvFunctionDes = ViewBindings.findChildViewById(rootView, id);
            if (tvFunctionDes == null) {
                break missingId;
            }

            id = R.id.tv_function_title;
            PhilipsTextView tvFunctionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvFunctionTitle == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned a view.
            return new SettingDeviceAiDetectionSettingFragmentBinding((LinearLayout) rootView,
                    btnRestartDevice, llBottomMenuLayout, mivFaceOsd, mivHumanoidOsd, rbClose,
                    rbFaceCheck, rbHumanoidCheck, rgLayout, tvFunctionDes, tvFunctionTitle);
        }
        // getResourceName returns the full package:type/entry name. For example, if rb_face_check
        // were absent, the message would end with id/rb_face_check after the package prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
