/*
 * Binds the AP direct fragment layout, which holds three text views: a next control, an SSID label
 * and a tip. bind resolves them in that order and builds the binding only when all are present.
 * Otherwise it throws with the resource name of the first one missing.
 */
package com.beltevik.philips.iot.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.mine.R;

public final class MineApDirectFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * In this layout the next control is a PhilipsTextView, not a button type, so button-specific
   * APIs are not available on this field.
   */
  @NonNull
  public final PhilipsTextView btnNext;

  @NonNull
  public final PhilipsTextView tvSsid;

  @NonNull
  public final PhilipsTextView tvTip;

  private MineApDirectFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull PhilipsTextView btnNext, @NonNull PhilipsTextView tvSsid,
      @NonNull PhilipsTextView tvTip) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.tvSsid = tvSsid;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineApDirectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineApDirectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below attaches only when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_ap_direct_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineApDirectFragmentBinding bind(@NonNull View rootView) {
    int id;
    // If btn_next is found but tv_ssid is not, the block breaks with id set to tv_ssid, and tv_tip
    // is never looked up.
    missingId: {
      id = R.id.btn_next;
      PhilipsTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.tv_ssid;
      PhilipsTextView tvSsid = ViewBindings.findChildViewById(rootView, id);
      if (tvSsid == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      PhilipsTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Casting requires a LinearLayout root; a layout with another root type fails here with
      // ClassCastException.
      return new MineApDirectFragmentBinding((LinearLayout) rootView, btnNext, tvSsid, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
