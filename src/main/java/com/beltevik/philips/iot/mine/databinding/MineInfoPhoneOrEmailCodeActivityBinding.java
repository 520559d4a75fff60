/*
 * Binds the mine_info_phone_or_email_code_activity layout to five view fields under a LinearLayout
 * root: a button, an AppCompatEditText and three text views. It holds the same views as the
 * bind-email binding minus its email field, and is built the same way. inflate produces the root,
 * and bind resolves every id before calling the private constructor.
 */
package com.beltevik.philips.iot.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.mine.R;

public final class MineInfoPhoneOrEmailCodeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatEditText etInputCode;

  @NonNull
  public final PhilipsTextView tvGetCode;

  @NonNull
  public final PhilipsTextView tvVerifyTip;

  @NonNull
  public final PhilipsTextView tvVerifyType;

  /**
   * Reachable only from bind, so callers cannot pass in views that skipped the lookup.
   */
  private MineInfoPhoneOrEmailCodeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatEditText etInputCode,
      @NonNull PhilipsTextView tvGetCode, @NonNull PhilipsTextView tvVerifyTip,
      @NonNull PhilipsTextView tvVerifyType) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etInputCode = etInputCode;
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
  public static MineInfoPhoneOrEmailCodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the other overload with no parent and no attach. The root is then detached,
    // and its XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineInfoPhoneOrEmailCodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_info_phone_or_email_code_activity, parent, false);
    // attachToParent takes effect only with a parent; true with a null parent fails at addView
    // with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineInfoPhoneOrEmailCodeActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // A missing btn_next breaks out before any other id is tried, so the error reports one id at
      // a time even when several are absent.
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_input_code;
      AppCompatEditText etInputCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputCode == null) {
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

      return new MineInfoPhoneOrEmailCodeActivityBinding((LinearLayout) rootView, btnNext,
          etInputCode, tvGetCode, tvVerifyTip, tvVerifyType);
    }
    // id here is the numeric resource id; getResourceName gives a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
