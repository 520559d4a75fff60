/*
 * Binds the device info settings layout. It inflates the layout, then resolves thirteen children
 * under its root: three nested linear layouts, eight MenuItemView rows, a progress bar and a
 * PhilipsTextView. inflate always delegates to bind. bind searches for each child by resource ID
 * in the order the fields are declared and stops at the first absent one, throwing with that
 * view's resource name. Callers get either a binding with all thirteen references set or an
 * exception, never a partial binding.
 */
package com.beltevik.philips.iot.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.MenuItemView;
import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.setting.R;

public final class SettingDeviceInfoFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three LinearLayout fields are found with findChildViewById, which searches beneath the
   * root, so each is a nested container and not rootView itself.
   */
  @NonNull
  public final LinearLayout llDeviceMaintenanceLayout;

  @NonNull
  public final LinearLayout llTfFreeLayout;

  @NonNull
  public final LinearLayout llTfInfoLayout;

  /**
   * Each of the eight MenuItemView fields has its own required ID; a layout lacking any one of
   * them makes bind throw.
   */
  @NonNull
  public final MenuItemView mivDeviceIp;

  @NonNull
  public final MenuItemView mivDeviceName;

  @NonNull
  public final MenuItemView mivFirmwareVersion;

  @NonNull
  public final MenuItemView mivFlashUpdate;

  @NonNull
  public final MenuItemView mivFormatTf;

  @NonNull
  public final MenuItemView mivReboot;

  @NonNull
  public final MenuItemView mivTfStatue;

  @NonNull
  public final MenuItemView mivVendorName;

  /**
   * pbTfFree and tvProgress are the last two lookups, so they are searched only after every
   * container and menu row has been found.
   */
  @NonNull
  public final ProgressBar pbTfFree;

  @NonNull
  public final PhilipsTextView tvProgress;

  /**
   * This constructor is private, so instances come only from bind once all thirteen lookups have
   * succeeded; the arguments are stored unchecked.
   */
  private SettingDeviceInfoFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDeviceMaintenanceLayout, @NonNull LinearLayout llTfFreeLayout,
      @NonNull LinearLayout llTfInfoLayout, @NonNull MenuItemView mivDeviceIp,
      @NonNull MenuItemView mivDeviceName, @NonNull MenuItemView mivFirmwareVersion,
      @NonNull MenuItemView mivFlashUpdate, @NonNull MenuItemView mivFormatTf,
      @NonNull MenuItemView mivReboot, @NonNull MenuItemView mivTfStatue,
      @NonNull MenuItemView mivVendorName, @NonNull ProgressBar pbTfFree,
      @NonNull PhilipsTextView tvProgress) {
    this.rootView = rootView;
    this.llDeviceMaintenanceLayout = llDeviceMaintenanceLayout;
    this.llTfFreeLayout = llTfFreeLayout;
    this.llTfInfoLayout = llTfInfoLayout;
    this.mivDeviceIp = mivDeviceIp;
    this.mivDeviceName = mivDeviceName;
    this.mivFirmwareVersion = mivFirmwareVersion;
    this.mivFlashUpdate = mivFlashUpdate;
    this.mivFormatTf = mivFormatTf;
    this.mivReboot = mivReboot;
    this.mivTfStatue = mivTfStatue;
    this.mivVendorName = mivVendorName;
    this.pbTfFree = pbTfFree;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingDeviceInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent gives the root no container layout parameters and leaves it
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDeviceInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false builds layout parameters from parent but
    // returns the layout's own root rather than parent. Attaching afterwards by hand means
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_device_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDeviceInfoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break carries out the ID that failed. For
    // example, if the first seven children are found but miv_format_tf is not, id is
    // R.id.miv_format_tf and the last five views are never searched.
    missingId: {
      id = R.id.ll_device_maintenance_layout;
      LinearLayout llDeviceMaintenanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceMaintenanceLayout == null) {
        break missingId;
      }

      id = R.id.ll_tf_free_layout;
      LinearLayout llTfFreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTfFreeLayout == null) {
        break missingId;
      }

      id = R.id.ll_tf_info_layout;
      LinearLayout llTfInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTfInfoLayout == null) {
        break missingId;
      }

      id = R.id.miv_device_ip;
      MenuItemView mivDeviceIp = ViewBindings.findChildViewById(rootView, id);
      if (mivDeviceIp == null) {
        break missingId;
      }

      id = R.id.miv_device_name;
      MenuItemView mivDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (mivDeviceName == null) {
        break missingId;
      }

      id = R.id.miv_firmware_version;
      MenuItemView mivFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (mivFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.miv_flash_update;
      MenuItemView mivFlashUpdate = ViewBindings.findChildViewById(rootView, id);
      if (mivFlashUpdate == null) {
        break missingId;
      }

      id = R.id.miv_format_tf;
      MenuItemView mivFormatTf = ViewBindings.findChildViewById(rootView, id);
      if (mivFormatTf == null) {
        break missingId;
      }

      id = R.id.miv_reboot;
      MenuItemView mivReboot = ViewBindings.findChildViewById(rootView, id);
      if (mivReboot == null) {
        break missingId;
      }

      id = R.id.miv_tf_statue;
      MenuItemView mivTfStatue = ViewBindings.findChildViewById(rootView, id);
      if (mivTfStatue == null) {
        break missingId;
      }

      id = R.id.miv_vendor_name;
      MenuItemView mivVendorName = ViewBindings.findChildViewById(rootView, id);
      if (mivVendorName == null) {
        break missingId;
      }

      id = R.id.pb_tf_free;
      ProgressBar pbTfFree = ViewBindings.findChildViewById(rootView, id);
      if (pbTfFree == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      PhilipsTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or a ClassCastException is
      // thrown here.
      return new SettingDeviceInfoFragmentBinding((LinearLayout) rootView,
          llDeviceMaintenanceLayout, llTfFreeLayout, llTfInfoLayout, mivDeviceIp, mivDeviceName,
          mivFirmwareVersion, mivFlashUpdate, mivFormatTf, mivReboot, mivTfStatue, mivVendorName,
          pbTfFree, tvProgress);
    }
    // The numeric ID is resolved to its full resource name so that the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
