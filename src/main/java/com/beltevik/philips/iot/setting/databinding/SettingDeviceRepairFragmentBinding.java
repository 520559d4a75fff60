/*
 * Binds the repair settings layout, exposing a MenuItemView, two radio buttons and a RadioGroup as
 * final fields under a LinearLayout root. The inflate overloads build the tree from
 * R.layout.setting_device_repair_fragment and delegate to bind. bind resolves the four ids in
 * order and constructs the holder only if none is missing.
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

public final class SettingDeviceRepairFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuItemView mivAntiFlickerSwitch;

  @NonNull
  public final RadioButton rb50;

  @NonNull
  public final RadioButton rb60;

  @NonNull
  public final RadioGroup rgLayout;

  private SettingDeviceRepairFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MenuItemView mivAntiFlickerSwitch, @NonNull RadioButton rb50,
      @NonNull RadioButton rb60, @NonNull RadioGroup rgLayout) {
    this.rootView = rootView;
    this.mivAntiFlickerSwitch = mivAntiFlickerSwitch;
    this.rb50 = rb50;
    this.rb60 = rb60;
    this.rgLayout = rgLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingDeviceRepairFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDeviceRepairFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.setting_device_repair_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDeviceRepairFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order miv_anti_flicker_switch, rb_50, rb_60, rg_layout, and the first
    // null one is the id reported; later ids are not checked.
    missingId: {
      id = R.id.miv_anti_flicker_switch;
      MenuItemView mivAntiFlickerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mivAntiFlickerSwitch == null) {
        break missingId;
      }

      id = R.id.rb_50;
      RadioButton rb50 = ViewBindings.findChildViewById(rootView, id);
      if (rb50 == null) {
        break missingId;
      }

      id = R.id.rb_60;
      RadioButton rb60 = ViewBindings.findChildViewById(rootView, id);
      if (rb60 == null) {
        break missingId;
      }

      id = R.id.rg_layout;
      RadioGroup rgLayout = ViewBindings.findChildViewById(rootView, id);
      if (rgLayout == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; a different root type
      // throws ClassCastException here.
      return new SettingDeviceRepairFragmentBinding((LinearLayout) rootView, mivAntiFlickerSwitch,
          rb50, rb60, rgLayout);
    }
    // Converts the stored id into its resource name so the exception message names the missing
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
