/*
 * Wraps the APN configuration fragment layout: an ID text, name, user and password input fields,
 * and a next text. inflate builds the tree and hands it to bind, which finds the five children by
 * resource ID in a fixed order. It stores each one in a public final field, so fragment code reads
 * and writes these views directly. The first child that is absent stops binding, and a
 * NullPointerException names that resource.
 */
package com.beltevik.philips.iot.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltevik.philips.iot.add.R;

public final class AddApnConfigurationFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvApnId;

  @NonNull
  public final EditText tvApnName;

  @NonNull
  public final TextView tvApnNext;

  @NonNull
  public final EditText tvApnPwd;

  @NonNull
  public final EditText tvApnUser;

  private AddApnConfigurationFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvApnId, @NonNull EditText tvApnName, @NonNull TextView tvApnNext,
      @NonNull EditText tvApnPwd, @NonNull EditText tvApnUser) {
    this.rootView = rootView;
    this.tvApnId = tvApnId;
    this.tvApnName = tvApnName;
    this.tvApnNext = tvApnNext;
    this.tvApnPwd = tvApnPwd;
    this.tvApnUser = tvApnUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddApnConfigurationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddApnConfigurationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params from the parent. The
    // manual addView below then attaches it only when asked.
    View root = inflater.inflate(R.layout.add_apn_configuration_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddApnConfigurationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every break lands on the error path after the block, with id set to the lookup that failed.
    missingId: {
      id = R.id.tv_apn_id;
      TextView tvApnId = ViewBindings.findChildViewById(rootView, id);
      if (tvApnId == null) {
        break missingId;
      }

      id = R.id.tv_apn_name;
      // The lookup is generic. If the view with this ID is not an EditText, the assignment throws
      // ClassCastException instead of breaking out.
      EditText tvApnName = ViewBindings.findChildViewById(rootView, id);
      if (tvApnName == null) {
        break missingId;
      }

      id = R.id.tv_apn_next;
      TextView tvApnNext = ViewBindings.findChildViewById(rootView, id);
      if (tvApnNext == null) {
        break missingId;
      }

      id = R.id.tv_apn_pwd;
      EditText tvApnPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvApnPwd == null) {
        break missingId;
      }

      id = R.id.tv_apn_user;
      EditText tvApnUser = ViewBindings.findChildViewById(rootView, id);
      if (tvApnUser == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root must be a RelativeLayout for the
      // cast.
      return new AddApnConfigurationFragmentBinding((RelativeLayout) rootView, tvApnId, tvApnName,
          tvApnNext, tvApnPwd, tvApnUser);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
