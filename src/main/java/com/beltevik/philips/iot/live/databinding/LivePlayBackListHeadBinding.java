/*
 * Binds the live_play_back_list_head layout, whose root view is also its only bound view. The
 * PhilipsTextView root is stored both as rootView and as tvHourTime, so no child lookup is needed.
 */
package com.beltevik.philips.iot.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.live.R;

public final class LivePlayBackListHeadBinding implements ViewBinding {
  @NonNull
  private final PhilipsTextView rootView;

  /**
   * Same object as rootView, not a child of it.
   */
  @NonNull
  public final PhilipsTextView tvHourTime;

  private LivePlayBackListHeadBinding(@NonNull PhilipsTextView rootView,
      @NonNull PhilipsTextView tvHourTime) {
    this.rootView = rootView;
    this.tvHourTime = tvHourTime;
  }

  @Override
  @NonNull
  public PhilipsTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayBackListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayBackListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_play_back_list_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayBackListHeadBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is any other view type, so the layout's top
    // view must be a PhilipsTextView.
    PhilipsTextView tvHourTime = (PhilipsTextView) rootView;

    return new LivePlayBackListHeadBinding((PhilipsTextView) rootView, tvHourTime);
  }
}
