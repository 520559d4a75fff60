/*
 * Binds the picture detection menu layout, a radio group holding two radio buttons, to final
 * fields. Either inflate builds the tree from the layout resource and passes its root to bind.
 * bind finds each child by id, in a fixed order, and returns one holder or throws naming the first
 * id it could not find.
 */
package com.beltevik.philips.iot.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltevik.philips.iot.setting.R;

public final class SettingPictureDetectionMenuDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbHumanoidDetection;

  @NonNull
  public final RadioButton rbMoveDetection;

  @NonNull
  public final RadioGroup rgLayout;

  private SettingPictureDetectionMenuDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbHumanoidDetection, @NonNull RadioButton rbMoveDetection,
      @NonNull RadioGroup rgLayout) {
    this.rootView = rootView;
    this.rbHumanoidDetection = rbHumanoidDetection;
    this.rbMoveDetection = rbMoveDetection;
    this.rgLayout = rgLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingPictureDetectionMenuDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingPictureDetectionMenuDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attachToRoot is false. The explicit
    // addView below does the attaching and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.setting_picture_detection_menu_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingPictureDetectionMenuDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it identifies the failed one. If
    // rb_move_detection is absent, the message ends in ":id/rb_move_detection" and rg_layout is
    // never searched.
    missingId: {
      id = R.id.rb_humanoid_detection;
      RadioButton rbHumanoidDetection = ViewBindings.findChildViewById(rootView, id);
      if (rbHumanoidDetection == null) {
        break missingId;
      }

      id = R.id.rb_move_detection;
      RadioButton rbMoveDetection = ViewBindings.findChildViewById(rootView, id);
      if (rbMoveDetection == null) {
        break missingId;
      }

      id = R.id.rg_layout;
      RadioGroup rgLayout = ViewBindings.findChildViewById(rootView, id);
      if (rgLayout == null) {
        break missingId;
      }

      // The casts and the constructor run only when every lookup returned non-null, so no field of
      // the holder is ever null.
      return new SettingPictureDetectionMenuDialogFragmentBinding((LinearLayout) rootView,
          rbHumanoidDetection, rbMoveDetection, rgLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
