/*
 * Wraps a layout whose root is itself a text view, so there are no child ids to find and bind only
 * checks for null and casts. The binding's single reference is that root, returned by getRoot.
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

public final class MonthCalendarWeekItemBinding implements ViewBinding {
    @NonNull
    private final PhilipsTextView rootView;

    private MonthCalendarWeekItemBinding(@NonNull PhilipsTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public PhilipsTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static MonthCalendarWeekItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MonthCalendarWeekItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.month_calendar_week_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MonthCalendarWeekItemBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at run time and casting null succeeds, so
        // without this check a binding holding a null root would be built.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view passed in is any other type, such as the root of a
        // different layout.
        return new MonthCalendarWeekItemBinding((PhilipsTextView) rootView);
    }
}
