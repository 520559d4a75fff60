/*
 * Binds the Wi-Fi item layout: three image views and a text view for the SSID, all held as final
 * fields. Inflating goes through bind, which looks the four ids up in order and throws for the
 * first one missing; the root must be a LinearLayout.
 */
package com.beltevik.philips.iot.setting.databinding;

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
import com.beltevik.philips.iot.setting.R;

public final class SettingDeviceWifiItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final PhilipsTextView tvWifiSsid;

  /**
   * Called only by bind, once every field value is known to be non-null.
   */
  private SettingDeviceWifiItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLock,
      @NonNull ImageView ivSelect, @NonNull ImageView ivWifi,
      @NonNull PhilipsTextView tvWifiSsid) {
    this.rootView = rootView;
    this.ivLock = ivLock;
    this.ivSelect = ivSelect;
    this.ivWifi = ivWifi;
    this.tvWifiSsid = tvWifiSsid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingDeviceWifiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDeviceWifiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params at this point; whether the root joins it
    // is decided just below.
    View root = inflater.inflate(R.layout.setting_device_wifi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDeviceWifiItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    // Example: a layout with iv_lock and iv_select but no iv_wifi breaks at the third check,
    // leaving id as R.id.iv_wifi, so the message names iv_wifi and tv_wifi_ssid is never looked
    // up.
    missingId: {
      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_wifi;
      ImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.id.tv_wifi_ssid;
      PhilipsTextView tvWifiSsid = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiSsid == null) {
        break missingId;
      }

      return new SettingDeviceWifiItemBinding((LinearLayout) rootView, ivLock, ivSelect, ivWifi,
          tvWifiSsid);
    }
    // getResourceName yields the package, type and entry name of the id as declared in resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException carrying that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
