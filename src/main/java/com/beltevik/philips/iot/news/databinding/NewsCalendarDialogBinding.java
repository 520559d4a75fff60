/*
 * Binds the calendar dialog layout, a LinearLayout root with one required child that is wrapped in
 * a nested MonthCalendarBinding rather than kept as a plain view; callers either inflate the
 * layout here or bind an existing view, then reach the calendar through monthCalender.
 */
package com.beltevik.philips.iot.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltevik.philips.iot.base.databinding.MonthCalendarBinding;
import com.beltevik.philips.iot.news.R;

public final class NewsCalendarDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MonthCalendarBinding monthCalender;

    private NewsCalendarDialogBinding(LinearLayout rootView, MonthCalendarBinding monthCalender) {
        this.rootView = rootView;
        this.monthCalender = monthCalender;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static NewsCalendarDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated detached, with parent used only for layout params, and is added to
     * parent afterwards only when attachToParent is true, so parent must be non-null in that case.
     */
    public static NewsCalendarDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.news_calendar_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NewsCalendarDialogBinding bind(View rootView) {
        View monthCalender = ViewBindings.findChildViewById(rootView, R.id.month_calender);
        if (monthCalender == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.month_calender)));
        }
        // The found child is handed to the month calendar's own binding, and that binding object,
        // not the raw view, is what gets stored.
        MonthCalendarBinding binding_monthCalender = MonthCalendarBinding.bind(monthCalender);
        return new NewsCalendarDialogBinding((LinearLayout) rootView, binding_monthCalender);
    }
}
