/*
 * Binds a fragment layout with nine required children under a LinearLayout root: a next button and
 * three custom text views, an EditText, two image views, an inner LinearLayout and a RecyclerView.
 * bind resolves them in a fixed order, stops at the first missing id and throws with its resource
 * name; otherwise it passes all nine plus the root to the private constructor. The inflate
 * overloads only produce the root view and route it through bind, so every instance holds non-null
 * references.
 */
package com.beltevik.philips.iot.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.add.R;

public final class AddNetworkLineAddFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the custom text view, not as a button, so this field exposes only the methods of that
   * type and its supertypes.
   */
  @NonNull
  public final PhilipsTextView btnNext;

  @NonNull
  public final EditText etDid;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout llEdit;

  /**
   * This binding sets no adapter or layout manager on the list; whoever uses the binding has to
   * attach them.
   */
  @NonNull
  public final RecyclerView rvSearchResultList;

  @NonNull
  public final PhilipsTextView tvDesc;

  @NonNull
  public final PhilipsTextView tvDeviceCount;

  @NonNull
  public final PhilipsTextView tvTip;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private AddNetworkLineAddFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull PhilipsTextView btnNext, @NonNull EditText etDid, @NonNull ImageView ivQrcode,
      @NonNull ImageView ivRefresh, @NonNull LinearLayout llEdit,
      @NonNull RecyclerView rvSearchResultList, @NonNull PhilipsTextView tvDesc,
      @NonNull PhilipsTextView tvDeviceCount, @NonNull PhilipsTextView tvTip) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etDid = etDid;
    this.ivQrcode = ivQrcode;
    this.ivRefresh = ivRefresh;
    this.llEdit = llEdit;
    this.rvSearchResultList = rvSearchResultList;
    this.tvDesc = tvDesc;
    this.tvDeviceCount = tvDeviceCount;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddNetworkLineAddFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddNetworkLineAddFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's root; attaching, if
    // requested, is done by the addView call below.
    View root = inflater.inflate(R.layout.add_network_line_add_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddNetworkLineAddFragmentBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the code after the labelled block knows which view was
    // absent.
    int id;
    missingId: {
      // Lookups run from btn_next to tv_tip. If both et_did and tv_tip are missing, the error
      // names et_did because its lookup comes first.
      id = R.id.btn_next;
      PhilipsTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_did;
      EditText etDid = ViewBindings.findChildViewById(rootView, id);
      if (etDid == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.rv_search_result_list;
      RecyclerView rvSearchResultList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResultList == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      PhilipsTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_device_count;
      PhilipsTextView tvDeviceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceCount == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      PhilipsTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new AddNetworkLineAddFragmentBinding((LinearLayout) rootView, btnNext, etDid, ivQrcode,
          ivRefresh, llEdit, rvSearchResultList, tvDesc, tvDeviceCount, tvTip);
    }
    // Converts the failing id into its resource name for the exception message; no binding is
    // returned on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
