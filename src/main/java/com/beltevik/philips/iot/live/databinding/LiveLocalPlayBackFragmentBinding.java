/*
 * Binds the views of the live_local_play_back_fragment layout to typed final fields, so callers
 * can reach them without their own findViewById calls. Callers either inflate the layout with one
 * of the two inflate methods, both of which end in bind, or call bind on a view tree they already
 * hold. bind looks up every required child by resource id in a fixed order. It stops at the first
 * id it cannot find and throws with that id's resource name, so a binding object exists only when
 * every view was present. The root must be a LinearLayout and is exposed both through getRoot and
 * as llAllLayout.
 */
package com.beltevik.philips.iot.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.ItemImageView;
import com.ixroto.base.view.PhilipsTextView;
import com.ixroto.live.view.TimeBarView;
import com.sdk.media.IPCVideoViewPanel;
import com.beltevik.philips.iot.live.R;

/**
 * Holds one reference per required view of the layout. Instances come only from bind, because the
 * constructor is private, and every field is final, so a binding keeps pointing at the same view
 * objects for its whole life.
 */
public final class LiveLocalPlayBackFragmentBinding implements ViewBinding {
  /**
   * The layout root, kept private and handed out by getRoot. bind casts it to LinearLayout, so a
   * root of any other type fails with a ClassCastException once the lookups before that cast have
   * succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flDownArrowLayout;

  @NonNull
  public final FrameLayout flHpMenu;

  @NonNull
  public final FrameLayout flUpArrowLayout;

  @NonNull
  public final FrameLayout flVideoPanelLayout;

  /**
   * The two IPCVideoViewPanel fields are distinct views found under different ids. bind requires
   * both to exist before it builds a binding.
   */
  @NonNull
  public final IPCVideoViewPanel ipcVideoPanel;

  @NonNull
  public final IPCVideoViewPanel ipcVideoPanelTwo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChannel;

  @NonNull
  public final ImageView ivDateDown;

  @NonNull
  public final ImageView ivHp;

  @NonNull
  public final ImageView ivHpChannel;

  @NonNull
  public final ImageView ivHpRecord;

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

  @NonNull
  public final ItemImageView ivScreenShotShow;

  @NonNull
  public final ImageView ivShot;

  @NonNull
  public final ImageView ivVoice;

  /**
   * This is not looked up as a child. bind assigns it the root view itself, so llAllLayout and
   * getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout llAllLayout;

  @NonNull
  public final LinearLayout llChannel;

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
  public final LinearLayout llPlaybackBottomLayout;

  @NonNull
  public final FrameLayout llPlaybackMenuLayout;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final LinearLayout llScreenShot;

  @NonNull
  public final LinearLayout llVoice;

  /**
   * The three radio buttons are bound independently of each other. Any grouping or checked state
   * between them comes from the layout or from the caller, not from this class.
   */
  @NonNull
  public final AppCompatRadioButton rbLive;

  @NonNull
  public final AppCompatRadioButton rbNotPlaybackLive;

  @NonNull
  public final AppCompatRadioButton rbPlayback;

  @NonNull
  public final RelativeLayout rlPlaybackTypeLayout;

  @NonNull
  public final RecyclerView rvLocalPlayBackList;

  /**
   * Two separate TimeBarView instances are bound, one under tb_playback_bar and one under
   * tbv_hp_playback_bar. Nothing here keeps their state in step.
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
  public final PhilipsTextView tvErrorDes;

  @NonNull
  public final PhilipsTextView tvHpCurrTime;

  @NonNull
  public final PhilipsTextView tvLocalPlayBack;

  @NonNull
  public final PhilipsTextView tvNoPlayback;

  @NonNull
  public final PhilipsTextView tvNoRecordErrorDes;

  /**
   * Unlike the neighbouring tv fields, this one is declared as a plain TextView. The view under
   * tv_osd therefore only has to be a TextView or a subclass for bind's assignment to succeed.
   */
  @NonNull
  public final TextView tvOsd;

