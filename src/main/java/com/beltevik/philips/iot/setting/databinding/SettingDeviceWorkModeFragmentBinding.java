/*
 * Binds the work-mode settings layout: a radio group, two radio buttons and two text views. The
 * inflate overloads build the tree from the layout resource and pass it to bind, which finds the
 * five views in order and either constructs the object or throws naming the first absent id.
 * Callers read the controls through the public final fields and the root through getRoot.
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

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.setting.R;

public final class SettingDeviceWorkModeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbAlwaysWorkMode;

  @NonNull
  public final RadioButton rbLowPowerMode;

  @NonNull
  public final RadioGroup rgLayout;

  @NonNull
  public final PhilipsTextView tvAlwaysWorkMode;

  @NonNull
  public final PhilipsTextView tvLowPowerMode;

  /**
   * Private; instances come only from bind, which has already confirmed each view exists.
   */
  private SettingDeviceWorkModeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbAlwaysWorkMode, @NonNull RadioButton rbLowPowerMode,
      @NonNull RadioGroup rgLayout, @NonNull PhilipsTextView tvAlwaysWorkMode,
      @NonNull PhilipsTextView tvLowPowerMode) {
    this.rootView = rootView;
    this.rbAlwaysWorkMode = rbAlwaysWorkMode;
    this.rbLowPowerMode = rbLowPowerMode;
    this.rgLayout = rgLayout;
    this.tvAlwaysWorkMode = tvAlwaysWorkMode;
    this.tvLowPowerMode = tvLowPowerMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingDeviceWorkModeFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDeviceWorkModeFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params; attachToRoot false makes
    // inflate return the root itself.
    View root = inflater.inflate(R.layout.setting_device_work_mode_fragment, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDeviceWorkModeFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    // With rb_always_work_mode and rb_low_power_mode found but rg_layout missing, the block exits
    // at the third check, id is R.id.rg_layout, and neither text view is looked up.
    missingId: {
      id = R.id.rb_always_work_mode;
      // The search covers all descendants of rootView, so views nested at any depth are found.
      RadioButton rbAlwaysWorkMode = ViewBindings.findChildViewById(rootView, id);
      if (rbAlwaysWorkMode == null) {
        break missingId;
      }

      id = R.id.rb_low_power_mode;
      RadioButton rbLowPowerMode = ViewBindings.findChildViewById(rootView, id);
      if (rbLowPowerMode == null) {
        break missingId;
      }

      id = R.id.rg_layout;
      RadioGroup rgLayout = ViewBindings.findChildViewById(rootView, id);
      if (rgLayout == null) {
        break missingId;
      }

      id = R.id.tv_always_work_mode;
      PhilipsTextView tvAlwaysWorkMode = ViewBindings.findChildViewById(rootView, id);
      if (tvAlwaysWorkMode == null) {
        break missingId;
      }

      id = R.id.tv_low_power_mode;
      PhilipsTextView tvLowPowerMode = ViewBindings.findChildViewById(rootView, id);
      if (tvLowPowerMode == null) {
        break missingId;
      }

      // All five views exist at this point; the root must also be a LinearLayout for the cast to
      // succeed.
      return new SettingDeviceWorkModeFragmentBinding((LinearLayout) rootView, rbAlwaysWorkMode,
          rbLowPowerMode, rgLayout, tvAlwaysWorkMode, tvLowPowerMode);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
