/*
 * Binds the mine_select_device_list_empty layout, whose FrameLayout root must contain one text
 * view with id tv_no_device. inflate creates the view tree and passes it to bind. bind returns an
 * instance only when that child is found, and otherwise throws with its resource name.
 */
package com.beltevik.philips.iot.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.mine.R;

public final class MineSelectDeviceListEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhilipsTextView tvNoDevice;

  private MineSelectDeviceListEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull PhilipsTextView tvNoDevice) {
    this.rootView = rootView;
    this.tvNoDevice = tvNoDevice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineSelectDeviceListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSelectDeviceListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the FrameLayout root, not the parent, is returned and passed
    // to bind; attaching is done by addView below.
    View root = inflater.inflate(R.layout.mine_select_device_list_empty, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineSelectDeviceListEmptyBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here always leaves id equal to R.id.tv_no_device.
    missingId: {
      id = R.id.tv_no_device;
      PhilipsTextView tvNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDevice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a FrameLayout.
      return new MineSelectDeviceListEmptyBinding((FrameLayout) rootView, tvNoDevice);
    }
    // getResourceName throws Resources.NotFoundException instead if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
