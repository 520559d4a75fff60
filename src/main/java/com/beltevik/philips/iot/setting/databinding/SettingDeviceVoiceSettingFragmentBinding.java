/*
 * Wraps the voice settings layout, with two seek bars and four text views each reached through a
 * typed final field. inflate builds the view tree from the layout resource and passes it to bind,
 * and bind is also the entry point for a view inflated elsewhere. bind finds the six views in
 * order and fails on the first one absent.
 */
package com.beltevik.philips.iot.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.setting.R;

public final class SettingDeviceVoiceSettingFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar skMic;

  @NonNull
  public final SeekBar skVoice;

  @NonNull
  public final PhilipsTextView tvMicVoice;

  @NonNull
  public final PhilipsTextView tvMidVolume;

  @NonNull
  public final PhilipsTextView tvSpVoice;

  @NonNull
  public final PhilipsTextView tvVoiceVolume;

  /**
   * Reached only from bind after all six lookups succeeded.
   */
  private SettingDeviceVoiceSettingFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar skMic, @NonNull SeekBar skVoice, @NonNull PhilipsTextView tvMicVoice,
      @NonNull PhilipsTextView tvMidVolume, @NonNull PhilipsTextView tvSpVoice,
      @NonNull PhilipsTextView tvVoiceVolume) {
    this.rootView = rootView;
    this.skMic = skMic;
    this.skVoice = skVoice;
    this.tvMicVoice = tvMicVoice;
    this.tvMidVolume = tvMidVolume;
    this.tvSpVoice = tvSpVoice;
    this.tvVoiceVolume = tvVoiceVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingDeviceVoiceSettingFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDeviceVoiceSettingFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself; the optional attach
    // follows as a separate step.
    View root = inflater.inflate(R.layout.setting_device_voice_setting_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDeviceVoiceSettingFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    // The order below decides which id an error names: if both sk_mic and tv_sp_voice are missing,
    // only sk_mic is reported because the block is left at that first check.
    missingId: {
      id = R.id.sk_mic;
      SeekBar skMic = ViewBindings.findChildViewById(rootView, id);
      if (skMic == null) {
        break missingId;
      }

      id = R.id.sk_voice;
      SeekBar skVoice = ViewBindings.findChildViewById(rootView, id);
      if (skVoice == null) {
        break missingId;
      }

      id = R.id.tv_mic_voice;
      PhilipsTextView tvMicVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvMicVoice == null) {
        break missingId;
      }

      id = R.id.tv_mid_volume;
      PhilipsTextView tvMidVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvMidVolume == null) {
        break missingId;
      }

      id = R.id.tv_sp_voice;
      PhilipsTextView tvSpVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvSpVoice == null) {
        break missingId;
      }

      id = R.id.tv_voice_volume;
      PhilipsTextView tvVoiceVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceVolume == null) {
        break missingId;
      }

      // The root view is cast to LinearLayout, so bind accepts only a view whose root has that
      // type.
      return new SettingDeviceVoiceSettingFragmentBinding((LinearLayout) rootView, skMic, skVoice,
          tvMicVoice, tvMidVolume, tvSpVoice, tvVoiceVolume);
    }
    // Converts the integer id into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
