/*
 * Binds the main_share_device_list_fragment layout: a FrameLayout root holding two custom views.
 * inflate creates the tree and calls bind. bind resolves lmr_list and rl_refresh_layout by id,
 * throws naming whichever is absent first, and otherwise stores both with the root as final
 * fields.
 */
package com.beltevik.philips.iot.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.LoadMoreRecycler;
import com.ixroto.base.view.RefreshLayout;
import com.beltevik.philips.iot.main.R;

public final class MainShareDeviceListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadMoreRecycler lmrList;

  @NonNull
  public final RefreshLayout rlRefreshLayout;

  private MainShareDeviceListFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LoadMoreRecycler lmrList, @NonNull RefreshLayout rlRefreshLayout) {
    this.rootView = rootView;
    this.lmrList = lmrList;
    this.rlRefreshLayout = rlRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainShareDeviceListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainShareDeviceListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the layout's own root, with parent supplying
    // layout parameters. attachToParent true needs a non-null parent because addView is called on
    // it.
    View root = inflater.inflate(R.layout.main_share_device_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainShareDeviceListFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a null result leaves the absent view's id in place for the
    // message. lmr_list is checked first, so it is named if both are absent.
    missingId: {
      id = R.id.lmr_list;
      LoadMoreRecycler lmrList = ViewBindings.findChildViewById(rootView, id);
      if (lmrList == null) {
        break missingId;
      }

      id = R.id.rl_refresh_layout;
      RefreshLayout rlRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlRefreshLayout == null) {
        break missingId;
      }

      // The cast needs the root passed in to be a FrameLayout, or it throws ClassCastException.
      return new MainShareDeviceListFragmentBinding((FrameLayout) rootView, lmrList,
          rlRefreshLayout);
    }
    // Reached only through a break. getResourceName expands the remaining id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
