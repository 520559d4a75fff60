/*
 * Binds the live_live_menu_page layout, whose only view is a RecyclerView root. bind rejects null
 * and casts the root, so rvPage and getRoot return the same list, and callers set its adapter and
 * layout manager through either one.
 */
package com.beltevik.philips.iot.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beltevik.philips.iot.live.R;

public final class LiveLiveMenuPageBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvPage;

  private LiveLiveMenuPageBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvPage) {
    this.rootView = rootView;
    this.rvPage = rvPage;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLiveMenuPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveLiveMenuPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_live_menu_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveLiveMenuPageBinding bind(@NonNull View rootView) {
    // Without this check a null argument would reach the cast and the constructor unreported. With
    // it, the failure carries the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is done, because the list is the layout's root. A root of any other type makes
    // this cast throw ClassCastException.
    RecyclerView rvPage = (RecyclerView) rootView;

    return new LiveLiveMenuPageBinding((RecyclerView) rootView, rvPage);
  }
}
