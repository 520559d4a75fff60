/*
 * Binds a dialog layout with one button and one custom text view under a LinearLayout root.
 * inflate feeds the inflated root into bind, which resolves btn_cancel and then tv_time, and
 * either builds the binding or throws naming the first id not found.
 */
package com.beltevik.philips.iot.add.databinding;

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
import com.beltevik.philips.iot.add.R;

public final class AddSearchLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final PhilipsTextView tvTime;

  private AddSearchLoadingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull PhilipsTextView tvTime) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSearchLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches manually, so bind receives the layout root whether or not
   * attachToParent is set.
   */
  @NonNull
  public static AddSearchLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_search_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSearchLoadingDialogBinding bind(@NonNull View rootView) {
    // Because id is overwritten before each lookup, a missing tv_time is reported as tv_time and
    // not as btn_cancel.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // Only reached when btn_cancel was found; if both views are missing, the error names
      // btn_cancel.
      id = R.id.tv_time;
      PhilipsTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a non-LinearLayout root.
      return new AddSearchLoadingDialogBinding((LinearLayout) rootView, btnCancel, tvTime);
    }
    // The id becomes a resource name for the message, and the method exits by throwing instead of
    // returning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
