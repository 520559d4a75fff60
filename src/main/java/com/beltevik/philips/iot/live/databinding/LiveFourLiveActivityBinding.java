/*
 * Binds the live_four_live_activity layout: a LinearLayout root holding one FrameLayout at
 * fl_fragment_container. The inflate overloads build the tree and call bind, which requires that
 * frame to exist before constructing the binding.
 */
package com.beltevik.philips.iot.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltevik.philips.iot.live.R;

public final class LiveFourLiveActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The frame carries the fl_fragment_container id that bind searched for, so code using that id
   * reaches this same view.
   */
  @NonNull
  public final FrameLayout flFragmentContainer;

  private LiveFourLiveActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFragmentContainer) {
    this.rootView = rootView;
    this.flFragmentContainer = flFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFourLiveActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFourLiveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that the code below controls attaching; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.live_four_live_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFourLiveActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.fl_fragment_container;
      // findChildViewById searches beneath the root, not the root itself, so the frame must be a
      // descendant of the LinearLayout.
      FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      return new LiveFourLiveActivityBinding((LinearLayout) rootView, flFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
