package com.beltevik.philips.iot.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.beltevik.philips.iot.live.R;
import com.ixroto.base.view.PhilipsTextView;

/**
 * View binding for live_upgreade_record_cloud_ad: the views that its fragment looks up, by id.
 */
public final class LiveUpgreadeRecordCloudAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icCloseHint;

  @NonNull
  public final PhilipsTextView tvGoBuyCloud;

  private LiveUpgreadeRecordCloudAdBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icCloseHint,
      @NonNull PhilipsTextView tvGoBuyCloud) {
    this.rootView = rootView;
    this.icCloseHint = icCloseHint;
    this.tvGoBuyCloud = tvGoBuyCloud;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveUpgreadeRecordCloudAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveUpgreadeRecordCloudAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_upgreade_record_cloud_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveUpgreadeRecordCloudAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ic_close_hint;
      ImageView icCloseHint = ViewBindings.findChildViewById(rootView, id);
      if (icCloseHint == null) {
        break missingId;
      }

      id = R.id.tv_go_buy_cloud;
      PhilipsTextView tvGoBuyCloud = ViewBindings.findChildViewById(rootView, id);
      if (tvGoBuyCloud == null) {
        break missingId;
      }

      return new LiveUpgreadeRecordCloudAdBinding((LinearLayout) rootView, icCloseHint, tvGoBuyCloud);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
