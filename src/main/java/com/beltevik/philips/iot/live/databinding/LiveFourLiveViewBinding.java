/*
 * Binds the live_four_live_view layout to one immutable holder with typed fields for its frames,
 * images, text views and video panel. inflate builds the view tree and hands its root to bind.
 * bind fetches each required child in turn and either constructs the holder or throws with the
 * first missing id. The root LinearLayout is exposed twice, through getRoot and as
 * llLiveItemLayout. Callers read and update the views through these fields only after bind has
 * succeeded.
 */
package com.beltevik.philips.iot.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.sdk.media.IPCVideoViewPanel;
import com.beltevik.philips.iot.live.R;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field it sets
 * has passed a null check or is the root itself.
 */
public final class LiveFourLiveViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flEmpty;

  @NonNull
  public final FrameLayout flHpTitleBarLayout;

  @NonNull
  public final FrameLayout flOffline;

  @NonNull
  public final IPCVideoViewPanel ipcVideoPanel;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivHpBattery;

  @NonNull
  public final ImageView ivHpPhoneSignal;

  @NonNull
  public final ImageView ivHpWifiSignal;

  @NonNull
  public final ImageView ivNoHpBattery;

  @NonNull
  public final ImageView ivNoHpPhoneSignal;

  @NonNull
  public final ImageView ivNoHpWifiSignal;

  @NonNull
  public final FrameLayout lineContainer;

  @NonNull
  public final LinearLayout llLiveItemLayout;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llNoHpTitleBarLayout;

  @NonNull
  public final PhilipsTextView tvHpBattery;

  @NonNull
  public final PhilipsTextView tvHpPhoneMode;

  @NonNull
  public final PhilipsTextView tvHpTitle;

  @NonNull
  public final PhilipsTextView tvNoHpBattery;

  @NonNull
  public final PhilipsTextView tvNoHpPhoneMode;

  @NonNull
  public final PhilipsTextView tvSpDevName;

  /**
   * The arguments must stay in the same order as the matching values in bind. Many neighbours
   * share a type, for example ivHpBattery and ivNoHpBattery are both ImageView, so a swap would
   * still compile and would silently point a field at the wrong view.
   */
  private LiveFourLiveViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flEmpty,
      @NonNull FrameLayout flHpTitleBarLayout, @NonNull FrameLayout flOffline,
      @NonNull IPCVideoViewPanel ipcVideoPanel, @NonNull ImageView ivBg,
      @NonNull ImageView ivHpBattery, @NonNull ImageView ivHpPhoneSignal,
      @NonNull ImageView ivHpWifiSignal, @NonNull ImageView ivNoHpBattery,
      @NonNull ImageView ivNoHpPhoneSignal, @NonNull ImageView ivNoHpWifiSignal,
      @NonNull FrameLayout lineContainer, @NonNull LinearLayout llLiveItemLayout,
      @NonNull LinearLayout llLoading, @NonNull LinearLayout llNoHpTitleBarLayout,
      @NonNull PhilipsTextView tvHpBattery, @NonNull PhilipsTextView tvHpPhoneMode,
      @NonNull PhilipsTextView tvHpTitle, @NonNull PhilipsTextView tvNoHpBattery,
      @NonNull PhilipsTextView tvNoHpPhoneMode, @NonNull PhilipsTextView tvSpDevName) {
    this.rootView = rootView;
    this.flEmpty = flEmpty;
    this.flHpTitleBarLayout = flHpTitleBarLayout;
    this.flOffline = flOffline;
    this.ipcVideoPanel = ipcVideoPanel;
    this.ivBg = ivBg;
    this.ivHpBattery = ivHpBattery;
    this.ivHpPhoneSignal = ivHpPhoneSignal;
    this.ivHpWifiSignal = ivHpWifiSignal;
    this.ivNoHpBattery = ivNoHpBattery;
    this.ivNoHpPhoneSignal = ivNoHpPhoneSignal;
    this.ivNoHpWifiSignal = ivNoHpWifiSignal;
    this.lineContainer = lineContainer;
    this.llLiveItemLayout = llLiveItemLayout;
    this.llLoading = llLoading;
    this.llNoHpTitleBarLayout = llNoHpTitleBarLayout;
    this.tvHpBattery = tvHpBattery;
    this.tvHpPhoneMode = tvHpPhoneMode;
    this.tvHpTitle = tvHpTitle;
    this.tvNoHpBattery = tvNoHpBattery;
    this.tvNoHpPhoneMode = tvNoHpPhoneMode;
    this.tvSpDevName = tvSpDevName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFourLiveViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the root's
    // own layout attributes from the layout file are not applied. The view is also left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFourLiveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that this call returns the layout's root, which bind needs. The
    // attach is then done separately with addView when the caller asks for it.
    View root = inflater.inflate(R.layout.live_four_live_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFourLiveViewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    // The lookups run in the same order as the fields are declared, so an error always names the
    // earliest missing view in that order, even when several are absent.
    missingId: {
      id = R.id.fl_empty;
      FrameLayout flEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flEmpty == null) {
        break missingId;
      }

      id = R.id.fl_hp_title_bar_layout;
      FrameLayout flHpTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (flHpTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.fl_offline;
      FrameLayout flOffline = ViewBindings.findChildViewById(rootView, id);
      if (flOffline == null) {
        break missingId;
      }

      // findChildViewById's result is cast to the declared type on assignment. If a view with this
      // id exists but is not an IPCVideoViewPanel, a ClassCastException is thrown here instead of
      // the missing-view exception.
      id = R.id.ipc_video_panel;
      IPCVideoViewPanel ipcVideoPanel = ViewBindings.findChildViewById(rootView, id);
      if (ipcVideoPanel == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_hp_battery;
      ImageView ivHpBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivHpBattery == null) {
        break missingId;
      }

      id = R.id.iv_hp_phone_signal;
      ImageView ivHpPhoneSignal = ViewBindings.findChildViewById(rootView, id);
      if (ivHpPhoneSignal == null) {
        break missingId;
      }

      id = R.id.iv_hp_wifi_signal;
      ImageView ivHpWifiSignal = ViewBindings.findChildViewById(rootView, id);
      if (ivHpWifiSignal == null) {
        break missingId;
      }

      id = R.id.iv_no_hp_battery;
      ImageView ivNoHpBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivNoHpBattery == null) {
        break missingId;
      }

      id = R.id.iv_no_hp_phone_signal;
      ImageView ivNoHpPhoneSignal = ViewBindings.findChildViewById(rootView, id);
      if (ivNoHpPhoneSignal == null) {
        break missingId;
      }

      id = R.id.iv_no_hp_wifi_signal;
      ImageView ivNoHpWifiSignal = ViewBindings.findChildViewById(rootView, id);
      if (ivNoHpWifiSignal == null) {
        break missingId;
      }

      id = R.id.line_container;
      FrameLayout lineContainer = ViewBindings.findChildViewById(rootView, id);
      if (lineContainer == null) {
        break missingId;
      }

      // The root itself serves as llLiveItemLayout, so this step has no lookup and no null check,
      // and it leaves id unchanged. This field and getRoot() return the same view object.
      LinearLayout llLiveItemLayout = (LinearLayout) rootView;

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_no_hp_title_bar_layout;
      LinearLayout llNoHpTitleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNoHpTitleBarLayout == null) {
        break missingId;
      }

      id = R.id.tv_hp_battery;
      PhilipsTextView tvHpBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvHpBattery == null) {
        break missingId;
      }

      id = R.id.tv_hp_phone_mode;
      PhilipsTextView tvHpPhoneMode = ViewBindings.findChildViewById(rootView, id);
      if (tvHpPhoneMode == null) {
        break missingId;
      }

      id = R.id.tv_hp_title;
      PhilipsTextView tvHpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHpTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_hp_battery;
      PhilipsTextView tvNoHpBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvNoHpBattery == null) {
        break missingId;
      }

      id = R.id.tv_no_hp_phone_mode;
      PhilipsTextView tvNoHpPhoneMode = ViewBindings.findChildViewById(rootView, id);
      if (tvNoHpPhoneMode == null) {
        break missingId;
      }

      id = R.id.tv_sp_devName;
      PhilipsTextView tvSpDevName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpDevName == null) {
        break missingId;
      }

      // This is reached only after all twenty lookups succeed. The cast of rootView throws
      // ClassCastException if the layout's root is not a LinearLayout, although the earlier cast
      // at llLiveItemLayout would already have failed first.
      return new LiveFourLiveViewBinding((LinearLayout) rootView, flEmpty, flHpTitleBarLayout,
          flOffline, ipcVideoPanel, ivBg, ivHpBattery, ivHpPhoneSignal, ivHpWifiSignal,
          ivNoHpBattery, ivNoHpPhoneSignal, ivNoHpWifiSignal, lineContainer, llLiveItemLayout,
          llLoading, llNoHpTitleBarLayout, tvHpBattery, tvHpPhoneMode, tvHpTitle, tvNoHpBattery,
          tvNoHpPhoneMode, tvSpDevName);
    }
    // For example, if every view up to line_container is found but ll_loading is not, id holds
    // ll_loading at this point. The exception message then ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
