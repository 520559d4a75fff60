/*
 * Binds the list item layout whose RelativeLayout root holds two text views, one from id tv_code
 * and one from id tv_name. Both inflate overloads end in bind, which checks tv_code first and then
 * tv_name. It throws a NullPointerException naming the first id not found, so a returned instance
 * always has both fields set.
 */
package com.beltevik.philips.iot.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.account.R;

public final class AccountCountryCityItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhilipsTextView tvCode;

  @NonNull
  public final PhilipsTextView tvName;

  private AccountCountryCityItemBinding(@NonNull RelativeLayout rootView,
      @NonNull PhilipsTextView tvCode, @NonNull PhilipsTextView tvName) {
    this.rootView = rootView;
    this.tvCode = tvCode;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountCountryCityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountCountryCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_country_city_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountCountryCityItemBinding bind(@NonNull View rootView) {
    // Keeps the last id tried; if tv_code exists but tv_name does not, it still holds tv_name's id
    // when the block is left, so the message names tv_name.
    int id;
    missingId: {
      id = R.id.tv_code;
      PhilipsTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      PhilipsTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new AccountCountryCityItemBinding((RelativeLayout) rootView, tvCode, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
