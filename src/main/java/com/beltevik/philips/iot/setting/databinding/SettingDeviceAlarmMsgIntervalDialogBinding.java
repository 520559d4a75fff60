/*
 * Binds the alarm message interval dialog layout: a LinearLayout root, six radio buttons and the
 * radio group rg_layout. The inflate overloads create the tree and delegate to bind. bind checks
 * each required view in turn and either returns a binding with all seven fields set or throws a
 * NullPointerException naming the first view it could not find. The binding keeps no state beyond
 * these final view references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltevik.philips.iot.setting.R;

public final class SettingDeviceAlarmMsgIntervalDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Fields and lookups follow alphabetical name order, which need not match the order of the
     * buttons inside rgLayout.
     */
    @NonNull
    public final RadioButton rbFiveM;

    @NonNull
    public final RadioButton rbOneM;

    @NonNull
    public final RadioButton rbTenM;

    @NonNull
    public final RadioButton rbThirtyM;

    @NonNull
    public final RadioButton rbThreeM;

    @NonNull
    public final RadioButton rbTwentyM;

    /**
     * rg_layout is the same id constant the AI detection binding uses. Lookups are scoped to this
     * rootView, so the two layouts do not collide.
     */
    @NonNull
    public final RadioGroup rgLayout;

    private SettingDeviceAlarmMsgIntervalDialogBinding(@NonNull LinearLayout rootView,
            @NonNull RadioButton rbFiveM, @NonNull RadioButton rbOneM, @NonNull RadioButton rbTenM,
            @NonNull RadioButton rbThirtyM, @NonNull RadioButton rbThreeM,
            @NonNull RadioButton rbTwentyM, @NonNull RadioGroup rgLayout) {
        this.rootView = rootView;
        this.rbFiveM = rbFiveM;
        this.rbOneM = rbOneM;
        this.rbTenM = rbTenM;
        this.rbThirtyM = rbThirtyM;
        this.rbThreeM = rbThreeM;
        this.rbTwentyM = rbTwentyM;
        this.rgLayout = rgLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingDeviceAlarmMsgIntervalDialogBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingDeviceAlarmMsgIntervalDialogBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build matching layout params without attaching the
        // view. The manual addView that follows needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.setting_device_alarm_msg_interval_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingDeviceAlarmMsgIntervalDialogBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run rb_five_m, rb_one_m, rb_ten_m, rb_thirty_m, rb_three_m, rb_twenty_m, then
        // rg_layout. id is updated before each one, so a break leaves the failing id behind.
        missingId: {
            id = R.id.rb_five_m;
            RadioButton rbFiveM = ViewBindings.findChildViewById(rootView, id);
            if (rbFiveM == null) {
                break missingId;
            }

            id = R.id.rb_one_m;
            RadioButton rbOneM = ViewBindings.findChildViewById(rootView, id);
            if (rbOneM == null) {
                break missingId;
            }

            id = R.id.rb_ten_m;
            RadioButton rbTenM = ViewBindings.findChildViewById(rootView, id);
            if (rbTenM == null) {
                break missingId;
            }

            id = R.id.rb_thirty_m;
            RadioButton rbThirtyM = ViewBindings.findChildViewById(rootView, id);
            if (rbThirtyM == null) {
                break missingId;
            }

            id = R.id.rb_three_m;
            RadioButton rbThreeM = ViewBindings.findChildViewById(rootView, id);
            if (rbThreeM == null) {
                break missingId;
            }

            id = R.id.rb_twenty_m;
            RadioButton rbTwentyM = ViewBindings.findChildViewById(rootView, id);
            if (rbTwentyM == null) {
                break missingId;
            }

            id = R.id.rg_layout;
            RadioGroup rgLayout = ViewBindings.findChildViewById(rootView, id);
            if (rgLayout == null) {
                break missingId;
            }

            // All seven views were found. The root cast throws ClassCastException if the layout
            // root is not a LinearLayout.
            return new SettingDeviceAlarmMsgIntervalDialogBinding((LinearLayout) rootView, rbFiveM,
                    rbOneM, rbTenM, rbThirtyM, rbThreeM, rbTwentyM, rgLayout);
        }
        // For example, if both rb_ten_m and rg_layout are absent, only rb_ten_m is reported,
        // because the block breaks at the first miss and rg_layout is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
