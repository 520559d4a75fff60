/*
 * Binds a fragment layout holding two FrameLayouts, two ImageViews and two custom text views under
 * a LinearLayout root. inflate turns the layout resource into that root and calls bind. bind
 * searches for the six children by id in declaration order and either builds the binding or throws
 * NullPointerException naming the first missing id.
 */
package com.beltevik.philips.iot.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.add.R;

public final class AddQrcodeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both FrameLayout containers are required; bind rejects the layout if either one is absent.
   */
  @NonNull
  public final FrameLayout flBigQrcodeLayout;

  @NonNull
  public final FrameLayout flQrcodeLayout;

  @NonNull
  public final ImageView ivBitQrcode;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final PhilipsTextView tvScanTip;

  @NonNull
  public final PhilipsTextView tvTwoHint;

  /**
   * Private, so the only way to get an instance is through bind, after all six lookups have
   * passed.
   */
  private AddQrcodeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBigQrcodeLayout, @NonNull FrameLayout flQrcodeLayout,
      @NonNull ImageView ivBitQrcode, @NonNull ImageView ivQrcode,
      @NonNull PhilipsTextView tvScanTip, @NonNull PhilipsTextView tvTwoHint) {
    this.rootView = rootView;
    this.flBigQrcodeLayout = flBigQrcodeLayout;
    this.flQrcodeLayout = flQrcodeLayout;
    this.ivBitQrcode = ivBitQrcode;
    this.ivQrcode = ivQrcode;
    this.tvScanTip = tvScanTip;
    this.tvTwoHint = tvTwoHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddQrcodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated with attach false so that bind gets the layout root; a true
   * attachToParent with a null parent throws at parent.addView.
   */
  @NonNull
  public static AddQrcodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_qrcode_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddQrcodeFragmentBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so that after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.fl_big_qrcode_layout;
      FrameLayout flBigQrcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (flBigQrcodeLayout == null) {
        break missingId;
      }

      id = R.id.fl_qrcode_layout;
      FrameLayout flQrcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (flQrcodeLayout == null) {
        break missingId;
      }

      id = R.id.iv_bit_qrcode;
      ImageView ivBitQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivBitQrcode == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.tv_scan_tip;
      PhilipsTextView tvScanTip = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTip == null) {
        break missingId;
      }

      // This is the last check, so reaching the return below means all six children were found.
      id = R.id.tv_two_hint;
      PhilipsTextView tvTwoHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoHint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all
      // children exist.
      return new AddQrcodeFragmentBinding((LinearLayout) rootView, flBigQrcodeLayout, flQrcodeLayout,
          ivBitQrcode, ivQrcode, tvScanTip, tvTwoHint);
    }
    // For example, if fl_qrcode_layout is absent, the message ends with that id's full resource
    // name and the remaining four lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
