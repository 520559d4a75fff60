/*
 * Binds the views of the mine_select_device_activity layout: a RelativeLayout root holding a frame
 * container, two line views, two radio buttons and their radio group. Both inflate overloads end
 * in bind, which looks up each required child by id. It builds an instance only when all six are
 * found; otherwise it throws with the missing view's resource name. Because the constructor is
 * private and bind checks every lookup, every public field is non-null once an instance exists.
 */
package com.beltevik.philips.iot.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltevik.philips.iot.mine.R;

public final class MineSelectDeviceActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view handed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final View lineMyDevice;

  @NonNull
  public final View lineShareDevice;

  @NonNull
  public final AppCompatRadioButton rbMyDevice;

  @NonNull
  public final AppCompatRadioButton rbShareDevice;

  @NonNull
  public final RadioGroup rgDevice;

  /**
   * Private so that instances come only from bind, after each view has been checked for null.
   */
  private MineSelectDeviceActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flFragmentContainer, @NonNull View lineMyDevice,
      @NonNull View lineShareDevice, @NonNull AppCompatRadioButton rbMyDevice,
      @NonNull AppCompatRadioButton rbShareDevice, @NonNull RadioGroup rgDevice) {
    this.rootView = rootView;
    this.flFragmentContainer = flFragmentContainer;
    this.lineMyDevice = lineMyDevice;
    this.lineShareDevice = lineShareDevice;
    this.rbMyDevice = rbMyDevice;
    this.rbShareDevice = rbShareDevice;
    this.rgDevice = rgDevice;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers get the root without
   * a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout's root attributes get no parent-generated layout params and
   * the returned view is detached.
   */
  @NonNull
  public static MineSelectDeviceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSelectDeviceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false so the inflater returns the layout root itself, which bind
    // needs; with attach true it would return the parent instead.
    View root = inflater.inflate(R.layout.mine_select_device_activity, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineSelectDeviceActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so if several views are missing only the first is reported; with
    // both fl_fragment_container and rg_device absent, the message names fl_fragment_container.
    missingId: {
      id = R.id.fl_fragment_container;
      FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.line_my_device;
      View lineMyDevice = ViewBindings.findChildViewById(rootView, id);
      if (lineMyDevice == null) {
        break missingId;
      }

      id = R.id.line_share_device;
      View lineShareDevice = ViewBindings.findChildViewById(rootView, id);
      if (lineShareDevice == null) {
        break missingId;
      }

      id = R.id.rb_my_device;
      AppCompatRadioButton rbMyDevice = ViewBindings.findChildViewById(rootView, id);
      if (rbMyDevice == null) {
        break missingId;
      }

      id = R.id.rb_share_device;
      AppCompatRadioButton rbShareDevice = ViewBindings.findChildViewById(rootView, id);
      if (rbShareDevice == null) {
        break missingId;
      }

      id = R.id.rg_device;
      RadioGroup rgDevice = ViewBindings.findChildViewById(rootView, id);
      if (rgDevice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when all six
      // children were found.
      return new MineSelectDeviceActivityBinding((RelativeLayout) rootView, flFragmentContainer,
          lineMyDevice, lineShareDevice, rbMyDevice, rbShareDevice, rgDevice);
    }
    // Reached only through a break, when id still holds the resource id of the failed lookup;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
