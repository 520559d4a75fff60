/*
 * Gives typed access to the views of the popup_device_item layout: a check box and a text view
 * under a FrameLayout root. Either inflate overload builds the view tree and hands it to bind,
 * which looks up each child by id and constructs the holder only when all are found. bind can also
 * wrap a tree inflated elsewhere.
 */
package com.beltevik.philips.iot.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.base.R;

public final class PopupDeviceItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbDev;

  @NonNull
  public final PhilipsTextView tvDev;

  private PopupDeviceItemBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbDev,
      @NonNull PhilipsTextView tvDev) {
    this.rootView = rootView;
    this.cbDev = cbDev;
    this.tvDev = tvDev;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply its layout params, while false keeps attaching as a
    // separate step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDeviceItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in a fixed order, so if both views are absent the exception names cb_dev, the
    // first one tried.
    missingId: {
      id = R.id.cb_dev;
      CheckBox cbDev = ViewBindings.findChildViewById(rootView, id);
      if (cbDev == null) {
        break missingId;
      }

      id = R.id.tv_dev;
      PhilipsTextView tvDev = ViewBindings.findChildViewById(rootView, id);
      if (tvDev == null) {
        break missingId;
      }

      return new PopupDeviceItemBinding((FrameLayout) rootView, cbDev, tvDev);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
