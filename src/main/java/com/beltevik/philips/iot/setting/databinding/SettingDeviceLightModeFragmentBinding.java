/*
 * Binds the light mode settings layout. After inflating, it resolves three radio buttons, three
 * relative layouts and three PhilipsTextViews beneath the root. inflate delegates to bind, which
 * looks each child up by resource ID in declaration order. bind throws on the first one missing,
 * naming it by resource name, so any returned binding holds all nine views.
 */
package com.beltevik.philips.iot.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.setting.R;

public final class SettingDeviceLightModeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each radio button is held as a separate field; nothing in this class links their checked
   * states.
   */
  @NonNull
  public final RadioButton cbAiLight;

  @NonNull
  public final RadioButton cbAllColorLight;

  @NonNull
  public final RadioButton cbBlackWhiteLight;

  /**
   * The three RelativeLayout fields are found beneath the root by their own IDs, so they are
   * containers nested inside rootView.
   */
  @NonNull
  public final RelativeLayout rlAiLightLayout;

  @NonNull
  public final RelativeLayout rlAllColorLayout;

  @NonNull
  public final RelativeLayout rlBlackWhiteLayout;

  @NonNull
  public final PhilipsTextView tvAiLight;

  @NonNull
  public final PhilipsTextView tvAllColorLight;

  @NonNull
  public final PhilipsTextView tvBlackWhiteLight;

  /**
   * This constructor is private, so a binding exists only once bind has located all nine children;
   * the arguments are stored as given.
   */
  private SettingDeviceLightModeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton cbAiLight, @NonNull RadioButton cbAllColorLight,
      @NonNull RadioButton cbBlackWhiteLight, @NonNull RelativeLayout rlAiLightLayout,
      @NonNull RelativeLayout rlAllColorLayout, @NonNull RelativeLayout rlBlackWhiteLayout,
      @NonNull PhilipsTextView tvAiLight, @NonNull PhilipsTextView tvAllColorLight,
      @NonNull PhilipsTextView tvBlackWhiteLight) {
    this.rootView = rootView;
    this.cbAiLight = cbAiLight;
    this.cbAllColorLight = cbAllColorLight;
    this.cbBlackWhiteLight = cbBlackWhiteLight;
    this.rlAiLightLayout = rlAiLightLayout;
    this.rlAllColorLayout = rlAllColorLayout;
    this.rlBlackWhiteLayout = rlBlackWhiteLayout;
    this.tvAiLight = tvAiLight;
    this.tvAllColorLight = tvAllColorLight;
    this.tvBlackWhiteLight = tvBlackWhiteLight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingDeviceLightModeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDeviceLightModeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false yields parent-based layout parameters while
    // returning the layout's root instead of parent. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.setting_device_light_mode_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDeviceLightModeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before its lookup, so a break leaves id on the failing view. For
    // example, if the three radio buttons and rl_ai_light_layout are found but rl_all_color_layout
    // is not, the message names rl_all_color_layout and the remaining four are skipped.
    missingId: {
      id = R.id.cb_ai_light;
      RadioButton cbAiLight = ViewBindings.findChildViewById(rootView, id);
      if (cbAiLight == null) {
        break missingId;
      }

      id = R.id.cb_all_color_light;
      RadioButton cbAllColorLight = ViewBindings.findChildViewById(rootView, id);
      if (cbAllColorLight == null) {
        break missingId;
      }

      id = R.id.cb_black_white_light;
      RadioButton cbBlackWhiteLight = ViewBindings.findChildViewById(rootView, id);
      if (cbBlackWhiteLight == null) {
        break missingId;
      }

      id = R.id.rl_ai_light_layout;
      RelativeLayout rlAiLightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlAiLightLayout == null) {
        break missingId;
      }

      id = R.id.rl_all_color_layout;
      RelativeLayout rlAllColorLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlAllColorLayout == null) {
        break missingId;
      }

      id = R.id.rl_black_white_layout;
      RelativeLayout rlBlackWhiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlBlackWhiteLayout == null) {
        break missingId;
      }

      id = R.id.tv_ai_light;
      PhilipsTextView tvAiLight = ViewBindings.findChildViewById(rootView, id);
      if (tvAiLight == null) {
        break missingId;
      }

      id = R.id.tv_all_color_light;
      PhilipsTextView tvAllColorLight = ViewBindings.findChildViewById(rootView, id);
      if (tvAllColorLight == null) {
        break missingId;
      }

      id = R.id.tv_black_white_light;
      PhilipsTextView tvBlackWhiteLight = ViewBindings.findChildViewById(rootView, id);
      if (tvBlackWhiteLight == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a LinearLayout.
      return new SettingDeviceLightModeFragmentBinding((LinearLayout) rootView, cbAiLight,
          cbAllColorLight, cbBlackWhiteLight, rlAiLightLayout, rlAllColorLayout, rlBlackWhiteLayout,
          tvAiLight, tvAllColorLight, tvBlackWhiteLight);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
