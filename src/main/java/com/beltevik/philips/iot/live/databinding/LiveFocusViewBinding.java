/*
 * Binds the three zoom control images (add, cut and reset) of the live_focus_view layout under a
 * LinearLayout root. inflate builds the view tree and hands it to bind. bind resolves the images
 * in the order add, cut, reset and constructs the binding only once all three are found. The first
 * absent image aborts with a NullPointerException carrying its resource name, so later images are
 * not looked up.
 */
package com.beltevik.philips.iot.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltevik.philips.iot.live.R;

public final class LiveFocusViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivZoomAdd;

  @NonNull
  public final ImageView ivZoomCut;

  @NonNull
  public final ImageView ivZoomReset;

  private LiveFocusViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivZoomAdd,
      @NonNull ImageView ivZoomCut, @NonNull ImageView ivZoomReset) {
    this.rootView = rootView;
    this.ivZoomAdd = ivZoomAdd;
    this.ivZoomCut = ivZoomCut;
    this.ivZoomReset = ivZoomReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFocusViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and never attaches, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFocusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_focus_view, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFocusViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it identifies the absent view. For
    // example, if iv_zoom_cut is missing, id is R.id.iv_zoom_cut and iv_zoom_reset is never
    // searched.
    missingId: {
      id = R.id.iv_zoom_add;
      ImageView ivZoomAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomAdd == null) {
        break missingId;
      }

      id = R.id.iv_zoom_cut;
      ImageView ivZoomCut = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomCut == null) {
        break missingId;
      }

      id = R.id.iv_zoom_reset;
      ImageView ivZoomReset = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomReset == null) {
        break missingId;
      }

      return new LiveFocusViewBinding((LinearLayout) rootView, ivZoomAdd, ivZoomCut, ivZoomReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
