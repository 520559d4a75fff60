/*
 * Binds the device-list fragment layout: a LinearLayout root with eight required child views,
 * including a FrameLayout container, two LinearLayouts, two ImageViews, two custom text views and
 * an EditText. inflate builds the tree detached, may add it to the given parent, and passes it to
 * bind. bind checks the eight ids in declaration order and calls the private constructor only when
 * all of them resolve. Otherwise it throws a NullPointerException naming the first id that was
 * missing. The binding holds only final references and exposes its root through getRoot.
 */
package com.beltevik.philips.iot.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.main.R;

public final class MainDeviceListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final ImageView ivFour;

  @NonNull
  public final ImageView ivSmallAdd;

  @NonNull
  public final LinearLayout llDeviceListLayout;

  @NonNull
  public final LinearLayout llDeviceTabLayout;

  @NonNull
  public final PhilipsTextView tvMyDeviceList;

  /**
   * Typed EditText despite the tv prefix. The layout must place an EditText, or a subclass, under
   * tv_search, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final EditText tvSearch;

  @NonNull
  public final PhilipsTextView tvShareDeviceList;

  /**
   * Arguments are matched by position, and ivFour/ivSmallAdd and
   * llDeviceListLayout/llDeviceTabLayout share types. Swapping either pair here or in bind's call
   * compiles but crosses the references.
   */
  private MainDeviceListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFragmentContainer, @NonNull ImageView ivFour,
      @NonNull ImageView ivSmallAdd, @NonNull LinearLayout llDeviceListLayout,
      @NonNull LinearLayout llDeviceTabLayout, @NonNull PhilipsTextView tvMyDeviceList,
      @NonNull EditText tvSearch, @NonNull PhilipsTextView tvShareDeviceList) {
    this.rootView = rootView;
    this.flFragmentContainer = flFragmentContainer;
    this.ivFour = ivFour;
    this.ivSmallAdd = ivSmallAdd;
    this.llDeviceListLayout = llDeviceListLayout;
    this.llDeviceTabLayout = llDeviceTabLayout;
    this.tvMyDeviceList = tvMyDeviceList;
    this.tvSearch = tvSearch;
    this.tvShareDeviceList = tvShareDeviceList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDeviceListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDeviceListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and the returned view is
    // the layout's own root.
    View root = inflater.inflate(R.layout.main_device_list_fragment, parent, false);
    // A true flag with a null parent fails at addView, since the parent is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDeviceListFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is then reported.
    int id;
    // Example: if ll_device_list_layout is absent, the first three lookups pass, id is set at the
    // fourth and its null result ends the block. The message then names ll_device_list_layout, and
    // the last four ids are never looked up.
    missingId: {
      id = R.id.fl_fragment_container;
      FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_four;
      ImageView ivFour = ViewBindings.findChildViewById(rootView, id);
      if (ivFour == null) {
        break missingId;
      }

      id = R.id.iv_small_add;
      ImageView ivSmallAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallAdd == null) {
        break missingId;
      }

      id = R.id.ll_device_list_layout;
      LinearLayout llDeviceListLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceListLayout == null) {
        break missingId;
      }

      id = R.id.ll_device_tab_layout;
      LinearLayout llDeviceTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_my_device_list;
      PhilipsTextView tvMyDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDeviceList == null) {
        break missingId;
      }

      id = R.id.tv_search;
      EditText tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_share_device_list;
      PhilipsTextView tvShareDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDeviceList == null) {
        break missingId;
      }

      // Reached only when all eight views exist; the LinearLayout cast of the root is the last
      // check that can fail.
      return new MainDeviceListFragmentBinding((LinearLayout) rootView, flFragmentContainer, ivFour,
          ivSmallAdd, llDeviceListLayout, llDeviceTabLayout, tvMyDeviceList, tvSearch,
          tvShareDeviceList);
    }
    // Resolving the id to its resource name makes the exception show the layout entry rather than
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
