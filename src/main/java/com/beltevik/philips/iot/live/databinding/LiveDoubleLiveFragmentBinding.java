package com.beltevik.philips.iot.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.beltevik.philips.iot.live.R;
import com.ixroto.base.view.PhilipsTextView;
import com.sdk.media.IPCVideoViewPanel;

/**
 * View binding for live_double_live_fragment: the views that its fragment looks up, by id.
 */
public final class LiveDoubleLiveFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flDevPtzLayout;

  @NonNull
  public final FrameLayout flErrorLayout;

  @NonNull
  public final FrameLayout flHpTalking;

  @NonNull
  public final FrameLayout flLightMode;

  @NonNull
  public final FrameLayout flLoadingLayout;

  @NonNull
  public final FrameLayout flPtzLayout;

  @NonNull
  public final FrameLayout flVideoPanelOne;

  @NonNull
  public final FrameLayout flVideoPanelTwo;

  @NonNull
  public final RelativeLayout hpCarPtz;

  @NonNull
  public final RelativeLayout hpPtz;

  @NonNull
  public final PhilipsTextView ibCarMotion;

  @NonNull
  public final PhilipsTextView ibCarPtz;

  @NonNull
  public final PhilipsTextView ibHpCarMotion;

  @NonNull
  public final PhilipsTextView ibHpCarPtz;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivBullseye;

  @NonNull
  public final ImageView ivBullseyeMove;

  @NonNull
  public final ConstraintLayout ivBuy4g;

  @NonNull
  public final ConstraintLayout ivBuyAi;

  @NonNull
  public final ConstraintLayout ivBuyCloudStorage;

  @NonNull
  public final ImageView ivHp;

  @NonNull
  public final ImageView ivHpBattery;

  @NonNull
  public final ImageView ivHpLightMode;

  @NonNull
  public final ImageView ivLightMode;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivScreenShot;

  @NonNull
  public final ImageView ivTalking;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LottieAnimationView latLoading;

  @NonNull
  public final LinearLayout llBatteryLteLayout;

  @NonNull
  public final LinearLayout llBullseye;

  @NonNull
  public final LinearLayout llHpBottomLayout;

  @NonNull
  public final LinearLayout llHpLightMode;

  @NonNull
  public final LinearLayout llHpPtzSwitch;

  @NonNull
  public final LinearLayout llHpTitleLayout;

  @NonNull
  public final LinearLayout llKbsLayout;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llMenuLayout;

  @NonNull
  public final FrameLayout llPlaybackMenuLayout;

  @NonNull
  public final AppCompatRadioButton rbPlayback;

  @NonNull
  public final HorizontalScrollView scBuy;

  @NonNull
  public final RelativeLayout spCarPtz;

  @NonNull
  public final RelativeLayout spPtz;

  @NonNull
  public final View svPtzCar;

  @NonNull
  public final ImageView tvBullseye;

  @NonNull
  public final PhilipsTextView tvBuy4gState;

  @NonNull
  public final PhilipsTextView tvBuyAiState;

  @NonNull
  public final PhilipsTextView tvBuyCloudState;

  @NonNull
  public final PhilipsTextView tvDeviceTitle;

  @NonNull
  public final PhilipsTextView tvHpKbs;

  @NonNull
  public final PhilipsTextView tvHpLte;

  @NonNull
  public final PhilipsTextView tvHpVideoQuality;

  @NonNull
  public final PhilipsTextView tvKbs;

  @NonNull
  public final PhilipsTextView tvLoading;

  @NonNull
  public final PhilipsTextView tvLte;

  @NonNull
  public final PhilipsTextView tvOffline;

  @NonNull
  public final PhilipsTextView tvOfflineHelp;

  @NonNull
  public final PhilipsTextView tvPetLed;

  @NonNull
  public final PhilipsTextView tvPetTrack;

  @NonNull
  public final PhilipsTextView tvRecordVideo;

  @NonNull
  public final ImageView tvShot;

  @NonNull
  public final PhilipsTextView tvVideoQuality;

  @NonNull
  public final ImageView tvVoice;

  @NonNull
  public final IPCVideoViewPanel videoPanelOne;

  @NonNull
  public final IPCVideoViewPanel videoPanelTwo;

  @NonNull
  public final View viewCarMotion;

  @NonNull
  public final View viewHpCarMotion;

  private LiveDoubleLiveFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flDevPtzLayout,
      @NonNull FrameLayout flErrorLayout,
      @NonNull FrameLayout flHpTalking,
      @NonNull FrameLayout flLightMode,
      @NonNull FrameLayout flLoadingLayout,
      @NonNull FrameLayout flPtzLayout,
      @NonNull FrameLayout flVideoPanelOne,
      @NonNull FrameLayout flVideoPanelTwo,
      @NonNull RelativeLayout hpCarPtz,
      @NonNull RelativeLayout hpPtz,
      @NonNull PhilipsTextView ibCarMotion,
      @NonNull PhilipsTextView ibCarPtz,
      @NonNull PhilipsTextView ibHpCarMotion,
      @NonNull PhilipsTextView ibHpCarPtz,
      @NonNull ImageView ivBattery,
      @NonNull ImageView ivBullseye,
      @NonNull ImageView ivBullseyeMove,
      @NonNull ConstraintLayout ivBuy4g,
      @NonNull ConstraintLayout ivBuyAi,
      @NonNull ConstraintLayout ivBuyCloudStorage,
      @NonNull ImageView ivHp,
      @NonNull ImageView ivHpBattery,
      @NonNull ImageView ivHpLightMode,
      @NonNull ImageView ivLightMode,
      @NonNull ImageView ivMic,
      @NonNull ImageView ivRecord,
      @NonNull ImageView ivScreenShot,
      @NonNull ImageView ivTalking,
      @NonNull ImageView ivVoice,
      @NonNull LottieAnimationView latLoading,
      @NonNull LinearLayout llBatteryLteLayout,
      @NonNull LinearLayout llBullseye,
      @NonNull LinearLayout llHpBottomLayout,
      @NonNull LinearLayout llHpLightMode,
      @NonNull LinearLayout llHpPtzSwitch,
      @NonNull LinearLayout llHpTitleLayout,
      @NonNull LinearLayout llKbsLayout,
      @NonNull LinearLayout llLoading,
      @NonNull LinearLayout llMenuLayout,
      @NonNull FrameLayout llPlaybackMenuLayout,
      @NonNull AppCompatRadioButton rbPlayback,
      @NonNull HorizontalScrollView scBuy,
      @NonNull RelativeLayout spCarPtz,
      @NonNull RelativeLayout spPtz,
      @NonNull View svPtzCar,
      @NonNull ImageView tvBullseye,
      @NonNull PhilipsTextView tvBuy4gState,
      @NonNull PhilipsTextView tvBuyAiState,
      @NonNull PhilipsTextView tvBuyCloudState,
      @NonNull PhilipsTextView tvDeviceTitle,
      @NonNull PhilipsTextView tvHpKbs,
      @NonNull PhilipsTextView tvHpLte,
      @NonNull PhilipsTextView tvHpVideoQuality,
      @NonNull PhilipsTextView tvKbs,
      @NonNull PhilipsTextView tvLoading,
      @NonNull PhilipsTextView tvLte,
      @NonNull PhilipsTextView tvOffline,
      @NonNull PhilipsTextView tvOfflineHelp,
      @NonNull PhilipsTextView tvPetLed,
      @NonNull PhilipsTextView tvPetTrack,
      @NonNull PhilipsTextView tvRecordVideo,
      @NonNull ImageView tvShot,
      @NonNull PhilipsTextView tvVideoQuality,
      @NonNull ImageView tvVoice,
      @NonNull IPCVideoViewPanel videoPanelOne,
      @NonNull IPCVideoViewPanel videoPanelTwo,
      @NonNull View viewCarMotion,
      @NonNull View viewHpCarMotion) {
    this.rootView = rootView;
    this.flDevPtzLayout = flDevPtzLayout;
    this.flErrorLayout = flErrorLayout;
    this.flHpTalking = flHpTalking;
    this.flLightMode = flLightMode;
    this.flLoadingLayout = flLoadingLayout;
    this.flPtzLayout = flPtzLayout;
    this.flVideoPanelOne = flVideoPanelOne;
    this.flVideoPanelTwo = flVideoPanelTwo;
    this.hpCarPtz = hpCarPtz;
    this.hpPtz = hpPtz;
    this.ibCarMotion = ibCarMotion;
    this.ibCarPtz = ibCarPtz;
    this.ibHpCarMotion = ibHpCarMotion;
    this.ibHpCarPtz = ibHpCarPtz;
    this.ivBattery = ivBattery;
    this.ivBullseye = ivBullseye;
    this.ivBullseyeMove = ivBullseyeMove;
    this.ivBuy4g = ivBuy4g;
    this.ivBuyAi = ivBuyAi;
    this.ivBuyCloudStorage = ivBuyCloudStorage;
    this.ivHp = ivHp;
    this.ivHpBattery = ivHpBattery;
    this.ivHpLightMode = ivHpLightMode;
    this.ivLightMode = ivLightMode;
    this.ivMic = ivMic;
    this.ivRecord = ivRecord;
    this.ivScreenShot = ivScreenShot;
    this.ivTalking = ivTalking;
    this.ivVoice = ivVoice;
    this.latLoading = latLoading;
    this.llBatteryLteLayout = llBatteryLteLayout;
    this.llBullseye = llBullseye;
    this.llHpBottomLayout = llHpBottomLayout;
    this.llHpLightMode = llHpLightMode;
    this.llHpPtzSwitch = llHpPtzSwitch;
    this.llHpTitleLayout = llHpTitleLayout;
    this.llKbsLayout = llKbsLayout;
    this.llLoading = llLoading;
    this.llMenuLayout = llMenuLayout;
    this.llPlaybackMenuLayout = llPlaybackMenuLayout;
    this.rbPlayback = rbPlayback;
    this.scBuy = scBuy;
    this.spCarPtz = spCarPtz;
    this.spPtz = spPtz;
    this.svPtzCar = svPtzCar;
    this.tvBullseye = tvBullseye;
    this.tvBuy4gState = tvBuy4gState;
    this.tvBuyAiState = tvBuyAiState;
    this.tvBuyCloudState = tvBuyCloudState;
    this.tvDeviceTitle = tvDeviceTitle;
    this.tvHpKbs = tvHpKbs;
    this.tvHpLte = tvHpLte;
    this.tvHpVideoQuality = tvHpVideoQuality;
    this.tvKbs = tvKbs;
    this.tvLoading = tvLoading;
    this.tvLte = tvLte;
    this.tvOffline = tvOffline;
    this.tvOfflineHelp = tvOfflineHelp;
    this.tvPetLed = tvPetLed;
    this.tvPetTrack = tvPetTrack;
    this.tvRecordVideo = tvRecordVideo;
    this.tvShot = tvShot;
    this.tvVideoQuality = tvVideoQuality;
    this.tvVoice = tvVoice;
    this.videoPanelOne = videoPanelOne;
    this.videoPanelTwo = videoPanelTwo;
    this.viewCarMotion = viewCarMotion;
    this.viewHpCarMotion = viewHpCarMotion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDoubleLiveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveDoubleLiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_double_live_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDoubleLiveFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_dev_ptz_layout;
      FrameLayout flDevPtzLayout = ViewBindings.findChildViewById(rootView, id);
      if (flDevPtzLayout == null) {
        break missingId;
      }

      id = R.id.fl_error_layout;
      FrameLayout flErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (flErrorLayout == null) {
        break missingId;
      }

      id = R.id.fl_hp_talking;
      FrameLayout flHpTalking = ViewBindings.findChildViewById(rootView, id);
      if (flHpTalking == null) {
        break missingId;
      }

      id = R.id.fl_light_mode;
      FrameLayout flLightMode = ViewBindings.findChildViewById(rootView, id);
      if (flLightMode == null) {
        break missingId;
      }

      id = R.id.fl_loading_layout;
      FrameLayout flLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLoadingLayout == null) {
        break missingId;
      }

      id = R.id.fl_ptz_layout;
      FrameLayout flPtzLayout = ViewBindings.findChildViewById(rootView, id);
      if (flPtzLayout == null) {
        break missingId;
      }

      id = R.id.fl_video_panel_one;
      FrameLayout flVideoPanelOne = ViewBindings.findChildViewById(rootView, id);
      if (flVideoPanelOne == null) {
        break missingId;
      }

      id = R.id.fl_video_panel_two;
      FrameLayout flVideoPanelTwo = ViewBindings.findChildViewById(rootView, id);
      if (flVideoPanelTwo == null) {
        break missingId;
      }

      id = R.id.hp_car_ptz;
      RelativeLayout hpCarPtz = ViewBindings.findChildViewById(rootView, id);
      if (hpCarPtz == null) {
        break missingId;
      }

      id = R.id.hp_ptz;
      RelativeLayout hpPtz = ViewBindings.findChildViewById(rootView, id);
      if (hpPtz == null) {
        break missingId;
      }

      id = R.id.ib_car_motion;
      PhilipsTextView ibCarMotion = ViewBindings.findChildViewById(rootView, id);
      if (ibCarMotion == null) {
        break missingId;
      }

      id = R.id.ib_car_ptz;
      PhilipsTextView ibCarPtz = ViewBindings.findChildViewById(rootView, id);
      if (ibCarPtz == null) {
        break missingId;
      }

      id = R.id.ib_hp_car_motion;
      PhilipsTextView ibHpCarMotion = ViewBindings.findChildViewById(rootView, id);
      if (ibHpCarMotion == null) {
        break missingId;
      }

      id = R.id.ib_hp_car_ptz;
      PhilipsTextView ibHpCarPtz = ViewBindings.findChildViewById(rootView, id);
      if (ibHpCarPtz == null) {
        break missingId;
      }

      id = R.id.iv_battery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_bullseye;
      ImageView ivBullseye = ViewBindings.findChildViewById(rootView, id);
      if (ivBullseye == null) {
        break missingId;
      }

      id = R.id.iv_bullseye_move;
      ImageView ivBullseyeMove = ViewBindings.findChildViewById(rootView, id);
      if (ivBullseyeMove == null) {
        break missingId;
      }

      id = R.id.iv_buy_4g;
      ConstraintLayout ivBuy4g = ViewBindings.findChildViewById(rootView, id);
      if (ivBuy4g == null) {
        break missingId;
      }

      id = R.id.iv_buy_ai;
      ConstraintLayout ivBuyAi = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyAi == null) {
        break missingId;
      }

      id = R.id.iv_buy_cloud_storage;
      ConstraintLayout ivBuyCloudStorage = ViewBindings.findChildViewById(rootView, id);
      if (ivBuyCloudStorage == null) {
        break missingId;
      }

      id = R.id.iv_hp;
      ImageView ivHp = ViewBindings.findChildViewById(rootView, id);
      if (ivHp == null) {
        break missingId;
      }

      id = R.id.iv_hp_battery;
      ImageView ivHpBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivHpBattery == null) {
        break missingId;
      }

      id = R.id.iv_hp_light_mode;
      ImageView ivHpLightMode = ViewBindings.findChildViewById(rootView, id);
      if (ivHpLightMode == null) {
        break missingId;
      }

      id = R.id.iv_light_mode;
      ImageView ivLightMode = ViewBindings.findChildViewById(rootView, id);
      if (ivLightMode == null) {
        break missingId;
      }

      id = R.id.iv_mic;
      ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_screen_shot;
      ImageView ivScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenShot == null) {
        break missingId;
      }

      id = R.id.iv_talking;
      ImageView ivTalking = ViewBindings.findChildViewById(rootView, id);
      if (ivTalking == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.lat_loading;
      LottieAnimationView latLoading = ViewBindings.findChildViewById(rootView, id);
      if (latLoading == null) {
        break missingId;
      }

      id = R.id.ll_battery_lte_layout;
      LinearLayout llBatteryLteLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBatteryLteLayout == null) {
        break missingId;
      }

      id = R.id.ll_bullseye;
      LinearLayout llBullseye = ViewBindings.findChildViewById(rootView, id);
      if (llBullseye == null) {
        break missingId;
      }

      id = R.id.ll_hp_bottom_layout;
      LinearLayout llHpBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llHpBottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_hp_light_mode;
      LinearLayout llHpLightMode = ViewBindings.findChildViewById(rootView, id);
      if (llHpLightMode == null) {
        break missingId;
      }

      id = R.id.ll_hp_ptz_switch;
      LinearLayout llHpPtzSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llHpPtzSwitch == null) {
        break missingId;
      }

      id = R.id.ll_hp_title_layout;
      LinearLayout llHpTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llHpTitleLayout == null) {
        break missingId;
      }

      id = R.id.ll_kbs_layout;
      LinearLayout llKbsLayout = ViewBindings.findChildViewById(rootView, id);
      if (llKbsLayout == null) {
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

      id = R.id.ll_playback_menu_layout;
      FrameLayout llPlaybackMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPlaybackMenuLayout == null) {
        break missingId;
      }

      id = R.id.rb_playback;
      AppCompatRadioButton rbPlayback = ViewBindings.findChildViewById(rootView, id);
      if (rbPlayback == null) {
        break missingId;
      }

      id = R.id.sc_buy;
      HorizontalScrollView scBuy = ViewBindings.findChildViewById(rootView, id);
      if (scBuy == null) {
        break missingId;
      }

      id = R.id.sp_car_ptz;
      RelativeLayout spCarPtz = ViewBindings.findChildViewById(rootView, id);
      if (spCarPtz == null) {
        break missingId;
      }

      id = R.id.sp_ptz;
      RelativeLayout spPtz = ViewBindings.findChildViewById(rootView, id);
      if (spPtz == null) {
        break missingId;
      }

      id = R.id.sv_ptz_car;
      View svPtzCar = ViewBindings.findChildViewById(rootView, id);
      if (svPtzCar == null) {
        break missingId;
      }

      id = R.id.tv_bullseye;
      ImageView tvBullseye = ViewBindings.findChildViewById(rootView, id);
      if (tvBullseye == null) {
        break missingId;
      }

      id = R.id.tv_buy_4g_state;
      PhilipsTextView tvBuy4gState = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy4gState == null) {
        break missingId;
      }

      id = R.id.tv_buy_ai_state;
      PhilipsTextView tvBuyAiState = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyAiState == null) {
        break missingId;
      }

      id = R.id.tv_buy_cloud_state;
      PhilipsTextView tvBuyCloudState = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCloudState == null) {
        break missingId;
      }

      id = R.id.tv_device_title;
      PhilipsTextView tvDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tv_hp_kbs;
      PhilipsTextView tvHpKbs = ViewBindings.findChildViewById(rootView, id);
      if (tvHpKbs == null) {
        break missingId;
      }

      id = R.id.tv_hp_lte;
      PhilipsTextView tvHpLte = ViewBindings.findChildViewById(rootView, id);
      if (tvHpLte == null) {
        break missingId;
      }

      id = R.id.tv_hp_video_quality;
      PhilipsTextView tvHpVideoQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvHpVideoQuality == null) {
        break missingId;
      }

      id = R.id.tv_kbs;
      PhilipsTextView tvKbs = ViewBindings.findChildViewById(rootView, id);
      if (tvKbs == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      PhilipsTextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_lte;
      PhilipsTextView tvLte = ViewBindings.findChildViewById(rootView, id);
      if (tvLte == null) {
        break missingId;
      }

      id = R.id.tv_offline;
      PhilipsTextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tv_offline_help;
      PhilipsTextView tvOfflineHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineHelp == null) {
        break missingId;
      }

      id = R.id.tv_pet_led;
      PhilipsTextView tvPetLed = ViewBindings.findChildViewById(rootView, id);
      if (tvPetLed == null) {
        break missingId;
      }

      id = R.id.tv_pet_track;
      PhilipsTextView tvPetTrack = ViewBindings.findChildViewById(rootView, id);
      if (tvPetTrack == null) {
        break missingId;
      }

      id = R.id.tv_record_video;
      PhilipsTextView tvRecordVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordVideo == null) {
        break missingId;
      }

      id = R.id.tv_shot;
      ImageView tvShot = ViewBindings.findChildViewById(rootView, id);
      if (tvShot == null) {
        break missingId;
      }

      id = R.id.tv_video_quality;
      PhilipsTextView tvVideoQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoQuality == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      ImageView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      id = R.id.video_panel_one;
      IPCVideoViewPanel videoPanelOne = ViewBindings.findChildViewById(rootView, id);
      if (videoPanelOne == null) {
        break missingId;
      }

      id = R.id.video_panel_two;
      IPCVideoViewPanel videoPanelTwo = ViewBindings.findChildViewById(rootView, id);
      if (videoPanelTwo == null) {
        break missingId;
      }

      id = R.id.view_car_motion;
      View viewCarMotion = ViewBindings.findChildViewById(rootView, id);
      if (viewCarMotion == null) {
        break missingId;
      }

      id = R.id.view_hp_car_motion;
      View viewHpCarMotion = ViewBindings.findChildViewById(rootView, id);
      if (viewHpCarMotion == null) {
        break missingId;
      }

      return new LiveDoubleLiveFragmentBinding((LinearLayout) rootView, flDevPtzLayout, flErrorLayout, flHpTalking, flLightMode, flLoadingLayout, flPtzLayout, flVideoPanelOne, flVideoPanelTwo, hpCarPtz, hpPtz, ibCarMotion, ibCarPtz, ibHpCarMotion, ibHpCarPtz, ivBattery, ivBullseye, ivBullseyeMove, ivBuy4g, ivBuyAi, ivBuyCloudStorage, ivHp, ivHpBattery, ivHpLightMode, ivLightMode, ivMic, ivRecord, ivScreenShot, ivTalking, ivVoice, latLoading, llBatteryLteLayout, llBullseye, llHpBottomLayout, llHpLightMode, llHpPtzSwitch, llHpTitleLayout, llKbsLayout, llLoading, llMenuLayout, llPlaybackMenuLayout, rbPlayback, scBuy, spCarPtz, spPtz, svPtzCar, tvBullseye, tvBuy4gState, tvBuyAiState, tvBuyCloudState, tvDeviceTitle, tvHpKbs, tvHpLte, tvHpVideoQuality, tvKbs, tvLoading, tvLte, tvOffline, tvOfflineHelp, tvPetLed, tvPetTrack, tvRecordVideo, tvShot, tvVideoQuality, tvVoice, videoPanelOne, videoPanelTwo, viewCarMotion, viewHpCarMotion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