  @NonNull
  public final PhilipsTextView tvRecordVideo;

  /**
   * Called only from bind, after every lookup has returned non-null, so each argument honours its
   * NonNull annotation. Arguments map to fields by position, so adding a view means keeping this
   * parameter list and the call in bind in the same order.
   */
  private LiveLocalPlayBackFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flDownArrowLayout, @NonNull FrameLayout flHpMenu,
      @NonNull FrameLayout flUpArrowLayout, @NonNull FrameLayout flVideoPanelLayout,
      @NonNull IPCVideoViewPanel ipcVideoPanel, @NonNull IPCVideoViewPanel ipcVideoPanelTwo,
      @NonNull ImageView ivBack, @NonNull ImageView ivChannel, @NonNull ImageView ivDateDown,
      @NonNull ImageView ivHp, @NonNull ImageView ivHpChannel, @NonNull ImageView ivHpRecord,
      @NonNull ImageView ivHpShotScreen, @NonNull ImageView ivHpVoice,
      @NonNull ImageView ivPhilipsBg, @NonNull ImageView ivPlayStatue, @NonNull ImageView ivRecord,
      @NonNull ItemImageView ivScreenShotShow, @NonNull ImageView ivShot,
      @NonNull ImageView ivVoice, @NonNull LinearLayout llAllLayout,
      @NonNull LinearLayout llChannel, @NonNull FrameLayout llErrorLayout,
      @NonNull LinearLayout llHpBottomMenuLayout, @NonNull LinearLayout llHpTitleLayout,
      @NonNull LinearLayout llLoading, @NonNull LinearLayout llMenuLayout,
      @NonNull LinearLayout llNotPlaybackLayout, @NonNull FrameLayout llNotPlaybackMenuLayout,
      @NonNull LinearLayout llPlaybackBottomLayout, @NonNull FrameLayout llPlaybackMenuLayout,
      @NonNull LinearLayout llRecord, @NonNull LinearLayout llScreenShot,
      @NonNull LinearLayout llVoice, @NonNull AppCompatRadioButton rbLive,
      @NonNull AppCompatRadioButton rbNotPlaybackLive, @NonNull AppCompatRadioButton rbPlayback,
      @NonNull RelativeLayout rlPlaybackTypeLayout, @NonNull RecyclerView rvLocalPlayBackList,
      @NonNull TimeBarView tbPlaybackBar, @NonNull TimeBarView tbvHpPlaybackBar,
      @NonNull PhilipsTextView tvCalendar, @NonNull PhilipsTextView tvCloudPlayBack,
      @NonNull PhilipsTextView tvCurrTime, @NonNull PhilipsTextView tvDeviceTitle,
      @NonNull PhilipsTextView tvErrorDes, @NonNull PhilipsTextView tvHpCurrTime,
      @NonNull PhilipsTextView tvLocalPlayBack, @NonNull PhilipsTextView tvNoPlayback,
      @NonNull PhilipsTextView tvNoRecordErrorDes, @NonNull TextView tvOsd,
      @NonNull PhilipsTextView tvRecordVideo) {
    // Plain assignments with no checks or copies; the binding shares the very view objects that
    // live in the hierarchy.
    this.rootView = rootView;
    this.flDownArrowLayout = flDownArrowLayout;
    this.flHpMenu = flHpMenu;
    this.flUpArrowLayout = flUpArrowLayout;
    this.flVideoPanelLayout = flVideoPanelLayout;
    this.ipcVideoPanel = ipcVideoPanel;
    this.ipcVideoPanelTwo = ipcVideoPanelTwo;
    this.ivBack = ivBack;
    this.ivChannel = ivChannel;
    this.ivDateDown = ivDateDown;
    this.ivHp = ivHp;
    this.ivHpChannel = ivHpChannel;
    this.ivHpRecord = ivHpRecord;
    this.ivHpShotScreen = ivHpShotScreen;
    this.ivHpVoice = ivHpVoice;
    this.ivPhilipsBg = ivPhilipsBg;
    this.ivPlayStatue = ivPlayStatue;
    this.ivRecord = ivRecord;
    this.ivScreenShotShow = ivScreenShotShow;
    this.ivShot = ivShot;
    this.ivVoice = ivVoice;
    this.llAllLayout = llAllLayout;
    this.llChannel = llChannel;
    this.llErrorLayout = llErrorLayout;
    this.llHpBottomMenuLayout = llHpBottomMenuLayout;
    this.llHpTitleLayout = llHpTitleLayout;
    this.llLoading = llLoading;
    this.llMenuLayout = llMenuLayout;
    this.llNotPlaybackLayout = llNotPlaybackLayout;
    this.llNotPlaybackMenuLayout = llNotPlaybackMenuLayout;
    this.llPlaybackBottomLayout = llPlaybackBottomLayout;
    this.llPlaybackMenuLayout = llPlaybackMenuLayout;
    this.llRecord = llRecord;
    this.llScreenShot = llScreenShot;
    this.llVoice = llVoice;
    this.rbLive = rbLive;
    this.rbNotPlaybackLive = rbNotPlaybackLive;
    this.rbPlayback = rbPlayback;
    this.rlPlaybackTypeLayout = rlPlaybackTypeLayout;
    this.rvLocalPlayBackList = rvLocalPlayBackList;
    this.tbPlaybackBar = tbPlaybackBar;
    this.tbvHpPlaybackBar = tbvHpPlaybackBar;
    this.tvCalendar = tvCalendar;
    this.tvCloudPlayBack = tvCloudPlayBack;
    this.tvCurrTime = tvCurrTime;
    this.tvDeviceTitle = tvDeviceTitle;
    this.tvErrorDes = tvErrorDes;
    this.tvHpCurrTime = tvHpCurrTime;
    this.tvLocalPlayBack = tvLocalPlayBack;
    this.tvNoPlayback = tvNoPlayback;
    this.tvNoRecordErrorDes = tvNoRecordErrorDes;
    this.tvOsd = tvOsd;
    this.tvRecordVideo = tvRecordVideo;
  }

  /**
   * Returns the root typed as LinearLayout rather than View, which is possible because bind
   * already cast it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveLocalPlayBackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing. Without a parent, LayoutInflater does not
    // apply the root element's layout_ attributes, so the caller gets the root without layout
    // params from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveLocalPlayBackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but always false for attaching. The parent lets the inflater build the
    // root's layout params, and inflate then returns the layout's own root rather than the parent,
    // which bind needs as its starting point.
    View root = inflater.inflate(R.layout.live_local_play_back_fragment, parent, false);
    // Attaching happens here, after inflation, so the view returned above stays the layout root
    // whether or not it joins the parent. Attaching calls addView on parent, so a true flag needs
    // a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup share one path: any missing view in a freshly inflated layout is
    // reported by bind exactly as it would be for a view passed in directly.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is this layout's LinearLayout, for example a view that was
   * inflated elsewhere. Nothing is inflated here; it only looks up views and wraps them.
   */
  @NonNull
  public static LiveLocalPlayBackFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A labelled block with a single throw after it. Every failed check jumps past the return
    // below, and the code after the block only runs when some lookup came back null.
    missingId: {
      id = R.id.fl_down_arrow_layout;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id. Its result is cast to the declared type, so a layout that puts a different view class
      // under this id throws ClassCastException here instead of taking the missing-view path.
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

      id = R.id.fl_video_panel_layout;
      FrameLayout flVideoPanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (flVideoPanelLayout == null) {
        break missingId;
      }

      // Both video panels are required; if ipc_video_panel is present but ipc_video_panel_two is
      // not, the exception names ipc_video_panel_two.
      id = R.id.ipc_video_panel;
      IPCVideoViewPanel ipcVideoPanel = ViewBindings.findChildViewById(rootView, id);
      if (ipcVideoPanel == null) {
        break missingId;
      }

      id = R.id.ipc_video_panel_two;
      IPCVideoViewPanel ipcVideoPanelTwo = ViewBindings.findChildViewById(rootView, id);
      if (ipcVideoPanelTwo == null) {
        break missingId;
      }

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

      id = R.id.iv_hp_channel;
      ImageView ivHpChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivHpChannel == null) {
        break missingId;
      }

      id = R.id.iv_hp_record;
      ImageView ivHpRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivHpRecord == null) {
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

      // No null check is needed because the root is always present. The cast does not touch id, so
      // a failure here shows up as a ClassCastException and not as a missing id.
      LinearLayout llAllLayout = (LinearLayout) rootView;

      // id is set again before each lookup. A lookup added without that assignment would report
      // the previous view's id when it fails.
      id = R.id.ll_channel;
      LinearLayout llChannel = ViewBindings.findChildViewById(rootView, id);
      if (llChannel == null) {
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

      id = R.id.ll_playback_bottom_layout;
      LinearLayout llPlaybackBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPlaybackBottomLayout == null) {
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

      id = R.id.rl_playback_type_layout;
      RelativeLayout rlPlaybackTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlPlaybackTypeLayout == null) {
        break missingId;
      }

      // The list is bound as a bare RecyclerView; adapter and layout manager setup are left to the
      // caller.
      id = R.id.rv_local_play_back_list;
      RecyclerView rvLocalPlayBackList = ViewBindings.findChildViewById(rootView, id);
      if (rvLocalPlayBackList == null) {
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

      // The lookup is still generic, so the result only has to be assignable to TextView to match
      // the field's declared type.
      id = R.id.tv_osd;
      TextView tvOsd = ViewBindings.findChildViewById(rootView, id);
      if (tvOsd == null) {
        break missingId;
      }

      // The last required view. Past this check, every local holds a non-null view of the expected
      // type.
      id = R.id.tv_record_video;
      PhilipsTextView tvRecordVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordVideo == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. rootView is cast again for the private root
      // field, so rootView and llAllLayout end up as the same object.
      return new LiveLocalPlayBackFragmentBinding((LinearLayout) rootView, flDownArrowLayout,
          flHpMenu, flUpArrowLayout, flVideoPanelLayout, ipcVideoPanel, ipcVideoPanelTwo, ivBack,
          ivChannel, ivDateDown, ivHp, ivHpChannel, ivHpRecord, ivHpShotScreen, ivHpVoice,
          ivPhilipsBg, ivPlayStatue, ivRecord, ivScreenShotShow, ivShot, ivVoice, llAllLayout,
          llChannel, llErrorLayout, llHpBottomMenuLayout, llHpTitleLayout, llLoading, llMenuLayout,
          llNotPlaybackLayout, llNotPlaybackMenuLayout, llPlaybackBottomLayout,
          llPlaybackMenuLayout, llRecord, llScreenShot, llVoice, rbLive, rbNotPlaybackLive,
          rbPlayback, rlPlaybackTypeLayout, rvLocalPlayBackList, tbPlaybackBar, tbvHpPlaybackBar,
          tvCalendar, tvCloudPlayBack, tvCurrTime, tvDeviceTitle, tvErrorDes, tvHpCurrTime,
          tvLocalPlayBack, tvNoPlayback, tvNoRecordErrorDes, tvOsd, tvRecordVideo);
    }
    // Runs only after a break, so id holds the failing lookup's resource id. For example, if
    // iv_back and tv_osd are both absent, iv_back is checked first, so the message names iv_back
    // and tv_osd is never looked up. getResourceName turns the number into a readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the resource name rather than a bare id number,
    // so the missing view can be found in the layout XML.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
