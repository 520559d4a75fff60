/*
 * Wraps the week_calendar_week_item_container layout, a LinearLayout root with no id-bound
 * children, so the holder carries only that root.
 */
package com.beltevik.philips.iot.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beltevik.philips.iot.base.R;

public final class WeekCalendarWeekItemContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WeekCalendarWeekItemContainerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekCalendarWeekItemContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekCalendarWeekItemContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root that container's layout params. Attaching happens only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.week_calendar_week_item_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekCalendarWeekItemContainerBinding bind(@NonNull View rootView) {
    // There are no child lookups here, so the null check and the LinearLayout cast are the only
    // steps in bind that can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WeekCalendarWeekItemContainerBinding((LinearLayout) rootView);
  }
}
