/*
 * Wraps the inflated album list item layout and holds typed references to five child views under a
 * RelativeLayout root: a background image, a play view, a selection check box and two custom text
 * views. Instances come only from inflate or bind, because the constructor is private. inflate
 * builds the view tree and hands it to bind, which resolves every child by ID and throws as soon
 * as one is absent.
 */
package com.beltevik.philips.iot.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.media.R;

public final class MediaAlbumListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  /**
   * This field is typed as a plain View, not an ImageView, so callers must cast it before making
   * any image-specific call.
   */
  @NonNull
  public final View ivPlay;

  @NonNull
  public final CheckBox ivSelectState;

  @NonNull
  public final PhilipsTextView tvVideoDate;

  @NonNull
  public final PhilipsTextView tvVideoTime;

  private MediaAlbumListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull View ivPlay, @NonNull CheckBox ivSelectState, @NonNull PhilipsTextView tvVideoDate,
      @NonNull PhilipsTextView tvVideoTime) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivPlay = ivPlay;
    this.ivSelectState = ivSelectState;
    this.tvVideoDate = tvVideoDate;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaAlbumListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaAlbumListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToParent false, so the parent only supplies layout
    // parameters. Attaching is done by hand below, and if parent is null while attachToParent is
    // true, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.media_album_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaAlbumListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before testing the result, so the first null breaks out with
    // id naming that view. For example, if iv_bg is found but iv_play is not, the later lookups
    // are skipped and the exception reports the iv_play resource name.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_play;
      View ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_select_state;
      CheckBox ivSelectState = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectState == null) {
        break missingId;
      }

      id = R.id.tv_video_date;
      PhilipsTextView tvVideoDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDate == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      PhilipsTextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a root of any other type
      // throws ClassCastException here.
      return new MediaAlbumListItemBinding((RelativeLayout) rootView, ivBg, ivPlay, ivSelectState,
          tvVideoDate, tvVideoTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
