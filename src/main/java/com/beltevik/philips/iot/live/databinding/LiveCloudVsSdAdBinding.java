/*
 * Binds the live_cloud_vs_sd_ad layout, a RelativeLayout root with one image view under the id
 * tv_ad_close. The inflate overloads create the tree and pass it to bind, which requires that
 * image view to exist before building the binding.
 */
package com.beltevik.philips.iot.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltevik.philips.iot.live.R;

public final class LiveCloudVsSdAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An ImageView despite the tv_ prefix on its id and field name, so callers get image view
   * methods only.
   */
  @NonNull
  public final ImageView tvAdClose;

  private LiveCloudVsSdAdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView tvAdClose) {
    this.rootView = rootView;
    this.tvAdClose = tvAdClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCloudVsSdAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCloudVsSdAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.live_cloud_vs_sd_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCloudVsSdAdBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_ad_close;
      ImageView tvAdClose = ViewBindings.findChildViewById(rootView, id);
      if (tvAdClose == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which matches the type getRoot returns.
      return new LiveCloudVsSdAdBinding((RelativeLayout) rootView, tvAdClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
