/*
 * Binds the live_normal_menu_layout layout: inflate builds the view tree and hands its root to
 * bind. bind finds four TextViews by id and stores them, with the LinearLayout root, in final
 * fields. It throws on the first id it cannot find, so a returned binding never holds a null
 * field.
 */
package com.beltevik.philips.iot.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltevik.philips.iot.live.R;

public final class LiveNormalMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCalibration;

  @NonNull
  public final TextView tvFlip;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvPtz;

  /**
   * Private, so bind is the only way to build an instance; no checks are made here.
   */
  private LiveNormalMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCalibration, @NonNull TextView tvFlip, @NonNull TextView tvLight,
      @NonNull TextView tvPtz) {
    this.rootView = rootView;
    this.tvCalibration = tvCalibration;
    this.tvFlip = tvFlip;
    this.tvLight = tvLight;
    this.tvPtz = tvPtz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveNormalMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and calls addView itself when attachToParent is true,
   * which requires a non-null parent in that case.
   */
  @NonNull
  public static LiveNormalMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_normal_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveNormalMenuLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tv_calibration;
      TextView tvCalibration = ViewBindings.findChildViewById(rootView, id);
      if (tvCalibration == null) {
        break missingId;
      }

      id = R.id.tv_flip;
      TextView tvFlip = ViewBindings.findChildViewById(rootView, id);
      if (tvFlip == null) {
        break missingId;
      }

      id = R.id.tv_light;
      TextView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tv_ptz;
      TextView tvPtz = ViewBindings.findChildViewById(rootView, id);
      if (tvPtz == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. A layout whose top view is another type fails here with a
      // ClassCastException rather than the missing-view error.
      return new LiveNormalMenuLayoutBinding((LinearLayout) rootView, tvCalibration, tvFlip, tvLight,
          tvPtz);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
