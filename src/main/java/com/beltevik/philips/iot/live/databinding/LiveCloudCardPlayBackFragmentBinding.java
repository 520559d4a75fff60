/*
 * Holds typed references to the views of one inflated layout whose root is a FrameLayout, so
 * callers reach children through fields instead of repeated id lookups. Callers either inflate the
 * layout through one of the two inflate overloads or pass an already inflated root to bind. Both
 * paths end in bind, which looks up each required child by id in a fixed order and passes the
 * results to the private constructor. If any lookup comes back null, bind stops at once and throws
 * a NullPointerException that names the missing id. Three children are wrapped in binding objects
 * of their own, which gives nested access to the views inside them.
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

import com.ixroto.base.view.ItemImageView;
import com.ixroto.base.view.LoadMoreRecycler;
import com.ixroto.base.view.PhilipsTextView;
import com.ixroto.live.view.TimeBarView;
import com.beltevik.philips.iot.live.R;

import xyz.doikki.videoplayer.player.VideoView;

public final class LiveCloudCardPlayBackFragmentBinding implements ViewBinding {
  /**
   * The object returned by getRoot. It is the same view as llAllLayout, because bind passes the
   * cast root in for both constructor arguments.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The FrameLayout fields from here down to flUpArrowLayout are separate children, each found
   * under its own id. None of them is the root, which is held only in rootView and llAllLayout.
   */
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
   * Not a plain view but a binding object, built by LiveCloudCardUpgradeAdBinding.bind from the
   * child found under i_cloud_card_ad_layout. The views inside that child are reached through this
   * object's fields rather than through this class.
   */
  @NonNull
  public final LiveCloudCardUpgradeAdBinding iCloudCardAdLayout;

  /**
   * Built the same way from the child under i_cloud_card_total_ad, using
   * LiveCloudCardTotalAdBinding.bind.
   */
  @NonNull
  public final LiveCloudCardTotalAdBinding iCloudCardTotalAd;

  /**
   * Built from the child under i_upgreade_record_cloud_ad through
   * LiveUpgreadeRecordCloudAdBinding.bind. The field keeps the spelling of its id.
   */
  @NonNull
  public final LiveUpgreadeRecordCloudAdBinding iUpgreadeRecordCloudAd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChannel;

  @NonNull
  public final ImageView ivDateDown;

  @NonNull
  public final ImageView ivHp;

  @NonNull
  public final ImageView ivHpShotScreen;

  @NonNull
  public final ImageView ivHpVoice;

  @NonNull
  public final ImageView ivPhilipsBg;

  @NonNull
  public final ImageView ivPlayStatue;

  @NonNull
  public final ImageView ivRecordFile;

  /**
   * Declared as ItemImageView, unlike the ImageView fields around it. The view under
   * iv_screen_shot_show must be that class or a subclass, or the assignment in bind fails with a
   * cast error.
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
   * Not looked up by id. bind assigns the root itself here, so this field and getRoot return one
   * object, and any change made through either affects the whole layout's outer container.
   */
  @NonNull
  public final FrameLayout llAllLayout;

  @NonNull
  public final LinearLayout llChannel;

  @NonNull
  public final RelativeLayout llCloudBottomLayout;

  @NonNull
  public final LinearLayout llErrorLayout;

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
  public final RelativeLayout llPlaybackBar;

  @NonNull
  public final FrameLayout llPlaybackMenuLayout;

  @NonNull
  public final LinearLayout llRecordFile;

  @NonNull
  public final LinearLayout llScreenShot;

  @NonNull
  public final LinearLayout llSdStateTextLayout;

  @NonNull
  public final LinearLayout llSwitchCloud;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final LinearLayout llVoicePh;

  /**
   * These three radio buttons are separate fields found by separate ids. Nothing here groups them,
   * checks one or links their states, so that is left to the caller.
   */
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
   * Found by id only. No adapter, layout manager or load-more callback is set here, and the caller
   * must attach them before the list shows data.
   */
  @NonNull
  public final LoadMoreRecycler rvCouldPlayBackList;

  /**
   * tbPlaybackBar and tbvHpPlaybackBar are two distinct TimeBarView instances under different ids.
   * Updating one does not update the other.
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
  public final PhilipsTextView tvCloudUpgrade;

  @NonNull
  public final PhilipsTextView tvCurrTime;

  @NonNull
  public final PhilipsTextView tvDeviceTitle;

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
  public final PhilipsTextView tvSolution;

  /**
   * Typed only as View, so callers get just the base View API unless they cast it.
   */
  @NonNull
  public final View vRedHint;

  /**
   * The only field typed from the imported video player library. bind finds it, but it is not
   * started or configured here.
   */
  @NonNull
  public final VideoView vvCloudPanel;

  /**
   * The constructor is private, so the only way to build an instance is through bind, after every
   * lookup has passed. The arguments are positional, and many share a type. Two FrameLayout or
   * PhilipsTextView arguments swapped in the call would still compile but would wire the wrong
   * views to the fields.
   */
  private LiveCloudCardPlayBackFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flCloudAdLayout, @NonNull FrameLayout flCloudPanel,
      @NonNull FrameLayout flDownArrowLayout, @NonNull FrameLayout flHpMenu,
      @NonNull FrameLayout flUpArrowLayout, @NonNull LiveCloudCardUpgradeAdBinding iCloudCardAdLayout,
      @NonNull LiveCloudCardTotalAdBinding iCloudCardTotalAd,
      @NonNull LiveUpgreadeRecordCloudAdBinding iUpgreadeRecordCloudAd, @NonNull ImageView ivBack,
      @NonNull ImageView ivChannel, @NonNull ImageView ivDateDown, @NonNull ImageView ivHp,
      @NonNull ImageView ivHpShotScreen, @NonNull ImageView ivHpVoice,
      @NonNull ImageView ivPhilipsBg, @NonNull ImageView ivPlayStatue,
      @NonNull ImageView ivRecordFile, @NonNull ItemImageView ivScreenShotShow,
      @NonNull ImageView ivShot, @NonNull ImageView ivVoice, @NonNull ImageView ivVoicePh,
      @NonNull FrameLayout llAllLayout, @NonNull LinearLayout llChannel,
      @NonNull RelativeLayout llCloudBottomLayout, @NonNull LinearLayout llErrorLayout,
      @NonNull LinearLayout llHpBottomMenuLayout, @NonNull LinearLayout llHpTitleLayout,
      @NonNull LinearLayout llLoading, @NonNull LinearLayout llMenuLayout,
      @NonNull LinearLayout llNotPlaybackLayout, @NonNull FrameLayout llNotPlaybackMenuLayout,
      @NonNull RelativeLayout llPlaybackBar, @NonNull FrameLayout llPlaybackMenuLayout,
      @NonNull LinearLayout llRecordFile, @NonNull LinearLayout llScreenShot,
      @NonNull LinearLayout llSdStateTextLayout, @NonNull LinearLayout llSwitchCloud,
      @NonNull LinearLayout llVoice, @NonNull LinearLayout llVoicePh,
      @NonNull AppCompatRadioButton rbLive, @NonNull AppCompatRadioButton rbNotPlaybackLive,
      @NonNull AppCompatRadioButton rbPlayback, @NonNull RelativeLayout rlCloudListLayout,
      @NonNull RelativeLayout rlPlaybackTypeLayout, @NonNull LoadMoreRecycler rvCouldPlayBackList,
      @NonNull TimeBarView tbPlaybackBar, @NonNull TimeBarView tbvHpPlaybackBar,
      @NonNull PhilipsTextView tvCalendar, @NonNull PhilipsTextView tvCloudPlayBack,
      @NonNull PhilipsTextView tvCloudUpgrade, @NonNull PhilipsTextView tvCurrTime,
      @NonNull PhilipsTextView tvDeviceTitle, @NonNull PhilipsTextView tvErrorDes,
      @NonNull PhilipsTextView tvHpCurrTime, @NonNull PhilipsTextView tvLocalPlayBack,
      @NonNull PhilipsTextView tvNoPlayback, @NonNull PhilipsTextView tvNoRecordErrorDes,
      @NonNull PhilipsTextView tvSolution, @NonNull View vRedHint, @NonNull VideoView vvCloudPanel) {
    // These are plain field stores. No view is inflated, checked, or given a listener or state
    // here.
    this.rootView = rootView;
    this.flCloudAdLayout = flCloudAdLayout;
    this.flCloudPanel = flCloudPanel;
    this.flDownArrowLayout = flDownArrowLayout;
    this.flHpMenu = flHpMenu;
    this.flUpArrowLayout = flUpArrowLayout;
    this.iCloudCardAdLayout = iCloudCardAdLayout;
    this.iCloudCardTotalAd = iCloudCardTotalAd;
    this.iUpgreadeRecordCloudAd = iUpgreadeRecordCloudAd;
    this.ivBack = ivBack;
    this.ivChannel = ivChannel;
    this.ivDateDown = ivDateDown;
    this.ivHp = ivHp;
    this.ivHpShotScreen = ivHpShotScreen;
    this.ivHpVoice = ivHpVoice;
    this.ivPhilipsBg = ivPhilipsBg;
    this.ivPlayStatue = ivPlayStatue;
    this.ivRecordFile = ivRecordFile;
    this.ivScreenShotShow = ivScreenShotShow;
    this.ivShot = ivShot;
    this.ivVoice = ivVoice;
    this.ivVoicePh = ivVoicePh;
    this.llAllLayout = llAllLayout;
    this.llChannel = llChannel;
    this.llCloudBottomLayout = llCloudBottomLayout;
    this.llErrorLayout = llErrorLayout;
    this.llHpBottomMenuLayout = llHpBottomMenuLayout;
    this.llHpTitleLayout = llHpTitleLayout;
    this.llLoading = llLoading;
    this.llMenuLayout = llMenuLayout;
    this.llNotPlaybackLayout = llNotPlaybackLayout;
    this.llNotPlaybackMenuLayout = llNotPlaybackMenuLayout;
    this.llPlaybackBar = llPlaybackBar;
    this.llPlaybackMenuLayout = llPlaybackMenuLayout;
    this.llRecordFile = llRecordFile;
    this.llScreenShot = llScreenShot;
    this.llSdStateTextLayout = llSdStateTextLayout;
    this.llSwitchCloud = llSwitchCloud;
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
    this.tvCloudUpgrade = tvCloudUpgrade;
    this.tvCurrTime = tvCurrTime;
    this.tvDeviceTitle = tvDeviceTitle;
    this.tvErrorDes = tvErrorDes;
    this.tvHpCurrTime = tvHpCurrTime;
    this.tvLocalPlayBack = tvLocalPlayBack;
    this.tvNoPlayback = tvNoPlayback;
    this.tvNoRecordErrorDes = tvNoRecordErrorDes;
    this.tvSolution = tvSolution;
    this.vRedHint = vRedHint;
    this.vvCloudPanel = vvCloudPanel;
  }

  /**
   * Narrows the View return type declared by ViewBinding to FrameLayout, so callers can use
   * FrameLayout methods on the root without a cast.
   */
  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. With a null parent, LayoutInflater builds no
   * layout params for the root, so the layout_width and layout_height of the root element are not
   * applied. The container that later adds the view supplies its own defaults.
   */
  @NonNull
  public static LiveCloudCardPlayBackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, lets the inflater build the root's layout params from the root
   * element's attributes, even when the view is not attached. If attachToParent is true, parent
   * must be non-null, since it is dereferenced directly.
   */
  @NonNull
  public static LiveCloudCardPlayBackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false. This makes the inflater return the
    // inflated FrameLayout root itself rather than the parent, which bind needs, because it casts
    // what it receives to FrameLayout.
    View root = inflater.inflate(R.layout.live_cloud_card_play_back_fragment, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation, and adds the root as the last child of parent
      // using the layout params from the previous step. This happens before bind runs, so if bind
      // throws, the view has already been added to parent.
      parent.addView(root);
    }
    // Runs the id lookups on the new root. Any required child missing from the layout makes bind
    // throw, and no binding is returned.
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere. rootView must be a FrameLayout, because it is cast
   * twice below, and its descendants must include every required id. Nothing is cached, so each
   * call repeats every lookup.
   */
  @NonNull
  public static LiveCloudCardPlayBackFragmentBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block; its id is then reported.
    int id;
    // Each step sets id before its lookup, so after a break, id still holds the lookup that
    // failed. The order therefore decides which id is reported when several are missing. If both
    // iv_back and tv_solution are absent, the message names iv_back, because its lookup comes
    // first.
    missingId: {
      id = R.id.fl_cloud_ad_layout;
      // findChildViewById searches inside each of the root's children in child order and returns
      // the first match, so with a duplicate id the earlier subtree wins. The generic result is
      // cast to the declared local type. A view of another class under this id throws
      // ClassCastException here instead of reaching the missing-view error.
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

      id = R.id.i_cloud_card_ad_layout;
      View iCloudCardAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (iCloudCardAdLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as its child is found, before any later id is checked.
      // Whatever that bind call does on its own failure therefore happens before iv_back and the
      // lookups after it.
      LiveCloudCardUpgradeAdBinding binditeCloudCardAdLayout = LiveCloudCardUpgradeAdBinding.bind(iCloudCardAdLayout);

      id = R.id.i_cloud_card_total_ad;
      View iCloudCardTotalAd = ViewBindings.findChildViewById(rootView, id);
      if (iCloudCardTotalAd == null) {
        break missingId;
      }
      // Same pattern: look up the child, stop on null, then wrap it with its own binding class.
      LiveCloudCardTotalAdBinding binditeCloudCardTotalAd = LiveCloudCardTotalAdBinding.bind(iCloudCardTotalAd);

      id = R.id.i_upgreade_record_cloud_ad;
      View iUpgreadeRecordCloudAd = ViewBindings.findChildViewById(rootView, id);
      if (iUpgreadeRecordCloudAd == null) {
        break missingId;
      }
      // The last of the three nested bindings. From here on, every field is a direct view again.
      LiveUpgreadeRecordCloudAdBinding binditeUpgreadeRecordCloudAd = LiveUpgreadeRecordCloudAdBinding.bind(iUpgreadeRecordCloudAd);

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

      id = R.id.iv_hp;
      ImageView ivHp = ViewBindings.findChildViewById(rootView, id);
      if (ivHp == null) {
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

      id = R.id.iv_record_file;
      ImageView ivRecordFile = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordFile == null) {
        break missingId;
      }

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

      // The root is cast rather than looked up, because findChildViewById only searches below the
      // root's children and can never return the root itself. If rootView is not a FrameLayout,
      // this throws ClassCastException, but only when every lookup above has already succeeded.
      FrameLayout llAllLayout = (FrameLayout) rootView;

      id = R.id.ll_channel;
      LinearLayout llChannel = ViewBindings.findChildViewById(rootView, id);
      if (llChannel == null) {
        break missingId;
      }

      id = R.id.ll_cloud_bottom_layout;
      RelativeLayout llCloudBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCloudBottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_error_layout;
      LinearLayout llErrorLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ll_playback_bar;
      RelativeLayout llPlaybackBar = ViewBindings.findChildViewById(rootView, id);
      if (llPlaybackBar == null) {
        break missingId;
      }

      id = R.id.ll_playback_menu_layout;
      FrameLayout llPlaybackMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPlaybackMenuLayout == null) {
        break missingId;
      }

      id = R.id.ll_record_file;
      LinearLayout llRecordFile = ViewBindings.findChildViewById(rootView, id);
      if (llRecordFile == null) {
        break missingId;
      }

      id = R.id.ll_screen_shot;
      LinearLayout llScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (llScreenShot == null) {
        break missingId;
      }

      id = R.id.ll_sd_state_text_layout;
      LinearLayout llSdStateTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSdStateTextLayout == null) {
        break missingId;
      }

      id = R.id.ll_switch_cloud;
      LinearLayout llSwitchCloud = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchCloud == null) {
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

      // The field is named after this id, rv_could_play_back_list, as written.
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

      id = R.id.tv_cloud_upgrade;
      PhilipsTextView tvCloudUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvCloudUpgrade == null) {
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

      id = R.id.tv_solution;
      PhilipsTextView tvSolution = ViewBindings.findChildViewById(rootView, id);
      if (tvSolution == null) {
        break missingId;
      }

      id = R.id.v_red_hint;
      View vRedHint = ViewBindings.findChildViewById(rootView, id);
      if (vRedHint == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, every required view has been found and the block
      // completes without a break.
      id = R.id.vv_cloud_panel;
      VideoView vvCloudPanel = ViewBindings.findChildViewById(rootView, id);
      if (vvCloudPanel == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block. The root is cast again, giving the
      // same object already stored as llAllLayout. The arguments must follow the constructor's
      // parameter order one for one.
      return new LiveCloudCardPlayBackFragmentBinding((FrameLayout) rootView, flCloudAdLayout,
          flCloudPanel, flDownArrowLayout, flHpMenu, flUpArrowLayout, binditeCloudCardAdLayout,
          binditeCloudCardTotalAd, binditeUpgreadeRecordCloudAd, ivBack, ivChannel, ivDateDown,
          ivHp, ivHpShotScreen, ivHpVoice, ivPhilipsBg, ivPlayStatue, ivRecordFile,
          ivScreenShotShow, ivShot, ivVoice, ivVoicePh, llAllLayout, llChannel, llCloudBottomLayout,
          llErrorLayout, llHpBottomMenuLayout, llHpTitleLayout, llLoading, llMenuLayout,
          llNotPlaybackLayout, llNotPlaybackMenuLayout, llPlaybackBar, llPlaybackMenuLayout,
          llRecordFile, llScreenShot, llSdStateTextLayout, llSwitchCloud, llVoice, llVoicePh,
          rbLive, rbNotPlaybackLive, rbPlayback, rlCloudListLayout, rlPlaybackTypeLayout,
          rvCouldPlayBackList, tbPlaybackBar, tbvHpPlaybackBar, tvCalendar, tvCloudPlayBack,
          tvCloudUpgrade, tvCurrTime, tvDeviceTitle, tvErrorDes, tvHpCurrTime, tvLocalPlayBack,
          tvNoPlayback, tvNoRecordErrorDes, tvSolution, vRedHint, vvCloudPanel);
    }
    // Reached only through a break, with id left at the failed lookup. getResourceName returns the
    // full name in the form package:type/entry. For example, a missing iv_back gives a name ending
    // in id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    // This local String and the block label share the name missingId. Java keeps labels and
    // variables in separate namespaces, so both are legal and neither affects the other.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
