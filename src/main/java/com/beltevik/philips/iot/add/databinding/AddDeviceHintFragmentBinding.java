/*
 * Holds typed references to the ten child views of the add_device_hint_fragment layout, plus its
 * LinearLayout root. inflate inflates the layout and passes the root to bind. bind looks each
 * child up by id in field order and either builds the binding or throws an exception naming the
 * first id it cannot find.
 */
package com.beltevik.philips.iot.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.add.R;

public final class AddDeviceHintFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnHear;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnNoHear;

  /**
   * Typed as a text view class, not Button, unlike btnNext and btnNoHear. Callers get only the
   * methods of that declared type.
   */
  @NonNull
  public final PhilipsTextView btnNoHear2;

  @NonNull
  public final FrameLayout flAddDeviceMiddleArea;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final PhilipsTextView tvTip1;

  @NonNull
  public final PhilipsTextView tvTip2;

  @NonNull
  public final PhilipsTextView tvTitle;

  /**
   * Only bind calls this, after confirming that each view exists.
   */
  private AddDeviceHintFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnHear, @NonNull Button btnNext, @NonNull Button btnNoHear,
      @NonNull PhilipsTextView btnNoHear2, @NonNull FrameLayout flAddDeviceMiddleArea,
      @NonNull ImageView ivImg, @NonNull LinearLayout llBottom, @NonNull PhilipsTextView tvTip1,
      @NonNull PhilipsTextView tvTip2, @NonNull PhilipsTextView tvTitle) {
    this.rootView = rootView;
    this.btnHear = btnHear;
    this.btnNext = btnNext;
    this.btnNoHear = btnNoHear;
    this.btnNoHear2 = btnNoHear2;
    this.flAddDeviceMiddleArea = flAddDeviceMiddleArea;
    this.ivImg = ivImg;
    this.llBottom = llBottom;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDeviceHintFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given only for layout params. When attachToParent is true, parent must be non-null,
   * because addView is called on it.
   */
  @NonNull
  public static AddDeviceHintFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind requires, not
    // the parent.
    View root = inflater.inflate(R.layout.add_device_hint_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDeviceHintFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Lookups run from btn_hear through tv_title, and the first null breaks out with id still set.
    // For example, a layout lacking both iv_img and ll_bottom reports only iv_img, because
    // ll_bottom is never searched.
    missingId: {
      id = R.id.btn_hear;
      AppCompatButton btnHear = ViewBindings.findChildViewById(rootView, id);
      if (btnHear == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_no_hear;
      Button btnNoHear = ViewBindings.findChildViewById(rootView, id);
      if (btnNoHear == null) {
        break missingId;
      }

      id = R.id.btn_no_hear_2;
      // The found view is assigned to the declared type. If the layout gives this id a view of an
      // incompatible class, the assignment throws a ClassCastException instead of taking the
      // missing-view path.
      PhilipsTextView btnNoHear2 = ViewBindings.findChildViewById(rootView, id);
      if (btnNoHear2 == null) {
        break missingId;
      }

      id = R.id.fl_add_device_middle_area;
      FrameLayout flAddDeviceMiddleArea = ViewBindings.findChildViewById(rootView, id);
      if (flAddDeviceMiddleArea == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_tip_1;
      PhilipsTextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip_2;
      PhilipsTextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      PhilipsTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed. The root cast requires the layout's top view to
      // be a LinearLayout.
      return new AddDeviceHintFragmentBinding((LinearLayout) rootView, btnHear, btnNext, btnNoHear,
          btnNoHear2, flAddDeviceMiddleArea, ivImg, llBottom, tvTip1, tvTip2, tvTitle);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
