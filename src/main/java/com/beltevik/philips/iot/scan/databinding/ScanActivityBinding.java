/*
 * Binds the scan_activity layout, whose FrameLayout root holds a camera PreviewView, image and
 * text views, a tip container and a nested title bar. inflate creates the root detached,
 * optionally adds it to the parent, then defers to bind. bind resolves eleven ids in a fixed
 * order, stopping at the first absent one to throw with its resource name. When every lookup
 * succeeds, it returns an instance whose final fields hold the found views. The title bar is
 * exposed through its own TitleLayoutBinding rather than as a View.
 */
package com.beltevik.philips.iot.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.base.databinding.TitleLayoutBinding;
import com.beltevik.philips.iot.scan.R;

public final class ScanActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLb;

  @NonNull
  public final ImageView ivLt;

  @NonNull
  public final ImageView ivRb;

  @NonNull
  public final ImageView ivRt;

  @NonNull
  public final ImageView ivScanLine;

  @NonNull
  public final PreviewView pvCamera;

  @NonNull
  public final LinearLayout tipLayout;

  /**
   * Holds a nested binding instead of a view, so the title bar's children are reached through this
   * object.
   */
  @NonNull
  public final TitleLayoutBinding titleLayout;

  @NonNull
  public final PhilipsTextView tvLight;

  @NonNull
  public final PhilipsTextView tvPic;

  @NonNull
  public final PhilipsTextView tvScanDeviceHint;

  private ScanActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLb,
      @NonNull ImageView ivLt, @NonNull ImageView ivRb, @NonNull ImageView ivRt,
      @NonNull ImageView ivScanLine, @NonNull PreviewView pvCamera,
      @NonNull LinearLayout tipLayout, @NonNull TitleLayoutBinding titleLayout,
      @NonNull PhilipsTextView tvLight, @NonNull PhilipsTextView tvPic,
      @NonNull PhilipsTextView tvScanDeviceHint) {
    this.rootView = rootView;
    this.ivLb = ivLb;
    this.ivLt = ivLt;
    this.ivRb = ivRb;
    this.ivRt = ivRt;
    this.ivScanLine = ivScanLine;
    this.pvCamera = pvCamera;
    this.tipLayout = tipLayout;
    this.titleLayout = titleLayout;
    this.tvLight = tvLight;
    this.tvPic = tvPic;
    this.tvScanDeviceHint = tvScanDeviceHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, which would otherwise return the parent
    // instead of the root; if it is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.scan_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Check order decides which id is reported when several views are missing: with both pv_camera
   * and tv_pic absent, the exception names pv_camera because its check runs first.
   */
  @NonNull
  public static ScanActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_lb;
      ImageView ivLb = ViewBindings.findChildViewById(rootView, id);
      if (ivLb == null) {
        break missingId;
      }

      id = R.id.iv_lt;
      ImageView ivLt = ViewBindings.findChildViewById(rootView, id);
      if (ivLt == null) {
        break missingId;
      }

      id = R.id.iv_rb;
      ImageView ivRb = ViewBindings.findChildViewById(rootView, id);
      if (ivRb == null) {
        break missingId;
      }

      id = R.id.iv_rt;
      ImageView ivRt = ViewBindings.findChildViewById(rootView, id);
      if (ivRt == null) {
        break missingId;
      }

      id = R.id.iv_scan_line;
      ImageView ivScanLine = ViewBindings.findChildViewById(rootView, id);
      if (ivScanLine == null) {
        break missingId;
      }

      id = R.id.pv_camera;
      PreviewView pvCamera = ViewBindings.findChildViewById(rootView, id);
      if (pvCamera == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Fetched as a plain View because its only use is as the argument to
      // TitleLayoutBinding.bind.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs before the last three lookups, so any exception from the nested bind surfaces before
      // tv_light, tv_pic or tv_scan_device_hint are checked.
      TitleLayoutBinding binding_titleLayout = TitleLayoutBinding.bind(titleLayout);

      id = R.id.tv_light;
      PhilipsTextView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tv_pic;
      PhilipsTextView tvPic = ViewBindings.findChildViewById(rootView, id);
      if (tvPic == null) {
        break missingId;
      }

      id = R.id.tv_scan_device_hint;
      PhilipsTextView tvScanDeviceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvScanDeviceHint == null) {
        break missingId;
      }

      // Assumes the layout root is a FrameLayout; a different root type throws ClassCastException
      // instead of the missing-view error.
      return new ScanActivityBinding((FrameLayout) rootView, ivLb, ivLt, ivRb, ivRt, ivScanLine,
          pvCamera, tipLayout, binding_titleLayout, tvLight, tvPic, tvScanDeviceHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the failing view by resource name, which is found through the root's Resources, so the
    // id must belong to the resources the root was inflated from.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
