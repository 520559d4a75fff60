/*
 * Turns an inflated layout into one object that holds typed references to its views. inflate
 * builds the view tree with LayoutInflater and hands its root to bind. bind looks up each required
 * id in turn under that root. If every view is found, bind passes them all to the private
 * constructor; at the first missing id it throws, naming that id's resource. The instance keeps no
 * state beyond these references, each set once, so a fragment can hold it and read views as plain
 * fields.
 */
package com.beltevik.philips.iot.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

/**
 * Binds setting_device_tf_record_fragment (the SD/cloud-card record page): a LinearLayout root and
 * the views that DeviceTfRecordFragment uses, every one required.
 */
public final class SettingDeviceTfRecordFragmentBinding implements ViewBinding {
  /**
   * The layout's own root, returned by getRoot. bind casts the view it was given rather than
   * searching for it, so the root is never one of the looked-up children.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CheckBox, so callers can use isChecked and setChecked without a cast. Likewise, each
   * field below carries the exact view class that bind assigns to it.
   */
  @NonNull
  public final CheckBox ibtnHd;

  @NonNull
  public final CheckBox ibtnSd;

  @NonNull
  public final LinearLayout llCloudTf;

  @NonNull
  public final LinearLayout llCloudTfAlarmRecord;

  @NonNull
  public final LinearLayout llCloudTfAllRecord;

  @NonNull
  public final LinearLayout llHdPriority;

  @NonNull
  public final LinearLayout llRecordTimeListLayout;

  @NonNull
  public final LinearLayout llSdPriority;

  @NonNull
  public final LinearLayout llTf;

  @NonNull
  public final LinearLayout llTfRecord;

  @NonNull
  public final ProgressBar pbFree;

  @NonNull
  public final LinearLayout qualityModelLayout;

  @NonNull
  public final RadioButton rbAlarmRecord;

  @NonNull
  public final RadioButton rbAllRecord;

  @NonNull
  public final RadioButton rbCloseRecord;

  @NonNull
  public final RadioButton rbCloudTfAlarmRecord;

  @NonNull
  public final RadioButton rbCloudTfAllRecord;

  @NonNull
  public final RadioButton rbPlanRecord;

  @NonNull
  public final RadioGroup rgRecordModeLayout;

  @NonNull
  public final RelativeLayout rlAddRecordPlan;

  @NonNull
  public final RecyclerView rvRecordPlanList;

  /**
   * The four text fields use the app's own text view class from the base module, not a platform
   * TextView.
   */
  @NonNull
  public final PhilipsTextView tvBuyCloud;

  @NonNull
  public final PhilipsTextView tvPlayBackWay;

  @NonNull
  public final PhilipsTextView tvSdCareRecordFill;

