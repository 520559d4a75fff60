/*
 * Wraps a layout whose LinearLayout root holds one required button, btn_setting. inflate builds
 * the view tree and bind resolves the button, so a binding only exists when that button is
 * present.
 */
package com.beltevik.philips.iot.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltevik.philips.iot.add.R;

public final class AddLocationSettingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSetting;

  private AddLocationSettingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSetting) {
    this.rootView = rootView;
    this.btnSetting = btnSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the second overload never touches a
   * parent.
   */
  @NonNull
  public static AddLocationSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params from it even though the view is not
   * attached here; attaching happens afterwards through addView.
   */
  @NonNull
  public static AddLocationSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_location_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddLocationSettingActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup there is a single way to fail: if btn_setting is absent, id still
      // holds it and the code after the block reports it.
      id = R.id.btn_setting;
      AppCompatButton btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      return new AddLocationSettingActivityBinding((LinearLayout) rootView, btnSetting);
    }
    // A missing button ends in a NullPointerException carrying the resource name, never in a
    // binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
