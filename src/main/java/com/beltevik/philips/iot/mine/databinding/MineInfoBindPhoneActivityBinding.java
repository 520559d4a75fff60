/*
 * Binds the mine_info_bind_phone_activity layout, a LinearLayout root, to nine final view fields:
 * a button, two edit texts, an image view, a relative layout and four text views. A caller either
 * inflates through one of the inflate overloads or passes an existing root to bind. Both routes
 * end in bind, which resolves the views one id at a time and builds the object only if none is
 * missing. getRoot then hands back that same root, typed as LinearLayout.
 */
package com.beltevik.philips.iot.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.mine.R;

public final class MineInfoBindPhoneActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose LinearLayout return type narrows the View
   * declared by ViewBinding, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatEditText etInputAccount;

  @NonNull
  public final AppCompatEditText etInputCode;

  @NonNull
  public final ImageView ivAccountClose;

  @NonNull
  public final RelativeLayout rlSelectCountryCity;

  @NonNull
  public final PhilipsTextView tvCountryCity;

  @NonNull
  public final PhilipsTextView tvGetCode;

  @NonNull
  public final PhilipsTextView tvVerifyTip;

  @NonNull
  public final PhilipsTextView tvVerifyType;

  /**
   * Stores the views exactly as bind found them; nothing here checks them again.
   */
  private MineInfoBindPhoneActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatEditText etInputAccount,
      @NonNull AppCompatEditText etInputCode, @NonNull ImageView ivAccountClose,
      @NonNull RelativeLayout rlSelectCountryCity, @NonNull PhilipsTextView tvCountryCity,
      @NonNull PhilipsTextView tvGetCode, @NonNull PhilipsTextView tvVerifyTip,
      @NonNull PhilipsTextView tvVerifyType) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etInputAccount = etInputAccount;
    this.etInputCode = etInputCode;
    this.ivAccountClose = ivAccountClose;
    this.rlSelectCountryCity = rlSelectCountryCity;
    this.tvCountryCity = tvCountryCity;
    this.tvGetCode = tvGetCode;
    this.tvVerifyTip = tvVerifyTip;
    this.tvVerifyType = tvVerifyType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineInfoBindPhoneActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, so the root's
    // layout_ attributes in the XML are not applied. Use the three-argument overload with a parent
    // when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineInfoBindPhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_info_bind_phone_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineInfoBindPhoneActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in this fixed order, which decides the message. If both et_input_code and
      // tv_country_city are absent, id still holds et_input_code when the block is left, so only
      // that name is reported.
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_input_account;
      AppCompatEditText etInputAccount = ViewBindings.findChildViewById(rootView, id);
      if (etInputAccount == null) {
        break missingId;
      }

      id = R.id.et_input_code;
      AppCompatEditText etInputCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputCode == null) {
        break missingId;
      }

      id = R.id.iv_account_close;
      // The view with this id must be an ImageView or a subclass; any other type makes this
      // assignment throw ClassCastException.
      ImageView ivAccountClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountClose == null) {
        break missingId;
      }

      id = R.id.rl_select_country_city;
      RelativeLayout rlSelectCountryCity = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectCountryCity == null) {
        break missingId;
      }

      id = R.id.tv_country_city;
      PhilipsTextView tvCountryCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCity == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      PhilipsTextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_verify_tip;
      PhilipsTextView tvVerifyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyTip == null) {
        break missingId;
      }

      id = R.id.tv_verify_type;
      PhilipsTextView tvVerifyType = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyType == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. A root of any other type makes
      // bind throw ClassCastException instead of the missing-view error.
      return new MineInfoBindPhoneActivityBinding((LinearLayout) rootView, btnNext, etInputAccount,
          etInputCode, ivAccountClose, rlSelectCountryCity, tvCountryCity, tvGetCode, tvVerifyTip,
          tvVerifyType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
