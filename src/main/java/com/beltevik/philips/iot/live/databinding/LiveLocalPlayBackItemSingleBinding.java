/*
 * Binds a single playback-item layout whose root is a ConstraintLayout. It holds two image views,
 * three text views and one plain view in final fields. inflate creates the layout and hands its
 * root to bind. bind finds each required child in a fixed order and builds the instance through
 * the private constructor, so a returned binding always has all six views. If any id is absent,
 * bind throws a NullPointerException that carries the resource name of the first missing view
 * instead of returning a partial binding.
 */
package com.beltevik.philips.iot.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.live.R;

public final class LiveLocalPlayBackItemSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivPlaybackType;

  @NonNull
  public final PhilipsTextView tvHourTime;

  @NonNull
  public final PhilipsTextView tvTime;

  @NonNull
  public final PhilipsTextView tvType;

  @NonNull
  public final View vTimeLine;

  private LiveLocalPlayBackItemSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDownload, @NonNull ImageView ivPlaybackType,
      @NonNull PhilipsTextView tvHourTime, @NonNull PhilipsTextView tvTime,
      @NonNull PhilipsTextView tvType, @NonNull View vTimeLine) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.ivPlaybackType = ivPlaybackType;
    this.tvHourTime = tvHourTime;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.vTimeLine = vTimeLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast and stored, which callers add to a list or
    // screen.
    return rootView;
  }

  @NonNull
  public static LiveLocalPlayBackItemSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the XML layout_ attributes on the root are dropped, so width and height
    // fall back to whatever the eventual container assigns.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveLocalPlayBackItemSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the item root, which is what
    // bind must receive. The optional addView then attaches it, and that call requires parent to
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.live_local_play_back_item_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveLocalPlayBackItemSingleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step assigns id before its lookup, so the break below always carries the id of the
      // lookup that just failed. For example, a layout missing only tv_type leaves id at
      // R.id.tv_type after the first four views were found.
      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_playback_type;
      ImageView ivPlaybackType = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaybackType == null) {
        break missingId;
      }

      id = R.id.tv_hour_time;
      PhilipsTextView tvHourTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHourTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      PhilipsTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      PhilipsTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.v_time_line;
      View vTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (vTimeLine == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the NullPointerException.
      return new LiveLocalPlayBackItemSingleBinding((ConstraintLayout) rootView, ivDownload,
          ivPlaybackType, tvHourTime, tvTime, tvType, vTimeLine);
    }
    // The numeric id is turned into its package:type/entry resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
