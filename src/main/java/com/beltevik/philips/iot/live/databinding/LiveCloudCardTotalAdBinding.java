/*
 * Binds the close image and three text views of the live_cloud_card_total_ad layout to typed
 * fields under a RelativeLayout root. Both inflate overloads pass the new root to bind. bind
 * searches for the four children in a fixed order and constructs the binding only when every one
 * is present. A missing child stops the search there and raises a NullPointerException naming its
 * resource.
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

public final class LiveCloudCardTotalAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final PhilipsTextView tvFreePercent;

  @NonNull
  public final PhilipsTextView tvTitle;

  @NonNull
  public final PhilipsTextView tvUpdateCloud;

  private LiveCloudCardTotalAdBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull PhilipsTextView tvFreePercent,
      @NonNull PhilipsTextView tvTitle, @NonNull PhilipsTextView tvUpdateCloud) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvFreePercent = tvFreePercent;
    this.tvTitle = tvTitle;
    this.tvUpdateCloud = tvUpdateCloud;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCloudCardTotalAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCloudCardTotalAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false, so the inflater can use parent to build the
    // root's layout params without adding it. The addView below attaches the root only when the
    // caller asks.
    View root = inflater.inflate(R.layout.live_cloud_card_total_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCloudCardTotalAdBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the view being searched. For
    // example, a missing tv_title leaves id as R.id.tv_title, and tv_update_cloud is never looked
    // up.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_free_percent;
      PhilipsTextView tvFreePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvFreePercent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      PhilipsTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_cloud;
      PhilipsTextView tvUpdateCloud = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateCloud == null) {
        break missingId;
      }

      return new LiveCloudCardTotalAdBinding((RelativeLayout) rootView, ivClose, tvFreePercent,
          tvTitle, tvUpdateCloud);
    }
    // getResourceName turns the numeric ID into its readable resource name, so the message points
    // at the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