  @NonNull
  public final PhilipsTextView tvStorageTotal;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private SettingDeviceTfRecordFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox ibtnHd,
      @NonNull CheckBox ibtnSd,
      @NonNull LinearLayout llCloudTf,
      @NonNull LinearLayout llCloudTfAlarmRecord,
      @NonNull LinearLayout llCloudTfAllRecord,
      @NonNull LinearLayout llHdPriority,
      @NonNull LinearLayout llRecordTimeListLayout,
      @NonNull LinearLayout llSdPriority,
      @NonNull LinearLayout llTf,
      @NonNull LinearLayout llTfRecord,
      @NonNull ProgressBar pbFree,
      @NonNull LinearLayout qualityModelLayout,
      @NonNull RadioButton rbAlarmRecord,
      @NonNull RadioButton rbAllRecord,
      @NonNull RadioButton rbCloseRecord,
      @NonNull RadioButton rbCloudTfAlarmRecord,
      @NonNull RadioButton rbCloudTfAllRecord,
      @NonNull RadioButton rbPlanRecord,
      @NonNull RadioGroup rgRecordModeLayout,
      @NonNull RelativeLayout rlAddRecordPlan,
      @NonNull RecyclerView rvRecordPlanList,
      @NonNull PhilipsTextView tvBuyCloud,
      @NonNull PhilipsTextView tvPlayBackWay,
      @NonNull PhilipsTextView tvSdCareRecordFill,
      @NonNull PhilipsTextView tvStorageTotal) {
    this.rootView = rootView;
    this.ibtnHd = ibtnHd;
    this.ibtnSd = ibtnSd;
    this.llCloudTf = llCloudTf;
    this.llCloudTfAlarmRecord = llCloudTfAlarmRecord;
    this.llCloudTfAllRecord = llCloudTfAllRecord;
    this.llHdPriority = llHdPriority;
    this.llRecordTimeListLayout = llRecordTimeListLayout;
    this.llSdPriority = llSdPriority;
    this.llTf = llTf;
    this.llTfRecord = llTfRecord;
    this.pbFree = pbFree;
    this.qualityModelLayout = qualityModelLayout;
    this.rbAlarmRecord = rbAlarmRecord;
    this.rbAllRecord = rbAllRecord;
    this.rbCloseRecord = rbCloseRecord;
    this.rbCloudTfAlarmRecord = rbCloudTfAlarmRecord;
    this.rbCloudTfAllRecord = rbCloudTfAllRecord;
    this.rbPlanRecord = rbPlanRecord;
    this.rgRecordModeLayout = rgRecordModeLayout;
    this.rlAddRecordPlan = rlAddRecordPlan;
    this.rvRecordPlanList = rvRecordPlanList;
    this.tvBuyCloud = tvBuyCloud;
    this.tvPlayBackWay = tvPlayBackWay;
    this.tvSdCareRecordFill = tvSdCareRecordFill;
    this.tvStorageTotal = tvStorageTotal;
  }

  /**
   * Fulfils ViewBinding and returns LinearLayout rather than View, so callers need no cast to
   * reach LinearLayout methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. With no parent, the inflater has nothing to build layout params from,
   * so the root tag's layout attributes are not applied.
   */
  @NonNull
  public static SettingDeviceTfRecordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent, the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static SettingDeviceTfRecordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand afterwards. With true, inflate would return the
    // parent instead of the new root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.setting_device_tf_record_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only looks views up and creates nothing, so it works on any view whose subtree holds all the
   * ids, such as a view already inflated elsewhere from the same layout.
   */
  @NonNull
  public static SettingDeviceTfRecordFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id that failed
    // and the message can name it.
    int id;
    // Each break leaves the block at once, so lookups stop at the first missing view. Because the
    // checks run in the order shown, a layout missing both ibtn_hd and pb_free reports ibtn_hd.
    missingId: {
      id = R.id.ibtn_hd;
      // findChildViewById searches below rootView, not rootView itself. Its generic result is cast
      // to CheckBox at this assignment, so a view of another class under this id throws
      // ClassCastException instead of returning null.
      CheckBox ibtnHd = ViewBindings.findChildViewById(rootView, id);
      if (ibtnHd == null) {
        break missingId;
      }

      id = R.id.ibtn_sd;
      CheckBox ibtnSd = ViewBindings.findChildViewById(rootView, id);
      if (ibtnSd == null) {
        break missingId;
      }

      id = R.id.ll_cloud_tf;
      LinearLayout llCloudTf = ViewBindings.findChildViewById(rootView, id);
      if (llCloudTf == null) {
        break missingId;
      }

      id = R.id.ll_cloud_tf_alarm_record;
      LinearLayout llCloudTfAlarmRecord = ViewBindings.findChildViewById(rootView, id);
      if (llCloudTfAlarmRecord == null) {
        break missingId;
      }

      id = R.id.ll_cloud_tf_all_record;
      LinearLayout llCloudTfAllRecord = ViewBindings.findChildViewById(rootView, id);
      if (llCloudTfAllRecord == null) {
        break missingId;
      }

      id = R.id.ll_hd_priority;
      LinearLayout llHdPriority = ViewBindings.findChildViewById(rootView, id);
      if (llHdPriority == null) {
        break missingId;
      }

      id = R.id.ll_record_time_list_layout;
      LinearLayout llRecordTimeListLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRecordTimeListLayout == null) {
        break missingId;
      }

      id = R.id.ll_sd_priority;
      LinearLayout llSdPriority = ViewBindings.findChildViewById(rootView, id);
      if (llSdPriority == null) {
        break missingId;
      }

      id = R.id.ll_tf;
      LinearLayout llTf = ViewBindings.findChildViewById(rootView, id);
      if (llTf == null) {
        break missingId;
      }

      id = R.id.ll_tf_record;
      LinearLayout llTfRecord = ViewBindings.findChildViewById(rootView, id);
      if (llTfRecord == null) {
        break missingId;
      }

      id = R.id.pb_free;
      ProgressBar pbFree = ViewBindings.findChildViewById(rootView, id);
      if (pbFree == null) {
        break missingId;
      }

      id = R.id.quality_model_layout;
      LinearLayout qualityModelLayout = ViewBindings.findChildViewById(rootView, id);
      if (qualityModelLayout == null) {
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

      id = R.id.rb_cloud_tf_alarm_record;
      RadioButton rbCloudTfAlarmRecord = ViewBindings.findChildViewById(rootView, id);
      if (rbCloudTfAlarmRecord == null) {
        break missingId;
      }

      id = R.id.rb_cloud_tf_all_record;
      RadioButton rbCloudTfAllRecord = ViewBindings.findChildViewById(rootView, id);
      if (rbCloudTfAllRecord == null) {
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

      id = R.id.tv_buy_cloud;
      PhilipsTextView tvBuyCloud = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCloud == null) {
        break missingId;
      }

      id = R.id.tv_play_back_way;
      PhilipsTextView tvPlayBackWay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayBackWay == null) {
        break missingId;
      }

      id = R.id.tv_sd_care_record_fill;
      PhilipsTextView tvSdCareRecordFill = ViewBindings.findChildViewById(rootView, id);
      if (tvSdCareRecordFill == null) {
        break missingId;
      }

      id = R.id.tv_storage_total;
      PhilipsTextView tvStorageTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageTotal == null) {
        break missingId;
      }

      // Reached only when all 25 lookups found a view. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new SettingDeviceTfRecordFragmentBinding((LinearLayout) rootView, ibtnHd, ibtnSd, llCloudTf, llCloudTfAlarmRecord, llCloudTfAllRecord, llHdPriority, llRecordTimeListLayout, llSdPriority, llTf, llTfRecord, pbFree, qualityModelLayout, rbAlarmRecord, rbAllRecord, rbCloseRecord, rbCloudTfAlarmRecord, rbCloudTfAllRecord, rbPlanRecord, rgRecordModeLayout, rlAddRecordPlan, rvRecordPlanList, tvBuyCloud, tvPlayBackWay, tvSdCareRecordFill, tvStorageTotal);
    }
    // getResourceName gives the full package:type/entry name, so the message ends like
    // id/rb_plan_record when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view fails here, as soon as the binding is made, not later on
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
