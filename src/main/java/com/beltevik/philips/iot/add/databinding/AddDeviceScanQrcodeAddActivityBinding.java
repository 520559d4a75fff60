/*
 * Binds the add_device_scan_qrcode_add_activity layout, whose LinearLayout root holds a
 * FrameLayout container and an included title section. bind finds both by id and wraps the title
 * view in its own TitleLayoutBinding, so callers reach the title's views through that nested
 * binding.
 */
package com.beltevik.philips.iot.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltevik.philips.iot.add.R;
import com.beltevik.philips.iot.base.databinding.TitleLayoutBinding;

public final class AddDeviceScanQrcodeAddActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final TitleLayoutBinding title;

  private AddDeviceScanQrcodeAddActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFragmentContainer, @NonNull TitleLayoutBinding title) {
    this.rootView = rootView;
    this.flFragmentContainer = flFragmentContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDeviceScanQrcodeAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDeviceScanQrcodeAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the result is the layout root rather than parent.
    View root = inflater.inflate(R.layout.add_device_scan_qrcode_add_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDeviceScanQrcodeAddActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // The container is looked up first. If it is absent, the error names fl_fragment_container
      // and the title is never searched.
      id = R.id.fl_fragment_container;
      FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.title;
      // Held as a plain View because it is handed to TitleLayoutBinding.bind rather than stored
      // directly.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs only after the title view is found. Any exception thrown by this bind call is not
      // caught here and propagates to the caller.
      TitleLayoutBinding binding_title = TitleLayoutBinding.bind(title);

      return new AddDeviceScanQrcodeAddActivityBinding((LinearLayout) rootView, flFragmentContainer,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
