/*
 * Binds the news-list screen's layout to typed fields, so callers reach its views without looking
 * up ids themselves. Either inflate method creates the view tree and hands the root to bind, which
 * finds each required child by id in a fixed order. If every lookup succeeds, bind builds one
 * immutable holder whose fields point at those views, plus a nested binding for the week
 * container. If any view is missing, it throws instead of returning a partly filled holder, so a
 * caller never sees a null field.
 */
package com.beltevik.philips.iot.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kizitonwose.calendar.view.WeekCalendarView;
import com.ixroto.base.view.PhilipsTextView;
import com.ixroto.base.view.RefreshLayout;
import com.beltevik.philips.iot.base.databinding.WeekCalendarWeekItemContainerBinding;
import com.beltevik.philips.iot.news.R;

/**
 * Holds direct references to every required view of the layout, all assigned once in the
 * constructor and never changed afterwards, so one instance stays tied to one inflated tree.
 */
public final class NewsDeviceNewsListActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout because
   * bind casts the root to that type before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout deviceListBtn;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivEditDel;

  @NonNull
  public final ImageView ivMonthNext;

  @NonNull
  public final ImageView ivMonthPre;

  /**
   * Declared as a CheckBox rather than an ImageView, so callers can read and set its checked state
   * directly.
   */
  @NonNull
  public final CheckBox ivSelectAll;

  @NonNull
  public final LinearLayout llAllMsg;

  @NonNull
  public final RelativeLayout llDate;

  @NonNull
  public final LinearLayout llDelBottom;

  @NonNull
  public final LinearLayout llEditTop;

  @NonNull
  public final LinearLayout llMsgCount;

  @NonNull
  public final LinearLayout llWeek;

  /**
   * Holds a binding object rather than a view; bind wraps the container view found under this id
   * in that binding before the constructor stores it here.
   */
  @NonNull
  public final WeekCalendarWeekItemContainerBinding llWeekContainer;

  @NonNull
  public final RelativeLayout llWeekLayout;

  @NonNull
  public final RecyclerView lmrList;

  @NonNull
  public final LinearLayout rlListEdit;

  @NonNull
  public final RefreshLayout rlRefreshLayout;

  @NonNull
  public final PhilipsTextView tvAllMsg;

  @NonNull
  public final PhilipsTextView tvBulkEdit;

  @NonNull
  public final PhilipsTextView tvDate1;

  @NonNull
  public final PhilipsTextView tvEditCancel;

  @NonNull
  public final PhilipsTextView tvMsgCount;

  @NonNull
  public final PhilipsTextView tvNoDataTip;

  @NonNull
  public final PhilipsTextView tvSelectAll;

  @NonNull
  public final PhilipsTextView tvSelectedCount;

  @NonNull
  public final PhilipsTextView tvSelectedDeviceName;

  @NonNull
  public final WeekCalendarView wcvWeekCalendar;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has returned a non-null view; this is what makes the NonNull annotations on the fields hold.
   */
  private NewsDeviceNewsListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deviceListBtn, @NonNull ImageView ivClear, @NonNull ImageView ivEdit,
      @NonNull ImageView ivEditDel, @NonNull ImageView ivMonthNext, @NonNull ImageView ivMonthPre,
      @NonNull CheckBox ivSelectAll, @NonNull LinearLayout llAllMsg, @NonNull RelativeLayout llDate,
      @NonNull LinearLayout llDelBottom, @NonNull LinearLayout llEditTop,
      @NonNull LinearLayout llMsgCount, @NonNull LinearLayout llWeek,
      @NonNull WeekCalendarWeekItemContainerBinding llWeekContainer,
      @NonNull RelativeLayout llWeekLayout, @NonNull RecyclerView lmrList,
      @NonNull LinearLayout rlListEdit, @NonNull RefreshLayout rlRefreshLayout,
      @NonNull PhilipsTextView tvAllMsg, @NonNull PhilipsTextView tvBulkEdit,
      @NonNull PhilipsTextView tvDate1, @NonNull PhilipsTextView tvEditCancel,
      @NonNull PhilipsTextView tvMsgCount, @NonNull PhilipsTextView tvNoDataTip,
      @NonNull PhilipsTextView tvSelectAll, @NonNull PhilipsTextView tvSelectedCount,
      @NonNull PhilipsTextView tvSelectedDeviceName, @NonNull WeekCalendarView wcvWeekCalendar) {
    this.rootView = rootView;
    this.deviceListBtn = deviceListBtn;
    this.ivClear = ivClear;
    this.ivEdit = ivEdit;
    this.ivEditDel = ivEditDel;
    this.ivMonthNext = ivMonthNext;
    this.ivMonthPre = ivMonthPre;
    this.ivSelectAll = ivSelectAll;
    this.llAllMsg = llAllMsg;
    this.llDate = llDate;
    this.llDelBottom = llDelBottom;
    this.llEditTop = llEditTop;
    this.llMsgCount = llMsgCount;
    this.llWeek = llWeek;
    this.llWeekContainer = llWeekContainer;
    this.llWeekLayout = llWeekLayout;
    this.lmrList = lmrList;
    this.rlListEdit = rlListEdit;
    this.rlRefreshLayout = rlRefreshLayout;
    this.tvAllMsg = tvAllMsg;
    this.tvBulkEdit = tvBulkEdit;
    this.tvDate1 = tvDate1;
    this.tvEditCancel = tvEditCancel;
    this.tvMsgCount = tvMsgCount;
    this.tvNoDataTip = tvNoDataTip;
    this.tvSelectAll = tvSelectAll;
    this.tvSelectedCount = tvSelectedCount;
    this.tvSelectedDeviceName = tvSelectedDeviceName;
    this.wcvWeekCalendar = wcvWeekCalendar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDeviceNewsListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDeviceNewsListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so inflate returns the layout's own root rather than the
    // parent. That keeps the view handed to bind the same in both cases. When attachToParent is
    // true, the root is added to the parent by hand; if parent is null at that point, addView is
    // called on null and throws.
    View root = inflater.inflate(R.layout.news_device_news_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any lookup failure inside bind propagates from here too, after the root may already have
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static NewsDeviceNewsListActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // A labeled block lets every failed check jump to one shared error path with a single break.
    // Because id is assigned just before each lookup, it still holds the id that failed when
    // control leaves the block.
    missingId: {
      id = R.id.device_list_btn;
      LinearLayout deviceListBtn = ViewBindings.findChildViewById(rootView, id);
      if (deviceListBtn == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_edit_del;
      ImageView ivEditDel = ViewBindings.findChildViewById(rootView, id);
      if (ivEditDel == null) {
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

      id = R.id.iv_select_all;
      CheckBox ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.ll_all_msg;
      LinearLayout llAllMsg = ViewBindings.findChildViewById(rootView, id);
      if (llAllMsg == null) {
        break missingId;
      }

      id = R.id.ll_date;
      RelativeLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_del_bottom;
      LinearLayout llDelBottom = ViewBindings.findChildViewById(rootView, id);
      if (llDelBottom == null) {
        break missingId;
      }

      id = R.id.ll_edit_top;
      LinearLayout llEditTop = ViewBindings.findChildViewById(rootView, id);
      if (llEditTop == null) {
        break missingId;
      }

      id = R.id.ll_msg_count;
      LinearLayout llMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (llMsgCount == null) {
        break missingId;
      }

      id = R.id.ll_week;
      LinearLayout llWeek = ViewBindings.findChildViewById(rootView, id);
      if (llWeek == null) {
        break missingId;
      }

      id = R.id.ll_week_container;
      // Found as a plain View because its type is not needed here; the next step hands it to the
      // nested binding, which locates the container's own children.
      View llWeekContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWeekContainer == null) {
        break missingId;
      }
      // Done right after the null check and before the remaining lookups, so the nested binding
      // exists whenever construction is reached. If a later lookup fails, this binding is simply
      // dropped.
      WeekCalendarWeekItemContainerBinding binding_llWeekContainer = WeekCalendarWeekItemContainerBinding.bind(llWeekContainer);

      id = R.id.ll_week_layout;
      RelativeLayout llWeekLayout = ViewBindings.findChildViewById(rootView, id);
      if (llWeekLayout == null) {
        break missingId;
      }

      id = R.id.lmr_list;
      RecyclerView lmrList = ViewBindings.findChildViewById(rootView, id);
      if (lmrList == null) {
        break missingId;
      }

      id = R.id.rl_list_edit;
      LinearLayout rlListEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlListEdit == null) {
        break missingId;
      }

      id = R.id.rl_refresh_layout;
      RefreshLayout rlRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_all_msg;
      PhilipsTextView tvAllMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAllMsg == null) {
        break missingId;
      }

      id = R.id.tv_bulk_edit;
      PhilipsTextView tvBulkEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvBulkEdit == null) {
        break missingId;
      }

      id = R.id.tv_date_1;
      PhilipsTextView tvDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tv_edit_cancel;
      PhilipsTextView tvEditCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvEditCancel == null) {
        break missingId;
      }

      id = R.id.tv_msg_count;
      PhilipsTextView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_no_data_tip;
      PhilipsTextView tvNoDataTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataTip == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      PhilipsTextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_selected_count;
      PhilipsTextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      id = R.id.tv_selected_device_name;
      PhilipsTextView tvSelectedDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDeviceName == null) {
        break missingId;
      }

      id = R.id.wcv_week_calendar;
      WeekCalendarView wcvWeekCalendar = ViewBindings.findChildViewById(rootView, id);
      if (wcvWeekCalendar == null) {
        break missingId;
      }

      // Reached only when no break fired. The cast assumes the layout's root is a LinearLayout; a
      // root of another type would fail here with a ClassCastException rather than the
      // missing-view error below.
      return new NewsDeviceNewsListActivityBinding((LinearLayout) rootView, deviceListBtn, ivClear,
          ivEdit, ivEditDel, ivMonthNext, ivMonthPre, ivSelectAll, llAllMsg, llDate, llDelBottom,
          llEditTop, llMsgCount, llWeek, binding_llWeekContainer, llWeekLayout, lmrList, rlListEdit,
          rlRefreshLayout, tvAllMsg, tvBulkEdit, tvDate1, tvEditCancel, tvMsgCount, tvNoDataTip,
          tvSelectAll, tvSelectedCount, tvSelectedDeviceName, wcvWeekCalendar);
    }
    // Only reached by a break, so id always holds a real lookup id. getResourceName turns that
    // integer into its readable resource name, so the message names the view's entry, such as
    // iv_edit, instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a missing view fails right away while binding, instead of
    // surfacing later as a null field at some unrelated call site.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
