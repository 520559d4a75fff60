/*
 * Holds typed references to the views of the setting_device_pir_setting_fragment layout, rooted at
 * a LinearLayout. inflate builds the tree and calls bind, which looks up six required children by
 * id in a fixed order and only then calls the private constructor. The first lookup that comes
 * back null ends the search and becomes a NullPointerException naming that id. Callers use
 * getRoot() for the whole tree and the public fields for single views.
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

import com.ixroto.base.view.MenuItemView;
import com.beltevik.philips.iot.setting.R;

public final class SettingDevicePirSettingFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPirSettingLayout;

  @NonNull
  public final MenuItemView mivAlarmTimeSetting;

  @NonNull
  public final MenuItemView mivPirSetting;

  @NonNull
  public final RadioButton rbHeight;

  @NonNull
  public final RadioButton rbNormal;

  @NonNull
  public final RadioGroup rgLayout;

  /**
   * Private, so instances come only from bind, and each final field is set once here with a view
   * that bind has already checked is non-null.
   */
  private SettingDevicePirSettingFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPirSettingLayout, @NonNull MenuItemView mivAlarmTimeSetting,
      @NonNull MenuItemView mivPirSetting, @NonNull RadioButton rbHeight,
      @NonNull RadioButton rbNormal, @NonNull RadioGroup rgLayout) {
    this.rootView = rootView;
    this.llPirSettingLayout = llPirSettingLayout;
    this.mivAlarmTimeSetting = mivAlarmTimeSetting;
    this.mivPirSetting = mivPirSetting;
    this.rbHeight = rbHeight;
    this.rbNormal = rbNormal;
    this.rgLayout = rgLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingDevicePirSettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no layout params from a container and stays
    // detached, so the caller must add it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDevicePirSettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_device_pir_setting_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDevicePirSettingFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order, so that order decides which id is reported when several views
      // are missing. If rb_height and rb_normal are both absent, the error names rb_height because
      // it is checked first.
      id = R.id.ll_pir_setting_layout;
      LinearLayout llPirSettingLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPirSettingLayout == null) {
        break missingId;
      }

      id = R.id.miv_alarm_time_setting;
      MenuItemView mivAlarmTimeSetting = ViewBindings.findChildViewById(rootView, id);
      if (mivAlarmTimeSetting == null) {
        break missingId;
      }

      id = R.id.miv_pir_setting;
      MenuItemView mivPirSetting = ViewBindings.findChildViewById(rootView, id);
      if (mivPirSetting == null) {
        break missingId;
      }

      id = R.id.rb_height;
      RadioButton rbHeight = ViewBindings.findChildViewById(rootView, id);
      if (rbHeight == null) {
        break missingId;
      }

      id = R.id.rb_normal;
      RadioButton rbNormal = ViewBindings.findChildViewById(rootView, id);
      if (rbNormal == null) {
        break missingId;
      }

      id = R.id.rg_layout;
      RadioGroup rgLayout = ViewBindings.findChildViewById(rootView, id);
      if (rgLayout == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws a
      // ClassCastException even when all six children exist.
      return new SettingDevicePirSettingFragmentBinding((LinearLayout) rootView, llPirSettingLayout,
          mivAlarmTimeSetting, mivPirSetting, rbHeight, rbNormal, rgLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
