/*
 * Wraps the view tree inflated from the live_cloud_play_back_fragment layout and holds a typed,
 * final reference to each named view in it, so callers reach views through fields instead of
 * repeated id lookups. Callers either call inflate, which inflates the layout and hands the new
 * root to bind, or call bind directly on a root they already have. bind looks up every required id
 * in a fixed order, wraps the i_cloud_ad_layout subtree in its own LiveCloudAdBinding, and passes
 * everything to the private constructor. If any id is not found, no binding is built and bind
 * throws a NullPointerException naming the first id that was missing.
 */
package com.beltevik.philips.iot.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.ixroto.base.view.ItemImageView;
import com.ixroto.base.view.LoadMoreRecycler;
import com.ixroto.base.view.PhilipsTextView;
import com.ixroto.live.view.TimeBarView;
import com.beltevik.philips.iot.live.R;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every public field is
 * final and non-null once construction succeeds, because bind only calls the constructor after
 * every lookup returned a view.
 */
public final class LiveCloudPlayBackFragmentBinding implements ViewBinding {
  /**
   * The layout root as passed to bind, cast to FrameLayout; it is private and exposed through
   * getRoot, while llAllLayout holds the very same object under a public name.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhilipsTextView btnCancel;

  @NonNull
  public final PhilipsTextView btnDownload;

  @NonNull
  public final FrameLayout flCloudAdLayout;

  @NonNull
  public final FrameLayout flCloudPanel;

  @NonNull
  public final FrameLayout flDownArrowLayout;

  @NonNull
  public final FrameLayout flHpMenu;

  @NonNull
  public final FrameLayout flUpArrowLayout;

  /**
   * Unlike the other fields this is not a View but the nested binding built from the
   * i_cloud_ad_layout view, so that subtree's child views are reached through it rather than
   * through this class.
   */
  @NonNull
  public final LiveCloudAdBinding iCloudAdLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChannel;

  @NonNull
  public final ImageView ivDateDown;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivHp;

  @NonNull
  public final ImageView ivHpDelete;

  @NonNull
  public final ImageView ivHpShotScreen;

  @NonNull
  public final ImageView ivHpVoice;

  @NonNull
  public final ImageView ivPhilipsBg;

  @NonNull
  public final ImageView ivPlayStatue;

  @NonNull
  public final ImageView ivRecord;

  /**
   * Declared as ItemImageView rather than ImageView, so callers get that class's own methods
   * without casting; bind types its lookup the same way.
   */
  @NonNull
  public final ItemImageView ivScreenShotShow;

  @NonNull
  public final ImageView ivShot;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ImageView ivVoicePh;

  /**
   * Refers to the same object as rootView, so getRoot() and this field return one view, and
   * changing visibility or layout params through either affects the whole tree.
   */
  @NonNull
  public final FrameLayout llAllLayout;

  @NonNull
  public final LinearLayout llChannel;

  @NonNull
  public final LinearLayout llCloudBottomLayout;

  @NonNull
  public final FrameLayout llCloudMenuLayout;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final FrameLayout llErrorLayout;

  @NonNull
  public final LinearLayout llHpBottomMenuLayout;

  @NonNull
  public final LinearLayout llHpTitleLayout;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llMenuLayout;

  @NonNull
  public final LinearLayout llNotPlaybackLayout;

  @NonNull
  public final FrameLayout llNotPlaybackMenuLayout;

  @NonNull
  public final FrameLayout llPlaybackMenuLayout;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final LinearLayout llScreenShot;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final LinearLayout llVoicePh;

  @NonNull
  public final AppCompatRadioButton rbLive;

  @NonNull
  public final AppCompatRadioButton rbNotPlaybackLive;

  @NonNull
  public final AppCompatRadioButton rbPlayback;

  @NonNull
  public final RelativeLayout rlCloudListLayout;

  @NonNull
  public final RelativeLayout rlPlaybackTypeLayout;

  /**
   * The only list view in this binding; it is matched to the id rv_could_play_back_list in bind
   * and typed as LoadMoreRecycler from the base view package.
   */
  @NonNull
  public final LoadMoreRecycler rvCouldPlayBackList;

