/*
 * Holds the views of mine_share_user_list_item under a RelativeLayout root: two ImageViews
 * (iv_del, iv_head), a plain View (line), a LinearLayout (ll_info) and two PhilipsTextViews
 * (tv_phone, tv_tip). inflate produces the view tree and bind resolves the six children in field
 * order, returning a holder only when every one is present. The fields are final, so a holder
 * always refers to the same views it was built with.
 */
package com.beltevik.philips.iot.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.mine.R;

public final class MineShareUserListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivHead;

  /**
   * Typed as a plain View, so bind only requires that some view with the line id exists.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final PhilipsTextView tvPhone;

  @NonNull
  public final PhilipsTextView tvTip;

  private MineShareUserListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDel,
      @NonNull ImageView ivHead, @NonNull View line, @NonNull LinearLayout llInfo,
      @NonNull PhilipsTextView tvPhone, @NonNull PhilipsTextView tvTip) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivHead = ivHead;
    this.line = line;
    this.llInfo = llInfo;
    this.tvPhone = tvPhone;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineShareUserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineShareUserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the root while attachToRoot stays false. inflate therefore
    // returns the layout root, and attaching is left to the check below.
    View root = inflater.inflate(R.layout.mine_share_user_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineShareUserListItemBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id is reassigned. A break leaves it on the first child found missing, and
    // later children are not checked.
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      PhilipsTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      PhilipsTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reaching here means all six lookups succeeded. The cast requires a RelativeLayout at the
      // top of the layout.
      return new MineShareUserListItemBinding((RelativeLayout) rootView, ivDel, ivHead, line,
          llInfo, tvPhone, tvTip);
    }
    // Example: iv_del, iv_head and line are found but ll_info is not. id is R.id.ll_info, and the
    // thrown message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
