/*
 * Binds the device settings fragment layout to typed references for its buttons, images, menu
 * rows, row containers and text views. inflate creates the tree and passes its root to bind. bind
 * fetches every required child in a fixed order and stops at the first absent one with a
 * NullPointerException naming that id. Only when all lookups succeed does it cast the root to
 * LinearLayout and pass everything to the private constructor. Callers therefore get either a
 * fully populated object or an exception, never a partial binding.
 */
package com.beltevik.philips.iot.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.MenuItemView;
import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.setting.R;

public final class SettingDeviceSettingFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, private and reachable only through getRoot; its LinearLayout type
   * rests on the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, final and confirmed non-null by bind before construction, so
   * callers may use it without null checks or fear of reassignment.
   */
  @NonNull
  public final AppCompatButton btnDeleteDevice;

  @NonNull
  public final AppCompatButton btnRestartDevice;

  /**
   * Image fields are fetched under the root by id; if an id belongs to a view that is not an
   * ImageView, bind fails with ClassCastException at the assignment rather than with the
   * missing-view message.
   */
  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final ImageView ivAlarmArrow;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarArrow;

  @NonNull
  public final ImageView ivCloud;

  @NonNull
  public final ImageView ivCloudArrow;

  @NonNull
  public final ImageView ivLightBig;

  @NonNull
  public final ImageView ivLightBigArrow;

  @NonNull
  public final ImageView ivShareDevice;

  @NonNull
  public final ImageView ivShareDeviceArrow;

  /**
   * Menu row fields are typed by the project's own MenuItemView class, so a layout must place that
   * class, or a subclass, under each of these ids for the binding to succeed.
   */
  @NonNull
  public final MenuItemView mivAiHelperSettting;

  @NonNull
  public final MenuItemView mivAlarmSoundSettting;

  @NonNull
  public final MenuItemView mivDeviceBg;

  @NonNull
  public final MenuItemView mivDeviceRepair;

  @NonNull
  public final MenuItemView mivDid;

  @NonNull
  public final MenuItemView mivIccid;

  @NonNull
  public final MenuItemView mivLedLight;

  @NonNull
  public final MenuItemView mivMove;

  @NonNull
  public final MenuItemView mivPetTrack;

  @NonNull
  public final MenuItemView mivPictureFlip;

  @NonNull
  public final MenuItemView mivPtz;

  @NonNull
  public final MenuItemView mivRecord;

  @NonNull
  public final MenuItemView mivScreenCloseSettting;

  @NonNull
  public final MenuItemView mivTime;

  @NonNull
  public final MenuItemView mivVoiceSetting;

  @NonNull
  public final MenuItemView mivWifi;

  @NonNull
  public final MenuItemView mivWorkMode;

  /**
   * Row containers typed as RelativeLayout; each is checked only for presence and type, and its
   * children are reached through the separate fields of this class.
   */
  @NonNull
  public final RelativeLayout rlAlarmLayout;

  @NonNull
  public final RelativeLayout rlGotoShopCloudStorge;

  @NonNull
  public final RelativeLayout rlLightSetting;

  @NonNull
  public final RelativeLayout rlShareDevice;

  @NonNull
  public final RelativeLayout rvDeviceInfo;

  /**
   * Text fields typed by PhilipsTextView; a plain TextView at one of these ids would fail the cast
   * in bind.
   */
  @NonNull
  public final PhilipsTextView tvAlarm;

  @NonNull
  public final PhilipsTextView tvCloud;

  @NonNull
  public final PhilipsTextView tvDeviceName;

  @NonNull
  public final PhilipsTextView tvLightBig;

  @NonNull
  public final PhilipsTextView tvQuantityOfElectricity;

  @NonNull
  public final PhilipsTextView tvShareDevice;

  @NonNull
  public final PhilipsTextView tvState;

  /**
   * Declared as plain View, so any view class carrying this id satisfies bind; only its presence
   * is enforced.
   */
  @NonNull
  public final View vGotoShopCloudStorge;

  @NonNull
  public final View vLightSetting;

  /**
   * Private, so the only route to an instance is bind, which has already verified every argument,
   * keeping the non-null annotations true.
   */
  private SettingDeviceSettingFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDeleteDevice, @NonNull AppCompatButton btnRestartDevice,
      @NonNull ImageView ivAlarm, @NonNull ImageView ivAlarmArrow, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivAvatarArrow, @NonNull ImageView ivCloud,
      @NonNull ImageView ivCloudArrow, @NonNull ImageView ivLightBig,
      @NonNull ImageView ivLightBigArrow, @NonNull ImageView ivShareDevice,
      @NonNull ImageView ivShareDeviceArrow, @NonNull MenuItemView mivAiHelperSettting,
      @NonNull MenuItemView mivAlarmSoundSettting, @NonNull MenuItemView mivDeviceBg,
      @NonNull MenuItemView mivDeviceRepair, @NonNull MenuItemView mivDid,
      @NonNull MenuItemView mivIccid, @NonNull MenuItemView mivLedLight,
      @NonNull MenuItemView mivMove, @NonNull MenuItemView mivPetTrack,
      @NonNull MenuItemView mivPictureFlip, @NonNull MenuItemView mivPtz,
      @NonNull MenuItemView mivRecord, @NonNull MenuItemView mivScreenCloseSettting,
      @NonNull MenuItemView mivTime, @NonNull MenuItemView mivVoiceSetting,
      @NonNull MenuItemView mivWifi, @NonNull MenuItemView mivWorkMode,
      @NonNull RelativeLayout rlAlarmLayout, @NonNull RelativeLayout rlGotoShopCloudStorge,
      @NonNull RelativeLayout rlLightSetting, @NonNull RelativeLayout rlShareDevice,
      @NonNull RelativeLayout rvDeviceInfo, @NonNull PhilipsTextView tvAlarm,
      @NonNull PhilipsTextView tvCloud, @NonNull PhilipsTextView tvDeviceName,
      @NonNull PhilipsTextView tvLightBig, @NonNull PhilipsTextView tvQuantityOfElectricity,
      @NonNull PhilipsTextView tvShareDevice, @NonNull PhilipsTextView tvState,
      @NonNull View vGotoShopCloudStorge, @NonNull View vLightSetting) {
    // Fields are assigned once here and never changed, so one binding always refers to the same
    // view tree it was built from.
    this.rootView = rootView;
    this.btnDeleteDevice = btnDeleteDevice;
    this.btnRestartDevice = btnRestartDevice;
    this.ivAlarm = ivAlarm;
    this.ivAlarmArrow = ivAlarmArrow;
    this.ivAvatar = ivAvatar;
    this.ivAvatarArrow = ivAvatarArrow;
    this.ivCloud = ivCloud;
    this.ivCloudArrow = ivCloudArrow;
    this.ivLightBig = ivLightBig;
    this.ivLightBigArrow = ivLightBigArrow;
    this.ivShareDevice = ivShareDevice;
    this.ivShareDeviceArrow = ivShareDeviceArrow;
    this.mivAiHelperSettting = mivAiHelperSettting;
    this.mivAlarmSoundSettting = mivAlarmSoundSettting;
    this.mivDeviceBg = mivDeviceBg;
    this.mivDeviceRepair = mivDeviceRepair;
    this.mivDid = mivDid;
    this.mivIccid = mivIccid;
    this.mivLedLight = mivLedLight;
    this.mivMove = mivMove;
    this.mivPetTrack = mivPetTrack;
    this.mivPictureFlip = mivPictureFlip;
    this.mivPtz = mivPtz;
    this.mivRecord = mivRecord;
    this.mivScreenCloseSettting = mivScreenCloseSettting;
    this.mivTime = mivTime;
    this.mivVoiceSetting = mivVoiceSetting;
    this.mivWifi = mivWifi;
    this.mivWorkMode = mivWorkMode;
    this.rlAlarmLayout = rlAlarmLayout;
    this.rlGotoShopCloudStorge = rlGotoShopCloudStorge;
    this.rlLightSetting = rlLightSetting;
    this.rlShareDevice = rlShareDevice;
    this.rvDeviceInfo = rvDeviceInfo;
    this.tvAlarm = tvAlarm;
    this.tvCloud = tvCloud;
    this.tvDeviceName = tvDeviceName;
    this.tvLightBig = tvLightBig;
    this.tvQuantityOfElectricity = tvQuantityOfElectricity;
    this.tvShareDevice = tvShareDevice;
    this.tvState = tvState;
    this.vGotoShopCloudStorge = vGotoShopCloudStorge;
    this.vLightSetting = vLightSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout passed to bind, which is also the view to hand to a fragment
    // as its content.
    return rootView;
  }

  @NonNull
  public static SettingDeviceSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDeviceSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the new root rather than parent,
    // which bind requires; parent, when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.setting_device_setting_fragment, parent, false);
    if (attachToParent) {
      // Attachment is done by hand after inflation; it runs only for attachToParent true, which
      // therefore requires a non-null parent.
      parent.addView(root);
    }
    // bind may throw for a missing child; by then, if attachToParent was set, the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static SettingDeviceSettingFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out and is reported by id.
    int id;
    // The labeled block gives each failed lookup one exit to the shared error path, with id still
    // holding the id that failed; falling through to the return means nothing was missing.
    missingId: {
      // Lookups run in alphabetical order of id name, buttons first and v_light_setting last; if
      // several children are missing, the earliest in this order is the one reported.
      id = R.id.btn_delete_device;
      // findChildViewById searches the root's descendants for the id and returns the match cast to
      // the declared type, or null when none is found.
      AppCompatButton btnDeleteDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteDevice == null) {
        break missingId;
      }

      id = R.id.btn_restart_device;
      AppCompatButton btnRestartDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnRestartDevice == null) {
        break missingId;
      }

      id = R.id.iv_alarm;
      ImageView ivAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarm == null) {
        break missingId;
      }

      id = R.id.iv_alarm_arrow;
      ImageView ivAlarmArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmArrow == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_arrow;
      ImageView ivAvatarArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarArrow == null) {
        break missingId;
      }

      id = R.id.iv_cloud;
      ImageView ivCloud = ViewBindings.findChildViewById(rootView, id);
      if (ivCloud == null) {
        break missingId;
      }

      id = R.id.iv_cloud_arrow;
      ImageView ivCloudArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudArrow == null) {
        break missingId;
      }

      id = R.id.iv_light_big;
      ImageView ivLightBig = ViewBindings.findChildViewById(rootView, id);
      if (ivLightBig == null) {
        break missingId;
      }

      id = R.id.iv_light_big_arrow;
      ImageView ivLightBigArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivLightBigArrow == null) {
        break missingId;
      }

      id = R.id.iv_share_device;
      ImageView ivShareDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivShareDevice == null) {
        break missingId;
      }

      id = R.id.iv_share_device_arrow;
      ImageView ivShareDeviceArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivShareDeviceArrow == null) {
        break missingId;
      }

      // From here on the children are MenuItemView rows; a wrong view class at one of these ids
      // surfaces as ClassCastException here, before later ids are even looked up.
      id = R.id.miv_ai_helper_settting;
      MenuItemView mivAiHelperSettting = ViewBindings.findChildViewById(rootView, id);
      if (mivAiHelperSettting == null) {
        break missingId;
      }

      id = R.id.miv_alarm_sound_settting;
      MenuItemView mivAlarmSoundSettting = ViewBindings.findChildViewById(rootView, id);
      if (mivAlarmSoundSettting == null) {
        break missingId;
      }

      id = R.id.miv_device_bg;
      MenuItemView mivDeviceBg = ViewBindings.findChildViewById(rootView, id);
      if (mivDeviceBg == null) {
        break missingId;
      }

      id = R.id.miv_device_repair;
      MenuItemView mivDeviceRepair = ViewBindings.findChildViewById(rootView, id);
      if (mivDeviceRepair == null) {
        break missingId;
      }

      id = R.id.miv_did;
      MenuItemView mivDid = ViewBindings.findChildViewById(rootView, id);
      if (mivDid == null) {
        break missingId;
      }

      id = R.id.miv_iccid;
      MenuItemView mivIccid = ViewBindings.findChildViewById(rootView, id);
      if (mivIccid == null) {
        break missingId;
      }

      id = R.id.miv_led_light;
      MenuItemView mivLedLight = ViewBindings.findChildViewById(rootView, id);
      if (mivLedLight == null) {
        break missingId;
      }

      id = R.id.miv_move;
      MenuItemView mivMove = ViewBindings.findChildViewById(rootView, id);
      if (mivMove == null) {
        break missingId;
      }

      id = R.id.miv_pet_track;
      MenuItemView mivPetTrack = ViewBindings.findChildViewById(rootView, id);
      if (mivPetTrack == null) {
        break missingId;
      }

      id = R.id.miv_picture_flip;
      MenuItemView mivPictureFlip = ViewBindings.findChildViewById(rootView, id);
      if (mivPictureFlip == null) {
        break missingId;
      }

      id = R.id.miv_ptz;
      MenuItemView mivPtz = ViewBindings.findChildViewById(rootView, id);
      if (mivPtz == null) {
        break missingId;
      }

      id = R.id.miv_record;
      MenuItemView mivRecord = ViewBindings.findChildViewById(rootView, id);
      if (mivRecord == null) {
        break missingId;
      }

      id = R.id.miv_screen_close_settting;
      MenuItemView mivScreenCloseSettting = ViewBindings.findChildViewById(rootView, id);
      if (mivScreenCloseSettting == null) {
        break missingId;
      }

      id = R.id.miv_time;
      MenuItemView mivTime = ViewBindings.findChildViewById(rootView, id);
      if (mivTime == null) {
        break missingId;
      }

      id = R.id.miv_voice_setting;
      MenuItemView mivVoiceSetting = ViewBindings.findChildViewById(rootView, id);
      if (mivVoiceSetting == null) {
        break missingId;
      }

      id = R.id.miv_wifi;
      MenuItemView mivWifi = ViewBindings.findChildViewById(rootView, id);
      if (mivWifi == null) {
        break missingId;
      }

      id = R.id.miv_work_mode;
      MenuItemView mivWorkMode = ViewBindings.findChildViewById(rootView, id);
      if (mivWorkMode == null) {
        break missingId;
      }

      // Containers come next; for example, with rl_alarm_layout and tv_state both missing, the
      // message names rl_alarm_layout, since its lookup runs earlier.
      id = R.id.rl_alarm_layout;
      RelativeLayout rlAlarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlAlarmLayout == null) {
        break missingId;
      }

      id = R.id.rl_goto_shop_cloud_storge;
      RelativeLayout rlGotoShopCloudStorge = ViewBindings.findChildViewById(rootView, id);
      if (rlGotoShopCloudStorge == null) {
        break missingId;
      }

      id = R.id.rl_light_setting;
      RelativeLayout rlLightSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlLightSetting == null) {
        break missingId;
      }

      id = R.id.rl_share_device;
      RelativeLayout rlShareDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlShareDevice == null) {
        break missingId;
      }

      id = R.id.rv_device_info;
      RelativeLayout rvDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceInfo == null) {
        break missingId;
      }

      // Text views follow; for example, a layout lacking only tv_state passes every lookup above
      // and breaks out at this step's sibling below, reporting id/tv_state.
      id = R.id.tv_alarm;
      PhilipsTextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm == null) {
        break missingId;
      }

      id = R.id.tv_cloud;
      PhilipsTextView tvCloud = ViewBindings.findChildViewById(rootView, id);
      if (tvCloud == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      PhilipsTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_light_big;
      PhilipsTextView tvLightBig = ViewBindings.findChildViewById(rootView, id);
      if (tvLightBig == null) {
        break missingId;
      }

      id = R.id.tv_quantity_of_electricity;
      PhilipsTextView tvQuantityOfElectricity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityOfElectricity == null) {
        break missingId;
      }

      id = R.id.tv_share_device;
      PhilipsTextView tvShareDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDevice == null) {
        break missingId;
      }

      id = R.id.tv_state;
      PhilipsTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Last two lookups accept any View subtype, so they can only fail by absence, never by type.
      id = R.id.v_goto_shop_cloud_storge;
      View vGotoShopCloudStorge = ViewBindings.findChildViewById(rootView, id);
      if (vGotoShopCloudStorge == null) {
        break missingId;
      }

      id = R.id.v_light_setting;
      View vLightSetting = ViewBindings.findChildViewById(rootView, id);
      if (vLightSetting == null) {
        break missingId;
      }

      // Reached only if every lookup succeeded; the LinearLayout cast is the one check done after
      // all children are found, so a wrong root type throws ClassCastException even when no child
      // is missing.
      return new SettingDeviceSettingFragmentBinding((LinearLayout) rootView, btnDeleteDevice,
          btnRestartDevice, ivAlarm, ivAlarmArrow, ivAvatar, ivAvatarArrow, ivCloud, ivCloudArrow,
          ivLightBig, ivLightBigArrow, ivShareDevice, ivShareDeviceArrow, mivAiHelperSettting,
          mivAlarmSoundSettting, mivDeviceBg, mivDeviceRepair, mivDid, mivIccid, mivLedLight,
          mivMove, mivPetTrack, mivPictureFlip, mivPtz, mivRecord, mivScreenCloseSettting,
          mivTime, mivVoiceSetting, mivWifi, mivWorkMode, rlAlarmLayout, rlGotoShopCloudStorge,
          rlLightSetting, rlShareDevice, rvDeviceInfo, tvAlarm, tvCloud, tvDeviceName, tvLightBig,
          tvQuantityOfElectricity, tvShareDevice, tvState, vGotoShopCloudStorge, vLightSetting);
    }
    // Runs only after a break, so id is the first id whose lookup returned null; getResourceName
    // turns it into package:type/entry text such as one ending in id/btn_delete_device.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resolved name, so the failure points at the exact layout
    // id instead of a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
