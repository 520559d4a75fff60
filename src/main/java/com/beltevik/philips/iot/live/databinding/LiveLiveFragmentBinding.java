/*
 * Binds the live_live_fragment layout, whose root FrameLayout is itself the fragment container.
 * bind therefore needs no child lookups. It only checks for null and casts, and the same view
 * object is returned by getRoot and held in flFragmentContainer.
 */
package com.beltevik.philips.iot.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beltevik.philips.iot.live.R;

public final class LiveLiveFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flFragmentContainer;

  private LiveLiveFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flFragmentContainer) {
    this.rootView = rootView;
    this.flFragmentContainer = flFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLiveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveLiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_live_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveLiveFragmentBinding bind(@NonNull View rootView) {
    // The explicit check makes a null argument fail with the message "rootView" before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and the container are one object, so it is stored in both fields, and anything
    // added to flFragmentContainer is added to the root.
    FrameLayout flFragmentContainer = (FrameLayout) rootView;

    // The cast throws ClassCastException if the inflated root is not a FrameLayout.
    return new LiveLiveFragmentBinding((FrameLayout) rootView, flFragmentContainer);
  }
}
