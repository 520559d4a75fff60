/*
 * Wraps the week_calendar_week_item layout, whose root is itself a text view with no bound
 * children, so the holder's only view is the one getRoot returns.
 */
package com.beltevik.philips.iot.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.base.R;

public final class WeekCalendarWeekItemBinding implements ViewBinding {
  @NonNull
  private final PhilipsTextView rootView;

  private WeekCalendarWeekItemBinding(@NonNull PhilipsTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PhilipsTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekCalendarWeekItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekCalendarWeekItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for its layout params, but attached only by the conditional addView
    // that follows.
    View root = inflater.inflate(R.layout.week_calendar_week_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekCalendarWeekItemBinding bind(@NonNull View rootView) {
    // With no children to search, this explicit check is the only validation; a non-null root of
    // another type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WeekCalendarWeekItemBinding((PhilipsTextView) rootView);
  }
}
