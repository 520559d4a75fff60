/*
 * Maps the views of a list-item layout with a LinearLayout root onto final typed fields: two image
 * views, four text views and one plain view. Both inflate overloads end in bind, which looks up
 * each child once, in a fixed order, and passes the results to the private constructor. The fields
 * never change, so an instance keeps the same views for as long as it lives. A layout that lacks
 * any of the seven ids fails in bind with a NullPointerException naming the first id it could not
 * find.
 */
package com.beltevik.philips.iot.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.live.R;

public final class LiveLocalPlayBackItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivPlaybackType;

  @NonNull
  public final PhilipsTextView tvHourTime;

  @NonNull
  public final PhilipsTextView tvHourTime2;

  @NonNull
  public final PhilipsTextView tvTime;

  @NonNull
  public final PhilipsTextView tvType;

  @NonNull
  public final View vTimeLine;

  private LiveLocalPlayBackItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDownload, @NonNull ImageView ivPlaybackType,
      @NonNull PhilipsTextView tvHourTime, @NonNull PhilipsTextView tvHourTime2,
      @NonNull PhilipsTextView tvTime, @NonNull PhilipsTextView tvType, @NonNull View vTimeLine) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.ivPlaybackType = ivPlaybackType;
    this.tvHourTime = tvHourTime;
    this.tvHourTime2 = tvHourTime2;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.vTimeLine = vTimeLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the view that bind received, cast to LinearLayout, so it is the inflated layout root
    // and not any parent it was added to.
    return rootView;
  }

  @NonNull
  public static LiveLocalPlayBackItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout_ attributes, so the three-argument
    // form should be used when the item goes into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveLocalPlayBackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching layout parameters. Attaching
    // stays false here because inflating with attach set to true returns the parent instead of the
    // item root, and bind needs the item root. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.live_local_play_back_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveLocalPlayBackItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in declaration order, and id is updated before each one. For example, if
      // iv_download is found but iv_playback_type is absent, the break leaves id equal to
      // R.id.iv_playback_type, and that name appears in the exception.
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

      id = R.id.tv_hour_time_2;
      PhilipsTextView tvHourTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHourTime2 == null) {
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

      // The cast runs only after all seven lookups succeed, so a root of any other type passes
      // every id check and then throws ClassCastException.
      return new LiveLocalPlayBackItemBinding((LinearLayout) rootView, ivDownload, ivPlaybackType,
          tvHourTime, tvHourTime2, tvTime, tvType, vTimeLine);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
