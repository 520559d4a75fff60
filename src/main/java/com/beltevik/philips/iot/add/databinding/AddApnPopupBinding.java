/*
 * Wraps a popup layout whose only required child is a RecyclerView for a selection list. inflate
 * builds the tree, and bind finds the list by ID and keeps it in a public field. A missing list
 * makes bind throw a NullPointerException naming the resource.
 */
package com.beltevik.philips.iot.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltevik.philips.iot.add.R;

public final class AddApnPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSelectList;

  private AddApnPopupBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvSelectList) {
    this.rootView = rootView;
    this.rvSelectList = rvSelectList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddApnPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddApnPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_apn_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddApnPopupBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block: the missing-ID error is thrown inline.
    int id = R.id.rv_select_list;
    RecyclerView rvSelectList = ViewBindings.findChildViewById(rootView, id);
    if (rvSelectList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root view must be the layout's LinearLayout, or this cast throws.
    return new AddApnPopupBinding((LinearLayout) rootView, rvSelectList);
  }
}
