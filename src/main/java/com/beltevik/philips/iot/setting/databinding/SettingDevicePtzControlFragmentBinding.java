/*
 * Binds the setting_device_ptz_control_fragment layout, rooted at a LinearLayout, to two
 * MenuItemView fields and two text view fields. inflate builds the tree and calls bind, which
 * requires all four children by id before the private constructor runs. If any is missing, bind
 * throws a NullPointerException naming the first one it failed to find.
 */
package com.beltevik.philips.iot.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.MenuItemView;
import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.setting.R;

public final class SettingDevicePtzControlFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuItemView mivLeftRightMirror;

  @NonNull
  public final MenuItemView mivUpDownMirror;

  @NonNull
  public final PhilipsTextView tvTip;

  @NonNull
  public final PhilipsTextView tvTip1;

  private SettingDevicePtzControlFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MenuItemView mivLeftRightMirror, @NonNull MenuItemView mivUpDownMirror,
      @NonNull PhilipsTextView tvTip, @NonNull PhilipsTextView tvTip1) {
    this.rootView = rootView;
    this.mivLeftRightMirror = mivLeftRightMirror;
    this.mivUpDownMirror = mivUpDownMirror;
    this.tvTip = tvTip;
    this.tvTip1 = tvTip1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingDevicePtzControlFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDevicePtzControlFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attachToParent only controls the addView below,
    // which requires parent to be non-null when it is true.
    View root = inflater.inflate(R.layout.setting_device_ptz_control_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDevicePtzControlFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.miv_left_right_mirror;
      MenuItemView mivLeftRightMirror = ViewBindings.findChildViewById(rootView, id);
      if (mivLeftRightMirror == null) {
        break missingId;
      }

      id = R.id.miv_up_down_mirror;
      MenuItemView mivUpDownMirror = ViewBindings.findChildViewById(rootView, id);
      if (mivUpDownMirror == null) {
        break missingId;
      }

      // tv_tip and tv_tip1 are distinct ids bound to distinct fields. If both are missing, only
      // tv_tip is reported because the search stops at the first failure.
      id = R.id.tv_tip;
      PhilipsTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      PhilipsTextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws a ClassCastException
      // after all four lookups have passed.
      return new SettingDevicePtzControlFragmentBinding((LinearLayout) rootView, mivLeftRightMirror,
          mivUpDownMirror, tvTip, tvTip1);
    }
    // id still holds the id of the view whose lookup returned null, and its resource name becomes
    // part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
