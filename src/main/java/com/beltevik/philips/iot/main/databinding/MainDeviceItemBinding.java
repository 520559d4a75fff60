/*
 * Holds typed references to the 37 required child views of the device-item layout and to its
 * LinearLayout root, so callers reach each view without looking it up again. An instance can only
 * be made in one way. Either inflate overload inflates the layout without attaching it and may
 * then add it to the given parent. The root then goes to bind, which looks up every view and calls
 * the private constructor only when all of them are found. If any view is absent, bind throws a
 * NullPointerException naming it, so no binding exists with an unset field.
 */
package com.beltevik.philips.iot.main.databinding;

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

import com.ixroto.base.view.ItemBackGroundLayout;
import com.ixroto.base.view.ItemImageView;
import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.main.R;

/**
 * Immutable once built: every field is final and the class adds no behaviour beyond lookup and
 * root access.
 */
public final class MainDeviceItemBinding implements ViewBinding {
  /**
   * Not found by id: this is the very view handed to bind, cast to LinearLayout, and it is exposed
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnLteShop;

  @NonNull
  public final LinearLayout flCloudStorageLayout;

  @NonNull
  public final RelativeLayout flEmptyLayout;

  /**
   * Custom view types like this one are found the same way as platform views. findChildViewById's
   * generic return is cast at the assignment in bind, so a view of some other class under this id
   * fails there with a ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final ItemBackGroundLayout flLteCeaseLayout;

  @NonNull
  public final LinearLayout flLteLayout;

  @NonNull
  public final ItemBackGroundLayout flOfflineLayout;

  @NonNull
  public final ItemBackGroundLayout flPassErrorLayout;

  @NonNull
  public final RelativeLayout flPlaybackLayout;

  @NonNull
  public final RelativeLayout flSettingLayout;

  @NonNull
  public final RelativeLayout flSharedLayout;

  @NonNull
  public final ItemBackGroundLayout flSimNotMateLayout;

  @NonNull
  public final ItemBackGroundLayout ibglDeviceLastScreen;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivCloudStorage;

  @NonNull
  public final ItemImageView ivFollowBg1;

  @NonNull
  public final ItemImageView ivFollowBg2;

  @NonNull
  public final ItemImageView ivLiveBg;

  @NonNull
  public final ImageView ivLte;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final ImageView ivPlayback;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivShared;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final LinearLayout llBottomMenuLayout;

  @NonNull
  public final PhilipsTextView tvCloudStorageState;

  @NonNull
  public final PhilipsTextView tvDeviceName;

  @NonNull
  public final PhilipsTextView tvFromAccount;

  @NonNull
  public final PhilipsTextView tvLteCease;

  @NonNull
  public final PhilipsTextView tvLteOperator;

  @NonNull
  public final PhilipsTextView tvLteShopTip;

  @NonNull
  public final PhilipsTextView tvLteState;

  @NonNull
  public final PhilipsTextView tvOfflineBtn;

  @NonNull
  public final PhilipsTextView tvOfflineTitle;

  @NonNull
  public final PhilipsTextView tvPassError;

  @NonNull
  public final PhilipsTextView tvSimNotMate;

  /**
   * Typed as plain View, so any view class placed under v_device_name satisfies the lookup without
   * a cast failure.
   */
  @NonNull
  public final View vDeviceName;

