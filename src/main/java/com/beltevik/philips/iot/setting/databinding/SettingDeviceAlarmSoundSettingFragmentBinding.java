/*
 * Binds the alarm sound settings layout to typed fields: it inflates the layout and resolves four
 * radio buttons, a radio group and a RecyclerView beneath its root. Both inflate overloads end in
 * bind. bind looks up each required child by resource ID in a fixed order and throws on the first
 * one it cannot find. A binding that is returned therefore has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltevik.philips.iot.setting.R;

public final class SettingDeviceAlarmSoundSettingFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so the layout's root
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbClose;

  @NonNull
  public final RadioButton rbOne;

  @NonNull
  public final RadioButton rbThree;

  @NonNull
  public final RadioButton rbTwo;

  @NonNull
  public final RecyclerView rgLayout;

  @NonNull
  public final RadioGroup rgRecordModeLayout;

  /**
   * This constructor is private, so a binding exists only once bind has found all six children; it
   * stores the arguments without further checks.
   */
  private SettingDeviceAlarmSoundSettingFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbClose, @NonNull RadioButton rbOne, @NonNull RadioButton rbThree,
      @NonNull RadioButton rbTwo, @NonNull RecyclerView rgLayout,
      @NonNull RadioGroup rgRecordModeLayout) {
    this.rootView = rootView;
    this.rbClose = rbClose;
    this.rbOne = rbOne;
    this.rbThree = rbThree;
    this.rbTwo = rbTwo;
    this.rgLayout = rgLayout;
    this.rgRecordModeLayout = rgRecordModeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingDeviceAlarmSoundSettingFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDeviceAlarmSoundSettingFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from parent
    // while still returning the layout's own root rather than parent. Attaching is then done by
    // hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_device_alarm_sound_setting_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDeviceAlarmSoundSettingFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first missing view.
    // For example, if rb_close is found but rb_one is not, id is R.id.rb_one, the message names
    // it, and rb_three onward are never searched.
    missingId: {
      id = R.id.rb_close;
      RadioButton rbClose = ViewBindings.findChildViewById(rootView, id);
      if (rbClose == null) {
        break missingId;
      }

      id = R.id.rb_one;
      RadioButton rbOne = ViewBindings.findChildViewById(rootView, id);
      if (rbOne == null) {
        break missingId;
      }

      id = R.id.rb_three;
      RadioButton rbThree = ViewBindings.findChildViewById(rootView, id);
      if (rbThree == null) {
        break missingId;
      }

      id = R.id.rb_two;
      RadioButton rbTwo = ViewBindings.findChildViewById(rootView, id);
      if (rbTwo == null) {
        break missingId;
      }

      id = R.id.rg_layout;
      RecyclerView rgLayout = ViewBindings.findChildViewById(rootView, id);
      if (rgLayout == null) {
        break missingId;
      }

      id = R.id.rg_record_mode_layout;
      RadioGroup rgRecordModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rgRecordModeLayout == null) {
        break missingId;
      }

      return new SettingDeviceAlarmSoundSettingFragmentBinding((LinearLayout) rootView, rbClose,
          rbOne, rbThree, rbTwo, rgLayout, rgRecordModeLayout);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception message
    // names the layout child that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
