/*
 * Wraps the add_switch_wifi_fragment layout so a caller reaches, through final fields, its next
 * button, two tip texts, the hap list row, the hap dot image, the hap name and the go-to-connect
 * text. inflate creates the views and passes the root to bind. bind looks up all seven children by
 * id in declaration order. The first absent child ends the lookup with a NullPointerException
 * naming it, and only a complete set reaches the private constructor. The root must be a
 * LinearLayout, since bind casts it when building the instance.
 */
package com.beltevik.philips.iot.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.add.R;

public final class AddSwitchWifiFragmentBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; unlike the child fields it is private.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhilipsTextView btnNext;

  @NonNull
  public final PhilipsTextView editTip1;

  @NonNull
  public final PhilipsTextView editTip2;

  @NonNull
  public final ImageView hapDot;

  /**
   * hapListItem is found by id from the root like every other field; hapDot and hapName are also
   * looked up from the root, not through this row.
   */
  @NonNull
  public final LinearLayout hapListItem;

  @NonNull
  public final PhilipsTextView hapName;

  @NonNull
  public final PhilipsTextView tvGoToConnect;

  private AddSwitchWifiFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull PhilipsTextView btnNext, @NonNull PhilipsTextView editTip1,
      @NonNull PhilipsTextView editTip2, @NonNull ImageView hapDot,
      @NonNull LinearLayout hapListItem, @NonNull PhilipsTextView hapName,
      @NonNull PhilipsTextView tvGoToConnect) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.editTip1 = editTip1;
    this.editTip2 = editTip2;
    this.hapDot = hapDot;
    this.hapListItem = hapListItem;
    this.hapName = hapName;
    this.tvGoToConnect = tvGoToConnect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSwitchWifiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSwitchWifiFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done explicitly below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.add_switch_wifi_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSwitchWifiFragmentBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    int id;
    // Every break in this block skips the return and falls through to the error; reaching the
    // return means all seven views were found.
    missingId: {
      id = R.id.btn_next;
      PhilipsTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edit_tip_1;
      PhilipsTextView editTip1 = ViewBindings.findChildViewById(rootView, id);
      if (editTip1 == null) {
        break missingId;
      }

      id = R.id.edit_tip_2;
      PhilipsTextView editTip2 = ViewBindings.findChildViewById(rootView, id);
      if (editTip2 == null) {
        break missingId;
      }

      id = R.id.hap_dot;
      // hapDot is the only ImageView here; a view under hap_dot of another type fails this
      // assignment with a ClassCastException.
      ImageView hapDot = ViewBindings.findChildViewById(rootView, id);
      if (hapDot == null) {
        break missingId;
      }

      id = R.id.hap_list_item;
      LinearLayout hapListItem = ViewBindings.findChildViewById(rootView, id);
      if (hapListItem == null) {
        break missingId;
      }

      id = R.id.hap_name;
      PhilipsTextView hapName = ViewBindings.findChildViewById(rootView, id);
      if (hapName == null) {
        break missingId;
      }

      id = R.id.tv_go_to_connect;
      PhilipsTextView tvGoToConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToConnect == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a root that is not a
      // LinearLayout fails with a ClassCastException rather than the missing-view error.
      return new AddSwitchWifiFragmentBinding((LinearLayout) rootView, btnNext, editTip1, editTip2,
          hapDot, hapListItem, hapName, tvGoToConnect);
    }
    // Example: if hap_name is absent, the five earlier lookups pass, id stays at R.id.hap_name,
    // and the message ends with id/hap_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
