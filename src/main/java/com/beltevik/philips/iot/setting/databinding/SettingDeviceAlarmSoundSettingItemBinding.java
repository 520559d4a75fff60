/*
 * Binds a one-row layout whose only required child is a radio button. inflate creates the row's
 * view, and bind finds the radio button by ID beneath the root. If the button is absent, bind
 * throws with its resource name.
 */
package com.beltevik.philips.iot.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltevik.philips.iot.setting.R;

public final class SettingDeviceAlarmSoundSettingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbAlarmSound;

  private SettingDeviceAlarmSoundSettingItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbAlarmSound) {
    this.rootView = rootView;
    this.rbAlarmSound = rbAlarmSound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingDeviceAlarmSoundSettingItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the row's root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDeviceAlarmSoundSettingItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false yields parent-based layout parameters but
    // returns the row's root. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.setting_device_alarm_sound_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDeviceAlarmSoundSettingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so a break here always reports rb_alarm_sound.
      id = R.id.rb_alarm_sound;
      RadioButton rbAlarmSound = ViewBindings.findChildViewById(rootView, id);
      if (rbAlarmSound == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout.
      return new SettingDeviceAlarmSoundSettingItemBinding((LinearLayout) rootView, rbAlarmSound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
