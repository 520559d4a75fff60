/*
 * Wraps a layout whose root is a LinearLayout with no child views looked up by id;
 * MonthCalendarBinding uses this type for its ll_month_container view. bind checks the given view
 * for null, casts it and keeps it as the root.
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

public final class MonthCalendarWeekItemContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private MonthCalendarWeekItemContainerBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MonthCalendarWeekItemContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MonthCalendarWeekItemContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.month_calendar_week_item_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MonthCalendarWeekItemContainerBinding bind(@NonNull View rootView) {
        // Annotations do not stop a null at run time and casting null succeeds, so without this
        // check a binding with a null root could be built.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // When called from MonthCalendarBinding, the view found for ll_month_container must be a
        // LinearLayout or this cast fails with ClassCastException.
        return new MonthCalendarWeekItemContainerBinding((LinearLayout) rootView);
    }
}
