/*
 * Binds one time-zone list row. inflate creates the row and passes it to bind, which requires a
 * selection image and a time-zone text view under a RelativeLayout root. bind returns them as
 * final fields, or throws if either is absent.
 */
package com.beltevik.philips.iot.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.setting.R;

public final class SettingDeviceTimeZoneItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final PhilipsTextView tvTimeZone;

  /**
   * Only bind calls this, so both children are non-null whenever an instance exists.
   */
  private SettingDeviceTimeZoneItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelect, @NonNull PhilipsTextView tvTimeZone) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvTimeZone = tvTimeZone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingDeviceTimeZoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDeviceTimeZoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the inflater return the row itself, which bind needs;
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.setting_device_time_zone_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDeviceTimeZoneItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out and is reported by id.
    int id;
    missingId: {
      // Order decides the report: if both children are missing, iv_select is named, since its
      // lookup runs first.
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_time_zone;
      PhilipsTextView tvTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeZone == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException even when both
      // children exist.
      return new SettingDeviceTimeZoneItemBinding((RelativeLayout) rootView, ivSelect, tvTimeZone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
