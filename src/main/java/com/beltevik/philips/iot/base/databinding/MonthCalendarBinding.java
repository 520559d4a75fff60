/*
 * Binds the month calendar layout to typed view references: each inflate method builds the tree
 * from R.layout.month_calendar and hands its root to bind, which looks up twenty-one required
 * child views by id and passes them, with the root, to the private constructor. The lookups run in
 * a fixed order and stop at the first one that returns null, so a layout missing several ids
 * reports only the earliest in that order. The view with id ll_month_container is not stored
 * directly but wrapped in its own MonthCalendarWeekItemContainerBinding. All fields are final, so
 * the object reflects the views found at bind time and is never refreshed.
 */
package com.beltevik.philips.iot.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kizitonwose.calendar.view.CalendarView;
import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.base.R;

public final class MonthCalendarBinding implements ViewBinding {
    /**
     * Held privately and exposed only through getRoot; it is the same object that bind received,
     * cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnCancel;

    @NonNull
    public final AppCompatButton btnSure;

    @NonNull
    public final ImageView ivMonthNext;

    @NonNull
    public final ImageView ivMonthPre;

    @NonNull
    public final LinearLayout llBottomMenuLayout;

    /**
     * Holds a nested binding for the ll_month_container view rather than the view itself; call
     * getRoot on it to reach the underlying LinearLayout.
     */
    @NonNull
    public final MonthCalendarWeekItemContainerBinding llMonthContainer;

    @NonNull
    public final LinearLayout llMonthLayout;

    @NonNull
    public final PhilipsTextView tvDate;

    @NonNull
    public final PhilipsTextView tvTopAll;

    @NonNull
    public final PhilipsTextView tvTopCancel;

    @NonNull
    public final PhilipsTextView tvTopSure;

    @NonNull
    public final PhilipsTextView tvWeek;

    @NonNull
    public final PhilipsTextView tvWeekNo1;

    @NonNull
    public final PhilipsTextView tvWeekNo2;

    @NonNull
    public final PhilipsTextView tvWeekNo3;

    @NonNull
    public final PhilipsTextView tvWeekNo4;

    @NonNull
    public final PhilipsTextView tvWeekNo5;

    @NonNull
    public final PhilipsTextView tvWeekNo6;

    @NonNull
    public final View vBottomShadow;

    @NonNull
    public final View vBottomShadow2;

    /**
     * The imported CalendarView widget; this class only locates it and configures nothing on it.
     */
    @NonNull
    public final CalendarView wcvMonthCalendar;

