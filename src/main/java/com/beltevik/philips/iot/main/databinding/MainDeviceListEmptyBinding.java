/*
 * Binds the empty-device-list layout: a FrameLayout root with two required custom text views.
 * Inflation follows the same path as the other bindings here. inflate never attaches during
 * inflation, may add the root to the parent afterwards, and then calls bind. bind returns an
 * instance only when both views are found and otherwise throws, naming the missing one.
 */
package com.beltevik.philips.iot.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.main.R;

public final class MainDeviceListEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhilipsTextView tvAddDevice;

  @NonNull
  public final PhilipsTextView tvNoDevice;

  private MainDeviceListEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull PhilipsTextView tvAddDevice, @NonNull PhilipsTextView tvNoDevice) {
    this.rootView = rootView;
    this.tvAddDevice = tvAddDevice;
    this.tvNoDevice = tvNoDevice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDeviceListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDeviceListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_device_list_empty, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDeviceListEmptyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is then reported.
    int id;
    // tv_add_device is checked first, so if both views are absent the error names tv_add_device.
    missingId: {
      id = R.id.tv_add_device;
      PhilipsTextView tvAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDevice == null) {
        break missingId;
      }

      id = R.id.tv_no_device;
      PhilipsTextView tvNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDevice == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both lookups succeed, so a root of another type gives
      // ClassCastException, not the missing-view message.
      return new MainDeviceListEmptyBinding((FrameLayout) rootView, tvAddDevice, tvNoDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
