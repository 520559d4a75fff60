/*
 * Binds the guide screen layout, a CoordinatorLayout root with one ViewPager. inflate builds the
 * view tree and passes its root to bind, which finds the pager by id and wraps both in a holder,
 * or throws if the pager is absent.
 */
package com.beltevik.philips.iot.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.beltevik.philips.iot.splash.R;

public final class SplashGuideActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  private SplashGuideActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashGuideActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashGuideActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. The view is attached only by the
    // addView call, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.splash_guide_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashGuideActivityBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a failure always names ":id/viewPager".
    missingId: {
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so another root type throws a ClassCastException.
      return new SplashGuideActivityBinding((CoordinatorLayout) rootView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