    /**
     * Private so that every instance comes from bind, which has already checked that none of these
     * references is null.
     */
    private MonthCalendarBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnCancel,
            @NonNull AppCompatButton btnSure, @NonNull ImageView ivMonthNext, @NonNull ImageView ivMonthPre,
            @NonNull LinearLayout llBottomMenuLayout, @NonNull MonthCalendarWeekItemContainerBinding llMonthContainer,
            @NonNull LinearLayout llMonthLayout, @NonNull PhilipsTextView tvDate, @NonNull PhilipsTextView tvTopAll,
            @NonNull PhilipsTextView tvTopCancel, @NonNull PhilipsTextView tvTopSure, @NonNull PhilipsTextView tvWeek,
            @NonNull PhilipsTextView tvWeekNo1, @NonNull PhilipsTextView tvWeekNo2,
            @NonNull PhilipsTextView tvWeekNo3, @NonNull PhilipsTextView tvWeekNo4,
            @NonNull PhilipsTextView tvWeekNo5, @NonNull PhilipsTextView tvWeekNo6, @NonNull View vBottomShadow,
            @NonNull View vBottomShadow2, @NonNull CalendarView wcvMonthCalendar) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
        this.ivMonthNext = ivMonthNext;
        this.ivMonthPre = ivMonthPre;
        this.llBottomMenuLayout = llBottomMenuLayout;
        this.llMonthContainer = llMonthContainer;
        this.llMonthLayout = llMonthLayout;
        this.tvDate = tvDate;
        this.tvTopAll = tvTopAll;
        this.tvTopCancel = tvTopCancel;
        this.tvTopSure = tvTopSure;
        this.tvWeek = tvWeek;
        this.tvWeekNo1 = tvWeekNo1;
        this.tvWeekNo2 = tvWeekNo2;
        this.tvWeekNo3 = tvWeekNo3;
        this.tvWeekNo4 = tvWeekNo4;
        this.tvWeekNo5 = tvWeekNo5;
        this.tvWeekNo6 = tvWeekNo6;
        this.vBottomShadow = vBottomShadow;
        this.vBottomShadow2 = vBottomShadow2;
        this.wcvMonthCalendar = wcvMonthCalendar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MonthCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's own layout_ attributes are not turned into LayoutParams
        // at inflation time, so the caller must add the root with suitable params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MonthCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates against parent with attachToParent fixed at false, so the parent can supply
        // LayoutParams for the root while adding stays under this method's control.
        View root = inflater.inflate(R.layout.month_calendar, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; the root is appended as the
            // parent's last child before any lookup runs, so it stays attached even if bind then
            // throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MonthCalendarBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        // Labeled block used as a forward jump: each failed lookup breaks out to the error path
        // below, skipping the return.
        missingId: {
            id = R.id.btn_cancel;
            AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_sure;
            AppCompatButton btnSure = ViewBindings.findChildViewById(rootView, id);
            if (btnSure == null) {
                break missingId;
            }

            id = R.id.iv_month_next;
            ImageView ivMonthNext = ViewBindings.findChildViewById(rootView, id);
            if (ivMonthNext == null) {
                break missingId;
            }

            id = R.id.iv_month_pre;
            ImageView ivMonthPre = ViewBindings.findChildViewById(rootView, id);
            if (ivMonthPre == null) {
                break missingId;
            }

            id = R.id.ll_bottom_menu_layout;
            LinearLayout llBottomMenuLayout = ViewBindings.findChildViewById(rootView, id);
            if (llBottomMenuLayout == null) {
                break missingId;
            }

            id = R.id.ll_month_container;
            // Looked up as a plain View because it goes straight to the nested binding, whose bind
            // casts it to LinearLayout and throws ClassCastException if it is another type.
            View llMonthContainer = ViewBindings.findChildViewById(rootView, id);
            if (llMonthContainer == null) {
                break missingId;
            }
            MonthCalendarWeekItemContainerBinding binding_llMonthContainer =
                    MonthCalendarWeekItemContainerBinding.bind(llMonthContainer);

            id = R.id.ll_month_layout;
            LinearLayout llMonthLayout = ViewBindings.findChildViewById(rootView, id);
            if (llMonthLayout == null) {
                break missingId;
            }

            id = R.id.tv_date;
            PhilipsTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_top_all;
            PhilipsTextView tvTopAll = ViewBindings.findChildViewById(rootView, id);
            if (tvTopAll == null) {
                break missingId;
            }

            id = R.id.tv_top_cancel;
            PhilipsTextView tvTopCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvTopCancel == null) {
                break missingId;
            }

            id = R.id.tv_top_sure;
            PhilipsTextView tvTopSure = ViewBindings.findChildViewById(rootView, id);
            if (tvTopSure == null) {
                break missingId;
            }

            id = R.id.tv_week;
            PhilipsTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvWeek == null) {
                break missingId;
            }

            id = R.id.tv_week_no_1;
            PhilipsTextView tvWeekNo1 = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekNo1 == null) {
                break missingId;
            }

            id = R.id.tv_week_no_2;
            PhilipsTextView tvWeekNo2 = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekNo2 == null) {
                break missingId;
            }

            id = R.id.tv_week_no_3;
            PhilipsTextView tvWeekNo3 = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekNo3 == null) {
                break missingId;
            }

            id = R.id.tv_week_no_4;
            PhilipsTextView tvWeekNo4 = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekNo4 == null) {
                break missingId;
            }

            id = R.id.tv_week_no_5;
            PhilipsTextView tvWeekNo5 = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekNo5 == null) {
                break missingId;
            }

            id = R.id.tv_week_no_6;
            PhilipsTextView tvWeekNo6 = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekNo6 == null) {
                break missingId;
            }

            id = R.id.v_bottom_shadow;
            View vBottomShadow = ViewBindings.findChildViewById(rootView, id);
            if (vBottomShadow == null) {
                break missingId;
            }

            id = R.id.v_bottom_shadow2;
            View vBottomShadow2 = ViewBindings.findChildViewById(rootView, id);
            if (vBottomShadow2 == null) {
                break missingId;
            }

            id = R.id.wcv_month_calendar;
            CalendarView wcvMonthCalendar = ViewBindings.findChildViewById(rootView, id);
            if (wcvMonthCalendar == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups succeeded; the cast requires the layout's
            // root to be a LinearLayout.
            return new MonthCalendarBinding((LinearLayout) rootView, btnCancel, btnSure, ivMonthNext, ivMonthPre,
                    llBottomMenuLayout, binding_llMonthContainer, llMonthLayout, tvDate, tvTopAll, tvTopCancel,
                    tvTopSure, tvWeek, tvWeekNo1, tvWeekNo2, tvWeekNo3, tvWeekNo4, tvWeekNo5, tvWeekNo6,
                    vBottomShadow, vBottomShadow2, wcvMonthCalendar);
        }
        // Turns the failing id back into its full resource name; for example, if btn_cancel and
        // btn_sure were found but iv_month_next was not, id still equals R.id.iv_month_next and
        // the message ends with the package:id/iv_month_next form of that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