  /**
   * tbPlaybackBar and tbvHpPlaybackBar are two separate TimeBarView instances bound from different
   * ids; nothing in this class mirrors state set on one to the other.
   */
  @NonNull
  public final TimeBarView tbPlaybackBar;

  @NonNull
  public final TimeBarView tbvHpPlaybackBar;

  @NonNull
  public final PhilipsTextView tvCalendar;

  @NonNull
  public final PhilipsTextView tvCloudPlayBack;

  @NonNull
  public final PhilipsTextView tvCurrTime;

  @NonNull
  public final PhilipsTextView tvDeviceTitle;

  @NonNull
  public final PhilipsTextView tvEndTimeRect;

  @NonNull
  public final PhilipsTextView tvErrorDes;

  @NonNull
  public final PhilipsTextView tvHpCurrTime;

  @NonNull
  public final PhilipsTextView tvLocalPlayBack;

  @NonNull
  public final PhilipsTextView tvNoPlayback;

  @NonNull
  public final PhilipsTextView tvNoRecordErrorDes;

  @NonNull
  public final PhilipsTextView tvOpenTimeRect;

  /**
   * Both wheel pickers are TimeWheelLayout instances bound from distinct ids; this class keeps no
   * link or ordering between the times selected in them.
   */
  @NonNull
  public final TimeWheelLayout twlEndTimeSelect;

  @NonNull
  public final TimeWheelLayout twlStartTimeSelect;

  /**
   * The player view from the xyz.doikki player package; this binding only holds the reference and
   * neither starts nor releases playback, so that lifecycle is left to whoever owns the binding.
   */
  @NonNull
  public final VideoView vvCloudPanel;

