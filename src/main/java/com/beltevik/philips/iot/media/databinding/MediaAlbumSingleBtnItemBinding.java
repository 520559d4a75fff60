/*
 * Wraps the album item layout with typed references to its text view and its plain view, so
 * callers skip their own lookups. Both inflate overloads end in bind, which resolves each required
 * child once and hands them to the private constructor. After that the fields never change.
 */
package com.beltevik.philips.iot.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.media.R;

public final class MediaAlbumSingleBtnItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhilipsTextView tvPic;

  @NonNull
  public final View vPic;

  private MediaAlbumSingleBtnItemBinding(@NonNull LinearLayout rootView,
      @NonNull PhilipsTextView tvPic, @NonNull View vPic) {
    this.rootView = rootView;
    this.tvPic = tvPic;
    this.vPic = vPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaAlbumSingleBtnItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaAlbumSingleBtnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout params. The explicit addView
    // below does any attaching, giving one path for both cases.
    View root = inflater.inflate(R.layout.media_album_single_btn_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaAlbumSingleBtnItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error path, so reaching the
    // return means both children were found.
    missingId: {
      id = R.id.tv_pic;
      PhilipsTextView tvPic = ViewBindings.findChildViewById(rootView, id);
      if (tvPic == null) {
        break missingId;
      }

      id = R.id.v_pic;
      View vPic = ViewBindings.findChildViewById(rootView, id);
      if (vPic == null) {
        break missingId;
      }

      return new MediaAlbumSingleBtnItemBinding((LinearLayout) rootView, tvPic, vPic);
    }
    // id still holds the last ID tried, so the message names the first missing view. For example,
    // a layout that has tv_pic but lacks v_pic reports the v_pic resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
