/*
 * Binds the day cell layout, a RelativeLayout holding a text view with id tv_day_item and a view
 * with id tv_day_point, through the same inflate-then-bind path as the other bindings here. bind
 * requires both ids, tries them in that order, and throws a NullPointerException naming the first
 * that is missing.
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

public final class MonthCalendarDayItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final PhilipsTextView tvDayItem;

    /**
     * Typed as plain View rather than a text view, so only View methods are available on it
     * without a cast.
     */
    @NonNull
    public final View tvDayPoint;

    private MonthCalendarDayItemBinding(@NonNull RelativeLayout rootView, @NonNull PhilipsTextView tvDayItem,
            @NonNull View tvDayPoint) {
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
    public static MonthCalendarDayItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MonthCalendarDayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.month_calendar_day_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MonthCalendarDayItemBinding bind(@NonNull View rootView) {
        int id;
        // If tv_day_item is missing, the lookup of tv_day_point is never attempted and the
        // exception names tv_day_item.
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

            // The root must be a RelativeLayout or this cast throws ClassCastException.
            return new MonthCalendarDayItemBinding((RelativeLayout) rootView, tvDayItem, tvDayPoint);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
