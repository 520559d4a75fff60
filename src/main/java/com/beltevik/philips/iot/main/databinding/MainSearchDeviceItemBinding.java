/*
 * Binds the main_search_device_item layout: a RelativeLayout root with an image and two custom
 * text views. inflate builds the tree and hands the root to bind. bind resolves the three children
 * by id, throws on the first one absent, and passes them to the private constructor as final
 * fields. Callers get the RelativeLayout from getRoot and the children from the public fields.
 */
package com.beltevik.philips.iot.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.main.R;

public final class MainSearchDeviceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final PhilipsTextView tvDeviceName;

  @NonNull
  public final PhilipsTextView tvDeviceState;

  private MainSearchDeviceItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull PhilipsTextView tvDeviceName,
      @NonNull PhilipsTextView tvDeviceState) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceState = tvDeviceState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout type rather than a plain View, so callers can use it without a
    // cast.
    return rootView;
  }

  @NonNull
  public static MainSearchDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSearchDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root is returned, with parent used only for
    // layout parameters. attachToParent true relies on a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.main_search_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSearchDeviceItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so after a break it identifies the absent view. If
    // iv_avatar and tv_device_state were both absent, only iv_avatar would be reported, because it
    // is checked first.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      PhilipsTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_state;
      PhilipsTextView tvDeviceState = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceState == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast needs the root to be a
      // RelativeLayout, or it throws ClassCastException.
      return new MainSearchDeviceItemBinding((RelativeLayout) rootView, ivAvatar, tvDeviceName,
          tvDeviceState);
    }
    // Turns the id left in id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