  /**
   * Private, so bind is the only way in, and it calls this only after every argument has passed
   * its null check. Arguments are matched by position and many share a type (eleven are ImageView,
   * eleven the custom text view). A reordering here or in bind's call therefore still compiles but
   * silently swaps which view a field points to. Adding a view means editing the field, this list,
   * the assignments and bind in the same order.
   */
  private MainDeviceItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnLteShop,
      @NonNull LinearLayout flCloudStorageLayout, @NonNull RelativeLayout flEmptyLayout,
      @NonNull ItemBackGroundLayout flLteCeaseLayout, @NonNull LinearLayout flLteLayout,
      @NonNull ItemBackGroundLayout flOfflineLayout, @NonNull ItemBackGroundLayout flPassErrorLayout,
      @NonNull RelativeLayout flPlaybackLayout, @NonNull RelativeLayout flSettingLayout,
      @NonNull RelativeLayout flSharedLayout, @NonNull ItemBackGroundLayout flSimNotMateLayout,
      @NonNull ItemBackGroundLayout ibglDeviceLastScreen, @NonNull ImageView ivBattery,
      @NonNull ImageView ivCloudStorage, @NonNull ItemImageView ivFollowBg1,
      @NonNull ItemImageView ivFollowBg2, @NonNull ItemImageView ivLiveBg, @NonNull ImageView ivLte,
      @NonNull ImageView ivPlayIcon, @NonNull ImageView ivPlayback, @NonNull ImageView ivSetting,
      @NonNull ImageView ivShared, @NonNull ImageView ivTop, @NonNull ImageView ivWifi,
      @NonNull LinearLayout llBottomMenuLayout, @NonNull PhilipsTextView tvCloudStorageState,
      @NonNull PhilipsTextView tvDeviceName, @NonNull PhilipsTextView tvFromAccount,
      @NonNull PhilipsTextView tvLteCease, @NonNull PhilipsTextView tvLteOperator,
      @NonNull PhilipsTextView tvLteShopTip, @NonNull PhilipsTextView tvLteState,
      @NonNull PhilipsTextView tvOfflineBtn, @NonNull PhilipsTextView tvOfflineTitle,
      @NonNull PhilipsTextView tvPassError, @NonNull PhilipsTextView tvSimNotMate,
      @NonNull View vDeviceName) {
    this.rootView = rootView;
    this.btnLteShop = btnLteShop;
    this.flCloudStorageLayout = flCloudStorageLayout;
    this.flEmptyLayout = flEmptyLayout;
    this.flLteCeaseLayout = flLteCeaseLayout;
    this.flLteLayout = flLteLayout;
    this.flOfflineLayout = flOfflineLayout;
    this.flPassErrorLayout = flPassErrorLayout;
    this.flPlaybackLayout = flPlaybackLayout;
    this.flSettingLayout = flSettingLayout;
    this.flSharedLayout = flSharedLayout;
    this.flSimNotMateLayout = flSimNotMateLayout;
    this.ibglDeviceLastScreen = ibglDeviceLastScreen;
    this.ivBattery = ivBattery;
    this.ivCloudStorage = ivCloudStorage;
    this.ivFollowBg1 = ivFollowBg1;
    this.ivFollowBg2 = ivFollowBg2;
    this.ivLiveBg = ivLiveBg;
    this.ivLte = ivLte;
    this.ivPlayIcon = ivPlayIcon;
    this.ivPlayback = ivPlayback;
    this.ivSetting = ivSetting;
    this.ivShared = ivShared;
    this.ivTop = ivTop;
    this.ivWifi = ivWifi;
    this.llBottomMenuLayout = llBottomMenuLayout;
    this.tvCloudStorageState = tvCloudStorageState;
    this.tvDeviceName = tvDeviceName;
    this.tvFromAccount = tvFromAccount;
    this.tvLteCease = tvLteCease;
    this.tvLteOperator = tvLteOperator;
    this.tvLteShopTip = tvLteShopTip;
    this.tvLteState = tvLteState;
    this.tvOfflineBtn = tvOfflineBtn;
    this.tvOfflineTitle = tvOfflineTitle;
    this.tvPassError = tvPassError;
    this.tvSimNotMate = tvSimNotMate;
    this.vDeviceName = vDeviceName;
  }

  /**
   * The covariant LinearLayout return narrows the ViewBinding contract's View, so callers can use
   * layout-specific methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build the root's layout params from, and the
   * returned tree is detached from any hierarchy.
   */
  @NonNull
  public static MainDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout params suited to it.
   * Attaching is left to the explicit addView below. Passing true for attachToParent needs a
   * non-null parent, because addView is then called on it directly.
   */
  @NonNull
  public static MainDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, which is what bind and the LinearLayout cast expect.
    View root = inflater.inflate(R.layout.main_device_item, parent, false);
    if (attachToParent) {
      // Adding the view happens before bind runs. If bind then throws, the incomplete view stays
      // attached to the parent.
      parent.addView(root);
    }
    // Funnelling through bind means both inflate overloads get the same all-or-nothing check.
    return bind(root);
  }

  /**
   * rootView must be the root of the device-item layout, a LinearLayout. Lookups search the views
   * beneath it, so the root itself is never matched by any of these ids.
   */
  @NonNull
  public static MainDeviceItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is then reported.
    int id;
    // Lookups run in field order and stop at the first null, so only the first absent view is
    // named; later ones are never checked.
    missingId: {
      id = R.id.btn_lte_shop;
      AppCompatButton btnLteShop = ViewBindings.findChildViewById(rootView, id);
      if (btnLteShop == null) {
        break missingId;
      }

      id = R.id.fl_cloud_storage_layout;
      LinearLayout flCloudStorageLayout = ViewBindings.findChildViewById(rootView, id);
      if (flCloudStorageLayout == null) {
        break missingId;
      }

      id = R.id.fl_empty_layout;
      RelativeLayout flEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (flEmptyLayout == null) {
        break missingId;
      }

      id = R.id.fl_lte_cease_layout;
      ItemBackGroundLayout flLteCeaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLteCeaseLayout == null) {
        break missingId;
      }

      id = R.id.fl_lte_layout;
      LinearLayout flLteLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLteLayout == null) {
        break missingId;
      }

      id = R.id.fl_offline_layout;
      ItemBackGroundLayout flOfflineLayout = ViewBindings.findChildViewById(rootView, id);
      if (flOfflineLayout == null) {
        break missingId;
      }

      id = R.id.fl_pass_error_layout;
      ItemBackGroundLayout flPassErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (flPassErrorLayout == null) {
        break missingId;
      }

      id = R.id.fl_playback_layout;
      RelativeLayout flPlaybackLayout = ViewBindings.findChildViewById(rootView, id);
      if (flPlaybackLayout == null) {
        break missingId;
      }

      id = R.id.fl_setting_layout;
      RelativeLayout flSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (flSettingLayout == null) {
        break missingId;
      }

      id = R.id.fl_shared_layout;
      RelativeLayout flSharedLayout = ViewBindings.findChildViewById(rootView, id);
      if (flSharedLayout == null) {
        break missingId;
      }

      id = R.id.fl_sim_not_mate_layout;
      ItemBackGroundLayout flSimNotMateLayout = ViewBindings.findChildViewById(rootView, id);
      if (flSimNotMateLayout == null) {
        break missingId;
      }

      id = R.id.ibgl_device_last_screen;
      ItemBackGroundLayout ibglDeviceLastScreen = ViewBindings.findChildViewById(rootView, id);
      if (ibglDeviceLastScreen == null) {
        break missingId;
      }

      // Example: if iv_battery and iv_wifi are both absent, the twelve earlier lookups succeed, id
      // is set to iv_battery, its lookup returns null and the block ends there. The error then
      // names iv_battery alone.
      id = R.id.iv_battery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_cloud_storage;
      ImageView ivCloudStorage = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudStorage == null) {
        break missingId;
      }

      id = R.id.iv_follow_bg_1;
      ItemImageView ivFollowBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowBg1 == null) {
        break missingId;
      }

      id = R.id.iv_follow_bg_2;
      ItemImageView ivFollowBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFollowBg2 == null) {
        break missingId;
      }

      id = R.id.iv_live_bg;
      ItemImageView ivLiveBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveBg == null) {
        break missingId;
      }

      id = R.id.iv_lte;
      ImageView ivLte = ViewBindings.findChildViewById(rootView, id);
      if (ivLte == null) {
        break missingId;
      }

      id = R.id.iv_play_icon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.iv_playback;
      ImageView ivPlayback = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayback == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_shared;
      ImageView ivShared = ViewBindings.findChildViewById(rootView, id);
      if (ivShared == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_wifi;
      ImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.id.ll_bottom_menu_layout;
      LinearLayout llBottomMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMenuLayout == null) {
        break missingId;
      }

      id = R.id.tv_cloud_storage_state;
      PhilipsTextView tvCloudStorageState = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudStorageState == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      PhilipsTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_from_account;
      PhilipsTextView tvFromAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAccount == null) {
        break missingId;
      }

      id = R.id.tv_lte_cease;
      PhilipsTextView tvLteCease = ViewBindings.findChildViewById(rootView, id);
      if (tvLteCease == null) {
        break missingId;
      }

      id = R.id.tv_lte_operator;
      PhilipsTextView tvLteOperator = ViewBindings.findChildViewById(rootView, id);
      if (tvLteOperator == null) {
        break missingId;
      }

      id = R.id.tv_lte_shop_tip;
      PhilipsTextView tvLteShopTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLteShopTip == null) {
        break missingId;
      }

      id = R.id.tv_lte_state;
      PhilipsTextView tvLteState = ViewBindings.findChildViewById(rootView, id);
      if (tvLteState == null) {
        break missingId;
      }

      id = R.id.tv_offline_btn;
      PhilipsTextView tvOfflineBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineBtn == null) {
        break missingId;
      }

      id = R.id.tv_offline_title;
      PhilipsTextView tvOfflineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineTitle == null) {
        break missingId;
      }

      id = R.id.tv_pass_error;
      PhilipsTextView tvPassError = ViewBindings.findChildViewById(rootView, id);
      if (tvPassError == null) {
        break missingId;
      }

      id = R.id.tv_sim_not_mate;
      PhilipsTextView tvSimNotMate = ViewBindings.findChildViewById(rootView, id);
      if (tvSimNotMate == null) {
        break missingId;
      }

      id = R.id.v_device_name;
      View vDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (vDeviceName == null) {
        break missingId;
      }

      // This line is reached only after all 37 lookups return non-null views. The cast comes last,
      // so a root that is not a LinearLayout throws ClassCastException here rather than the
      // missing-view message.
      return new MainDeviceItemBinding((LinearLayout) rootView, btnLteShop, flCloudStorageLayout,
          flEmptyLayout, flLteCeaseLayout, flLteLayout, flOfflineLayout, flPassErrorLayout,
          flPlaybackLayout, flSettingLayout, flSharedLayout, flSimNotMateLayout,
          ibglDeviceLastScreen, ivBattery, ivCloudStorage, ivFollowBg1, ivFollowBg2, ivLiveBg, ivLte,
          ivPlayIcon, ivPlayback, ivSetting, ivShared, ivTop, ivWifi, llBottomMenuLayout,
          tvCloudStorageState, tvDeviceName, tvFromAccount, tvLteCease, tvLteOperator, tvLteShopTip,
          tvLteState, tvOfflineBtn, tvOfflineTitle, tvPassError, tvSimNotMate, vDeviceName);
    }
    // The numeric id is turned into its full resource name, of the form package:id/entry, so the
    // message shows which layout entry is missing instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means neither inflate nor bind ever hands back a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
