/*
 * Holds typed references to the check box, image and title text of one list row built from the
 * live_four_live_select_list_item layout. Both inflate overloads end in bind, which looks up each
 * child by id in a fixed order. bind either returns a holder whose fields are set once in the
 * private constructor, or throws an exception naming the first id it could not find.
 */
package com.beltevik.philips.iot.live.databinding;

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
import com.beltevik.philips.iot.live.R;

public final class LiveFourLiveSelectListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbDev;

  @NonNull
  public final ImageView ivPlaybackType;

  @NonNull
  public final PhilipsTextView tvTitle;

  private LiveFourLiveSelectListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbDev, @NonNull ImageView ivPlaybackType,
      @NonNull PhilipsTextView tvTitle) {
    this.rootView = rootView;
    this.cbDev = cbDev;
    this.ivPlaybackType = ivPlaybackType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFourLiveSelectListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFourLiveSelectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the view by hand makes the returned view
    // the layout's own root rather than the parent. The parent still supplies layout parameters.
    // Passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.live_four_live_select_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFourLiveSelectListItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.cb_dev;
      CheckBox cbDev = ViewBindings.findChildViewById(rootView, id);
      if (cbDev == null) {
        break missingId;
      }

      id = R.id.iv_playback_type;
      ImageView ivPlaybackType = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaybackType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      PhilipsTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when all three lookups return a view. The cast expects the layout's
      // root to be a RelativeLayout and throws ClassCastException for any other type.
      return new LiveFourLiveSelectListItemBinding((RelativeLayout) rootView, cbDev,
          ivPlaybackType, tvTitle);
    }
    // For example, if cb_dev is found but iv_playback_type is not, id still holds iv_playback_type
    // here, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
