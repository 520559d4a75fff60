/*
 * Binds the add_enlarge_qc_code_dialog layout, whose LinearLayout root holds a single ImageView
 * found by id. inflate inflates the layout and passes its root to bind, which throws if that image
 * view is absent.
 */
package com.beltevik.philips.iot.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltevik.philips.iot.add.R;

public final class AddEnlargeQcCodeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEnlargeQrcode;

  private AddEnlargeQcCodeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEnlargeQrcode) {
    this.rootView = rootView;
    this.ivEnlargeQrcode = ivEnlargeQrcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddEnlargeQcCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddEnlargeQcCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the result is the layout root. When attachToParent is true,
    // the root is added by hand below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.add_enlarge_qc_code_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddEnlargeQcCodeDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_enlarge_qrcode;
      ImageView ivEnlargeQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivEnlargeQrcode == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout. Otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new AddEnlargeQcCodeDialogBinding((LinearLayout) rootView, ivEnlargeQrcode);
    }
    // Reached only when the single lookup fails. The message then carries the resource name of
    // iv_enlarge_qrcode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
