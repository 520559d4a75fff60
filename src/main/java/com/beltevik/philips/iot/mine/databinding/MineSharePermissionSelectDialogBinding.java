/*
 * Resolves the views of mine_share_permission_select_dialog into final fields. These are two
 * AppCompatButtons (btn_cancel, btn_sure), two CheckBoxes (cb_look, cb_look_video) and a
 * PhilipsTextView (tv_all), all under a RelativeLayout root. Control always ends in bind: inflate
 * builds the tree, optionally adds it to a parent, then bind returns the filled holder or throws
 * NullPointerException naming the first absent id. The holder stores nothing beyond these
 * references.
 */
package com.beltevik.philips.iot.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.mine.R;

public final class MineSharePermissionSelectDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSure;

  /**
   * cbLook and cbLookVideo are two separate lookups. Nothing here ties their checked states
   * together.
   */
  @NonNull
  public final CheckBox cbLook;

  @NonNull
  public final CheckBox cbLookVideo;

  @NonNull
  public final PhilipsTextView tvAll;

  private MineSharePermissionSelectDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSure,
      @NonNull CheckBox cbLook, @NonNull CheckBox cbLookVideo, @NonNull PhilipsTextView tvAll) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.cbLook = cbLook;
    this.cbLookVideo = cbLookVideo;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineSharePermissionSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which is the only combination where a null
    // parent is allowed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSharePermissionSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's root instead of parent. The
    // manual addView below gives the same attachment while keeping that return value.
    View root = inflater.inflate(R.layout.mine_share_permission_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineSharePermissionSelectDialogBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups in field order, each able to break out. id always holds the last id tried,
    // which is the missing one when a break happens.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      AppCompatButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.cb_look;
      CheckBox cbLook = ViewBindings.findChildViewById(rootView, id);
      if (cbLook == null) {
        break missingId;
      }

      id = R.id.cb_look_video;
      CheckBox cbLookVideo = ViewBindings.findChildViewById(rootView, id);
      if (cbLookVideo == null) {
        break missingId;
      }

      id = R.id.tv_all;
      PhilipsTextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top element must be one.
      return new MineSharePermissionSelectDialogBinding((RelativeLayout) rootView, btnCancel,
          btnSure, cbLook, cbLookVideo, tvAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
