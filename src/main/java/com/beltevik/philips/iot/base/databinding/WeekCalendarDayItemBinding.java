/*
 * Binds the week_calendar_day_item layout, a RelativeLayout root containing a text view and a
 * second view, to typed fields. bind looks up tv_day_item and then tv_day_point and constructs the
 * holder only when both are found; otherwise it throws with the resource name of the first one
 * missing. The inflate overloads route new trees into bind.
 */
package com.beltevik.philips.iot.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.base.R;

public final class WeekCalendarDayItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhilipsTextView tvDayItem;

  /**
   * Typed as plain View, so any view class with id tv_day_point satisfies bind, and callers get
   * only View methods.
   */
  @NonNull
  public final View tvDayPoint;

  private WeekCalendarDayItemBinding(@NonNull RelativeLayout rootView,
      @NonNull PhilipsTextView tvDayItem, @NonNull View tvDayPoint) {
    this.rootView = rootView;
    this.tvDayItem = tvDayItem;
    this.tvDayPoint = tvDayPoint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekCalendarDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekCalendarDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. With attachToParent true the explicit addView below
    // attaches, and a null parent then throws.
    View root = inflater.inflate(R.layout.week_calendar_day_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekCalendarDayItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_day_item;
      PhilipsTextView tvDayItem = ViewBindings.findChildViewById(rootView, id);
      if (tvDayItem == null) {
        break missingId;
      }

      id = R.id.tv_day_point;
      View tvDayPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvDayPoint == null) {
        break missingId;
      }

      // Only reached with both children found; the root cast throws ClassCastException for a root
      // that is not a RelativeLayout.
      return new WeekCalendarDayItemBinding((RelativeLayout) rootView, tvDayItem, tvDayPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
