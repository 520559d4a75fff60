/*
 * Binds the mine_qrcode_share_device_fragment2 layout, a RelativeLayout root holding a FrameLayout
 * and three ImageViews. inflate produces the tree and passes it to bind. bind finds each required
 * view by id and builds the binding, or throws a NullPointerException naming the first id it could
 * not find. Several of these ids also occur in the other QR binding, but each lookup only searches
 * beneath the root it is given.
 */
package com.beltevik.philips.iot.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltevik.philips.iot.mine.R;

public final class MineQrcodeShareDeviceFragment2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flBigQrcodeLayout;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBitQrcode;

  @NonNull
  public final ImageView ivQrcode;

  /**
   * Only bind calls this, after confirming all four views exist.
   */
  private MineQrcodeShareDeviceFragment2Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flBigQrcodeLayout, @NonNull ImageView ivBg,
      @NonNull ImageView ivBitQrcode, @NonNull ImageView ivQrcode) {
    this.rootView = rootView;
    this.flBigQrcodeLayout = flBigQrcodeLayout;
    this.ivBg = ivBg;
    this.ivBitQrcode = ivBitQrcode;
    this.ivQrcode = ivQrcode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineQrcodeShareDeviceFragment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineQrcodeShareDeviceFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; that is left to addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_qrcode_share_device_fragment2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineQrcodeShareDeviceFragment2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search order fixes which id is reported when more than one is missing:
      // fl_big_qrcode_layout is checked first, so its absence hides any later gaps.
      id = R.id.fl_big_qrcode_layout;
      FrameLayout flBigQrcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (flBigQrcodeLayout == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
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

      // Throws ClassCastException if the given root is not a RelativeLayout.
      return new MineQrcodeShareDeviceFragment2Binding((RelativeLayout) rootView,
          flBigQrcodeLayout, ivBg, ivBitQrcode, ivQrcode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
