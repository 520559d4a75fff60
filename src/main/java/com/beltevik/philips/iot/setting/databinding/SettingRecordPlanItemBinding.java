/*
 * Binds the record plan item layout: a delete image and a record time text view under a
 * RelativeLayout root. inflate turns the layout resource into views and calls bind, which resolves
 * both children by id. It then returns them in one holder, or throws naming the first missing id.
 */
package com.beltevik.philips.iot.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.setting.R;

public final class SettingRecordPlanItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final PhilipsTextView tvRecordTime;

  private SettingRecordPlanItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDelete, @NonNull PhilipsTextView tvRecordTime) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvRecordTime = tvRecordTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingRecordPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingRecordPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root the parent's layout params
    // without adding it. Attachment happens only through the addView call below.
    View root = inflater.inflate(R.layout.setting_record_plan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingRecordPlanItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order iv_delete, then tv_record_time. A layout missing both reports
    // only iv_delete, because the block exits on the first null.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      PhilipsTextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      // The cast assumes the bound root is a RelativeLayout; any other root type throws a
      // ClassCastException here.
      return new SettingRecordPlanItemBinding((RelativeLayout) rootView, ivDelete, tvRecordTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
