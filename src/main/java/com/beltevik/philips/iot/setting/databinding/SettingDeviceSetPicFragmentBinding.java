/*
 * Binds the picture-selection layout, a RelativeLayout root holding one RecyclerView under the
 * rv_select_pic id. Both inflate overloads feed the tree from
 * R.layout.setting_device_set_pic_fragment into bind. bind returns a holder only when that single
 * view is found.
 */
package com.beltevik.philips.iot.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltevik.philips.iot.setting.R;

public final class SettingDeviceSetPicFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvSelectPic;

  private SettingDeviceSetPicFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvSelectPic) {
    this.rootView = rootView;
    this.rvSelectPic = rvSelectPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingDeviceSetPicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDeviceSetPicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the optional addView below is the only place the root
    // joins parent; that call needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_device_set_pic_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDeviceSetPicFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_select_pic;
      RecyclerView rvSelectPic = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectPic == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; any other root type throws
      // ClassCastException.
      return new SettingDeviceSetPicFragmentBinding((RelativeLayout) rootView, rvSelectPic);
    }
    // Only one lookup exists, so this always names rv_select_pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
