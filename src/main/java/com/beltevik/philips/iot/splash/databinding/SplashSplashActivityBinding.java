/*
 * Wraps the splash screen layout, whose RelativeLayout root has no child looked up by id. inflate
 * builds the tree and passes its root to bind, which only checks for null and casts the root.
 */
package com.beltevik.philips.iot.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beltevik.philips.iot.splash.R;

public final class SplashSplashActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private SplashSplashActivityBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashSplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashSplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only as the layout params source here, and attachToParent true requires it
    // to be non-null for addView.
    View root = inflater.inflate(R.layout.splash_splash_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashSplashActivityBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is bind's only guard against a missing root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SplashSplashActivityBinding((RelativeLayout) rootView);
  }
}
