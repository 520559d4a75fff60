/*
 * Binds the live_download_fail_dialog layout: a LinearLayout root with two text views, tv_cancel
 * and tv_re_download. inflate creates the tree and defers to bind. bind looks up both views by id
 * and builds the binding only when both are found; otherwise it throws a NullPointerException
 * naming the missing id.
 */
package com.beltevik.philips.iot.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.live.R;

public final class LiveDownloadFailDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both public views are text views rather than buttons; callers set any click listeners on them
   * directly.
   */
  @NonNull
  public final PhilipsTextView tvCancel;

  @NonNull
  public final PhilipsTextView tvReDownload;

  private LiveDownloadFailDialogBinding(@NonNull LinearLayout rootView,
      @NonNull PhilipsTextView tvCancel, @NonNull PhilipsTextView tvReDownload) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvReDownload = tvReDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDownloadFailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDownloadFailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach stays false lets the root take the parent's layout params before
    // the optional addView below.
    View root = inflater.inflate(R.layout.live_download_fail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDownloadFailDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      PhilipsTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only if tv_cancel was found, so a layout that lacks both views reports tv_cancel.
      id = R.id.tv_re_download;
      PhilipsTextView tvReDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvReDownload == null) {
        break missingId;
      }

      // The LinearLayout cast must match the layout's root type.
      return new LiveDownloadFailDialogBinding((LinearLayout) rootView, tvCancel, tvReDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