  /**
   * Private so instances come only from bind, which has already confirmed each argument was found;
   * parameters follow the alphabetical field order, and since many neighbours share a type,
   * swapping two of them would still compile yet wire the wrong view.
   */
  private LiveCloudPlayBackFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull PhilipsTextView btnCancel, @NonNull PhilipsTextView btnDownload,
      @NonNull FrameLayout flCloudAdLayout, @NonNull FrameLayout flCloudPanel,
      @NonNull FrameLayout flDownArrowLayout, @NonNull FrameLayout flHpMenu,
      @NonNull FrameLayout flUpArrowLayout, @NonNull LiveCloudAdBinding iCloudAdLayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivChannel, @NonNull ImageView ivDateDown,
      @NonNull ImageView ivDelete, @NonNull ImageView ivDownload, @NonNull ImageView ivHp,
      @NonNull ImageView ivHpDelete, @NonNull ImageView ivHpShotScreen,
      @NonNull ImageView ivHpVoice, @NonNull ImageView ivPhilipsBg, @NonNull ImageView ivPlayStatue,
      @NonNull ImageView ivRecord, @NonNull ItemImageView ivScreenShotShow,
      @NonNull ImageView ivShot, @NonNull ImageView ivVoice, @NonNull ImageView ivVoicePh,
      @NonNull FrameLayout llAllLayout, @NonNull LinearLayout llChannel,
      @NonNull LinearLayout llCloudBottomLayout, @NonNull FrameLayout llCloudMenuLayout,
      @NonNull LinearLayout llDel, @NonNull LinearLayout llDownload,
      @NonNull FrameLayout llErrorLayout, @NonNull LinearLayout llHpBottomMenuLayout,
      @NonNull LinearLayout llHpTitleLayout, @NonNull LinearLayout llLoading,
      @NonNull LinearLayout llMenuLayout, @NonNull LinearLayout llNotPlaybackLayout,
      @NonNull FrameLayout llNotPlaybackMenuLayout, @NonNull FrameLayout llPlaybackMenuLayout,
      @NonNull LinearLayout llRecord, @NonNull LinearLayout llScreenShot,
      @NonNull LinearLayout llVoice, @NonNull LinearLayout llVoicePh,
      @NonNull AppCompatRadioButton rbLive, @NonNull AppCompatRadioButton rbNotPlaybackLive,
      @NonNull AppCompatRadioButton rbPlayback, @NonNull RelativeLayout rlCloudListLayout,
      @NonNull RelativeLayout rlPlaybackTypeLayout,
      @NonNull LoadMoreRecycler rvCouldPlayBackList, @NonNull TimeBarView tbPlaybackBar,
      @NonNull TimeBarView tbvHpPlaybackBar, @NonNull PhilipsTextView tvCalendar,
      @NonNull PhilipsTextView tvCloudPlayBack, @NonNull PhilipsTextView tvCurrTime,
      @NonNull PhilipsTextView tvDeviceTitle, @NonNull PhilipsTextView tvEndTimeRect,
      @NonNull PhilipsTextView tvErrorDes, @NonNull PhilipsTextView tvHpCurrTime,
      @NonNull PhilipsTextView tvLocalPlayBack, @NonNull PhilipsTextView tvNoPlayback,
      @NonNull PhilipsTextView tvNoRecordErrorDes, @NonNull PhilipsTextView tvOpenTimeRect,
      @NonNull TimeWheelLayout twlEndTimeSelect, @NonNull TimeWheelLayout twlStartTimeSelect,
      @NonNull VideoView vvCloudPanel) {
    // Plain assignments with no checks; the non-null guarantee on the fields rests entirely on
    // bind having left early for any missing view.
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDownload = btnDownload;
    this.flCloudAdLayout = flCloudAdLayout;
    this.flCloudPanel = flCloudPanel;
    this.flDownArrowLayout = flDownArrowLayout;
    this.flHpMenu = flHpMenu;
    this.flUpArrowLayout = flUpArrowLayout;
    this.iCloudAdLayout = iCloudAdLayout;
    this.ivBack = ivBack;
    this.ivChannel = ivChannel;
    this.ivDateDown = ivDateDown;
    this.ivDelete = ivDelete;
    this.ivDownload = ivDownload;
    this.ivHp = ivHp;
    this.ivHpDelete = ivHpDelete;
    this.ivHpShotScreen = ivHpShotScreen;
    this.ivHpVoice = ivHpVoice;
    this.ivPhilipsBg = ivPhilipsBg;
    this.ivPlayStatue = ivPlayStatue;
    this.ivRecord = ivRecord;
    this.ivScreenShotShow = ivScreenShotShow;
    this.ivShot = ivShot;
    this.ivVoice = ivVoice;
    this.ivVoicePh = ivVoicePh;
    this.llAllLayout = llAllLayout;
    this.llChannel = llChannel;
    this.llCloudBottomLayout = llCloudBottomLayout;
    this.llCloudMenuLayout = llCloudMenuLayout;
    this.llDel = llDel;
    this.llDownload = llDownload;
    this.llErrorLayout = llErrorLayout;
    this.llHpBottomMenuLayout = llHpBottomMenuLayout;
    this.llHpTitleLayout = llHpTitleLayout;
    this.llLoading = llLoading;
    this.llMenuLayout = llMenuLayout;
    this.llNotPlaybackLayout = llNotPlaybackLayout;
    this.llNotPlaybackMenuLayout = llNotPlaybackMenuLayout;
    this.llPlaybackMenuLayout = llPlaybackMenuLayout;
    this.llRecord = llRecord;
    this.llScreenShot = llScreenShot;
    this.llVoice = llVoice;
    this.llVoicePh = llVoicePh;
    this.rbLive = rbLive;
    this.rbNotPlaybackLive = rbNotPlaybackLive;
    this.rbPlayback = rbPlayback;
    this.rlCloudListLayout = rlCloudListLayout;
    this.rlPlaybackTypeLayout = rlPlaybackTypeLayout;
    this.rvCouldPlayBackList = rvCouldPlayBackList;
    this.tbPlaybackBar = tbPlaybackBar;
    this.tbvHpPlaybackBar = tbvHpPlaybackBar;
    this.tvCalendar = tvCalendar;
    this.tvCloudPlayBack = tvCloudPlayBack;
    this.tvCurrTime = tvCurrTime;
    this.tvDeviceTitle = tvDeviceTitle;
    this.tvEndTimeRect = tvEndTimeRect;
    this.tvErrorDes = tvErrorDes;
    this.tvHpCurrTime = tvHpCurrTime;
    this.tvLocalPlayBack = tvLocalPlayBack;
    this.tvNoPlayback = tvNoPlayback;
    this.tvNoRecordErrorDes = tvNoRecordErrorDes;
    this.tvOpenTimeRect = tvOpenTimeRect;
    this.twlEndTimeSelect = twlEndTimeSelect;
    this.twlStartTimeSelect = twlStartTimeSelect;
    this.vvCloudPanel = vvCloudPanel;
  }

  /**
   * Returns the stored root without any lookup; the FrameLayout return type narrows ViewBinding's
   * View so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * whatever container it is later added to supplies them.
   */
  @NonNull
  public static LiveCloudPlayBackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding for the freshly inflated root, not for the parent, even when the root is
   * attached to that parent.
   */
  @NonNull
  public static LiveCloudPlayBackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets LayoutInflater build layout
    // params from the parent while still returning the inflated root; with true it would return
    // the parent instead, which is not this layout's root.
    View root = inflater.inflate(R.layout.live_cloud_play_back_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly and a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind, so if bind throws for a missing view the root has already
    // been added to the parent and stays there.
    return bind(root);
  }

  /**
   * Does no inflation, so it can wrap a root inflated elsewhere as long as it holds every required
   * id. A root that is not a FrameLayout gets through the earlier lookups and then fails with
   * ClassCastException at the llAllLayout cast, unless a missing id before that point throws
   * first.
   */
  @NonNull
  public static LiveCloudPlayBackFragmentBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id so the error can name it.
    int id;
    // The labeled block lets each failed check jump straight past the return to the throw after
    // the block; the return inside the block is the only way to leave bind without an exception.
    missingId: {
      // For example, if btn_cancel is found but btn_download is not, id holds R.id.btn_download
      // when the break runs, the remaining lookups are skipped, and the message names
      // btn_download; only the first missing id in this order is ever reported.
      id = R.id.btn_cancel;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, so an id carried only by the root would not be found by these lookups.
      PhilipsTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      // If rootView is not a ViewGroup, every lookup returns null, so this first check breaks and
      // the error names btn_cancel even though the real cause is the root's type.
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_download;
      // If an id occurs more than once under the root, the lookup returns the first match found
      // while walking the root's children in order, so later duplicates are never bound.
      PhilipsTextView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.fl_cloud_ad_layout;
      FrameLayout flCloudAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (flCloudAdLayout == null) {
        break missingId;
      }

      id = R.id.fl_cloud_panel;
      FrameLayout flCloudPanel = ViewBindings.findChildViewById(rootView, id);
      if (flCloudPanel == null) {
        break missingId;
      }

      id = R.id.fl_down_arrow_layout;
      FrameLayout flDownArrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flDownArrowLayout == null) {
        break missingId;
      }

      id = R.id.fl_hp_menu;
      FrameLayout flHpMenu = ViewBindings.findChildViewById(rootView, id);
      if (flHpMenu == null) {
        break missingId;
      }

      id = R.id.fl_up_arrow_layout;
      FrameLayout flUpArrowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flUpArrowLayout == null) {
        break missingId;
      }

      // Looked up as a plain View because only its presence is checked here; typed access to its
      // children comes from the nested binding made next.
      id = R.id.i_cloud_ad_layout;
      View iCloudAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (iCloudAdLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws surfaces before
      // iv_back and later ids are tried; only the nested binding is kept, not the raw view.
      LiveCloudAdBinding binding_iCloudAdLayout = LiveCloudAdBinding.bind(iCloudAdLayout);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_channel;
      ImageView ivChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel == null) {
        break missingId;
      }

      id = R.id.iv_date_down;
      ImageView ivDateDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDateDown == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_hp;
      ImageView ivHp = ViewBindings.findChildViewById(rootView, id);
      if (ivHp == null) {
        break missingId;
      }

      id = R.id.iv_hp_delete;
      ImageView ivHpDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivHpDelete == null) {
        break missingId;
      }

      id = R.id.iv_hp_shot_screen;
      ImageView ivHpShotScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivHpShotScreen == null) {
        break missingId;
      }

      id = R.id.iv_hp_voice;
      ImageView ivHpVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivHpVoice == null) {
        break missingId;
      }

      id = R.id.iv_philips_bg;
      ImageView ivPhilipsBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPhilipsBg == null) {
        break missingId;
      }

      id = R.id.iv_play_statue;
      ImageView ivPlayStatue = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStatue == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      // findChildViewById's result is cast to the variable's type, so a plain ImageView under
      // iv_screen_shot_show would throw ClassCastException on this line rather than reach the null
      // check; the same holds for every other typed lookup.
      id = R.id.iv_screen_shot_show;
      ItemImageView ivScreenShotShow = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenShotShow == null) {
        break missingId;
      }

      id = R.id.iv_shot;
      ImageView ivShot = ViewBindings.findChildViewById(rootView, id);
      if (ivShot == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.iv_voice_ph;
      ImageView ivVoicePh = ViewBindings.findChildViewById(rootView, id);
      if (ivVoicePh == null) {
        break missingId;
      }

      // The root view itself is the all-layout container.
      FrameLayout llAllLayout = (FrameLayout) rootView;

      // The cast just above needs no null check, since rootView is the non-null argument itself
      // and a lookup that starts below the root could not return the root anyway.
      id = R.id.ll_channel;
      LinearLayout llChannel = ViewBindings.findChildViewById(rootView, id);
      if (llChannel == null) {
        break missingId;
      }

      id = R.id.ll_cloud_bottom_layout;
      LinearLayout llCloudBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCloudBottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_cloud_menu_layout;
      // The variable type, not the id's prefix, decides the cast, so ll_cloud_menu_layout,
      // ll_error_layout and the two playback menu layouts are read as FrameLayout and must match
      // the element types in the layout.
      FrameLayout llCloudMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCloudMenuLayout == null) {
        break missingId;
      }

      id = R.id.ll_del;
      LinearLayout llDel = ViewBindings.findChildViewById(rootView, id);
      if (llDel == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_error_layout;
      FrameLayout llErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (llErrorLayout == null) {
        break missingId;
      }

      id = R.id.ll_hp_bottom_menu_layout;
      LinearLayout llHpBottomMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (llHpBottomMenuLayout == null) {
        break missingId;
      }

      id = R.id.ll_hp_title_layout;
      LinearLayout llHpTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llHpTitleLayout == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_menu_layout;
      LinearLayout llMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMenuLayout == null) {
        break missingId;
      }

      id = R.id.ll_not_playback_layout;
      LinearLayout llNotPlaybackLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNotPlaybackLayout == null) {
        break missingId;
      }

      id = R.id.ll_not_playback_menu_layout;
      FrameLayout llNotPlaybackMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNotPlaybackMenuLayout == null) {
        break missingId;
      }

      id = R.id.ll_playback_menu_layout;
      FrameLayout llPlaybackMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPlaybackMenuLayout == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.ll_screen_shot;
      LinearLayout llScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (llScreenShot == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.ll_voice_ph;
      LinearLayout llVoicePh = ViewBindings.findChildViewById(rootView, id);
      if (llVoicePh == null) {
        break missingId;
      }

      // The radio buttons are only located here; their checked state is whatever the inflated
      // layout or later caller code sets.
      id = R.id.rb_live;
      AppCompatRadioButton rbLive = ViewBindings.findChildViewById(rootView, id);
      if (rbLive == null) {
        break missingId;
      }

      id = R.id.rb_not_playback_live;
      AppCompatRadioButton rbNotPlaybackLive = ViewBindings.findChildViewById(rootView, id);
      if (rbNotPlaybackLive == null) {
        break missingId;
      }

      id = R.id.rb_playback;
      AppCompatRadioButton rbPlayback = ViewBindings.findChildViewById(rootView, id);
      if (rbPlayback == null) {
        break missingId;
      }

      id = R.id.rl_cloud_list_layout;
      RelativeLayout rlCloudListLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlCloudListLayout == null) {
        break missingId;
      }

      id = R.id.rl_playback_type_layout;
      RelativeLayout rlPlaybackTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlPlaybackTypeLayout == null) {
        break missingId;
      }

      id = R.id.rv_could_play_back_list;
      LoadMoreRecycler rvCouldPlayBackList = ViewBindings.findChildViewById(rootView, id);
      if (rvCouldPlayBackList == null) {
        break missingId;
      }

      id = R.id.tb_playback_bar;
      TimeBarView tbPlaybackBar = ViewBindings.findChildViewById(rootView, id);
      if (tbPlaybackBar == null) {
        break missingId;
      }

      id = R.id.tbv_hp_playback_bar;
      TimeBarView tbvHpPlaybackBar = ViewBindings.findChildViewById(rootView, id);
      if (tbvHpPlaybackBar == null) {
        break missingId;
      }

      id = R.id.tv_calendar;
      PhilipsTextView tvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendar == null) {
        break missingId;
      }

      id = R.id.tv_cloud_play_back;
      PhilipsTextView tvCloudPlayBack = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudPlayBack == null) {
        break missingId;
      }

      id = R.id.tv_curr_time;
      PhilipsTextView tvCurrTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrTime == null) {
        break missingId;
      }

      id = R.id.tv_device_title;
      PhilipsTextView tvDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tv_end_time_rect;
      PhilipsTextView tvEndTimeRect = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTimeRect == null) {
        break missingId;
      }

      id = R.id.tv_error_des;
      PhilipsTextView tvErrorDes = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDes == null) {
        break missingId;
      }

      id = R.id.tv_hp_curr_time;
      PhilipsTextView tvHpCurrTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHpCurrTime == null) {
        break missingId;
      }

      id = R.id.tv_local_play_back;
      PhilipsTextView tvLocalPlayBack = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalPlayBack == null) {
        break missingId;
      }

      id = R.id.tv_no_playback;
      PhilipsTextView tvNoPlayback = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPlayback == null) {
        break missingId;
      }

      id = R.id.tv_no_record_error_des;
      PhilipsTextView tvNoRecordErrorDes = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecordErrorDes == null) {
        break missingId;
      }

      id = R.id.tv_open_time_rect;
      PhilipsTextView tvOpenTimeRect = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTimeRect == null) {
        break missingId;
      }

      // End is looked up before start because the checks follow alphabetical field order; the
      // order only decides which id is reported when several are missing.
      id = R.id.twl_end_time_select;
      TimeWheelLayout twlEndTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (twlEndTimeSelect == null) {
        break missingId;
      }

      id = R.id.twl_start_time_select;
      TimeWheelLayout twlStartTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (twlStartTimeSelect == null) {
        break missingId;
      }

      // The last lookup; getting past it means every required view exists, so the constructor
      // below receives no null.
      id = R.id.vv_cloud_panel;
      VideoView vvCloudPanel = ViewBindings.findChildViewById(rootView, id);
      if (vvCloudPanel == null) {
        break missingId;
      }

      // rootView is cast again for the private root field; the arguments must match the
      // constructor's parameter order exactly, since the compiler only checks types and
      // neighbouring parameters often share one.
      return new LiveCloudPlayBackFragmentBinding((FrameLayout) rootView, btnCancel, btnDownload,
          flCloudAdLayout, flCloudPanel, flDownArrowLayout, flHpMenu, flUpArrowLayout,
          binding_iCloudAdLayout, ivBack, ivChannel, ivDateDown, ivDelete, ivDownload, ivHp,
          ivHpDelete, ivHpShotScreen, ivHpVoice, ivPhilipsBg, ivPlayStatue, ivRecord,
          ivScreenShotShow, ivShot, ivVoice, ivVoicePh, llAllLayout, llChannel, llCloudBottomLayout,
          llCloudMenuLayout, llDel, llDownload, llErrorLayout, llHpBottomMenuLayout,
          llHpTitleLayout, llLoading, llMenuLayout, llNotPlaybackLayout, llNotPlaybackMenuLayout,
          llPlaybackMenuLayout, llRecord, llScreenShot, llVoice, llVoicePh, rbLive,
          rbNotPlaybackLive, rbPlayback, rlCloudListLayout, rlPlaybackTypeLayout,
          rvCouldPlayBackList, tbPlaybackBar, tbvHpPlaybackBar, tvCalendar, tvCloudPlayBack,
          tvCurrTime, tvDeviceTitle, tvEndTimeRect, tvErrorDes, tvHpCurrTime, tvLocalPlayBack,
          tvNoPlayback, tvNoRecordErrorDes, tvOpenTimeRect, twlEndTimeSelect, twlStartTimeSelect,
          vvCloudPanel);
    }
    // Reached only through a break; getResourceName turns the saved int id into its full resource
    // name of the form package:id/entry, so a missing tv_calendar yields a name ending in
    // id/tv_calendar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding; a caller that wants to recover has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
