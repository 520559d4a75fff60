/*
 * Binds the live_four_live_list_item layout, whose root is itself a FourLiveView, so both fields
 * point at that one view and no child lookup is needed.
 */
package com.beltevik.philips.iot.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixroto.live.view.FourLiveView;
import com.beltevik.philips.iot.live.R;

public final class LiveFourLiveListItemBinding implements ViewBinding {
  @NonNull
  private final FourLiveView rootView;

  @NonNull
  public final FourLiveView flvItem;

  /**
   * rootView and flvItem receive the same object from bind.
   */
  private LiveFourLiveListItemBinding(@NonNull FourLiveView rootView,
      @NonNull FourLiveView flvItem) {
    this.rootView = rootView;
    this.flvItem = flvItem;
  }

  @Override
  @NonNull
  public FourLiveView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFourLiveListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFourLiveListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_four_live_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFourLiveListItemBinding bind(@NonNull View rootView) {
    // Checks for null explicitly despite the annotation and fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casts the root directly; a layout whose root is another class throws ClassCastException
    // here.
    FourLiveView flvItem = (FourLiveView) rootView;

    return new LiveFourLiveListItemBinding((FourLiveView) rootView, flvItem);
  }
}
