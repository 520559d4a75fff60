/*
 * Binds the alarm settings layout to typed fields: three LinearLayout containers, eleven menu-item
 * rows and three text views, all of them required. inflate creates the tree and passes it to bind,
 * which looks each view up under the root in field-name order. The binding is built only when all
 * seventeen views are present. Any absent id stops the lookups at that point and raises a
 * NullPointerException carrying that id's resource name, so a layout lacking any of these views
 * cannot be bound here. The binding holds only final references and adds no behaviour of its own.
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

public final class SettingDeviceAlarmSettingFragmentBinding implements ViewBinding {
    /**
     * The root that was passed to bind. It is cast rather than looked up by id, so it must be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The three LinearLayout fields are looked up like every other view, so each container needs
     * its own id in the layout even if nothing else refers to it.
     */
    @NonNull
    public final LinearLayout llBallCameraLayout;

    @NonNull
    public final LinearLayout llGunCameraConfigLayout;

    @NonNull
    public final LinearLayout llPictureConfigLayout;

    @NonNull
    public final MenuItemView mivAiDetection;

    @NonNull
    public final MenuItemView mivAlarmInterval;

    /**
     * The plain and _2 humanoid setting rows have distinct ids and are both required. A layout
     * that contains only one of them fails to bind.
     */
    @NonNull
    public final MenuItemView mivHumanoidDetectionSetting;

    @NonNull
    public final MenuItemView mivHumanoidDetectionSetting2;

    @NonNull
    public final MenuItemView mivLinkAlarm;

    @NonNull
    public final MenuItemView mivMoveDetection;

    @NonNull
    public final MenuItemView mivPictureDetectionSensitivity;

    /**
     * The same rule applies to this pair: miv_picture_detection_setting and
     * miv_picture_detection_setting_2 are two separate required lookups.
     */
    @NonNull
    public final MenuItemView mivPictureDetectionSetting;

    @NonNull
    public final MenuItemView mivPictureDetectionSetting2;

    @NonNull
    public final MenuItemView mivPirSetting;

    @NonNull
    public final MenuItemView mivPushAlarm;

    /**
     * The text views come last in the lookup order. A missing one is reported only after all
     * fourteen container and menu-item lookups have passed.
     */
    @NonNull
    public final PhilipsTextView tvBallCamera;

    @NonNull
    public final PhilipsTextView tvGunCameraConfig;

    @NonNull
    public final PhilipsTextView tvPictureConfig;

    /**
     * Called only from bind, after every argument has passed its null check. The argument order
     * must match the call in bind exactly, because many parameters share a type and a swap would
     * still compile.
     */
    private SettingDeviceAlarmSettingFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llBallCameraLayout, @NonNull LinearLayout llGunCameraConfigLayout,
            @NonNull LinearLayout llPictureConfigLayout, @NonNull MenuItemView mivAiDetection,
            @NonNull MenuItemView mivAlarmInterval, @NonNull MenuItemView mivHumanoidDetectionSetting,
            @NonNull MenuItemView mivHumanoidDetectionSetting2, @NonNull MenuItemView mivLinkAlarm,
            @NonNull MenuItemView mivMoveDetection,
            @NonNull MenuItemView mivPictureDetectionSensitivity,
            @NonNull MenuItemView mivPictureDetectionSetting,
            @NonNull MenuItemView mivPictureDetectionSetting2, @NonNull MenuItemView mivPirSetting,
            @NonNull MenuItemView mivPushAlarm, @NonNull PhilipsTextView tvBallCamera,
            @NonNull PhilipsTextView tvGunCameraConfig, @NonNull PhilipsTextView tvPictureConfig) {
        this.rootView = rootView;
        this.llBallCameraLayout = llBallCameraLayout;
        this.llGunCameraConfigLayout = llGunCameraConfigLayout;
        this.llPictureConfigLayout = llPictureConfigLayout;
        this.mivAiDetection = mivAiDetection;
        this.mivAlarmInterval = mivAlarmInterval;
        this.mivHumanoidDetectionSetting = mivHumanoidDetectionSetting;
        this.mivHumanoidDetectionSetting2 = mivHumanoidDetectionSetting2;
        this.mivLinkAlarm = mivLinkAlarm;
        this.mivMoveDetection = mivMoveDetection;
        this.mivPictureDetectionSensitivity = mivPictureDetectionSensitivity;
        this.mivPictureDetectionSetting = mivPictureDetectionSetting;
        this.mivPictureDetectionSetting2 = mivPictureDetectionSetting2;
        this.mivPirSetting = mivPirSetting;
        this.mivPushAlarm = mivPushAlarm;
        this.tvBallCamera = tvBallCamera;
        this.tvGunCameraConfig = tvGunCameraConfig;
        this.tvPictureConfig = tvPictureConfig;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root gets no parent-derived layout params and is
     * not attached to anything.
     */
    @NonNull
    public static SettingDeviceAlarmSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingDeviceAlarmSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build fitting layout params, since attachToRoot is false. The
        // addView below needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.setting_device_alarm_setting_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingDeviceAlarmSettingFragmentBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its value survives the break and can be read by
        // the error path.
        int id;
        // Each failed lookup breaks out of this block and skips the constructor call. The block
        // always ends in either a break or the return.
        missingId: {
            id = R.id.ll_ball_camera_layout;
            LinearLayout llBallCameraLayout = ViewBindings.findChildViewById(rootView, id);
            if (llBallCameraLayout == null) {
                break missingId;
            }

            id = R.id.ll_gun_camera_config_layout;
            LinearLayout llGunCameraConfigLayout = ViewBindings.findChildViewById(rootView, id);
            if (llGunCameraConfigLayout == null) {
                break missingId;
            }

            id = R.id.ll_picture_config_layout;
            LinearLayout llPictureConfigLayout = ViewBindings.findChildViewById(rootView, id);
            if (llPictureConfigLayout == null) {
                break missingId;
            }

            id = R.id.miv_ai_detection;
            MenuItemView mivAiDetection = ViewBindings.findChildViewById(rootView, id);
            if (mivAiDetection == null) {
                break missingId;
            }

            id = R.id.miv_alarm_interval;
            MenuItemView mivAlarmInterval = ViewBindings.findChildViewById(rootView, id);
            if (mivAlarmInterval == null) {
                break missingId;
            }

            id = R.id.miv_humanoid_detection_setting;
            MenuItemView mivHumanoidDetectionSetting = ViewBindings.findChildViewById(rootView, id);
            if (mivHumanoidDetectionSetting == null) {
                break missingId;
            }

            // Looked up right after its plain counterpart. If both are missing, only
            // miv_humanoid_detection_setting is reported.
            id = R.id.miv_humanoid_detection_setting_2;
            MenuItemView mivHumanoidDetectionSetting2 = ViewBindings.findChildViewById(rootView, id);
            if (mivHumanoidDetectionSetting2 == null) {
                break missingId;
            }

            id = R.id.miv_link_alarm;
            MenuItemView mivLinkAlarm = ViewBindings.findChildViewById(rootView, id);
            if (mivLinkAlarm == null) {
                break missingId;
            }

            id = R.id.miv_move_detection;
            MenuItemView mivMoveDetection = ViewBindings.findChildViewById(rootView, id);
            if (mivMoveDetection == null) {
                break missingId;
            }

            id = R.id.miv_picture_detection_sensitivity;
            MenuItemView mivPictureDetectionSensitivity = ViewBindings.findChildViewById(rootView, id);
            if (mivPictureDetectionSensitivity == null) {
                break missingId;
            }

            id = R.id.miv_picture_detection_setting;
            MenuItemView mivPictureDetectionSetting = ViewBindings.findChildViewById(rootView, id);
            if (mivPictureDetectionSetting == null) {
                break missingId;
            }

            id = R.id.miv_picture_detection_setting_2;
            MenuItemView mivPictureDetectionSetting2 = ViewBindings.findChildViewById(rootView, id);
            if (mivPictureDetectionSetting2 == null) {
                break missingId;
            }

            id = R.id.miv_pir_setting;
            MenuItemView mivPirSetting = ViewBindings.findChildViewById(rootView, id);
            if (mivPirSetting == null) {
                break missingId;
            }

            id = R.id.miv_push_alarm;
            MenuItemView mivPushAlarm = ViewBindings.findChildViewById(rootView, id);
            if (mivPushAlarm == null) {
                break missingId;
            }

            id = R.id.tv_ball_camera;
            PhilipsTextView tvBallCamera = ViewBindings.findChildViewById(rootView, id);
            if (tvBallCamera == null) {
                break missingId;
            }

            id = R.id.tv_gun_camera_config;
            PhilipsTextView tvGunCameraConfig = ViewBindings.findChildViewById(rootView, id);
            if (tvGunCameraConfig == null) {
                break missingId;
            }

            id = R.id.tv_picture_config;
            PhilipsTextView tvPictureConfig = ViewBindings.findChildViewById(rootView, id);
            if (tvPictureConfig == null) {
                break missingId;
            }

            // Arguments are passed in the constructor's parameter order, which is also the order
            // of the lookups above.
            return new SettingDeviceAlarmSettingFragmentBinding((LinearLayout) rootView, llBallCameraLayout, llGunCameraConfigLayout, llPictureConfigLayout,
                    mivAiDetection, mivAlarmInterval, mivHumanoidDetectionSetting, mivHumanoidDetectionSetting2, mivLinkAlarm, mivMoveDetection,
                    mivPictureDetectionSensitivity, mivPictureDetectionSetting, mivPictureDetectionSetting2, mivPirSetting, mivPushAlarm, tvBallCamera,
                    tvGunCameraConfig, tvPictureConfig);
        }
        // For example, if every view except tv_gun_camera_config is present, fifteen lookups pass
        // and id holds tv_gun_camera_config's id. tv_picture_config is never checked, and the
        // message ends with id/tv_gun_camera_config.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view surfaces as a NullPointerException at bind time, instead of as a null
        // field that fails later when it is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
