/*
 * Turns the time-zone settings layout into an object whose final fields point at its ten required
 * child views, so callers never look views up themselves. Both inflate overloads end in bind,
 * which checks every id in a fixed order and either builds the object or throws naming the first
 * id it could not find. The layout root must be a LinearLayout, since bind casts it to one.
 */
package com.beltevik.philips.iot.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.setting.R;

/**
 * Every public field is set once by the constructor and is non-null, because bind builds no
 * instance while any lookup has failed.
 */
public final class SettingDeviceTimeZoneSettingFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bgBottom;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final LinearLayout llTimezone;

  @NonNull
  public final RelativeLayout rlNowTimeZoneLayout;

  @NonNull
  public final RelativeLayout rlTimeZone;

  @NonNull
  public final RecyclerView rvTimeZoneList;

  @NonNull
  public final PhilipsTextView tvNowHds;

  @NonNull
  public final PhilipsTextView tvNowYmd;

  @NonNull
  public final PhilipsTextView tvTimeZone;

  @NonNull
  public final PhilipsTextView tvTimezoneTitle;

  /**
   * Private, so bind is the only caller and every argument has already been checked.
   */
  private SettingDeviceTimeZoneSettingFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull View bgBottom, @NonNull ImageView ivExpand, @NonNull LinearLayout llTimezone,
      @NonNull RelativeLayout rlNowTimeZoneLayout, @NonNull RelativeLayout rlTimeZone,
      @NonNull RecyclerView rvTimeZoneList, @NonNull PhilipsTextView tvNowHds,
      @NonNull PhilipsTextView tvNowYmd, @NonNull PhilipsTextView tvTimeZone,
      @NonNull PhilipsTextView tvTimezoneTitle) {
    this.rootView = rootView;
    this.bgBottom = bgBottom;
    this.ivExpand = ivExpand;
    this.llTimezone = llTimezone;
    this.rlNowTimeZoneLayout = rlNowTimeZoneLayout;
    this.rlTimeZone = rlTimeZone;
    this.rvTimeZoneList = rvTimeZoneList;
    this.tvNowHds = tvNowHds;
    this.tvNowYmd = tvNowYmd;
    this.tvTimeZone = tvTimeZone;
    this.tvTimezoneTitle = tvTimezoneTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingDeviceTimeZoneSettingFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDeviceTimeZoneSettingFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the root's layout params come from the
    // parent, while attaching is done by hand below; this way the inflated root, not the parent,
    // is what bind receives.
    View root = inflater.inflate(R.layout.setting_device_time_zone_setting_fragment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDeviceTimeZoneSettingFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    // Lookups stop at the first miss: with bg_bottom present and iv_expand absent, id still holds
    // R.id.iv_expand at the break, the message names iv_expand, and the remaining eight views are
    // never searched for.
    missingId: {
      id = R.id.bg_bottom;
      // findChildViewById searches all descendants of rootView and returns null when none has the
      // id.
      View bgBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgBottom == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.ll_timezone;
      LinearLayout llTimezone = ViewBindings.findChildViewById(rootView, id);
      if (llTimezone == null) {
        break missingId;
      }

      id = R.id.rl_now_time_zone_layout;
      RelativeLayout rlNowTimeZoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlNowTimeZoneLayout == null) {
        break missingId;
      }

      id = R.id.rl_time_zone;
      RelativeLayout rlTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeZone == null) {
        break missingId;
      }

      id = R.id.rv_time_zone_list;
      RecyclerView rvTimeZoneList = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeZoneList == null) {
        break missingId;
      }

      id = R.id.tv_now_hds;
      PhilipsTextView tvNowHds = ViewBindings.findChildViewById(rootView, id);
      if (tvNowHds == null) {
        break missingId;
      }

      id = R.id.tv_now_ymd;
      PhilipsTextView tvNowYmd = ViewBindings.findChildViewById(rootView, id);
      if (tvNowYmd == null) {
        break missingId;
      }

      id = R.id.tv_time_zone;
      PhilipsTextView tvTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeZone == null) {
        break missingId;
      }

      id = R.id.tv_timezone_title;
      PhilipsTextView tvTimezoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimezoneTitle == null) {
        break missingId;
      }

      // Reached only once all ten views were found; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new SettingDeviceTimeZoneSettingFragmentBinding((LinearLayout) rootView, bgBottom,
          ivExpand, llTimezone, rlNowTimeZoneLayout, rlTimeZone, rvTimeZoneList, tvNowHds, tvNowYmd,
          tvTimeZone, tvTimezoneTitle);
    }
    // Gives the message the id's full resource name rather than its bare integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without a required view fails at bind time, not later at the first use of the
    // missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
