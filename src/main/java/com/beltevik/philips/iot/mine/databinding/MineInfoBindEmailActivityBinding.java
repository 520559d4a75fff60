/*
 * Wraps the mine_info_bind_email_activity layout, whose root is a LinearLayout, in an object with
 * one final field per view: a button, two edit texts and three text views. Both inflate overloads
 * end in bind, which finds each view by id under the root and builds the object only when all six
 * are present, so every field of a returned instance is non-null. A missing view makes bind throw
 * a NullPointerException naming the first absent id.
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

public final class MineInfoBindEmailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatEditText etInputCode;

  @NonNull
  public final AppCompatEditText etInputEmail;

  @NonNull
  public final PhilipsTextView tvGetCode;

  @NonNull
  public final PhilipsTextView tvVerifyTip;

  @NonNull
  public final PhilipsTextView tvVerifyType;

  /**
   * Private, so instances come only from bind, after each view has passed its null check.
   */
  private MineInfoBindEmailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatEditText etInputCode,
      @NonNull AppCompatEditText etInputEmail, @NonNull PhilipsTextView tvGetCode,
      @NonNull PhilipsTextView tvVerifyTip, @NonNull PhilipsTextView tvVerifyType) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etInputCode = etInputCode;
    this.etInputEmail = etInputEmail;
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
  public static MineInfoBindEmailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineInfoBindEmailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in this call even when attachToParent is true. Passing true would make
    // inflate return the parent rather than the new view, and bind would then search the wrong
    // root. The parent only supplies layout params here, and the view is added by hand below.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.mine_info_bind_email_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineInfoBindEmailActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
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

      id = R.id.et_input_email;
      AppCompatEditText etInputEmail = ViewBindings.findChildViewById(rootView, id);
      if (etInputEmail == null) {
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

      return new MineInfoBindEmailActivityBinding((LinearLayout) rootView, btnNext, etInputCode,
          etInputEmail, tvGetCode, tvVerifyTip, tvVerifyType);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. The
    // label and this local share the name missingId without clash, since Java keeps labels apart
    // from variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
