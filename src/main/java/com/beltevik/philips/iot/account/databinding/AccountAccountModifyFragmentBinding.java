/*
 * Binds a layout whose LinearLayout root holds a button, three CustomEditView inputs and one text
 * view. inflate optionally attaches the root to a parent and then calls bind. bind looks up the
 * five views in a fixed order and constructs the binding only when all are present. Otherwise it
 * throws a NullPointerException naming the first missing ID.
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

public final class AccountAccountModifyFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final CustomEditView etInputAccount;

  @NonNull
  public final CustomEditView etInputCheckCode;

  /**
   * Typed as CustomEditView; the lookup for R.id.rlSelectCountryCity in bind fails with
   * ClassCastException if the view with that ID is another class.
   */
  @NonNull
  public final CustomEditView rlSelectCountryCity;

  @NonNull
  public final PhilipsTextView tvSendCheckCode;

  /**
   * Argument order in bind must follow this parameter order; etInputAccount, etInputCheckCode and
   * rlSelectCountryCity share a type, so a swap would compile unnoticed.
   */
  private AccountAccountModifyFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull CustomEditView etInputAccount,
      @NonNull CustomEditView etInputCheckCode, @NonNull CustomEditView rlSelectCountryCity,
      @NonNull PhilipsTextView tvSendCheckCode) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etInputAccount = etInputAccount;
    this.etInputCheckCode = etInputCheckCode;
    this.rlSelectCountryCity = rlSelectCountryCity;
    this.tvSendCheckCode = tvSendCheckCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountAccountModifyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountAccountModifyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives layout params from the parent without attaching
    // the root; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.account_account_modify_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountAccountModifyFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    // Each break leaves id set to the failed lookup, so checking btn_next first means it is
    // reported ahead of the other four when several are missing.
    missingId: {
      id = R.id.btn_next;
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

      // The cast needs a LinearLayout root, and a different root type throws ClassCastException.
      return new AccountAccountModifyFragmentBinding((LinearLayout) rootView, btnNext,
          etInputAccount, etInputCheckCode, rlSelectCountryCity, tvSendCheckCode);
    }
    // The reported name takes the package:type/entry form, for example ending in
    // ":id/tv_send_check_code" when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
