/*
 * Binds the picture detection level menu layout to typed fields. Both inflate overloads build the
 * view tree from the layout resource and hand its root to bind. bind looks up the three radio
 * buttons and the radio group by id and wraps them, with the root, in one immutable holder. A
 * caller that already has an inflated root can call bind directly and gets the same checks.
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

public final class SettingPictureDetectionLevelMenuDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbHeight;

  @NonNull
  public final RadioButton rbLow;

  @NonNull
  public final RadioButton rbMiddle;

  @NonNull
  public final RadioGroup rgLayout;

  private SettingPictureDetectionLevelMenuDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbHeight, @NonNull RadioButton rbLow, @NonNull RadioButton rbMiddle,
      @NonNull RadioGroup rgLayout) {
    this.rootView = rootView;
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
  public static SettingPictureDetectionLevelMenuDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingPictureDetectionLevelMenuDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that the inflater can build layout params
    // from it without adding the view. Attaching is then done by hand, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_picture_detection_level_menu_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingPictureDetectionLevelMenuDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block runs the lookups in order and leaves at the first one that returns null.
    // At that point id still holds the id of the failed lookup, so the exception names only the
    // first missing view. For example, a layout lacking both rb_low and rb_middle reports
    // ":id/rb_low".
    missingId: {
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

      // This line is reached only after all four lookups have found a view.
      return new SettingPictureDetectionLevelMenuDialogFragmentBinding((LinearLayout) rootView,
          rbHeight, rbLow, rbMiddle, rgLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
