/*
 * Binds the mine_number_share_device_fragment layout, rooted in a LinearLayout, to eight required
 * child views: a button, a CustomEditView input, three radio buttons, their radio group and two
 * PhilipsTextView hints. inflate creates the tree and calls bind. bind searches the root for each
 * id in turn, with no search beyond the first one missing, and hands the full set to the private
 * constructor. The result either has every field filled or is never produced, because a missing
 * view raises a NullPointerException carrying that view's resource name.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.ixroto.base.view.edit.CustomEditView;
import com.beltevik.philips.iot.mine.R;

public final class MineNumberShareDeviceFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final CustomEditView etInput;

  /**
   * rbAll, rbCall and rbLook are found independently of rgShareModeLayout. bind only needs them
   * somewhere under the root, not inside the group.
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
  public final PhilipsTextView tvHint;

  @NonNull
  public final PhilipsTextView tvListHint;

  /**
   * The parameter order matches the order in which bind looks views up, so callers pass arguments
   * positionally in that same sequence.
   */
  private MineNumberShareDeviceFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull CustomEditView etInput, @NonNull RadioButton rbAll,
      @NonNull RadioButton rbCall, @NonNull RadioButton rbLook,
      @NonNull RadioGroup rgShareModeLayout, @NonNull PhilipsTextView tvHint,
      @NonNull PhilipsTextView tvListHint) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etInput = etInput;
    this.rbAll = rbAll;
    this.rbCall = rbCall;
    this.rbLook = rbLook;
    this.rgShareModeLayout = rgShareModeLayout;
    this.tvHint = tvHint;
    this.tvListHint = tvListHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineNumberShareDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineNumberShareDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the layout itself; attachment, if asked
    // for, follows via addView on a parent that must then exist.
    View root = inflater.inflate(R.layout.mine_number_share_device_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineNumberShareDeviceFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step records the id before searching, so a break leaves id pointing at the view that
      // was absent. If et_input is missing, btn_next is found first, then id becomes R.id.et_input
      // and the lookup stops there.
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_input;
      CustomEditView etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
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

      id = R.id.tv_hint;
      PhilipsTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_list_hint;
      PhilipsTextView tvListHint = ViewBindings.findChildViewById(rootView, id);
      if (tvListHint == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; any other root type passed to bind throws
      // ClassCastException here.
      return new MineNumberShareDeviceFragmentBinding((LinearLayout) rootView, btnNext, etInput,
          rbAll, rbCall, rbLook, rgShareModeLayout, tvHint, tvListHint);
    }
    // Runs only after a break, turning the failing id into its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
