/*
 * Gives typed access to the record-video settings layout: two LinearLayout sections, four radio
 * buttons, a RadioGroup, a RelativeLayout, a RecyclerView and four text views. The inflate
 * overloads create the tree from R.layout.setting_device_record_video_fragment and funnel into
 * bind. bind checks thirteen child ids one by one before calling the private constructor. Because
 * construction happens only after every lookup succeeds, all public fields are non-null for the
 * life of the holder, and no field is ever reassigned. A layout edit that drops or renames any of
 * these ids makes bind throw at runtime instead of returning.
 */
package com.beltevik.philips.iot.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.setting.R;

public final class SettingDeviceRecordVideoFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRecordPlanTitle;

  @NonNull
  public final LinearLayout llRecordTimeListLayout;

  /**
   * The four radio buttons are bound as separate fields alongside rgRecordModeLayout; the binding
   * itself sets no checked state or listener.
   */
  @NonNull
  public final RadioButton rbAlarmRecord;

  @NonNull
  public final RadioButton rbAllRecord;

  @NonNull
  public final RadioButton rbCloseRecord;

  @NonNull
  public final RadioButton rbPlanRecord;

  @NonNull
  public final RadioGroup rgRecordModeLayout;

  @NonNull
  public final RelativeLayout rlAddRecordPlan;

  /**
   * This holder attaches no adapter or layout manager to the list; callers supply both.
   */
  @NonNull
  public final RecyclerView rvRecordPlanList;

  @NonNull
  public final PhilipsTextView tvAddRecordPlanHint;

  @NonNull
  public final PhilipsTextView tvAddRecordPlanTitle;

  @NonNull
  public final PhilipsTextView tvRecordModeHint;

  @NonNull
  public final PhilipsTextView tvRecordPlanTitle;

  private SettingDeviceRecordVideoFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRecordPlanTitle, @NonNull LinearLayout llRecordTimeListLayout,
      @NonNull RadioButton rbAlarmRecord, @NonNull RadioButton rbAllRecord,
      @NonNull RadioButton rbCloseRecord, @NonNull RadioButton rbPlanRecord,
      @NonNull RadioGroup rgRecordModeLayout, @NonNull RelativeLayout rlAddRecordPlan,
      @NonNull RecyclerView rvRecordPlanList, @NonNull PhilipsTextView tvAddRecordPlanHint,
      @NonNull PhilipsTextView tvAddRecordPlanTitle, @NonNull PhilipsTextView tvRecordModeHint,
      @NonNull PhilipsTextView tvRecordPlanTitle) {
    this.rootView = rootView;
    this.llRecordPlanTitle = llRecordPlanTitle;
    this.llRecordTimeListLayout = llRecordTimeListLayout;
    this.rbAlarmRecord = rbAlarmRecord;
    this.rbAllRecord = rbAllRecord;
    this.rbCloseRecord = rbCloseRecord;
    this.rbPlanRecord = rbPlanRecord;
    this.rgRecordModeLayout = rgRecordModeLayout;
    this.rlAddRecordPlan = rlAddRecordPlan;
    this.rvRecordPlanList = rvRecordPlanList;
    this.tvAddRecordPlanHint = tvAddRecordPlanHint;
    this.tvAddRecordPlanTitle = tvAddRecordPlanTitle;
    this.tvRecordModeHint = tvRecordModeHint;
    this.tvRecordPlanTitle = tvRecordPlanTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingDeviceRecordVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDeviceRecordVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from adding the root itself, which keeps attachment under the
    // explicit check below and avoids adding it twice.
    View root = inflater.inflate(R.layout.setting_device_record_video_fragment, parent, false);
    // A true flag with a null parent fails on addView, so this combination needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDeviceRecordVideoFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup assigns id before searching, so at any break id equals the view that came back
    // null. For example, if rb_close_record is absent, the four earlier lookups succeed and id is
    // R.id.rb_close_record.
    missingId: {
      id = R.id.ll_record_plan_title;
      LinearLayout llRecordPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (llRecordPlanTitle == null) {
        break missingId;
      }

      id = R.id.ll_record_time_list_layout;
      LinearLayout llRecordTimeListLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRecordTimeListLayout == null) {
        break missingId;
      }

      id = R.id.rb_alarm_record;
      RadioButton rbAlarmRecord = ViewBindings.findChildViewById(rootView, id);
      if (rbAlarmRecord == null) {
        break missingId;
      }

      id = R.id.rb_all_record;
      RadioButton rbAllRecord = ViewBindings.findChildViewById(rootView, id);
      if (rbAllRecord == null) {
        break missingId;
      }

      id = R.id.rb_close_record;
      RadioButton rbCloseRecord = ViewBindings.findChildViewById(rootView, id);
      if (rbCloseRecord == null) {
        break missingId;
      }

      id = R.id.rb_plan_record;
      RadioButton rbPlanRecord = ViewBindings.findChildViewById(rootView, id);
      if (rbPlanRecord == null) {
        break missingId;
      }

      id = R.id.rg_record_mode_layout;
      RadioGroup rgRecordModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rgRecordModeLayout == null) {
        break missingId;
      }

      id = R.id.rl_add_record_plan;
      RelativeLayout rlAddRecordPlan = ViewBindings.findChildViewById(rootView, id);
      if (rlAddRecordPlan == null) {
        break missingId;
      }

      id = R.id.rv_record_plan_list;
      RecyclerView rvRecordPlanList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecordPlanList == null) {
        break missingId;
      }

      id = R.id.tv_add_record_plan_hint;
      PhilipsTextView tvAddRecordPlanHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRecordPlanHint == null) {
        break missingId;
      }

      id = R.id.tv_add_record_plan_title;
      PhilipsTextView tvAddRecordPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRecordPlanTitle == null) {
        break missingId;
      }

      id = R.id.tv_record_mode_hint;
      PhilipsTextView tvRecordModeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordModeHint == null) {
        break missingId;
      }

      id = R.id.tv_record_plan_title;
      PhilipsTextView tvRecordPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordPlanTitle == null) {
        break missingId;
      }

      // Only reached with all thirteen views found; the root must be a LinearLayout, so a layout
      // whose root is another type fails here with a ClassCastException.
      return new SettingDeviceRecordVideoFragmentBinding((LinearLayout) rootView,
          llRecordPlanTitle, llRecordTimeListLayout, rbAlarmRecord, rbAllRecord, rbCloseRecord,
          rbPlanRecord, rgRecordModeLayout, rlAddRecordPlan, rvRecordPlanList, tvAddRecordPlanHint,
          tvAddRecordPlanTitle, tvRecordModeHint, tvRecordPlanTitle);
    }
    // getResourceName turns the numeric id into its full resource name, such as one ending in
    // id/rb_close_record, giving a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
