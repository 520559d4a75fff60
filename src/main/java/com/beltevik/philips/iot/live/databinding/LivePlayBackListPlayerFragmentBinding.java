/*
 * Holds typed references to the views of the live_play_back_list_player_fragment layout, whose
 * root must be a LinearLayout. Either inflate overload inflates that layout and passes its root to
 * bind. bind looks up twelve child ids in a fixed order and builds an instance only if all of them
 * are present; otherwise it throws, naming the first id it could not find. Every field is final
 * and set once by the private constructor, which only bind calls.
 */
package com.beltevik.philips.iot.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.beltevik.philips.iot.live.R;
import com.ixroto.base.view.PhilipsTextView;
import com.sdk.media.IPCVideoViewPanel;

/**
 * View binding for live_play_back_list_player_fragment: the views that its fragment looks up, by id.
 */
public final class LivePlayBackListPlayerFragmentBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; bind casts its argument to LinearLayout, so a root
   * of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IPCVideoViewPanel ipcVideoPanel;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivHp;

  @NonNull
  public final LinearLayout llHpTitleLayout;

  @NonNull
  public final LinearLayout llSeekbarLayout;

  /**
   * Typed LinearLayout, and bind assigns its lookup to this type, so the view with id
   * rl_play_bottom_normal must be a LinearLayout or subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlPlayBottomNormal;

  @NonNull
  public final SeekBar seekBarNormal;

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

  private LivePlayBackListPlayerFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull IPCVideoViewPanel ipcVideoPanel,
      @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivHp,
      @NonNull LinearLayout llHpTitleLayout,
      @NonNull LinearLayout llSeekbarLayout,
      @NonNull LinearLayout rlPlayBottomNormal,
      @NonNull SeekBar seekBarNormal,
      @NonNull PhilipsTextView tvCurrTime,
      @NonNull TextView tvDeviceName,
      @NonNull TextView tvLast,
      @NonNull TextView tvNext,
      @NonNull TextView tvPlay) {
    this.rootView = rootView;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayBackListPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayBackListPlayerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only shapes the root's LayoutParams and the
    // call returns the layout root itself; attaching happens below.
    View root = inflater.inflate(R.layout.live_play_back_list_player_fragment, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // before any binding is built.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayBackListPlayerFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a null result that breaks out of this labelled
    // block leaves id on the failing view for the message below. The search stops at the first
    // miss: if ipc_video_panel is found but iv_back is not, the message names iv_back and later
    // ids are never searched.
    missingId: {
      id = R.id.ipc_video_panel;
      // findChildViewById returns null when no view beneath rootView has this id. Its generic
      // result is cast to the variable's type, so a view of another class under this id throws
      // ClassCastException here instead of breaking out.
      IPCVideoViewPanel ipcVideoPanel = ViewBindings.findChildViewById(rootView, id);
      if (ipcVideoPanel == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all twelve lookups returned non-null, so every @NonNull field holds a
      // real view.
      return new LivePlayBackListPlayerFragmentBinding((LinearLayout) rootView, ipcVideoPanel, ivBack, ivHp, llHpTitleLayout, llSeekbarLayout, rlPlayBottomNormal, seekBarNormal, tvCurrTime, tvDeviceName, tvLast, tvNext, tvPlay);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // says which child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
