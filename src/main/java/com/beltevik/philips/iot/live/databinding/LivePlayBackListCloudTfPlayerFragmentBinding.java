/*
 * Binds the live_play_back_list_cloud_tf_player_fragment layout, whose root is a RelativeLayout,
 * to thirteen named child views. inflate turns the layout resource into views and passes the root
 * to bind. bind resolves each id in a fixed order and either builds the binding or throws, naming
 * the first id it could not find. The resulting object is a fixed holder of references: it does
 * not listen to, change or release any of the views.
 */
package com.beltevik.philips.iot.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.AutoVideoView;
import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.live.R;

public final class LivePlayBackListCloudTfPlayerFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoVideoView avvPlayer;

  @NonNull
  public final FrameLayout ipcVideoPanel;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHp;

  @NonNull
  public final LinearLayout llHpTitleLayout;

  @NonNull
  public final LinearLayout llSeekbarLayout;

  /**
   * Declared and looked up as a LinearLayout, so the view with id rl_play_bottom_normal must be a
   * LinearLayout or subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final LinearLayout rlPlayBottomNormal;

  @NonNull
  public final SeekBar seekBarNormal;

  /**
   * Typed as PhilipsTextView while the other text fields are plain TextView, so the view behind
   * tv_curr_time must be of that class.
   */
  @NonNull
  public final PhilipsTextView tvCurrTime;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvLast;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPlay;

  /**
   * Private, so instances come only from bind; the references are stored unchecked.
   */
  private LivePlayBackListCloudTfPlayerFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoVideoView avvPlayer, @NonNull FrameLayout ipcVideoPanel,
      @NonNull ImageView ivBack, @NonNull ImageView ivHp, @NonNull LinearLayout llHpTitleLayout,
      @NonNull LinearLayout llSeekbarLayout, @NonNull LinearLayout rlPlayBottomNormal,
      @NonNull SeekBar seekBarNormal, @NonNull PhilipsTextView tvCurrTime,
      @NonNull TextView tvDeviceName, @NonNull TextView tvLast, @NonNull TextView tvNext,
      @NonNull TextView tvPlay) {
    this.rootView = rootView;
    this.avvPlayer = avvPlayer;
    this.ipcVideoPanel = ipcVideoPanel;
    this.ivBack = ivBack;
    this.ivHp = ivHp;
    this.llHpTitleLayout = llHpTitleLayout;
    this.llSeekbarLayout = llSeekbarLayout;
    this.rlPlayBottomNormal = rlPlayBottomNormal;
    this.seekBarNormal = seekBarNormal;
    this.tvCurrTime = tvCurrTime;
    this.tvDeviceName = tvDeviceName;
    this.tvLast = tvLast;
    this.tvNext = tvNext;
    this.tvPlay = tvPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayBackListCloudTfPlayerFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, then attaches manually. A true attachToParent needs a
   * non-null parent, and bind still runs after the root has been added.
   */
  @NonNull
  public static LivePlayBackListCloudTfPlayerFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_play_back_list_cloud_tf_player_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayBackListCloudTfPlayerFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // avv_player is checked first, so a layout lacking every view reports only avv_player.
      id = R.id.avv_player;
      AutoVideoView avvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (avvPlayer == null) {
        break missingId;
      }

      id = R.id.ipc_video_panel;
      FrameLayout ipcVideoPanel = ViewBindings.findChildViewById(rootView, id);
      if (ipcVideoPanel == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_hp;
      ImageView ivHp = ViewBindings.findChildViewById(rootView, id);
      if (ivHp == null) {
        break missingId;
      }

      id = R.id.ll_hp_title_layout;
      LinearLayout llHpTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llHpTitleLayout == null) {
        break missingId;
      }

      id = R.id.ll_seekbar_layout;
      LinearLayout llSeekbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSeekbarLayout == null) {
        break missingId;
      }

      id = R.id.rl_play_bottom_normal;
      LinearLayout rlPlayBottomNormal = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayBottomNormal == null) {
        break missingId;
      }

      // The resource name is seekBar_normal, with mixed case, and is referenced here exactly as
      // declared.
      id = R.id.seekBar_normal;
      SeekBar seekBarNormal = ViewBindings.findChildViewById(rootView, id);
      if (seekBarNormal == null) {
        break missingId;
      }

      id = R.id.tv_curr_time;
      PhilipsTextView tvCurrTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrTime == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_last;
      TextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast requires the root itself to be
      // a RelativeLayout.
      return new LivePlayBackListCloudTfPlayerFragmentBinding((RelativeLayout) rootView, avvPlayer,
          ipcVideoPanel, ivBack, ivHp, llHpTitleLayout, llSeekbarLayout, rlPlayBottomNormal,
          seekBarNormal, tvCurrTime, tvDeviceName, tvLast, tvNext, tvPlay);
    }
    // getResourceName converts the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
