/*
 * Binds the move-detection menu layout, holding four radio buttons and their radio group as final
 * fields over a LinearLayout root. Both inflate overloads end in bind, which looks the five ids up
 * in a fixed order and either builds the object or throws for the first missing one. Callers reach
 * the buttons and group directly through the fields.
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

public final class SettingMoveDetectionMenuDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbClose;

  @NonNull
  public final RadioButton rbHeight;

  @NonNull
  public final RadioButton rbLow;

  @NonNull
  public final RadioButton rbMiddle;

  @NonNull
  public final RadioGroup rgLayout;

  /**
   * Reached only from bind, so none of the six arguments is null.
   */
  private SettingMoveDetectionMenuDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbClose, @NonNull RadioButton rbHeight, @NonNull RadioButton rbLow,
      @NonNull RadioButton rbMiddle, @NonNull RadioGroup rgLayout) {
    this.rootView = rootView;
    this.rbClose = rbClose;
    this.rbHeight = rbHeight;
    this.rbLow = rbLow;
    this.rbMiddle = rbMiddle;
    this.rgLayout = rgLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingMoveDetectionMenuDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and false for attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingMoveDetectionMenuDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the root itself; the parent, if any, only provides
    // layout params.
    View root = inflater.inflate(R.layout.setting_move_detection_menu_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingMoveDetectionMenuDialogFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    // Because rg_layout is checked last, a layout missing both rb_low and rg_layout reports
    // rb_low: the block exits at the third check with id set to R.id.rb_low.
    missingId: {
      id = R.id.rb_close;
      RadioButton rbClose = ViewBindings.findChildViewById(rootView, id);
      if (rbClose == null) {
        break missingId;
      }

      id = R.id.rb_height;
      RadioButton rbHeight = ViewBindings.findChildViewById(rootView, id);
      if (rbHeight == null) {
        break missingId;
      }

      id = R.id.rb_low;
      RadioButton rbLow = ViewBindings.findChildViewById(rootView, id);
      if (rbLow == null) {
        break missingId;
      }

      id = R.id.rb_middle;
      RadioButton rbMiddle = ViewBindings.findChildViewById(rootView, id);
      if (rbMiddle == null) {
        break missingId;
      }

      id = R.id.rg_layout;
      RadioGroup rgLayout = ViewBindings.findChildViewById(rootView, id);
      if (rgLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SettingMoveDetectionMenuDialogFragmentBinding((LinearLayout) rootView, rbClose,
          rbHeight, rbLow, rbMiddle, rgLayout);
    }
    // The exception message carries the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
