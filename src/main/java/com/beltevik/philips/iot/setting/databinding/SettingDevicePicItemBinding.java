/*
 * Holds typed references to the views of the setting_device_pic_item layout, whose root is a
 * FrameLayout. Either inflate overload builds the view tree and hands it to bind, which finds the
 * three child views by id. Only then does the private constructor store them in final fields, so a
 * binding exists only once every required view has been found.
 */
package com.beltevik.philips.iot.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltevik.philips.iot.setting.R;

public final class SettingDevicePicItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSetting;

  @NonNull
  public final ImageButton ibtnX;

  @NonNull
  public final ImageView ivSelectImg;

  @NonNull
  public final ImageView ivSelectTag;

  private SettingDevicePicItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flSetting, @NonNull ImageButton ibtnX, @NonNull ImageView ivSelectImg,
      @NonNull ImageView ivSelectTag) {
    this.rootView = rootView;
    this.flSetting = flSetting;
    this.ibtnX = ibtnX;
    this.ivSelectImg = ivSelectImg;
    this.ivSelectTag = ivSelectTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingDevicePicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDevicePicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params for the root without
    // attaching it. Attaching happens below only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.setting_device_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDevicePicItemBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      // The root itself serves as flSetting, so flSetting and getRoot() return the same object. A
      // root that is not a FrameLayout fails here with a ClassCastException before any lookup
      // runs.
      FrameLayout flSetting = (FrameLayout) rootView;

      id = R.id.ibtn_x;
      ImageButton ibtnX = ViewBindings.findChildViewById(rootView, id);
      if (ibtnX == null) {
        break missingId;
      }

      id = R.id.iv_select_img;
      ImageView ivSelectImg = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectImg == null) {
        break missingId;
      }

      id = R.id.iv_select_tag;
      ImageView ivSelectTag = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectTag == null) {
        break missingId;
      }

      return new SettingDevicePicItemBinding((FrameLayout) rootView, flSetting, ibtnX, ivSelectImg,
          ivSelectTag);
    }
    // getResourceName turns the numeric id of the missing view into its full resource name, in the
    // form package:id/iv_select_tag when only that view is absent, and the exception message
    // carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
