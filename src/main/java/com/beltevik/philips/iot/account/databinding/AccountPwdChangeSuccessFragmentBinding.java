/*
 * Gives typed access to the button and the text view of the account_pwd_change_success_fragment
 * layout. inflate builds the tree with attachment off, adds it to the parent if asked, then calls
 * bind. bind resolves both children by id before building the immutable holder, and throws if
 * either is missing.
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
import com.beltevik.philips.iot.account.R;

public final class AccountPwdChangeSuccessFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnGoLogin;

  @NonNull
  public final PhilipsTextView tvGoLogin;

  private AccountPwdChangeSuccessFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnGoLogin, @NonNull PhilipsTextView tvGoLogin) {
    this.rootView = rootView;
    this.btnGoLogin = btnGoLogin;
    this.tvGoLogin = tvGoLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountPwdChangeSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountPwdChangeSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_pwd_change_success_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountPwdChangeSuccessFragmentBinding bind(@NonNull View rootView) {
    int id;
    // btn_go_login is checked before tv_go_login, so when both are missing the exception names
    // btn_go_login.
    missingId: {
      id = R.id.btn_go_login;
      AppCompatButton btnGoLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGoLogin == null) {
        break missingId;
      }

      id = R.id.tv_go_login;
      PhilipsTextView tvGoLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoLogin == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException, even when both
      // children were found.
      return new AccountPwdChangeSuccessFragmentBinding((LinearLayout) rootView, btnGoLogin,
          tvGoLogin);
    }
    // Reached only through a break. getResourceName turns the numeric id of the view not found
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
