/*
 * Binds the live_play_back_list_item layout: inflate builds the view tree and hands the
 * RelativeLayout root to bind. bind looks up five child views by id and stores them in final
 * fields. It throws at the first id it cannot find, so every field of a returned binding refers to
 * a real view.
 */
package com.beltevik.philips.iot.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.live.R;

public final class LivePlayBackListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * ivPlaybackDownload and ivPlaybackType must be ImageViews, and tvPlaybackTime and
   * tvPlaybackType PhilipsTextViews, for the typed assignments in bind to succeed.
   */
  @NonNull
  public final ImageView ivPlaybackDownload;

  @NonNull
  public final ImageView ivPlaybackType;

  @NonNull
  public final PhilipsTextView tvPlaybackTime;

  @NonNull
  public final PhilipsTextView tvPlaybackType;

  /**
   * Typed as plain View, so a view of any class with id v_line satisfies bind.
   */
  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind; nothing is checked here.
   */
  private LivePlayBackListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPlaybackDownload, @NonNull ImageView ivPlaybackType,
      @NonNull PhilipsTextView tvPlaybackTime, @NonNull PhilipsTextView tvPlaybackType,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivPlaybackDownload = ivPlaybackDownload;
    this.ivPlaybackType = ivPlaybackType;
    this.tvPlaybackTime = tvPlaybackTime;
    this.tvPlaybackType = tvPlaybackType;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayBackListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayBackListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_play_back_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayBackListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_playback_download;
      ImageView ivPlaybackDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaybackDownload == null) {
        break missingId;
      }

      id = R.id.iv_playback_type;
      ImageView ivPlaybackType = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaybackType == null) {
        break missingId;
      }

      id = R.id.tv_playback_time;
      PhilipsTextView tvPlaybackTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaybackTime == null) {
        break missingId;
      }

      id = R.id.tv_playback_type;
      PhilipsTextView tvPlaybackType = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaybackType == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast requires the root itself to be a
      // RelativeLayout.
      return new LivePlayBackListItemBinding((RelativeLayout) rootView, ivPlaybackDownload,
          ivPlaybackType, tvPlaybackTime, tvPlaybackType, vLine);
    }
    // getResourceName turns the numeric id held at the break into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
