/*
 * Holds the views of mine_share_device_menu_fragment: a LinearLayout root, two LinearLayouts
 * (rl_number, rl_qrcode), a RecyclerView (rl_user_list) and three PhilipsTextViews. inflate builds
 * the view tree from the layout and hands it to bind. bind resolves the six children in a fixed
 * order and either returns a holder with every field set or throws. Code that already has the
 * inflated tree calls bind directly and skips inflation.
 */
package com.beltevik.philips.iot.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.mine.R;

public final class MineShareDeviceMenuFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rlNumber;

  @NonNull
  public final LinearLayout rlQrcode;

  /**
   * Typed RecyclerView, unlike rlNumber and rlQrcode, which share its prefix but are
   * LinearLayouts. The type follows the layout, not the name.
   */
  @NonNull
  public final RecyclerView rlUserList;

  @NonNull
  public final PhilipsTextView tvListHint;

  @NonNull
  public final PhilipsTextView tvNumber;

  @NonNull
  public final PhilipsTextView tvQrcode;

  private MineShareDeviceMenuFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rlNumber, @NonNull LinearLayout rlQrcode,
      @NonNull RecyclerView rlUserList, @NonNull PhilipsTextView tvListHint,
      @NonNull PhilipsTextView tvNumber, @NonNull PhilipsTextView tvQrcode) {
    this.rootView = rootView;
    this.rlNumber = rlNumber;
    this.rlQrcode = rlQrcode;
    this.rlUserList = rlUserList;
    this.tvListHint = tvListHint;
    this.tvNumber = tvNumber;
    this.tvQrcode = tvQrcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineShareDeviceMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineShareDeviceMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be resolved. Adding the root to
    // the parent is done by hand below, and only when asked, so bind always receives the layout
    // root.
    View root = inflater.inflate(R.layout.mine_share_device_menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineShareDeviceMenuFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in field order: rl_number first, tv_qrcode last. When several ids are
    // missing, the earliest in this order is the one reported.
    missingId: {
      id = R.id.rl_number;
      LinearLayout rlNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlNumber == null) {
        break missingId;
      }

      id = R.id.rl_qrcode;
      LinearLayout rlQrcode = ViewBindings.findChildViewById(rootView, id);
      if (rlQrcode == null) {
        break missingId;
      }

      id = R.id.rl_user_list;
      RecyclerView rlUserList = ViewBindings.findChildViewById(rootView, id);
      if (rlUserList == null) {
        break missingId;
      }

      id = R.id.tv_list_hint;
      PhilipsTextView tvListHint = ViewBindings.findChildViewById(rootView, id);
      if (tvListHint == null) {
        break missingId;
      }

      id = R.id.tv_number;
      PhilipsTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_qrcode;
      PhilipsTextView tvQrcode = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcode == null) {
        break missingId;
      }

      // Reaching this line means all six lookups found a view. The cast still requires the layout
      // root to be a LinearLayout.
      return new MineShareDeviceMenuFragmentBinding((LinearLayout) rootView, rlNumber, rlQrcode,
          rlUserList, tvListHint, tvNumber, tvQrcode);
    }
    // getResourceName turns the int id into its full resource name. A miss on tv_list_hint, for
    // example, names that entry instead of printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
