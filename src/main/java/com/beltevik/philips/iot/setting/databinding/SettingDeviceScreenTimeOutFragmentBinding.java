/*
 * Binds the screen time-out layout, whose root is a ScrollView, to seven radio buttons, a
 * RadioGroup and a hint text view held in final public fields. Both inflate overloads create the
 * tree from R.layout.setting_device_screen_time_out_fragment and pass it to bind. bind looks up
 * the nine ids one at a time and throws on the first absent one. The private constructor is
 * reached only from bind after every lookup succeeds, so no field of a returned holder is null.
 */
package com.beltevik.philips.iot.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.setting.R;

public final class SettingDeviceScreenTimeOutFragmentBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot returns a ScrollView and bind's cast requires the layout root
   * to be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RadioButton rbFiveM;

  @NonNull
  public final RadioButton rbFourM;

  @NonNull
  public final RadioButton rbNeverM;

  @NonNull
  public final RadioButton rbOneM;

  @NonNull
  public final RadioButton rbThirtyS;

  @NonNull
  public final RadioButton rbThreeM;

  @NonNull
  public final RadioButton rbTwoM;

  @NonNull
  public final RadioGroup rgLayout;

  @NonNull
  public final PhilipsTextView tvHint;

  private SettingDeviceScreenTimeOutFragmentBinding(@NonNull ScrollView rootView,
      @NonNull RadioButton rbFiveM, @NonNull RadioButton rbFourM, @NonNull RadioButton rbNeverM,
      @NonNull RadioButton rbOneM, @NonNull RadioButton rbThirtyS, @NonNull RadioButton rbThreeM,
      @NonNull RadioButton rbTwoM, @NonNull RadioGroup rgLayout, @NonNull PhilipsTextView tvHint) {
    this.rootView = rootView;
    this.rbFiveM = rbFiveM;
    this.rbFourM = rbFourM;
    this.rbNeverM = rbNeverM;
    this.rbOneM = rbOneM;
    this.rbThirtyS = rbThirtyS;
    this.rbThreeM = rbThreeM;
    this.rbTwoM = rbTwoM;
    this.rgLayout = rgLayout;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingDeviceScreenTimeOutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not generated from a container and the root is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDeviceScreenTimeOutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the explicit addView afterwards needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.setting_device_screen_time_out_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDeviceScreenTimeOutFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in the order the fields are declared, from rb_five_m through tv_hint. If
    // rb_never_m is missing, id holds R.id.rb_never_m when the block is left, and rb_one_m onward
    // is never searched.
    missingId: {
      id = R.id.rb_five_m;
      RadioButton rbFiveM = ViewBindings.findChildViewById(rootView, id);
      if (rbFiveM == null) {
        break missingId;
      }

      id = R.id.rb_four_m;
      RadioButton rbFourM = ViewBindings.findChildViewById(rootView, id);
      if (rbFourM == null) {
        break missingId;
      }

      id = R.id.rb_never_m;
      RadioButton rbNeverM = ViewBindings.findChildViewById(rootView, id);
      if (rbNeverM == null) {
        break missingId;
      }

      id = R.id.rb_one_m;
      RadioButton rbOneM = ViewBindings.findChildViewById(rootView, id);
      if (rbOneM == null) {
        break missingId;
      }

      id = R.id.rb_thirty_s;
      RadioButton rbThirtyS = ViewBindings.findChildViewById(rootView, id);
      if (rbThirtyS == null) {
        break missingId;
      }

      id = R.id.rb_three_m;
      RadioButton rbThreeM = ViewBindings.findChildViewById(rootView, id);
      if (rbThreeM == null) {
        break missingId;
      }

      id = R.id.rb_two_m;
      RadioButton rbTwoM = ViewBindings.findChildViewById(rootView, id);
      if (rbTwoM == null) {
        break missingId;
      }

      id = R.id.rg_layout;
      RadioGroup rgLayout = ViewBindings.findChildViewById(rootView, id);
      if (rgLayout == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      PhilipsTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // Every local here is non-null, which is why the fields can be annotated @NonNull without
      // further checks.
      return new SettingDeviceScreenTimeOutFragmentBinding((ScrollView) rootView, rbFiveM, rbFourM,
          rbNeverM, rbOneM, rbThirtyS, rbThreeM, rbTwoM, rgLayout, tvHint);
    }
    // id is definitely assigned by the time control reaches here, because every break follows an
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
