/*
 * Binds the main_my_device_list_fragment layout to typed fields. inflate builds the view tree and
 * hands its root to bind. bind looks up seven child views by id, stops at the first one that is
 * absent, and otherwise passes them with the root to the private constructor. Callers reach the
 * top-level LinearLayout through getRoot and the children through the public final fields. The
 * binding holds only these references and keeps no other state.
 */
package com.beltevik.philips.iot.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.LoadMoreRecycler;
import com.ixroto.base.view.PhilipsTextView;
import com.ixroto.base.view.RefreshLayout;
import com.beltevik.philips.iot.main.R;

public final class MainMyDeviceListFragmentBinding implements ViewBinding {
  /**
   * Private, so the root is reached through getRoot, which returns it typed as the LinearLayout
   * that bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDevNum;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final LoadMoreRecycler lmrList;

  @NonNull
  public final RefreshLayout rlRefreshLayout;

  @NonNull
  public final Switch switchMsgState;

  @NonNull
  public final PhilipsTextView tvDevNum;

  @NonNull
  public final PhilipsTextView tvMsgState;

  private MainMyDeviceListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDevNum, @NonNull LinearLayout llSwitch,
      @NonNull LoadMoreRecycler lmrList, @NonNull RefreshLayout rlRefreshLayout,
      @NonNull Switch switchMsgState, @NonNull PhilipsTextView tvDevNum,
      @NonNull PhilipsTextView tvMsgState) {
    this.rootView = rootView;
    this.llDevNum = llDevNum;
    this.llSwitch = llSwitch;
    this.lmrList = lmrList;
    this.rlRefreshLayout = rlRefreshLayout;
    this.switchMsgState = switchMsgState;
    this.tvDevNum = tvDevNum;
    this.tvMsgState = tvMsgState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMyDeviceListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a container, and it is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMyDeviceListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than parent.
    // Parent is still passed so the root receives layout parameters that suit it. Attaching is
    // done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.main_my_device_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMyDeviceListFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out, id still
    // holds the absent view's id. The checks run in a fixed order. If both ll_switch and
    // tv_dev_num were absent, the message would name ll_switch alone.
    missingId: {
      id = R.id.ll_dev_num;
      LinearLayout llDevNum = ViewBindings.findChildViewById(rootView, id);
      if (llDevNum == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.lmr_list;
      LoadMoreRecycler lmrList = ViewBindings.findChildViewById(rootView, id);
      if (lmrList == null) {
        break missingId;
      }

      id = R.id.rl_refresh_layout;
      RefreshLayout rlRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlRefreshLayout == null) {
        break missingId;
      }

      id = R.id.switch_msg_state;
      Switch switchMsgState = ViewBindings.findChildViewById(rootView, id);
      if (switchMsgState == null) {
        break missingId;
      }

      id = R.id.tv_dev_num;
      PhilipsTextView tvDevNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDevNum == null) {
        break missingId;
      }

      id = R.id.tv_msg_state;
      PhilipsTextView tvMsgState = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgState == null) {
        break missingId;
      }

      // The cast expects the view passed in to be a LinearLayout. A root of any other type throws
      // ClassCastException here, even after every child was found.
      return new MainMyDeviceListFragmentBinding((LinearLayout) rootView, llDevNum, llSwitch,
          lmrList, rlRefreshLayout, switchMsgState, tvDevNum, tvMsgState);
    }
    // Reached only through a break. getResourceName turns the numeric id left in id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
