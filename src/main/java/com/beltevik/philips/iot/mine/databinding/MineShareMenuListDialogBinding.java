/*
 * Gives typed access to mine_share_menu_list_dialog: a LinearLayout root, a RadioGroup
 * (rg_share_mode_layout) and three RadioButtons (rb_all, rb_call, rb_look). bind checks the
 * buttons before the group, so a layout missing both a button and the group reports the button.
 * Each holder keeps the references found at bind time and never looks them up again.
 */
package com.beltevik.philips.iot.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltevik.philips.iot.mine.R;

public final class MineShareMenuListDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbCall;

  @NonNull
  public final RadioButton rbLook;

  /**
   * The group is found by its own id, separately from the buttons. bind does not check that the
   * three buttons sit inside it.
   */
  @NonNull
  public final RadioGroup rgShareModeLayout;

  private MineShareMenuListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbAll, @NonNull RadioButton rbCall, @NonNull RadioButton rbLook,
      @NonNull RadioGroup rgShareModeLayout) {
    this.rootView = rootView;
    this.rbAll = rbAll;
    this.rbCall = rbCall;
    this.rbLook = rbLook;
    this.rgShareModeLayout = rgShareModeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineShareMenuListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineShareMenuListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself. When
    // attachToParent is true, a non-null parent is required for the addView that follows.
    View root = inflater.inflate(R.layout.mine_share_menu_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineShareMenuListDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. A break then leaves id pointing at the button or group that was
    // not found.
    missingId: {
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

      return new MineShareMenuListDialogBinding((LinearLayout) rootView, rbAll, rbCall, rbLook,
          rgShareModeLayout);
    }
    // Example: rb_all and rb_call are found but rb_look is not. id is R.id.rb_look, and its
    // resource name is joined onto the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
