/*
 * Gives typed access to the add_wifi_scan_qrcode layout, a LinearLayout root with a QR code image,
 * an enlarge text, and a help title and tip. Callers either inflate the layout or bind an existing
 * view. Both paths end in bind, which finds the four children by id and fails with a
 * NullPointerException naming the first one it can't find.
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

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.add.R;

public final class AddWifiScanQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the QR code image view; this binding only exposes it and sets nothing on it.
   */
  @NonNull
  public final ImageView qrcodeImg;

  @NonNull
  public final PhilipsTextView tvEnlarge;

  @NonNull
  public final PhilipsTextView tvHelpTip;

  @NonNull
  public final PhilipsTextView tvHelpTitle;

  private AddWifiScanQrcodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView qrcodeImg,
      @NonNull PhilipsTextView tvEnlarge, @NonNull PhilipsTextView tvHelpTip,
      @NonNull PhilipsTextView tvHelpTitle) {
    this.rootView = rootView;
    this.qrcodeImg = qrcodeImg;
    this.tvEnlarge = tvEnlarge;
    this.tvHelpTip = tvHelpTip;
    this.tvHelpTitle = tvHelpTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddWifiScanQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root carries no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddWifiScanQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; attachToParent true adds the root
    // by hand and so needs a non-null parent.
    View root = inflater.inflate(R.layout.add_wifi_scan_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddWifiScanQrcodeBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    // Lookup order is qrcode_img, tv_enlarge, tv_help_tip, tv_help_title; the earliest absent one
    // in that order is the one reported.
    missingId: {
      id = R.id.qrcode_img;
      ImageView qrcodeImg = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeImg == null) {
        break missingId;
      }

      id = R.id.tv_enlarge;
      PhilipsTextView tvEnlarge = ViewBindings.findChildViewById(rootView, id);
      if (tvEnlarge == null) {
        break missingId;
      }

      id = R.id.tv_help_tip;
      PhilipsTextView tvHelpTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTip == null) {
        break missingId;
      }

      id = R.id.tv_help_title;
      PhilipsTextView tvHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTitle == null) {
        break missingId;
      }

      // The root is cast here, after all four lookups pass, so a root that is not a LinearLayout
      // throws a ClassCastException instead of the missing-view error.
      return new AddWifiScanQrcodeBinding((LinearLayout) rootView, qrcodeImg, tvEnlarge, tvHelpTip,
          tvHelpTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so its @NonNull result holds whenever it returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
