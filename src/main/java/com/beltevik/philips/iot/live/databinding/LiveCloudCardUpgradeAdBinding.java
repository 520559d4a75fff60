/*
 * Binds the single btn_now_try_it text view of the live_cloud_card_upgrade_ad layout, whose root
 * is a ScrollView. The inflate overloads create the view tree and pass it to bind. bind builds the
 * binding when that child is found and otherwise throws a NullPointerException naming the missing
 * ID.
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

public final class LiveCloudCardUpgradeAdBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PhilipsTextView btnNowTryIt;

  private LiveCloudCardUpgradeAdBinding(@NonNull ScrollView rootView,
      @NonNull PhilipsTextView btnNowTryIt) {
    this.rootView = rootView;
    this.btnNowTryIt = btnNowTryIt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCloudCardUpgradeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCloudCardUpgradeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching separately means bind always receives the layout root, not
    // the parent container.
    View root = inflater.inflate(R.layout.live_cloud_card_upgrade_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCloudCardUpgradeAdBinding bind(@NonNull View rootView) {
    int id;
    // With one required view, this block has a single exit. A null lookup skips the return and
    // falls through to the error below.
    missingId: {
      id = R.id.btn_now_try_it;
      PhilipsTextView btnNowTryIt = ViewBindings.findChildViewById(rootView, id);
      if (btnNowTryIt == null) {
        break missingId;
      }

      // The cast matches the ScrollView type that getRoot returns, so the layout must keep a
      // ScrollView as its root.
      return new LiveCloudCardUpgradeAdBinding((ScrollView) rootView, btnNowTryIt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
