/*
 * Binds the picture crop screen's layout. It inflates the layout and resolves a CropImageView, a
 * rotate ImageButton, a bottom menu LinearLayout and two PhilipsTextViews beneath the root.
 * inflate always hands the new root to bind. bind searches for the five IDs in order and throws on
 * the first absent one, so a returned binding has all five views.
 */
package com.beltevik.philips.iot.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.setting.R;

public final class SettingDevicePicCutOutActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * civPanel is the cropper library's CropImageView, found by ID like the other children.
   */
  @NonNull
  public final CropImageView civPanel;

  @NonNull
  public final ImageButton ibtnRotate;

  /**
   * llBottomMenuLayout is found beneath the root, so it is a nested container distinct from
   * rootView.
   */
  @NonNull
  public final LinearLayout llBottomMenuLayout;

  @NonNull
  public final PhilipsTextView tvCancel;

  @NonNull
  public final PhilipsTextView tvSure;

  /**
   * This constructor is private, so a binding exists only after bind has found all five children;
   * the arguments are stored without checks.
   */
  private SettingDevicePicCutOutActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CropImageView civPanel, @NonNull ImageButton ibtnRotate,
      @NonNull LinearLayout llBottomMenuLayout, @NonNull PhilipsTextView tvCancel,
      @NonNull PhilipsTextView tvSure) {
    this.rootView = rootView;
    this.civPanel = civPanel;
    this.ibtnRotate = ibtnRotate;
    this.llBottomMenuLayout = llBottomMenuLayout;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingDevicePicCutOutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no container layout parameters and attaches it
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDevicePicCutOutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false builds parent-based layout parameters but
    // returns the layout's own root. Attaching is done by hand, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.setting_device_pic_cut_out_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDevicePicCutOutActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id on the failing view. For example, if
    // civ_panel and ibtn_rotate are found but ll_bottom_menu_layout is not, the message names it
    // and tv_cancel and tv_sure are never searched.
    missingId: {
      id = R.id.civ_panel;
      CropImageView civPanel = ViewBindings.findChildViewById(rootView, id);
      if (civPanel == null) {
        break missingId;
      }

      id = R.id.ibtn_rotate;
      ImageButton ibtnRotate = ViewBindings.findChildViewById(rootView, id);
      if (ibtnRotate == null) {
        break missingId;
      }

      id = R.id.ll_bottom_menu_layout;
      LinearLayout llBottomMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMenuLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      PhilipsTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      PhilipsTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a LinearLayout.
      return new SettingDevicePicCutOutActivityBinding((LinearLayout) rootView, civPanel, ibtnRotate,
          llBottomMenuLayout, tvCancel, tvSure);
    }
    // getResourceName converts the numeric ID into its full resource name so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
