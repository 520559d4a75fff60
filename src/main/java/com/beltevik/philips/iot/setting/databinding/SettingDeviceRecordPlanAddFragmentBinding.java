/*
 * Wraps the add-plan layout in a holder whose public fields point at its two time rows and their
 * four text views, so callers skip repeated id lookups. Either inflate overload builds the view
 * tree from R.layout.setting_device_record_plan_add_fragment and hands it to bind. bind is also
 * the entry point for a tree that is already inflated. It checks every required id before the
 * private constructor runs, so a returned holder never carries a null field. The holder keeps no
 * other state and never changes once built.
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

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.setting.R;

public final class SettingDeviceRecordPlanAddFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final PhilipsTextView tvEndTime;

  @NonNull
  public final PhilipsTextView tvEndTimeTitle;

  @NonNull
  public final PhilipsTextView tvStartTime;

  @NonNull
  public final PhilipsTextView tvStartTimeTitle;

  private SettingDeviceRecordPlanAddFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEndTime, @NonNull LinearLayout llStartTime,
      @NonNull PhilipsTextView tvEndTime, @NonNull PhilipsTextView tvEndTimeTitle,
      @NonNull PhilipsTextView tvStartTime, @NonNull PhilipsTextView tvStartTimeTitle) {
    this.rootView = rootView;
    this.llEndTime = llEndTime;
    this.llStartTime = llStartTime;
    this.tvEndTime = tvEndTime;
    this.tvEndTimeTitle = tvEndTimeTitle;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeTitle = tvStartTimeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingDeviceRecordPlanAddFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDeviceRecordPlanAddFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root with the parent's layout params, while false
    // keeps the inflater from attaching it; attachment is done separately just below.
    View root = inflater.inflate(R.layout.setting_device_record_plan_add_fragment, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws; the overload without
    // a parent always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDeviceRecordPlanAddFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_end_time;
      LinearLayout llEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.ll_start_time;
      LinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      PhilipsTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time_title;
      PhilipsTextView tvEndTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      PhilipsTextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time_title;
      PhilipsTextView tvStartTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type ends in a
      // ClassCastException rather than the missing-view error.
      return new SettingDeviceRecordPlanAddFragmentBinding((LinearLayout) rootView, llEndTime,
          llStartTime, tvEndTime, tvEndTimeTitle, tvStartTime, tvStartTimeTitle);
    }
    // id still holds the last id tried, so if ll_end_time is found but ll_start_time is not, the
    // message names the ll_start_time resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
