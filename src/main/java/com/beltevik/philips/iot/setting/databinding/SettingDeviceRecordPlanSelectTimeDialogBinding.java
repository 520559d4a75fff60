/*
 * Binds the time-selection dialog layout, either by inflating
 * R.layout.setting_device_record_plan_select_time_dialog or by taking an existing tree. It
 * resolves the wheel layout and three text views into final public fields. Every inflate path ends
 * in bind, which finds each id in the order wheel, head, cancel, sure. It constructs the holder
 * only when all four are present; otherwise it throws, naming the first absent id.
 */
package com.beltevik.philips.iot.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;
import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.setting.R;

public final class SettingDeviceRecordPlanSelectTimeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinkageWheelLayout lwlPlanTime;

  @NonNull
  public final PhilipsTextView tvHead;

  @NonNull
  public final PhilipsTextView tvTopCancel;

  @NonNull
  public final PhilipsTextView tvTopSure;

  private SettingDeviceRecordPlanSelectTimeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinkageWheelLayout lwlPlanTime, @NonNull PhilipsTextView tvHead,
      @NonNull PhilipsTextView tvTopCancel, @NonNull PhilipsTextView tvTopSure) {
    this.rootView = rootView;
    this.lwlPlanTime = lwlPlanTime;
    this.tvHead = tvHead;
    this.tvTopCancel = tvTopCancel;
    this.tvTopSure = tvTopSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingDeviceRecordPlanSelectTimeDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Used by callers with no parent: the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDeviceRecordPlanSelectTimeDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the false flag defers attaching to the explicit
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.setting_device_record_plan_select_time_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDeviceRecordPlanSelectTimeDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in a fixed order, so when several views are missing only the earliest is
    // reported, such as lwl_plan_time before tv_head.
    missingId: {
      id = R.id.lwl_plan_time;
      LinkageWheelLayout lwlPlanTime = ViewBindings.findChildViewById(rootView, id);
      if (lwlPlanTime == null) {
        break missingId;
      }

      id = R.id.tv_head;
      PhilipsTextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_top_cancel;
      PhilipsTextView tvTopCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvTopCancel == null) {
        break missingId;
      }

      id = R.id.tv_top_sure;
      PhilipsTextView tvTopSure = ViewBindings.findChildViewById(rootView, id);
      if (tvTopSure == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null views; the root must be a LinearLayout
      // for this cast to succeed.
      return new SettingDeviceRecordPlanSelectTimeDialogBinding((LinearLayout) rootView,
          lwlPlanTime, tvHead, tvTopCancel, tvTopSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
