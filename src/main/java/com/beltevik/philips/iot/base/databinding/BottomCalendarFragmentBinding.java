/*
 * Inflates the bottom_calendar_fragment layout and ties its views to typed fields. Both inflate
 * overloads end in bind, which looks up the month_calender include, wraps it in
 * MonthCalendarBinding and stores it beside the LinearLayout root that getRoot returns.
 */
package com.beltevik.philips.iot.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltevik.philips.iot.base.R;

/**
 * Binds bottom_calendar_fragment. Its only child is an included layout, exposed as its own
 * binding rather than as a view.
 */
public final class BottomCalendarFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MonthCalendarBinding monthCalender;

  private BottomCalendarFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MonthCalendarBinding monthCalender) {
    this.rootView = rootView;
    this.monthCalender = monthCalender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes have nothing to resolve against, and the
    // caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so inflate returns the layout's own
    // root rather than the parent. The parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_calendar_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomCalendarFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.month_calender;
      View monthCalender = ViewBindings.findChildViewById(rootView, id);
      if (monthCalender == null) {
        break missingId;
      }
      MonthCalendarBinding binding_monthCalender = MonthCalendarBinding.bind(monthCalender);

      // The cast requires that the given view is the layout's LinearLayout root. Any other view
      // type throws ClassCastException.
      return new BottomCalendarFragmentBinding((LinearLayout) rootView, binding_monthCalender);
    }
    // The numeric id becomes its resource name here, so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
