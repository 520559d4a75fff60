/*
 * Binds the Wi-Fi settings layout: a refresh image, a hint container with its text, and a
 * RecyclerView list, each exposed as a final field. inflate creates the tree and hands it to bind;
 * bind checks the four ids in order and builds the object only when all exist, else throws naming
 * the missing one.
 */
package com.beltevik.philips.iot.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.setting.R;

public final class SettingDeviceWifiSettingFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final PhilipsTextView tvHint;

  /**
   * Stores the already-checked views; being final, no field is reassigned after this.
   */
  private SettingDeviceWifiSettingFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRefresh, @NonNull LinearLayout llHint, @NonNull RecyclerView rvList,
      @NonNull PhilipsTextView tvHint) {
    this.rootView = rootView;
    this.ivRefresh = ivRefresh;
    this.llHint = llHint;
    this.rvList = rvList;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingDeviceWifiSettingFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDeviceWifiSettingFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_device_wifi_setting_fragment, parent, false);
    if (attachToParent) {
      // Attaching here, after an unattached inflate, keeps the returned root the layout itself
      // rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDeviceWifiSettingFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    // Each failed check leaves the block with id still set to the view just searched for; for
    // example a missing rv_list leaves id as R.id.rv_list, so tv_hint is never searched for.
    missingId: {
      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ll_hint;
      LinearLayout llHint = ViewBindings.findChildViewById(rootView, id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      PhilipsTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException at this cast.
      return new SettingDeviceWifiSettingFragmentBinding((LinearLayout) rootView, ivRefresh, llHint,
          rvList, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
