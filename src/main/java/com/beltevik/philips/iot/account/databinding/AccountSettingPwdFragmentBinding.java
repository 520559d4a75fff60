/*
 * Exposes the button, two input views and two text views of the account_setting_pwd_fragment
 * layout as typed final fields. Both inflate overloads lead to bind, which finds each child by id
 * in a fixed order and throws on the first absent one. Only a complete set reaches the private
 * constructor, so each public field of a returned object is non-null. getRoot returns the
 * LinearLayout root.
 */
package com.beltevik.philips.iot.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.ixroto.base.view.edit.CustomEditView;
import com.beltevik.philips.iot.account.R;

public final class AccountSettingPwdFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSure;

  @NonNull
  public final CustomEditView etInputAgainPwd;

  @NonNull
  public final CustomEditView etInputPwd;

  @NonNull
  public final PhilipsTextView tvTip;

  @NonNull
  public final PhilipsTextView tvTitle;

  /**
   * Private so that bind is the single way to create an instance, and it guarantees each argument
   * was found.
   */
  private AccountSettingPwdFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSure, @NonNull CustomEditView etInputAgainPwd,
      @NonNull CustomEditView etInputPwd, @NonNull PhilipsTextView tvTip,
      @NonNull PhilipsTextView tvTitle) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etInputAgainPwd = etInputAgainPwd;
    this.etInputPwd = etInputPwd;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSettingPwdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so adding the root to a container is left
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSettingPwdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, while attachment stays
    // off. The if below attaches by hand, which requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.account_setting_pwd_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSettingPwdFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_sure, et_input_again_pwd, et_input_pwd, tv_tip, tv_title. The
    // confirm-password input is checked before et_input_pwd, so with both inputs missing the
    // exception names et_input_again_pwd.
    missingId: {
      id = R.id.btn_sure;
      AppCompatButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.et_input_again_pwd;
      CustomEditView etInputAgainPwd = ViewBindings.findChildViewById(rootView, id);
      if (etInputAgainPwd == null) {
        break missingId;
      }

      id = R.id.et_input_pwd;
      CustomEditView etInputPwd = ViewBindings.findChildViewById(rootView, id);
      if (etInputPwd == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      PhilipsTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      PhilipsTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // If the root passed in is not a LinearLayout, the cast throws ClassCastException after all
      // five lookups succeeded.
      return new AccountSettingPwdFragmentBinding((LinearLayout) rootView, btnSure, etInputAgainPwd,
          etInputPwd, tvTip, tvTitle);
    }
    // The resource name is built from whatever id held at the break, which is the first missing
    // view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
