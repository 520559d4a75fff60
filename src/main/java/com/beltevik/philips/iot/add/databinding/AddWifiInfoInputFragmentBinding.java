/*
 * Binds the add_wifi_info_input_fragment layout and exposes its SSID and password edit views, next
 * button, two tip texts and switch-wifi text as final fields. inflate turns the layout into views
 * and calls bind. bind resolves the six children by id in a fixed order and builds the instance
 * only when all of them are present. Any absent id ends bind with a NullPointerException whose
 * message carries that id's resource name.
 */
package com.beltevik.philips.iot.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.ixroto.base.view.edit.CustomEditView;
import com.beltevik.philips.iot.add.R;

public final class AddWifiInfoInputFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhilipsTextView btnNext;

  @NonNull
  public final PhilipsTextView editTip1;

  @NonNull
  public final PhilipsTextView editTip2;

  /**
   * Both edit fields use CustomEditView; the lookup takes its type from the local variable, so the
   * view under each id must be of that class or the assignment throws a ClassCastException.
   */
  @NonNull
  public final CustomEditView etInputPwd;

  @NonNull
  public final CustomEditView etInputSsid;

  @NonNull
  public final PhilipsTextView tvSwitchWifi;

  private AddWifiInfoInputFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull PhilipsTextView btnNext, @NonNull PhilipsTextView editTip1,
      @NonNull PhilipsTextView editTip2, @NonNull CustomEditView etInputPwd,
      @NonNull CustomEditView etInputSsid, @NonNull PhilipsTextView tvSwitchWifi) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.editTip1 = editTip1;
    this.editTip2 = editTip2;
    this.etInputPwd = etInputPwd;
    this.etInputSsid = etInputSsid;
    this.tvSwitchWifi = tvSwitchWifi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddWifiInfoInputFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddWifiInfoInputFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout parameters; attaching happens through addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.add_wifi_info_input_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddWifiInfoInputFragmentBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    // id is updated before each lookup, so when a break fires it still holds the id that failed.
    missingId: {
      id = R.id.btn_next;
      PhilipsTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edit_tip_1;
      PhilipsTextView editTip1 = ViewBindings.findChildViewById(rootView, id);
      if (editTip1 == null) {
        break missingId;
      }

      id = R.id.edit_tip_2;
      PhilipsTextView editTip2 = ViewBindings.findChildViewById(rootView, id);
      if (editTip2 == null) {
        break missingId;
      }

      // The password field is checked before the SSID field, so when both are absent the error
      // names et_input_pwd.
      id = R.id.et_input_pwd;
      CustomEditView etInputPwd = ViewBindings.findChildViewById(rootView, id);
      if (etInputPwd == null) {
        break missingId;
      }

      id = R.id.et_input_ssid;
      CustomEditView etInputSsid = ViewBindings.findChildViewById(rootView, id);
      if (etInputSsid == null) {
        break missingId;
      }

      id = R.id.tv_switch_wifi;
      PhilipsTextView tvSwitchWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchWifi == null) {
        break missingId;
      }

      return new AddWifiInfoInputFragmentBinding((LinearLayout) rootView, btnNext, editTip1,
          editTip2, etInputPwd, etInputSsid, tvSwitchWifi);
    }
    // Example: if only tv_switch_wifi is missing, the five earlier lookups succeed, id ends at
    // R.id.tv_switch_wifi, and the message ends with id/tv_switch_wifi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
