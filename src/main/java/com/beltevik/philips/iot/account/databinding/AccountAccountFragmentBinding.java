/*
 * Holds typed references to the 28 views that one layout, whose root is a LinearLayout, must
 * contain, so callers use fields instead of repeated lookups. The inflate overloads inflate that
 * layout, optionally add it to a parent, and pass it to bind. bind looks up every view in a fixed
 * order under the root and builds the binding only when all are found. Otherwise it throws with
 * the resource name of the first ID it could not find. A returned binding therefore never has a
 * null field.
 */
package com.beltevik.philips.iot.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.ixroto.base.view.edit.CustomEditView;
import com.beltevik.philips.iot.account.R;

/**
 * Instances exist only through bind, because the constructor is private and the inflate methods
 * delegate to bind.
 */
public final class AccountAccountFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and set once by the constructor, which bind calls only after
   * all 28 lookups returned non-null.
   */
  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final CheckBox cbSavePwd;

  @NonNull
  public final CustomEditView etInputAccount;

  @NonNull
  public final CustomEditView etInputCheckCode;

  @NonNull
  public final CustomEditView etInputPhone;

  @NonNull
  public final CustomEditView etInputPwd;

  @NonNull
  public final ImageView ivGoogleLogin;

  @NonNull
  public final ImageView ivLineLogin;

  @NonNull
  public final ImageView ivOneKeyLogin;

  @NonNull
  public final ImageView ivWechatLogin;

  /**
   * Declared as plain View, so only View methods are available without a cast; the lookup in bind
   * accepts any view class for this ID.
   */
  @NonNull
  public final View lineCheckCodeLogin;

  @NonNull
  public final View linePwdLogin;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final LinearLayout llCheckCodeLoginLayout;

  @NonNull
  public final LinearLayout llPwdLoginLayout;

  @NonNull
  public final RelativeLayout otherLoginLayout;

  @NonNull
  public final RelativeLayout rlCheckCodeLogin;

  @NonNull
  public final RelativeLayout rlPwdLogin;

  @NonNull
  public final PhilipsTextView tvAgreeContent;

  @NonNull
  public final PhilipsTextView tvCheckCodeLogin;

  @NonNull
  public final PhilipsTextView tvForgetPwd;

  @NonNull
  public final PhilipsTextView tvNowRegister;

  @NonNull
  public final PhilipsTextView tvOtherLogin;

  @NonNull
  public final PhilipsTextView tvPwdLogin;

  @NonNull
  public final PhilipsTextView tvSavePwd;

  @NonNull
  public final PhilipsTextView tvSendSms;

  @NonNull
  public final PhilipsTextView tvTitle;

  /**
   * Parameter order must match the argument list in bind; many parameters share a type, so
   * swapping two of them, such as two CustomEditView inputs, would still compile and bind the
   * wrong views.
   */
  private AccountAccountFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnLogin, @NonNull CheckBox cbAgree, @NonNull CheckBox cbSavePwd,
      @NonNull CustomEditView etInputAccount, @NonNull CustomEditView etInputCheckCode,
      @NonNull CustomEditView etInputPhone, @NonNull CustomEditView etInputPwd,
      @NonNull ImageView ivGoogleLogin, @NonNull ImageView ivLineLogin,
      @NonNull ImageView ivOneKeyLogin, @NonNull ImageView ivWechatLogin,
      @NonNull View lineCheckCodeLogin, @NonNull View linePwdLogin, @NonNull LinearLayout llAgree,
      @NonNull LinearLayout llCheckCodeLoginLayout, @NonNull LinearLayout llPwdLoginLayout,
      @NonNull RelativeLayout otherLoginLayout, @NonNull RelativeLayout rlCheckCodeLogin,
      @NonNull RelativeLayout rlPwdLogin, @NonNull PhilipsTextView tvAgreeContent,
      @NonNull PhilipsTextView tvCheckCodeLogin, @NonNull PhilipsTextView tvForgetPwd,
      @NonNull PhilipsTextView tvNowRegister, @NonNull PhilipsTextView tvOtherLogin,
      @NonNull PhilipsTextView tvPwdLogin, @NonNull PhilipsTextView tvSavePwd,
      @NonNull PhilipsTextView tvSendSms, @NonNull PhilipsTextView tvTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbAgree = cbAgree;
    this.cbSavePwd = cbSavePwd;
    this.etInputAccount = etInputAccount;
    this.etInputCheckCode = etInputCheckCode;
    this.etInputPhone = etInputPhone;
    this.etInputPwd = etInputPwd;
    this.ivGoogleLogin = ivGoogleLogin;
    this.ivLineLogin = ivLineLogin;
    this.ivOneKeyLogin = ivOneKeyLogin;
    this.ivWechatLogin = ivWechatLogin;
    this.lineCheckCodeLogin = lineCheckCodeLogin;
    this.linePwdLogin = linePwdLogin;
    this.llAgree = llAgree;
    this.llCheckCodeLoginLayout = llCheckCodeLoginLayout;
    this.llPwdLoginLayout = llPwdLoginLayout;
    this.otherLoginLayout = otherLoginLayout;
    this.rlCheckCodeLogin = rlCheckCodeLogin;
    this.rlPwdLogin = rlPwdLogin;
    this.tvAgreeContent = tvAgreeContent;
    this.tvCheckCodeLogin = tvCheckCodeLogin;
    this.tvForgetPwd = tvForgetPwd;
    this.tvNowRegister = tvNowRegister;
    this.tvOtherLogin = tvOtherLogin;
    this.tvPwdLogin = tvPwdLogin;
    this.tvSavePwd = tvSavePwd;
    this.tvSendSms = tvSendSms;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from a
   * container.
   */
  @NonNull
  public static AccountAccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params from the
    // parent while leaving the attachment to the step below.
    View root = inflater.inflate(R.layout.account_account_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, the inflated root still goes through bind, so a layout missing a required
    // view fails here.
    return bind(root);
  }

  /**
   * Accepts an already inflated view, for example from a fragment's own inflation, and applies the
   * same checks as inflate.
   */
  @NonNull
  public static AccountAccountFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    // Any break jumps past the return to the throw below, and id still holds the ID whose lookup
    // failed; only the path where every view is found returns from inside the block.
    missingId: {
      // Lookup order decides which ID is reported: if both btn_login and tv_title were absent, the
      // exception would name only btn_login, because the first break ends the search.
      id = R.id.btn_login;
      // findChildViewById returns null when no view with this ID is found under rootView; a view
      // with the right ID but another class fails with ClassCastException at this assignment
      // instead.
      AppCompatButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.cb_save_pwd;
      CheckBox cbSavePwd = ViewBindings.findChildViewById(rootView, id);
      if (cbSavePwd == null) {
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

      id = R.id.et_input_phone;
      CustomEditView etInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (etInputPhone == null) {
        break missingId;
      }

      id = R.id.et_input_pwd;
      CustomEditView etInputPwd = ViewBindings.findChildViewById(rootView, id);
      if (etInputPwd == null) {
        break missingId;
      }

      id = R.id.iv_google_login;
      ImageView ivGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleLogin == null) {
        break missingId;
      }

      id = R.id.iv_line_login;
      ImageView ivLineLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivLineLogin == null) {
        break missingId;
      }

      id = R.id.iv_one_key_login;
      ImageView ivOneKeyLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivOneKeyLogin == null) {
        break missingId;
      }

      id = R.id.iv_wechat_login;
      ImageView ivWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatLogin == null) {
        break missingId;
      }

      id = R.id.line_check_code_login;
      // As with linePwdLogin below, the target type is View, so any view class carrying this ID
      // satisfies the lookup.
      View lineCheckCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (lineCheckCodeLogin == null) {
        break missingId;
      }

      id = R.id.line_pwd_login;
      View linePwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (linePwdLogin == null) {
        break missingId;
      }

      id = R.id.ll_agree;
      LinearLayout llAgree = ViewBindings.findChildViewById(rootView, id);
      if (llAgree == null) {
        break missingId;
      }

      id = R.id.ll_check_code_login_layout;
      LinearLayout llCheckCodeLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCheckCodeLoginLayout == null) {
        break missingId;
      }

      id = R.id.ll_pwd_login_layout;
      LinearLayout llPwdLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPwdLoginLayout == null) {
        break missingId;
      }

      id = R.id.other_login_layout;
      RelativeLayout otherLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginLayout == null) {
        break missingId;
      }

      id = R.id.rl_check_code_login;
      RelativeLayout rlCheckCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckCodeLogin == null) {
        break missingId;
      }

      id = R.id.rl_pwd_login;
      RelativeLayout rlPwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlPwdLogin == null) {
        break missingId;
      }

      id = R.id.tv_agree_content;
      PhilipsTextView tvAgreeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeContent == null) {
        break missingId;
      }

      id = R.id.tv_check_code_login;
      PhilipsTextView tvCheckCodeLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckCodeLogin == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      PhilipsTextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_now_register;
      PhilipsTextView tvNowRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvNowRegister == null) {
        break missingId;
      }

      id = R.id.tv_other_login;
      PhilipsTextView tvOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      id = R.id.tv_pwd_login;
      PhilipsTextView tvPwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdLogin == null) {
        break missingId;
      }

      id = R.id.tv_save_pwd;
      PhilipsTextView tvSavePwd = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePwd == null) {
        break missingId;
      }

      id = R.id.tv_send_sms;
      PhilipsTextView tvSendSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSms == null) {
        break missingId;
      }

      id = R.id.tv_title;
      PhilipsTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; a different root type throws
      // ClassCastException even when every child was found.
      return new AccountAccountFragmentBinding((LinearLayout) rootView, btnLogin, cbAgree,
          cbSavePwd, etInputAccount, etInputCheckCode, etInputPhone, etInputPwd, ivGoogleLogin,
          ivLineLogin, ivOneKeyLogin, ivWechatLogin, lineCheckCodeLogin, linePwdLogin, llAgree,
          llCheckCodeLoginLayout, llPwdLoginLayout, otherLoginLayout, rlCheckCodeLogin, rlPwdLogin,
          tvAgreeContent, tvCheckCodeLogin, tvForgetPwd, tvNowRegister, tvOtherLogin, tvPwdLogin,
          tvSavePwd, tvSendSms, tvTitle);
    }
    // getResourceName turns the numeric ID into the package:type/entry form, so a missing tv_title
    // reads as the package prefix followed by ":id/tv_title"; an ID that is not a resource would
    // make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException carrying "Missing required view with ID: " plus
    // that resource name, not as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
