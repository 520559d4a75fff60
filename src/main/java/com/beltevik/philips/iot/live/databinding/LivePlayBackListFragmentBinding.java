/*
 * Binds the live_play_back_list_fragment layout: inflate builds the tree and passes the root to
 * bind. bind finds five child views by id and keeps them, with the LinearLayout root, in final
 * fields. The first id not found stops bind with an exception, so each field of a returned binding
 * is non-null.
 */
package com.beltevik.philips.iot.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.live.R;

public final class LivePlayBackListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTitleLayout;

  /**
   * bind only finds this RecyclerView; it attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView rvPlayBackList;

  /**
   * tvDate, tvEmpty and tvPlaybackType are all PhilipsTextView, so the views behind tv_date,
   * tv_empty and tv_playback_type must be of that class.
   */
  @NonNull
  public final PhilipsTextView tvDate;

  @NonNull
  public final PhilipsTextView tvEmpty;

  @NonNull
  public final PhilipsTextView tvPlaybackType;

  /**
   * Private, so bind is the only way to build an instance; no checks are made here.
   */
  private LivePlayBackListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTitleLayout, @NonNull RecyclerView rvPlayBackList,
      @NonNull PhilipsTextView tvDate, @NonNull PhilipsTextView tvEmpty,
      @NonNull PhilipsTextView tvPlaybackType) {
    this.rootView = rootView;
    this.llTitleLayout = llTitleLayout;
    this.rvPlayBackList = rvPlayBackList;
    this.tvDate = tvDate;
    this.tvEmpty = tvEmpty;
    this.tvPlaybackType = tvPlaybackType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayBackListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayBackListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_play_back_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayBackListFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ll_title_layout;
      LinearLayout llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.rv_play_back_list;
      RecyclerView rvPlayBackList = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayBackList == null) {
        break missingId;
      }

      id = R.id.tv_date;
      PhilipsTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      PhilipsTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_playback_type;
      PhilipsTextView tvPlaybackType = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaybackType == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with a ClassCastException if the layout's top view has
      // another type.
      return new LivePlayBackListFragmentBinding((LinearLayout) rootView, llTitleLayout,
          rvPlayBackList, tvDate, tvEmpty, tvPlaybackType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
