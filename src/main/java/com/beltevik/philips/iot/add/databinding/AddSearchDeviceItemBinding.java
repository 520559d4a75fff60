/*
 * Binds one list row: a LinearLayout root, three custom text views and a plain View. The root is
 * also exposed as listItem. inflate builds the row from the layout resource and bind looks up the
 * four children by id, throwing NullPointerException that names the first one it cannot find.
 */
package com.beltevik.philips.iot.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.add.R;

public final class AddSearchDeviceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object that getRoot returns. It is not looked up by id, so it can never be reported
   * as missing.
   */
  @NonNull
  public final LinearLayout listItem;

  @NonNull
  public final PhilipsTextView tvConnect;

  @NonNull
  public final PhilipsTextView tvDid;

  @NonNull
  public final PhilipsTextView tvIp;

  /**
   * Typed as plain View, so only generic View methods are available through this field without a
   * cast.
   */
  @NonNull
  public final View vPoint;

  private AddSearchDeviceItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout listItem, @NonNull PhilipsTextView tvConnect,
      @NonNull PhilipsTextView tvDid, @NonNull PhilipsTextView tvIp, @NonNull View vPoint) {
    this.rootView = rootView;
    this.listItem = listItem;
    this.tvConnect = tvConnect;
    this.tvDid = tvDid;
    this.tvIp = tvIp;
    this.vPoint = vPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSearchDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * For a list row, pass the list as parent with attachToParent false, so the row gets the list's
   * layout params but is not added to it here.
   */
  @NonNull
  public static AddSearchDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_search_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSearchDeviceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any missing id can be reported.
      LinearLayout listItem = (LinearLayout) rootView;

      id = R.id.tv_connect;
      PhilipsTextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_did;
      PhilipsTextView tvDid = ViewBindings.findChildViewById(rootView, id);
      if (tvDid == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      PhilipsTextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      // The fourth and final lookup; a row lacking v_point is rejected even if the three text
      // views exist.
      id = R.id.v_point;
      View vPoint = ViewBindings.findChildViewById(rootView, id);
      if (vPoint == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as listItem, so both fields refer to
      // one view.
      return new AddSearchDeviceItemBinding((LinearLayout) rootView, listItem, tvConnect, tvDid,
          tvIp, vPoint);
    }
    // id still holds the last id tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
