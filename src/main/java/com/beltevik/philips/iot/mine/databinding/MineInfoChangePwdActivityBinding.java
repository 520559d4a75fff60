/*
 * Binds the mine_info_change_pwd_activity layout, whose root is a LinearLayout, to a button and
 * three CustomEditView fields. The inflate overloads inflate the layout and pass the root to bind.
 * bind looks the four views up by id and throws a NullPointerException naming the first missing
 * one, so a returned object has no null field.
 */
package com.beltevik.philips.iot.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.edit.CustomEditView;
import com.beltevik.philips.iot.mine.R;

public final class MineInfoChangePwdActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSure;

  @NonNull
  public final CustomEditView etInputNewPwd;

  @NonNull
  public final CustomEditView etInputNewPwd2;

  @NonNull
  public final CustomEditView etInputOldPwd;

  private MineInfoChangePwdActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSure, @NonNull CustomEditView etInputNewPwd,
      @NonNull CustomEditView etInputNewPwd2, @NonNull CustomEditView etInputOldPwd) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etInputNewPwd = etInputNewPwd;
    this.etInputNewPwd2 = etInputNewPwd2;
    this.etInputOldPwd = etInputOldPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineInfoChangePwdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineInfoChangePwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lends only its layout params. Attaching is done below with addView
    // so that the value passed to bind is always the inflated layout root.
    View root = inflater.inflate(R.layout.mine_info_change_pwd_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineInfoChangePwdActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Checking starts at btn_sure, so if every view is missing the message names btn_sure, not
      // any of the edit views.
      id = R.id.btn_sure;
      AppCompatButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_input_new_pwd;
      CustomEditView etInputNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etInputNewPwd == null) {
        break missingId;
      }

      id = R.id.et_input_new_pwd2;
      CustomEditView etInputNewPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (etInputNewPwd2 == null) {
        break missingId;
      }

      id = R.id.et_input_old_pwd;
      CustomEditView etInputOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (etInputOldPwd == null) {
        break missingId;
      }

      // Only a LinearLayout root can pass this cast. The views must also be of their declared
      // types, or the assignments above throw ClassCastException.
      return new MineInfoChangePwdActivityBinding((LinearLayout) rootView, btnSure, etInputNewPwd,
          etInputNewPwd2, etInputOldPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
