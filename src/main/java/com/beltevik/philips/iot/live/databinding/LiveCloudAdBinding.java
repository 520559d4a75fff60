/*
 * Binds the live_cloud_ad layout, whose root is a ScrollView holding two text views with the ids
 * btn_now_try_it and tv_cloud_vs_sd. The inflate overloads build the view tree and hand it to
 * bind. bind resolves both children by id and constructs the binding only when both exist.
 */
package com.beltevik.philips.iot.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.live.R;

public final class LiveCloudAdBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as the text view class despite the btn_ prefix in its id, so callers get that class's
   * API, not a button's.
   */
  @NonNull
  public final PhilipsTextView btnNowTryIt;

  @NonNull
  public final PhilipsTextView tvCloudVsSd;

  private LiveCloudAdBinding(@NonNull ScrollView rootView, @NonNull PhilipsTextView btnNowTryIt,
      @NonNull PhilipsTextView tvCloudVsSd) {
    this.rootView = rootView;
    this.btnNowTryIt = btnNowTryIt;
    this.tvCloudVsSd = tvCloudVsSd;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCloudAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCloudAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and is added to parent only when asked; parent must then be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.live_cloud_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCloudAdBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btn_now_try_it;
      PhilipsTextView btnNowTryIt = ViewBindings.findChildViewById(rootView, id);
      if (btnNowTryIt == null) {
        break missingId;
      }

      id = R.id.tv_cloud_vs_sd;
      PhilipsTextView tvCloudVsSd = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudVsSd == null) {
        break missingId;
      }

      // Casting to ScrollView ties this binding to the layout's root type; a different root type
      // fails here.
      return new LiveCloudAdBinding((ScrollView) rootView, btnNowTryIt, tvCloudVsSd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
