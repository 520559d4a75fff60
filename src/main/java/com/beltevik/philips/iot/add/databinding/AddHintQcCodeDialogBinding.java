/*
 * Binds the add_hint_qc_code_dialog layout, a LinearLayout root with six child views: a button, a
 * close image, a content container and three text views. inflate inflates the layout and passes
 * its root to bind. bind resolves each child by id in field order, then either builds the binding
 * or throws an exception naming the first id it cannot find.
 */
package com.beltevik.philips.iot.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.add.R;

public final class AddHintQcCodeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnIKnow;

  @NonNull
  public final ImageView ivClose;

  /**
   * Looked up from the root like the other views, so the text views are found by id whether or not
   * they sit inside this container.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final PhilipsTextView tvHint1;

  @NonNull
  public final PhilipsTextView tvHint2;

  @NonNull
  public final PhilipsTextView tvTitle;

  /**
   * Private, so every instance passes through the checks in bind first.
   */
  private AddHintQcCodeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnIKnow, @NonNull ImageView ivClose,
      @NonNull LinearLayout llContent, @NonNull PhilipsTextView tvHint1,
      @NonNull PhilipsTextView tvHint2, @NonNull PhilipsTextView tvTitle) {
    this.rootView = rootView;
    this.btnIKnow = btnIKnow;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddHintQcCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddHintQcCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.add_hint_qc_code_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddHintQcCodeDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Lookups run in the order btn_i_know, iv_close, ll_content, tv_hint_1, tv_hint_2, tv_title.
    // For example, if iv_close is the only missing view, the block exits with id set to
    // R.id.iv_close, and none of the four later ids are searched.
    missingId: {
      id = R.id.btn_i_know;
      AppCompatButton btnIKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnIKnow == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_hint_1;
      PhilipsTextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_hint_2;
      PhilipsTextView tvHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      PhilipsTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed, so every argument is non-null. The root must
      // still pass the LinearLayout cast.
      return new AddHintQcCodeDialogBinding((LinearLayout) rootView, btnIKnow, ivClose, llContent,
          tvHint1, tvHint2, tvTitle);
    }
    // getResourceName turns the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
