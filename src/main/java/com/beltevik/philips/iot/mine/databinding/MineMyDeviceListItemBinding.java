/*
 * Binds the mine_my_device_list_item layout, whose root is a RelativeLayout, to four required
 * child views: two ImageViews and two PhilipsTextViews. The inflate overloads build the tree and
 * delegate to bind. bind looks up each id under the root and constructs the binding only when all
 * four are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.beltevik.philips.iot.mine.databinding;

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
import com.beltevik.philips.iot.mine.R;

public final class MineMyDeviceListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final PhilipsTextView tvName;

  @NonNull
  public final PhilipsTextView tvTip;

  /**
   * Reachable only from bind, which guarantees every argument is non-null.
   */
  private MineMyDeviceListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivRight, @NonNull PhilipsTextView tvName, @NonNull PhilipsTextView tvTip) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivRight = ivRight;
    this.tvName = tvName;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineMyDeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineMyDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, addView does it, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.mine_my_device_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineMyDeviceListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order ivHead, ivRight, tvName, tvTip. If both tv_name and tv_tip are
      // missing, only tv_name appears in the message.
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_name;
      PhilipsTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      PhilipsTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Fails with ClassCastException if bind is given a root that is not a RelativeLayout.
      return new MineMyDeviceListItemBinding((RelativeLayout) rootView, ivHead, ivRight, tvName,
          tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
