/*
 * Holds typed references to the views of the add_config_device_fragment layout, so callers do not
 * repeat id lookups. Callers get an instance from inflate, which inflates the layout and passes
 * its root to bind, or from bind directly when the view is already inflated. bind resolves sixteen
 * child views by id in a fixed order. It then either builds the binding from all of them or throws
 * on the first one it cannot find. Once built, every field is final and points into the tree
 * returned by getRoot.
 */
package com.beltevik.philips.iot.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.beltevik.philips.iot.add.R;

public final class AddConfigDeviceFragmentBinding implements ViewBinding {
  /**
   * The top view of the inflated layout. bind casts the view it receives to LinearLayout, so a
   * layout with a different root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCloudLink;

  @NonNull
  public final AppCompatButton btnSaveSetting;

  @NonNull
  public final CheckBox cbCloud;

  @NonNull
  public final LinearLayout llCloud;

  @NonNull
  public final LinearLayout llLowSetting;

  @NonNull
  public final MenuItemView mivSettingShare;

  @NonNull
  public final MenuItemView mivSettingSwitchAlarm;

  @NonNull
  public final RadioGroup rgLayout;

  @NonNull
  public final RadioButton rlHeight;

  @NonNull
  public final RadioButton rlLow;

  @NonNull
  public final PhilipsTextView tvDevName;

  @NonNull
  public final PhilipsTextView tvDevNameTag;

  @NonNull
  public final PhilipsTextView tvGunCameraConfig;

  @NonNull
  public final PhilipsTextView tvTip1;

  @NonNull
  public final PhilipsTextView tvTip2;

  @NonNull
  public final PhilipsTextView tvTip3;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null. The constructor only stores the references.
   */
  private AddConfigDeviceFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCloudLink, @NonNull AppCompatButton btnSaveSetting,
      @NonNull CheckBox cbCloud, @NonNull LinearLayout llCloud, @NonNull LinearLayout llLowSetting,
      @NonNull MenuItemView mivSettingShare, @NonNull MenuItemView mivSettingSwitchAlarm,
      @NonNull RadioGroup rgLayout, @NonNull RadioButton rlHeight, @NonNull RadioButton rlLow,
      @NonNull PhilipsTextView tvDevName, @NonNull PhilipsTextView tvDevNameTag,
      @NonNull PhilipsTextView tvGunCameraConfig, @NonNull PhilipsTextView tvTip1,
      @NonNull PhilipsTextView tvTip2, @NonNull PhilipsTextView tvTip3) {
    this.rootView = rootView;
    this.btnCloudLink = btnCloudLink;
    this.btnSaveSetting = btnSaveSetting;
    this.cbCloud = cbCloud;
    this.llCloud = llCloud;
    this.llLowSetting = llLowSetting;
    this.mivSettingShare = mivSettingShare;
    this.mivSettingSwitchAlarm = mivSettingSwitchAlarm;
    this.rgLayout = rgLayout;
    this.rlHeight = rlHeight;
    this.rlLow = rlLow;
    this.tvDevName = tvDevName;
    this.tvDevNameTag = tvDevNameTag;
    this.tvGunCameraConfig = tvGunCameraConfig;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
  }

  /**
   * Returns the stored root, the view that contains every other bound view, and the same object on
   * every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. With a null parent, the root's
   * layout parameters from the layout file are not applied.
   */
  @NonNull
  public static AddConfigDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddConfigDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than parent. parent is still passed so that the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.add_config_device_fragment, parent, false);
    // Attaching is done here by hand instead. parent must be non-null whenever attachToParent is
    // true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root and may throw if the inflated layout lacks any expected child.
    return bind(root);
  }

  /**
   * The view passed in must be the root of this layout. Any other view either fails a lookup or
   * fails the LinearLayout cast.
   */
  @NonNull
  public static AddConfigDeviceFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below and skip the
    // rest. Control leaves the block normally only through a break, because success returns inside
    // it. Example: if btn_cloud_link is present but btn_save_setting is absent, the second lookup
    // breaks with id set to R.id.btn_save_setting, and cb_cloud and later ids are never searched.
    missingId: {
      id = R.id.btn_cloud_link;
      AppCompatButton btnCloudLink = ViewBindings.findChildViewById(rootView, id);
      if (btnCloudLink == null) {
        break missingId;
      }

      id = R.id.btn_save_setting;
      AppCompatButton btnSaveSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveSetting == null) {
        break missingId;
      }

      id = R.id.cb_cloud;
      CheckBox cbCloud = ViewBindings.findChildViewById(rootView, id);
      if (cbCloud == null) {
        break missingId;
      }

      id = R.id.ll_cloud;
      LinearLayout llCloud = ViewBindings.findChildViewById(rootView, id);
      if (llCloud == null) {
        break missingId;
      }

      id = R.id.ll_low_setting;
      LinearLayout llLowSetting = ViewBindings.findChildViewById(rootView, id);
      if (llLowSetting == null) {
        break missingId;
      }

      id = R.id.miv_setting_share;
      MenuItemView mivSettingShare = ViewBindings.findChildViewById(rootView, id);
      if (mivSettingShare == null) {
        break missingId;
      }

      id = R.id.miv_setting_switch_alarm;
      MenuItemView mivSettingSwitchAlarm = ViewBindings.findChildViewById(rootView, id);
      if (mivSettingSwitchAlarm == null) {
        break missingId;
      }

      id = R.id.rg_layout;
      RadioGroup rgLayout = ViewBindings.findChildViewById(rootView, id);
      if (rgLayout == null) {
        break missingId;
      }

      id = R.id.rl_height;
      RadioButton rlHeight = ViewBindings.findChildViewById(rootView, id);
      if (rlHeight == null) {
        break missingId;
      }

      id = R.id.rl_low;
      RadioButton rlLow = ViewBindings.findChildViewById(rootView, id);
      if (rlLow == null) {
        break missingId;
      }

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

      id = R.id.tv_gun_camera_config;
      PhilipsTextView tvGunCameraConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvGunCameraConfig == null) {
        break missingId;
      }

      id = R.id.tv_tip_1;
      PhilipsTextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip_2;
      PhilipsTextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tip_3;
      PhilipsTextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded, so every constructor argument is
      // non-null.
      return new AddConfigDeviceFragmentBinding((LinearLayout) rootView, btnCloudLink,
          btnSaveSetting, cbCloud, llCloud, llLowSetting, mivSettingShare, mivSettingSwitchAlarm,
          rgLayout, rlHeight, rlLow, tvDevName, tvDevNameTag, tvGunCameraConfig, tvTip1, tvTip2,
          tvTip3);
    }
    // id still holds the id of the lookup that failed. getResourceName turns it into the full
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so a layout missing a view surfaces as a
    // runtime failure at bind time rather than a later null access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
