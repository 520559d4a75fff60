/*
 * Binds the live_live_activity layout, a RelativeLayout that contains a fragment container frame
 * and an included title bar. bind finds both children by id. It wraps the title view in its own
 * TitleLayoutBinding so that callers reach the title's widgets through the nested binding, not as
 * direct fields.
 */
package com.beltevik.philips.iot.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltevik.philips.iot.base.databinding.TitleLayoutBinding;
import com.beltevik.philips.iot.live.R;

public final class LiveLiveActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final TitleLayoutBinding title;

  private LiveLiveActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flFragmentContainer, @NonNull TitleLayoutBinding title) {
    this.rootView = rootView;
    this.flFragmentContainer = flFragmentContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLiveActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveLiveActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that the inflater returns the layout's root itself. addView then
    // attaches it only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.live_live_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveLiveActivityBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.fl_fragment_container;
      FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.title;
      // The title child is fetched as a plain View, because its widgets are reached through the
      // nested binding created next, not through this reference.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Any exception from TitleLayoutBinding.bind is not caught, so it leaves this method as is
      // rather than through the missing-id message below.
      TitleLayoutBinding binding_title = TitleLayoutBinding.bind(title);

      // The cast expects the layout's root to be a RelativeLayout.
      return new LiveLiveActivityBinding((RelativeLayout) rootView, flFragmentContainer,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
