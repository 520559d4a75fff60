/*
 * Gives typed, non-null references to the four child views of the news_news_fragment layout plus
 * its LinearLayout root, so callers skip repeated id lookups. Both inflate overloads create the
 * layout detached, add the root to the parent when asked, and pass it to bind. bind resolves each
 * required id in a fixed order and fails fast on the first one it cannot find. The final fields
 * are set once by the private constructor, so the binding reflects the view tree at bind time.
 */
package com.beltevik.philips.iot.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.RefreshLayout;
import com.beltevik.philips.iot.news.R;

public final class NewsNewsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space emptyBottom;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final RefreshLayout rlRefreshLayout;

  @NonNull
  public final RecyclerView ryvList;

  private NewsNewsFragmentBinding(@NonNull LinearLayout rootView, @NonNull Space emptyBottom,
      @NonNull RelativeLayout rlEmpty, @NonNull RefreshLayout rlRefreshLayout,
      @NonNull RecyclerView ryvList) {
    this.rootView = rootView;
    this.emptyBottom = emptyBottom;
    this.rlEmpty = rlEmpty;
    this.rlRefreshLayout = rlRefreshLayout;
    this.ryvList = ryvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsNewsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and receives no layout
    // params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsNewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent instead of
    // the new root; with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.news_news_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsNewsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.empty_bottom;
      Space emptyBottom = ViewBindings.findChildViewById(rootView, id);
      if (emptyBottom == null) {
        break missingId;
      }

      id = R.id.rl_empty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = R.id.rl_refresh_layout;
      RefreshLayout rlRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlRefreshLayout == null) {
        break missingId;
      }

      id = R.id.ryv_list;
      RecyclerView ryvList = ViewBindings.findChildViewById(rootView, id);
      if (ryvList == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; binding any other kind of root throws
      // ClassCastException here.
      return new NewsNewsFragmentBinding((LinearLayout) rootView, emptyBottom, rlEmpty,
          rlRefreshLayout, ryvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of whichever id was last assigned before the
    // break, not its raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
