/*
 * Binds the account info layout: a logout button and four menu rows for email, phone, password
 * reset and user ID. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each required child in a fixed order and constructs the binding only once all five are found, so
 * a returned instance never has a null field. getRoot returns the LinearLayout at the top of the
 * layout.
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

import com.ixroto.base.view.MenuItemView;
import com.beltevik.philips.iot.mine.R;

public final class MineAccountInfoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnLoginOut;

  @NonNull
  public final MenuItemView mivEmail;

  @NonNull
  public final MenuItemView mivPhone;

  @NonNull
  public final MenuItemView mivResetPwd;

  @NonNull
  public final MenuItemView mivUserId;

  private MineAccountInfoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnLoginOut, @NonNull MenuItemView mivEmail,
      @NonNull MenuItemView mivPhone, @NonNull MenuItemView mivResetPwd,
      @NonNull MenuItemView mivUserId) {
    this.rootView = rootView;
    this.btnLoginOut = btnLoginOut;
    this.mivEmail = mivEmail;
    this.mivPhone = mivPhone;
    this.mivResetPwd = mivResetPwd;
    this.mivUserId = mivUserId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineAccountInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineAccountInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. Attaching happens in the addView below, and only
    // when the caller asks for it.
    View root = inflater.inflate(R.layout.mine_account_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineAccountInfoActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null. If both miv_phone and
    // miv_user_id are absent, only miv_phone is reported, because miv_user_id is never searched.
    missingId: {
      id = R.id.btn_login_out;
      AppCompatButton btnLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginOut == null) {
        break missingId;
      }

      id = R.id.miv_email;
      MenuItemView mivEmail = ViewBindings.findChildViewById(rootView, id);
      if (mivEmail == null) {
        break missingId;
      }

      id = R.id.miv_phone;
      MenuItemView mivPhone = ViewBindings.findChildViewById(rootView, id);
      if (mivPhone == null) {
        break missingId;
      }

      id = R.id.miv_reset_pwd;
      MenuItemView mivResetPwd = ViewBindings.findChildViewById(rootView, id);
      if (mivResetPwd == null) {
        break missingId;
      }

      id = R.id.miv_user_id;
      MenuItemView mivUserId = ViewBindings.findChildViewById(rootView, id);
      if (mivUserId == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here instead of the missing-view error.
      return new MineAccountInfoActivityBinding((LinearLayout) rootView, btnLoginOut, mivEmail,
          mivPhone, mivResetPwd, mivUserId);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
