/*
 * Binds the mine_qrcode_share_device_fragment layout, rooted in a RelativeLayout, to fourteen
 * required child views. These cover the QR code images and their container, a refresh row, three
 * radio buttons with their group, and several PhilipsTextView labels. The inflate overloads create
 * the tree and pass its root to bind. bind checks each id in a fixed order, records it before the
 * search, and breaks out on the first null so the thrown NullPointerException names exactly that
 * id. Otherwise it passes all views, in the same order, to the private constructor, so every field
 * of a returned binding is non-null.
 */
package com.beltevik.philips.iot.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.mine.R;

public final class MineQrcodeShareDeviceFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The ids for this view and the two QR ImageViews below are also used by the other QR binding.
   * Each bind call only looks beneath its own root, so a match in another layout does not satisfy
   * it.
   */
  @NonNull
  public final FrameLayout flBigQrcodeLayout;

  @NonNull
  public final ImageView ivBitQrcode;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final LinearLayout llQrcodeRefresh;

  /**
   * The three radio buttons are not required to be children of rgShareModeLayout; each is located
   * directly under the root.
   */
  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbCall;

  @NonNull
  public final RadioButton rbLook;

  @NonNull
  public final RadioGroup rgShareModeLayout;

  @NonNull
  public final PhilipsTextView tvListHint;

  @NonNull
  public final PhilipsTextView tvQrcodeHead;

  @NonNull
  public final PhilipsTextView tvQrcodeRefresh;

  @NonNull
  public final PhilipsTextView tvShareDeviceHintOne;

  @NonNull
  public final PhilipsTextView tvShareDeviceHintThird;

  @NonNull
  public final PhilipsTextView tvShareDeviceHintTwo;

  /**
   * Parameters follow bind's lookup order, in which tvShareDeviceHintThird comes before
   * tvShareDeviceHintTwo. Swapping those two positional arguments would still compile, since both
   * are PhilipsTextView, but would put each view in the other's field.
   */
  private MineQrcodeShareDeviceFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flBigQrcodeLayout, @NonNull ImageView ivBitQrcode,
      @NonNull ImageView ivQrcode, @NonNull LinearLayout llQrcodeRefresh,
      @NonNull RadioButton rbAll, @NonNull RadioButton rbCall, @NonNull RadioButton rbLook,
      @NonNull RadioGroup rgShareModeLayout, @NonNull PhilipsTextView tvListHint,
      @NonNull PhilipsTextView tvQrcodeHead, @NonNull PhilipsTextView tvQrcodeRefresh,
      @NonNull PhilipsTextView tvShareDeviceHintOne,
      @NonNull PhilipsTextView tvShareDeviceHintThird,
      @NonNull PhilipsTextView tvShareDeviceHintTwo) {
    this.rootView = rootView;
    this.flBigQrcodeLayout = flBigQrcodeLayout;
    this.ivBitQrcode = ivBitQrcode;
    this.ivQrcode = ivQrcode;
    this.llQrcodeRefresh = llQrcodeRefresh;
    this.rbAll = rbAll;
    this.rbCall = rbCall;
    this.rbLook = rbLook;
    this.rgShareModeLayout = rgShareModeLayout;
    this.tvListHint = tvListHint;
    this.tvQrcodeHead = tvQrcodeHead;
    this.tvQrcodeRefresh = tvQrcodeRefresh;
    this.tvShareDeviceHintOne = tvShareDeviceHintOne;
    this.tvShareDeviceHintThird = tvShareDeviceHintThird;
    this.tvShareDeviceHintTwo = tvShareDeviceHintTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineQrcodeShareDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineQrcodeShareDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, addView does so afterwards, and
    // parent must not be null.
    View root = inflater.inflate(R.layout.mine_qrcode_share_device_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineQrcodeShareDeviceFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because id is assigned before every search, a break leaves it naming the missing view. If
      // ll_qrcode_refresh is absent, the first three lookups succeed, id becomes
      // R.id.ll_qrcode_refresh, and that name appears in the error.
      id = R.id.fl_big_qrcode_layout;
      FrameLayout flBigQrcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (flBigQrcodeLayout == null) {
        break missingId;
      }

      id = R.id.iv_bit_qrcode;
      ImageView ivBitQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivBitQrcode == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.ll_qrcode_refresh;
      LinearLayout llQrcodeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llQrcodeRefresh == null) {
        break missingId;
      }

      id = R.id.rb_all;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_call;
      RadioButton rbCall = ViewBindings.findChildViewById(rootView, id);
      if (rbCall == null) {
        break missingId;
      }

      id = R.id.rb_look;
      RadioButton rbLook = ViewBindings.findChildViewById(rootView, id);
      if (rbLook == null) {
        break missingId;
      }

      id = R.id.rg_share_mode_layout;
      RadioGroup rgShareModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rgShareModeLayout == null) {
        break missingId;
      }

      id = R.id.tv_list_hint;
      PhilipsTextView tvListHint = ViewBindings.findChildViewById(rootView, id);
      if (tvListHint == null) {
        break missingId;
      }

      id = R.id.tv_qrcode_head;
      PhilipsTextView tvQrcodeHead = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcodeHead == null) {
        break missingId;
      }

      id = R.id.tv_qrcode_refresh;
      PhilipsTextView tvQrcodeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcodeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_share_device_hint_one;
      PhilipsTextView tvShareDeviceHintOne = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDeviceHintOne == null) {
        break missingId;
      }

      // Checked before the hint_two view, so if both are missing the message names hint_third.
      id = R.id.tv_share_device_hint_third;
      PhilipsTextView tvShareDeviceHintThird = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDeviceHintThird == null) {
        break missingId;
      }

      id = R.id.tv_share_device_hint_two;
      PhilipsTextView tvShareDeviceHintTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDeviceHintTwo == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new MineQrcodeShareDeviceFragmentBinding((RelativeLayout) rootView, flBigQrcodeLayout,
          ivBitQrcode, ivQrcode, llQrcodeRefresh, rbAll, rbCall, rbLook, rgShareModeLayout,
          tvListHint, tvQrcodeHead, tvQrcodeRefresh, tvShareDeviceHintOne, tvShareDeviceHintThird,
          tvShareDeviceHintTwo);
    }
    // Reached only by a break; the resource name turns the numeric id into a readable
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
