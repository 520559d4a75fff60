/*
 * Binds the layout with a LinearLayout root that holds a button, three CustomEditView fields and
 * three text views, resolving all seven by id in bind. Both inflate overloads inflate the layout
 * unattached, add it to the parent only on request and delegate to bind. bind checks the ids in a
 * fixed order and throws a NullPointerException naming the first one missing, so no instance
 * exists with a null field.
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

public final class AccountForgetPwdFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final CustomEditView etInputAccount;

  @NonNull
  public final CustomEditView etInputCheckCode;

  @NonNull
  public final CustomEditView rlSelectCountryCity;

  @NonNull
  public final PhilipsTextView tvSendCheckCode;

  @NonNull
  public final PhilipsTextView tvTip;

  @NonNull
  public final PhilipsTextView tvTitle;

  private AccountForgetPwdFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull CustomEditView etInputAccount,
      @NonNull CustomEditView etInputCheckCode, @NonNull CustomEditView rlSelectCountryCity,
      @NonNull PhilipsTextView tvSendCheckCode, @NonNull PhilipsTextView tvTip,
      @NonNull PhilipsTextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etInputAccount = etInputAccount;
    this.etInputCheckCode = etInputCheckCode;
    this.rlSelectCountryCity = rlSelectCountryCity;
    this.tvSendCheckCode = tvSendCheckCode;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountForgetPwdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountForgetPwdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_forget_pwd_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountForgetPwdFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_next;
      // findChildViewById is generic, so its result is assigned without an explicit cast; a view
      // of another type under this id fails with ClassCastException at this assignment rather than
      // being treated as missing.
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_input_account;
      CustomEditView etInputAccount = ViewBindings.findChildViewById(rootView, id);
      if (etInputAccount == null) {
        break missingId;
      }

      id = R.id.et_input_check_code;
      CustomEditView etInputCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputCheckCode == null) {
        break missingId;
      }

      // This id is camel case, unlike the snake_case ids of the other fields; renaming it in the
      // layout means changing this lookup too, and the view under it must be a CustomEditView.
      id = R.id.rlSelectCountryCity;
      CustomEditView rlSelectCountryCity = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectCountryCity == null) {
        break missingId;
      }

      id = R.id.tv_send_check_code;
      PhilipsTextView tvSendCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCheckCode == null) {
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

      // Argument order must match the constructor's parameter list; the three CustomEditView
      // arguments share one type, so swapping two of them would still compile but bind the wrong
      // views.
      return new AccountForgetPwdFragmentBinding((LinearLayout) rootView, btnNext, etInputAccount,
          etInputCheckCode, rlSelectCountryCity, tvSendCheckCode, tvTip, tvTitle);
    }
    // Reached only after a break, when id names the first missing view in the order btn_next,
    // et_input_account, et_input_check_code, rlSelectCountryCity, tv_send_check_code, tv_tip,
    // tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
