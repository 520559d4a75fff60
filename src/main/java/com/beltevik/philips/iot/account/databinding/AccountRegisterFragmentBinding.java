/*
 * Maps the account_register_fragment layout onto twelve typed final fields: a button, a checkbox,
 * five input views and five text views, all required. inflate creates the tree and always defers
 * to bind. bind checks each id in declaration order and stops at the first null. The private
 * constructor only runs after every lookup succeeded, so no field of a returned instance is null.
 * getRoot exposes the LinearLayout root.
 */
package com.beltevik.philips.iot.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.ixroto.base.view.edit.CustomEditView;
import com.beltevik.philips.iot.account.R;

public final class AccountRegisterFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final CustomEditView etInputAccount;

  @NonNull
  public final CustomEditView etInputAgainPwd;

  @NonNull
  public final CustomEditView etInputCheckCode;

  @NonNull
  public final CustomEditView etInputPwd;

  /**
   * Has the same view type as the four et_ inputs. Its id, rlSelectCountryCity, is written in
   * camel case, unlike every other id bound here, so renaming it in the layout also means renaming
   * it in bind.
   */
  @NonNull
  public final CustomEditView rlSelectCountryCity;

  @NonNull
  public final PhilipsTextView tvAgreeContent;

  @NonNull
  public final PhilipsTextView tvGoLogin;

  @NonNull
  public final PhilipsTextView tvSendCheckCode;

  @NonNull
  public final PhilipsTextView tvTip;

  @NonNull
  public final PhilipsTextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already rejected any null view.
   */
  private AccountRegisterFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnRegister, @NonNull CheckBox cbAgree,
      @NonNull CustomEditView etInputAccount, @NonNull CustomEditView etInputAgainPwd,
      @NonNull CustomEditView etInputCheckCode, @NonNull CustomEditView etInputPwd,
      @NonNull CustomEditView rlSelectCountryCity, @NonNull PhilipsTextView tvAgreeContent,
      @NonNull PhilipsTextView tvGoLogin, @NonNull PhilipsTextView tvSendCheckCode,
      @NonNull PhilipsTextView tvTip, @NonNull PhilipsTextView tvTitle) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.cbAgree = cbAgree;
    this.etInputAccount = etInputAccount;
    this.etInputAgainPwd = etInputAgainPwd;
    this.etInputCheckCode = etInputCheckCode;
    this.etInputPwd = etInputPwd;
    this.rlSelectCountryCity = rlSelectCountryCity;
    this.tvAgreeContent = tvAgreeContent;
    this.tvGoLogin = tvGoLogin;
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
  public static AccountRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. When attachToParent is true, addView below
    // does it, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.account_register_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountRegisterFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run in field order, and a single missing view aborts the whole bind. If
    // cb_agree and tv_tip are both absent, id stops at cb_agree, the second lookup, and the
    // message names it. A layout variant that omits any of these ids cannot be bound by this
    // class.
    missingId: {
      id = R.id.btn_register;
      AppCompatButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.et_input_account;
      CustomEditView etInputAccount = ViewBindings.findChildViewById(rootView, id);
      if (etInputAccount == null) {
        break missingId;
      }

      id = R.id.et_input_again_pwd;
      CustomEditView etInputAgainPwd = ViewBindings.findChildViewById(rootView, id);
      if (etInputAgainPwd == null) {
        break missingId;
      }

      id = R.id.et_input_check_code;
      CustomEditView etInputCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputCheckCode == null) {
        break missingId;
      }

      id = R.id.et_input_pwd;
      CustomEditView etInputPwd = ViewBindings.findChildViewById(rootView, id);
      if (etInputPwd == null) {
        break missingId;
      }

      // The only lookup whose id constant is camel case. The break pattern is the same as for the
      // snake-case ids around it.
      id = R.id.rlSelectCountryCity;
      CustomEditView rlSelectCountryCity = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectCountryCity == null) {
        break missingId;
      }

      id = R.id.tv_agree_content;
      PhilipsTextView tvAgreeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeContent == null) {
        break missingId;
      }

      id = R.id.tv_go_login;
      PhilipsTextView tvGoLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoLogin == null) {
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

      // The cast to LinearLayout is unchecked until here. A root of another type throws
      // ClassCastException after all twelve views were found.
      return new AccountRegisterFragmentBinding((LinearLayout) rootView, btnRegister, cbAgree,
          etInputAccount, etInputAgainPwd, etInputCheckCode, etInputPwd, rlSelectCountryCity,
          tvAgreeContent, tvGoLogin, tvSendCheckCode, tvTip, tvTitle);
    }
    // id is the last value assigned before the break, so the message reports exactly one missing
    // view even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
