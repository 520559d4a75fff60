/*
 * Gives typed access to the fourteen child views of the version layout under a FrameLayout root:
 * buttons, image views, a seek bar, a scroll view, text views, a linear layout and a plain view.
 * bind fetches each by id in declaration order and constructs the holder only when all fourteen
 * are present; the first missing one ends the search and is named in a NullPointerException. Both
 * inflate overloads create the tree from R.layout.version and pass it to bind, so every child
 * field of a returned instance is non-null.
 */
package com.beltevik.philips.iot.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.base.R;

public final class VersionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnState;

  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLoadState;

  @NonNull
  public final SeekBar seekbarProgress;

  @NonNull
  public final ScrollView slTip;

  @NonNull
  public final PhilipsTextView tvCancel;

  @NonNull
  public final PhilipsTextView tvLoadState;

  @NonNull
  public final PhilipsTextView tvLoading;

  @NonNull
  public final PhilipsTextView tvProgress;

  @NonNull
  public final PhilipsTextView tvTip;

  @NonNull
  public final PhilipsTextView tvTitle;

  /**
   * Typed only as View, so callers get no widget-specific methods from it, but bind still requires
   * a view with id v_bottom.
   */
  @NonNull
  public final View vBottom;

  /**
   * The result of findChildViewById is assigned to this type, so a v_loading view of another class
   * fails with ClassCastException during bind.
   */
  @NonNull
  public final LinearLayout vLoading;

  private VersionBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnState,
      @NonNull AppCompatButton btnUpdate, @NonNull ImageView ivClose, @NonNull ImageView ivLoadState,
      @NonNull SeekBar seekbarProgress, @NonNull ScrollView slTip, @NonNull PhilipsTextView tvCancel,
      @NonNull PhilipsTextView tvLoadState, @NonNull PhilipsTextView tvLoading,
      @NonNull PhilipsTextView tvProgress, @NonNull PhilipsTextView tvTip,
      @NonNull PhilipsTextView tvTitle, @NonNull View vBottom, @NonNull LinearLayout vLoading) {
    this.rootView = rootView;
    this.btnState = btnState;
    this.btnUpdate = btnUpdate;
    this.ivClose = ivClose;
    this.ivLoadState = ivLoadState;
    this.seekbarProgress = seekbarProgress;
    this.slTip = slTip;
    this.tvCancel = tvCancel;
    this.tvLoadState = tvLoadState;
    this.tvLoading = tvLoading;
    this.tvProgress = tvProgress;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.vBottom = vBottom;
    this.vLoading = vLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VersionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params while attaching is left to the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VersionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups stop at the first absent view. If, say, btn_state and btn_update are found but
    // iv_close is not, id is left at iv_close and the remaining eleven views are never searched.
    missingId: {
      id = R.id.btn_state;
      AppCompatButton btnState = ViewBindings.findChildViewById(rootView, id);
      if (btnState == null) {
        break missingId;
      }

      id = R.id.btn_update;
      AppCompatButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_load_state;
      ImageView ivLoadState = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadState == null) {
        break missingId;
      }

      id = R.id.seekbar_progress;
      SeekBar seekbarProgress = ViewBindings.findChildViewById(rootView, id);
      if (seekbarProgress == null) {
        break missingId;
      }

      id = R.id.sl_tip;
      ScrollView slTip = ViewBindings.findChildViewById(rootView, id);
      if (slTip == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      PhilipsTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_load_state;
      PhilipsTextView tvLoadState = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadState == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      PhilipsTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      PhilipsTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      PhilipsTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      PhilipsTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_loading;
      LinearLayout vLoading = ViewBindings.findChildViewById(rootView, id);
      if (vLoading == null) {
        break missingId;
      }

      // The cast to FrameLayout happens last, after all fourteen lookups, so a root of another
      // type fails with ClassCastException rather than the missing-view message.
      return new VersionBinding((FrameLayout) rootView, btnState, btnUpdate, ivClose, ivLoadState,
          seekbarProgress, slTip, tvCancel, tvLoadState, tvLoading, tvProgress, tvTip, tvTitle,
          vBottom, vLoading);
    }
    // Runs only after a break, so id is always one of the ids set inside the block;
    // getResourceName converts it to a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
