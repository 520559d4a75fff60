/*
 * Binds the mine_select_device_list_fragment layout: a LinearLayout root holding a load-more list
 * view and a refresh layout. inflate turns the layout into views and hands the root to bind. bind
 * finds both children by id and builds the instance, or throws naming the first one it could not
 * find. Callers can rely on both public fields being non-null.
 */
package com.beltevik.philips.iot.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.LoadMoreRecycler;
import com.ixroto.base.view.RefreshLayout;
import com.beltevik.philips.iot.mine.R;

public final class MineSelectDeviceListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up before rvRefreshLayout, so it is the one reported when both are missing.
   */
  @NonNull
  public final LoadMoreRecycler rvList;

  @NonNull
  public final RefreshLayout rvRefreshLayout;

  private MineSelectDeviceListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LoadMoreRecycler rvList, @NonNull RefreshLayout rvRefreshLayout) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.rvRefreshLayout = rvRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineSelectDeviceListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSelectDeviceListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the LinearLayout root that bind expects;
    // attaching, if asked, happens afterwards through addView.
    View root = inflater.inflate(R.layout.mine_select_device_list_fragment, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineSelectDeviceListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that after a break it still names the view that came
    // back null.
    missingId: {
      id = R.id.rv_list;
      LoadMoreRecycler rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rv_refresh_layout;
      RefreshLayout rvRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvRefreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new MineSelectDeviceListFragmentBinding((LinearLayout) rootView, rvList,
          rvRefreshLayout);
    }
    // Runs only when a lookup failed; the resource name of id is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
