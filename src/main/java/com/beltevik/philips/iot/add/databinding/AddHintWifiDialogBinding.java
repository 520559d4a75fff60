/*
 * Binds a dialog layout's LinearLayout root and four required children (a button, an image view
 * and two custom text views) into final fields. Both inflate overloads build the view tree from
 * the layout resource and pass its root to bind. bind looks up each child by id, builds the
 * binding if all are found, and otherwise throws, naming the first id it could not find.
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

public final class AddHintWifiDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnIKnow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final PhilipsTextView tvContent;

  @NonNull
  public final PhilipsTextView tvTitle;

  private AddHintWifiDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnIKnow, @NonNull ImageView ivClose,
      @NonNull PhilipsTextView tvContent, @NonNull PhilipsTextView tvTitle) {
    this.rootView = rootView;
    this.btnIKnow = btnIKnow;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that passes a null parent and false, so the root gets no layout params from a
   * parent and is never attached.
   */
  @NonNull
  public static AddHintWifiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false and calls addView itself, so bind always receives the layout's own
   * root rather than the parent. Passing attachToParent true with a null parent makes
   * parent.addView throw NullPointerException.
   */
  @NonNull
  public static AddHintWifiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_hint_wifi_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddHintWifiDialogBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null and breaks out of the labelled
    // block, id still holds the id that failed.
    int id;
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

      id = R.id.tv_content;
      PhilipsTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      PhilipsTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout; nothing checks this
      // beforehand.
      return new AddHintWifiDialogBinding((LinearLayout) rootView, btnIKnow, ivClose, tvContent,
          tvTitle);
    }
    // Reached only through a break. getResourceName turns the id into the package:type/entry form,
    // such as package:id/iv_close, and the failure surfaces as NullPointerException instead of a
    // partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
