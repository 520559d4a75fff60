/*
 * Binds the views of the live_three_live_fragment layout to typed, final fields, so callers reach
 * each view without repeated id lookups. Callers either inflate the layout through one of the two
 * inflate methods or pass an already-inflated root to bind. Both paths end in bind, which looks up
 * each required child by resource id in a fixed order and stops at the first one that is absent.
 * Only when every lookup succeeds does bind call the private constructor, so each instance holds a
 * non-null reference in every field. A missing view surfaces as a NullPointerException whose
 * message carries that view's resource name.
 */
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
import com.ixroto.base.view.ItemImageView;
import com.ixroto.base.view.PhilipsTextView;
import com.sdk.media.IPCVideoViewPanel;
import com.beltevik.philips.iot.live.R;

/**
 * Implements ViewBinding with 126 public child-view fields plus a private root. No field is
 * reassigned after construction, but the views they point to stay live and mutable, so state set
 * through one field is seen by any other code that holds the same view.
 */
public final class LiveThreeLiveFragmentBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. It is the object passed to bind, cast to
   * FrameLayout there. The layout's root element must therefore be a FrameLayout, or bind fails
   * with a ClassCastException after all child lookups pass.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every public field here, set once by the constructor from a lookup that bind has already
   * null-checked. On any constructed binding it is never null and never points elsewhere.
   */
  @NonNull
  public final FrameLayout flDevPtzLayout;

  @NonNull
  public final FrameLayout flErrorLayout;

  /**
   * Declared as LinearLayout even though its prefix matches the FrameLayout fields around it. The
   * view under R.id.fl_hp_small must be a LinearLayout, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout flHpSmall;

  @NonNull
  public final FrameLayout flHpTalking;

  @NonNull
  public final FrameLayout flLoadingLayout;

  @NonNull
  public final FrameLayout flSmallPtzLayout;

  @NonNull
  public final FrameLayout flSpMenuLayout2;

  /**
   * Held as its own FrameLayout. The three video panels are found by their own ids, so nothing in
   * this binding records which view contains which.
   */
  @NonNull
  public final FrameLayout frVideoContainerLayout;

  /**
   * One of three RelativeLayout fields, with smallPtz and spPtz. Each is found by a separate id,
   * and the binding does not relate them to the FrameLayout fields with similar names.
   */
  @NonNull
  public final RelativeLayout hpPtz;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivBullseye;

  @NonNull
  public final ImageView ivBullseye2;

  /**
   * Typed ConstraintLayout, not ImageView, as are ivBuyAi and ivBuyCloudStorage below. The iv
   * prefix says nothing about the class here, so only ConstraintLayout and ViewGroup methods are
   * reachable through these three fields.
   */
  @NonNull
  public final ConstraintLayout ivBuy4g;

  @NonNull
  public final ConstraintLayout ivBuyAi;

  @NonNull
  public final ConstraintLayout ivBuyCloudStorage;

  @NonNull
  public final ImageView ivHp;

  @NonNull
  public final ImageView ivHp2;

  @NonNull
  public final ImageView ivHpBattery;

  @NonNull
  public final ImageView ivHpLightMode;

  @NonNull
  public final ImageView ivHpPtzDown;

  @NonNull
  public final ImageView ivHpPtzLeft;

  @NonNull
  public final ImageView ivHpPtzRight;

  @NonNull
  public final ImageView ivHpPtzUp;

  @NonNull
  public final ImageView ivHpSmall;

  @NonNull
  public final ImageView ivHpTalking;

  @NonNull
  public final ImageView ivLightMode;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivMic2;

  @NonNull
  public final ImageView ivPtzClose;

  @NonNull
  public final ImageView ivPtzDown;

  @NonNull
  public final ImageView ivPtzDownSmall;

  @NonNull
  public final ImageView ivPtzLeft;

  @NonNull
  public final ImageView ivPtzLeftSmall;

  @NonNull
  public final ImageView ivPtzRight;

  @NonNull
  public final ImageView ivPtzRightSmall;

  @NonNull
  public final ImageView ivPtzUp;

  @NonNull
  public final ImageView ivPtzUpSmall;

  /**
   * Several views come in pairs where the second has a 2 suffix: ivRecord2, ivMic2, ivVoice2,
   * ivScreenShot2, ivBullseye2, ivHp2 and their ll containers. Each member of a pair has its own
   * id ending in _2, so both must exist in the layout for bind to succeed.
   */
  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivRecord2;

  @NonNull
  public final ImageView ivScreenShot;

  @NonNull
  public final ImageView ivScreenShot2;

  /**
   * First of three ItemImageView fields numbered 1 to 3. Each is bound by a separate id, so code
   * that treats them as a set has to list all three fields itself.
   */
  @NonNull
  public final ItemImageView ivScreenShotShow1;

  @NonNull
  public final ItemImageView ivScreenShotShow2;

  @NonNull
  public final ItemImageView ivScreenShotShow3;

  @NonNull
  public final ImageView ivSmallPtzClose;

  @NonNull
  public final ImageView ivTalking;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ImageView ivVoice2;

  /**
   * The only LottieAnimationView in the binding. The binding just holds the view, so starting or
   * stopping any animation is left to the code that uses this field.
   */
  @NonNull
  public final LottieAnimationView latLoading;

  @NonNull
  public final LinearLayout llBatteryLteLayout;

  @NonNull
  public final LinearLayout llBullseye;

  @NonNull
  public final LinearLayout llBullseye2;

  @NonNull
  public final LinearLayout llBuy4g;

  @NonNull
  public final LinearLayout llBuyAi;

  @NonNull
  public final LinearLayout llBuyCloud;

  /**
   * A FrameLayout despite the ll prefix, as are llHpTitleLayout and llPlaybackMenuLayout. Code
   * written against LinearLayout methods will not compile against these fields.
   */
  @NonNull
  public final FrameLayout llHpBottomLayout;

  @NonNull
  public final LinearLayout llHpLightMode;

  @NonNull
  public final LinearLayout llHpQualityLight;

  @NonNull
  public final LinearLayout llHpSmall;

  @NonNull
  public final LinearLayout llHpTalking;

  @NonNull
  public final FrameLayout llHpTitleLayout;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llMenuLayout;

  @NonNull
  public final LinearLayout llMenuLayout2;

  @NonNull
  public final LinearLayout llMic;

  @NonNull
  public final LinearLayout llMic2;

  @NonNull
  public final LinearLayout llOfflineLayout;

  /**
   * Its resource id is written in camel case, R.id.llPlaybackMenuLayout, unlike the
   * underscore-style ids of the other views. Search the layout by that exact name when renaming or
   * moving it.
   */
  @NonNull
  public final FrameLayout llPlaybackMenuLayout;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final LinearLayout llRecord2;

  @NonNull
  public final LinearLayout llScreenShot;

  @NonNull
  public final LinearLayout llScreenShot2;

  @NonNull
  public final LinearLayout llShotPictureLayout;

  @NonNull
  public final LinearLayout llSpMenuLayout;

  @NonNull
  public final LinearLayout llSpMenuLayout2;

  @NonNull
  public final LinearLayout llTalking;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final LinearLayout llVoice2;

  /**
   * One of three AppCompatRadioButton fields: rbLive, rbPlayback and rbPtz. The binding neither
   * groups them nor reads their checked state. It only exposes the three views.
   */
  @NonNull
  public final AppCompatRadioButton rbLive;

  @NonNull
  public final AppCompatRadioButton rbPlayback;

  @NonNull
  public final AppCompatRadioButton rbPtz;

  /**
   * Typed FrameLayout, not RelativeLayout, whatever its prefix suggests. Only FrameLayout methods
   * are reachable through this field.
   */
  @NonNull
  public final FrameLayout rlPtzLayout;

  /**
   * The only HorizontalScrollView here. The three iv_buy ConstraintLayouts and their ll containers
   * are separate fields, so their placement inside it is set by the layout, not by this class.
   */
  @NonNull
  public final HorizontalScrollView scBuy;

  @NonNull
  public final RelativeLayout smallPtz;

  @NonNull
  public final RelativeLayout spPtz;

  /**
   * Typed ImageView despite the tv prefix, like tvRecord, tvShot, tvTalk and tvVoice. The
   * remaining tv fields use the custom text view class imported from the base view package.
   */
  @NonNull
  public final ImageView tvBullseye;

  /**
   * Head, hint and state text views exist for each of the three buy groups (4g, Ai, Cloud). All
   * nine are separate required lookups in bind.
   */
  @NonNull
  public final PhilipsTextView tvBuy4gHead;

  @NonNull
  public final PhilipsTextView tvBuy4gHint;

  @NonNull
  public final PhilipsTextView tvBuy4gState;

  @NonNull
  public final PhilipsTextView tvBuyAiHead;

  @NonNull
  public final PhilipsTextView tvBuyAiHint;

  @NonNull
  public final PhilipsTextView tvBuyAiState;

  @NonNull
  public final PhilipsTextView tvBuyCloudHead;

  @NonNull
  public final PhilipsTextView tvBuyCloudHint;

  @NonNull
  public final PhilipsTextView tvBuyCloudState;

  @NonNull
  public final PhilipsTextView tvDeviceTitle;

  @NonNull
  public final PhilipsTextView tvHpKbs;

  @NonNull
  public final PhilipsTextView tvHpLte;

  @NonNull
  public final PhilipsTextView tvHpSmall;

  @NonNull
  public final PhilipsTextView tvHpTalking;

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
  public final ImageView tvRecord;

  @NonNull
  public final PhilipsTextView tvRecordVideo;

  @NonNull
  public final ImageView tvShot;

  @NonNull
  public final ImageView tvTalk;

  @NonNull
  public final PhilipsTextView tvTalking;

  @NonNull
  public final PhilipsTextView tvThree;

  @NonNull
  public final PhilipsTextView tvVideoQuality;

  @NonNull
  public final PhilipsTextView tvVideoQuality2;

  @NonNull
  public final ImageView tvVoice;

  /**
   * Typed as plain View, so only View methods are available through it. Any view class under
   * R.id.v_hp_small satisfies bind.
   */
  @NonNull
  public final View vHpSmall;

  /**
   * First of three IPCVideoViewPanel fields. Each of videoPanelOne, videoPanelTwo and
   * videoPanelThree has a matching LinearLayout field with a Border suffix, and all six are looked
   * up independently.
   */
  @NonNull
  public final IPCVideoViewPanel videoPanelOne;

  @NonNull
  public final LinearLayout videoPanelOneBorder;

  /**
   * A FrameLayout rather than an IPCVideoViewPanel, unlike the three numbered panels. Panel
   * methods are not available through this field.
   */
  @NonNull
  public final FrameLayout videoPanelSmall;

  @NonNull
  public final IPCVideoViewPanel videoPanelThree;

  @NonNull
  public final LinearLayout videoPanelThreeBorder;

  @NonNull
  public final IPCVideoViewPanel videoPanelTwo;

  @NonNull
  public final LinearLayout videoPanelTwoBorder;

  /**
   * Private, so bind is the only way to build an instance. It takes the root plus 126 child views
   * in field declaration order, all null-checked by bind. Adding a view means adding a field, a
   * parameter here, an assignment below, a lookup in bind and an argument in bind's constructor
   * call, each at the matching position. Many parameters share a type, so a swapped pair would
   * still compile and silently bind the wrong views.
   */
  private LiveThreeLiveFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDevPtzLayout, @NonNull FrameLayout flErrorLayout,
      @NonNull LinearLayout flHpSmall, @NonNull FrameLayout flHpTalking,
      @NonNull FrameLayout flLoadingLayout, @NonNull FrameLayout flSmallPtzLayout,
      @NonNull FrameLayout flSpMenuLayout2, @NonNull FrameLayout frVideoContainerLayout,
      @NonNull RelativeLayout hpPtz, @NonNull ImageView ivBack, @NonNull ImageView ivBattery,
      @NonNull ImageView ivBullseye, @NonNull ImageView ivBullseye2,
      @NonNull ConstraintLayout ivBuy4g, @NonNull ConstraintLayout ivBuyAi,
      @NonNull ConstraintLayout ivBuyCloudStorage, @NonNull ImageView ivHp,
      @NonNull ImageView ivHp2, @NonNull ImageView ivHpBattery, @NonNull ImageView ivHpLightMode,
      @NonNull ImageView ivHpPtzDown, @NonNull ImageView ivHpPtzLeft,
      @NonNull ImageView ivHpPtzRight, @NonNull ImageView ivHpPtzUp, @NonNull ImageView ivHpSmall,
      @NonNull ImageView ivHpTalking, @NonNull ImageView ivLightMode, @NonNull ImageView ivMic,
      @NonNull ImageView ivMic2, @NonNull ImageView ivPtzClose, @NonNull ImageView ivPtzDown,
      @NonNull ImageView ivPtzDownSmall, @NonNull ImageView ivPtzLeft,
      @NonNull ImageView ivPtzLeftSmall, @NonNull ImageView ivPtzRight,
      @NonNull ImageView ivPtzRightSmall, @NonNull ImageView ivPtzUp,
      @NonNull ImageView ivPtzUpSmall, @NonNull ImageView ivRecord, @NonNull ImageView ivRecord2,
      @NonNull ImageView ivScreenShot, @NonNull ImageView ivScreenShot2,
      @NonNull ItemImageView ivScreenShotShow1, @NonNull ItemImageView ivScreenShotShow2,
      @NonNull ItemImageView ivScreenShotShow3, @NonNull ImageView ivSmallPtzClose,
      @NonNull ImageView ivTalking, @NonNull ImageView ivThree, @NonNull ImageView ivVoice,
      @NonNull ImageView ivVoice2, @NonNull LottieAnimationView latLoading,
      @NonNull LinearLayout llBatteryLteLayout, @NonNull LinearLayout llBullseye,
      @NonNull LinearLayout llBullseye2, @NonNull LinearLayout llBuy4g,
      @NonNull LinearLayout llBuyAi, @NonNull LinearLayout llBuyCloud,
      @NonNull FrameLayout llHpBottomLayout, @NonNull LinearLayout llHpLightMode,
      @NonNull LinearLayout llHpQualityLight, @NonNull LinearLayout llHpSmall,
      @NonNull LinearLayout llHpTalking, @NonNull FrameLayout llHpTitleLayout,
      @NonNull LinearLayout llLoading, @NonNull LinearLayout llMenuLayout,
      @NonNull LinearLayout llMenuLayout2, @NonNull LinearLayout llMic, @NonNull LinearLayout llMic2,
      @NonNull LinearLayout llOfflineLayout, @NonNull FrameLayout llPlaybackMenuLayout,
      @NonNull LinearLayout llRecord, @NonNull LinearLayout llRecord2,
      @NonNull LinearLayout llScreenShot, @NonNull LinearLayout llScreenShot2,
      @NonNull LinearLayout llShotPictureLayout, @NonNull LinearLayout llSpMenuLayout,
      @NonNull LinearLayout llSpMenuLayout2, @NonNull LinearLayout llTalking,
      @NonNull LinearLayout llThree, @NonNull LinearLayout llVoice, @NonNull LinearLayout llVoice2,
      @NonNull AppCompatRadioButton rbLive, @NonNull AppCompatRadioButton rbPlayback,
      @NonNull AppCompatRadioButton rbPtz, @NonNull FrameLayout rlPtzLayout,
      @NonNull HorizontalScrollView scBuy, @NonNull RelativeLayout smallPtz,
      @NonNull RelativeLayout spPtz, @NonNull ImageView tvBullseye,
      @NonNull PhilipsTextView tvBuy4gHead, @NonNull PhilipsTextView tvBuy4gHint,
      @NonNull PhilipsTextView tvBuy4gState, @NonNull PhilipsTextView tvBuyAiHead,
      @NonNull PhilipsTextView tvBuyAiHint, @NonNull PhilipsTextView tvBuyAiState,
      @NonNull PhilipsTextView tvBuyCloudHead, @NonNull PhilipsTextView tvBuyCloudHint,
      @NonNull PhilipsTextView tvBuyCloudState, @NonNull PhilipsTextView tvDeviceTitle,
      @NonNull PhilipsTextView tvHpKbs, @NonNull PhilipsTextView tvHpLte,
      @NonNull PhilipsTextView tvHpSmall, @NonNull PhilipsTextView tvHpTalking,
      @NonNull PhilipsTextView tvHpVideoQuality, @NonNull PhilipsTextView tvKbs,
      @NonNull PhilipsTextView tvLoading, @NonNull PhilipsTextView tvLte,
      @NonNull PhilipsTextView tvOffline, @NonNull PhilipsTextView tvOfflineHelp,
      @NonNull ImageView tvRecord, @NonNull PhilipsTextView tvRecordVideo,
      @NonNull ImageView tvShot, @NonNull ImageView tvTalk, @NonNull PhilipsTextView tvTalking,
      @NonNull PhilipsTextView tvThree, @NonNull PhilipsTextView tvVideoQuality,
      @NonNull PhilipsTextView tvVideoQuality2, @NonNull ImageView tvVoice,
      @NonNull View vHpSmall, @NonNull IPCVideoViewPanel videoPanelOne,
      @NonNull LinearLayout videoPanelOneBorder, @NonNull FrameLayout videoPanelSmall,
      @NonNull IPCVideoViewPanel videoPanelThree, @NonNull LinearLayout videoPanelThreeBorder,
      @NonNull IPCVideoViewPanel videoPanelTwo, @NonNull LinearLayout videoPanelTwoBorder) {
    // Plain reference assignments with no checks or copies. The binding and the view tree share
    // the same view objects.
    this.rootView = rootView;
    this.flDevPtzLayout = flDevPtzLayout;
    this.flErrorLayout = flErrorLayout;
    this.flHpSmall = flHpSmall;
    this.flHpTalking = flHpTalking;
    this.flLoadingLayout = flLoadingLayout;
    this.flSmallPtzLayout = flSmallPtzLayout;
    this.flSpMenuLayout2 = flSpMenuLayout2;
    this.frVideoContainerLayout = frVideoContainerLayout;
    this.hpPtz = hpPtz;
    this.ivBack = ivBack;
    this.ivBattery = ivBattery;
    this.ivBullseye = ivBullseye;
    this.ivBullseye2 = ivBullseye2;
    this.ivBuy4g = ivBuy4g;
    this.ivBuyAi = ivBuyAi;
    this.ivBuyCloudStorage = ivBuyCloudStorage;
    this.ivHp = ivHp;
    this.ivHp2 = ivHp2;
    this.ivHpBattery = ivHpBattery;
    this.ivHpLightMode = ivHpLightMode;
    this.ivHpPtzDown = ivHpPtzDown;
    this.ivHpPtzLeft = ivHpPtzLeft;
    this.ivHpPtzRight = ivHpPtzRight;
    this.ivHpPtzUp = ivHpPtzUp;
    this.ivHpSmall = ivHpSmall;
    this.ivHpTalking = ivHpTalking;
    this.ivLightMode = ivLightMode;
    this.ivMic = ivMic;
    this.ivMic2 = ivMic2;
    this.ivPtzClose = ivPtzClose;
    this.ivPtzDown = ivPtzDown;
    this.ivPtzDownSmall = ivPtzDownSmall;
    this.ivPtzLeft = ivPtzLeft;
    this.ivPtzLeftSmall = ivPtzLeftSmall;
    this.ivPtzRight = ivPtzRight;
    this.ivPtzRightSmall = ivPtzRightSmall;
    this.ivPtzUp = ivPtzUp;
    this.ivPtzUpSmall = ivPtzUpSmall;
    this.ivRecord = ivRecord;
    this.ivRecord2 = ivRecord2;
    this.ivScreenShot = ivScreenShot;
    this.ivScreenShot2 = ivScreenShot2;
    this.ivScreenShotShow1 = ivScreenShotShow1;
    this.ivScreenShotShow2 = ivScreenShotShow2;
    this.ivScreenShotShow3 = ivScreenShotShow3;
    this.ivSmallPtzClose = ivSmallPtzClose;
    this.ivTalking = ivTalking;
    this.ivThree = ivThree;
    this.ivVoice = ivVoice;
    this.ivVoice2 = ivVoice2;
    this.latLoading = latLoading;
    this.llBatteryLteLayout = llBatteryLteLayout;
    this.llBullseye = llBullseye;
    this.llBullseye2 = llBullseye2;
    this.llBuy4g = llBuy4g;
    this.llBuyAi = llBuyAi;
    this.llBuyCloud = llBuyCloud;
    this.llHpBottomLayout = llHpBottomLayout;
    this.llHpLightMode = llHpLightMode;
    this.llHpQualityLight = llHpQualityLight;
    this.llHpSmall = llHpSmall;
    this.llHpTalking = llHpTalking;
    this.llHpTitleLayout = llHpTitleLayout;
    this.llLoading = llLoading;
    this.llMenuLayout = llMenuLayout;
    this.llMenuLayout2 = llMenuLayout2;
    this.llMic = llMic;
    this.llMic2 = llMic2;
    this.llOfflineLayout = llOfflineLayout;
    this.llPlaybackMenuLayout = llPlaybackMenuLayout;
    this.llRecord = llRecord;
    this.llRecord2 = llRecord2;
    this.llScreenShot = llScreenShot;
    this.llScreenShot2 = llScreenShot2;
    this.llShotPictureLayout = llShotPictureLayout;
    this.llSpMenuLayout = llSpMenuLayout;
    this.llSpMenuLayout2 = llSpMenuLayout2;
    this.llTalking = llTalking;
    this.llThree = llThree;
    this.llVoice = llVoice;
    this.llVoice2 = llVoice2;
    this.rbLive = rbLive;
    this.rbPlayback = rbPlayback;
    this.rbPtz = rbPtz;
    this.rlPtzLayout = rlPtzLayout;
    this.scBuy = scBuy;
    this.smallPtz = smallPtz;
    this.spPtz = spPtz;
    this.tvBullseye = tvBullseye;
    this.tvBuy4gHead = tvBuy4gHead;
    this.tvBuy4gHint = tvBuy4gHint;
    this.tvBuy4gState = tvBuy4gState;
    this.tvBuyAiHead = tvBuyAiHead;
    this.tvBuyAiHint = tvBuyAiHint;
    this.tvBuyAiState = tvBuyAiState;
    this.tvBuyCloudHead = tvBuyCloudHead;
    this.tvBuyCloudHint = tvBuyCloudHint;
    this.tvBuyCloudState = tvBuyCloudState;
    this.tvDeviceTitle = tvDeviceTitle;
    this.tvHpKbs = tvHpKbs;
    this.tvHpLte = tvHpLte;
    this.tvHpSmall = tvHpSmall;
    this.tvHpTalking = tvHpTalking;
    this.tvHpVideoQuality = tvHpVideoQuality;
    this.tvKbs = tvKbs;
    this.tvLoading = tvLoading;
    this.tvLte = tvLte;
    this.tvOffline = tvOffline;
    this.tvOfflineHelp = tvOfflineHelp;
    this.tvRecord = tvRecord;
    this.tvRecordVideo = tvRecordVideo;
    this.tvShot = tvShot;
    this.tvTalk = tvTalk;
    this.tvTalking = tvTalking;
    this.tvThree = tvThree;
    this.tvVideoQuality = tvVideoQuality;
    this.tvVideoQuality2 = tvVideoQuality2;
    this.tvVoice = tvVoice;
    this.vHpSmall = vHpSmall;
    this.videoPanelOne = videoPanelOne;
    this.videoPanelOneBorder = videoPanelOneBorder;
    this.videoPanelSmall = videoPanelSmall;
    this.videoPanelThree = videoPanelThree;
    this.videoPanelThreeBorder = videoPanelThreeBorder;
    this.videoPanelTwo = videoPanelTwo;
    this.videoPanelTwoBorder = videoPanelTwoBorder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveThreeLiveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. The false matters: with true, the
    // three-argument overload would call addView on the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveThreeLiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater, even when attaching is requested. With attachToRoot
    // true, LayoutInflater returns the parent instead of the inflated view, but bind needs the
    // layout's own root. Passing parent still lets the inflater build layout params that suit that
    // parent.
    View root = inflater.inflate(R.layout.live_three_live_fragment, parent, false);
    // Attaching here, after inflation, puts the view in the same place the inflater would have,
    // while keeping root pointed at the layout's top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a required view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static LiveThreeLiveFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Each step writes it before searching, so when a
    // break leaves the block its value is exactly the id that was missing. The code after the
    // block uses it to name that view.
    int id;
    // Labeled block used as the single exit for failed lookups. A break jumps to the error code
    // after the block, while success returns from inside it, so the code after the block runs only
    // on failure.
    missingId: {
      // Example: if fl_dev_ptz_layout is found but fl_error_layout is not, id ends at
      // R.id.fl_error_layout, the second check breaks, and the exception names fl_error_layout.
      // The order of these steps decides which view is reported when several are absent.
      id = R.id.fl_dev_ptz_layout;
      // findChildViewById returns a generic type, so the cast to FrameLayout happens at this
      // assignment. A view with this id but of another class throws ClassCastException here and
      // never reaches the null check.
      FrameLayout flDevPtzLayout = ViewBindings.findChildViewById(rootView, id);
      if (flDevPtzLayout == null) {
        break missingId;
      }

      id = R.id.fl_error_layout;
      FrameLayout flErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (flErrorLayout == null) {
        break missingId;
      }

      // Looked up as LinearLayout, matching the field type. If the view under this id is changed
      // to a FrameLayout in the layout, this line throws before any null check.
      id = R.id.fl_hp_small;
      LinearLayout flHpSmall = ViewBindings.findChildViewById(rootView, id);
      if (flHpSmall == null) {
        break missingId;
      }

      id = R.id.fl_hp_talking;
      FrameLayout flHpTalking = ViewBindings.findChildViewById(rootView, id);
      if (flHpTalking == null) {
        break missingId;
      }

      id = R.id.fl_loading_layout;
      FrameLayout flLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLoadingLayout == null) {
        break missingId;
      }

      id = R.id.fl_small_ptz_layout;
      FrameLayout flSmallPtzLayout = ViewBindings.findChildViewById(rootView, id);
      if (flSmallPtzLayout == null) {
        break missingId;
      }

      // Ids with a numeric suffix keep an underscore before the digit (fl_sp_menu_layout_2), while
      // the field drops it (flSpMenuLayout2). Search the layout by the id form.
      id = R.id.fl_sp_menu_layout_2;
      FrameLayout flSpMenuLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (flSpMenuLayout2 == null) {
        break missingId;
      }

      id = R.id.fr_video_container_layout;
      FrameLayout frVideoContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (frVideoContainerLayout == null) {
        break missingId;
      }

      id = R.id.hp_ptz;
      RelativeLayout hpPtz = ViewBindings.findChildViewById(rootView, id);
      if (hpPtz == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.iv_bullseye_2;
      ImageView ivBullseye2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBullseye2 == null) {
        break missingId;
      }

      // The three iv_buy ids are looked up as ConstraintLayout. Changing those views' class in the
      // layout means changing these lookups, the fields and the constructor parameters together.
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

      id = R.id.iv_hp_2;
      ImageView ivHp2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHp2 == null) {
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

      id = R.id.iv_hp_ptz_down;
      ImageView ivHpPtzDown = ViewBindings.findChildViewById(rootView, id);
      if (ivHpPtzDown == null) {
        break missingId;
      }

      id = R.id.iv_hp_ptz_left;
      ImageView ivHpPtzLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivHpPtzLeft == null) {
        break missingId;
      }

      id = R.id.iv_hp_ptz_right;
      ImageView ivHpPtzRight = ViewBindings.findChildViewById(rootView, id);
      if (ivHpPtzRight == null) {
        break missingId;
      }

      id = R.id.iv_hp_ptz_up;
      ImageView ivHpPtzUp = ViewBindings.findChildViewById(rootView, id);
      if (ivHpPtzUp == null) {
        break missingId;
      }

      id = R.id.iv_hp_small;
      ImageView ivHpSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivHpSmall == null) {
        break missingId;
      }

      id = R.id.iv_hp_talking;
      ImageView ivHpTalking = ViewBindings.findChildViewById(rootView, id);
      if (ivHpTalking == null) {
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

      id = R.id.iv_mic_2;
      ImageView ivMic2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMic2 == null) {
        break missingId;
      }

      id = R.id.iv_ptz_close;
      ImageView ivPtzClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPtzClose == null) {
        break missingId;
      }

      id = R.id.iv_ptz_down;
      ImageView ivPtzDown = ViewBindings.findChildViewById(rootView, id);
      if (ivPtzDown == null) {
        break missingId;
      }

      id = R.id.iv_ptz_down_small;
      ImageView ivPtzDownSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivPtzDownSmall == null) {
        break missingId;
      }

      id = R.id.iv_ptz_left;
      ImageView ivPtzLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivPtzLeft == null) {
        break missingId;
      }

      id = R.id.iv_ptz_left_small;
      ImageView ivPtzLeftSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivPtzLeftSmall == null) {
        break missingId;
      }

      id = R.id.iv_ptz_right;
      ImageView ivPtzRight = ViewBindings.findChildViewById(rootView, id);
      if (ivPtzRight == null) {
        break missingId;
      }

      id = R.id.iv_ptz_right_small;
      ImageView ivPtzRightSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivPtzRightSmall == null) {
        break missingId;
      }

      id = R.id.iv_ptz_up;
      ImageView ivPtzUp = ViewBindings.findChildViewById(rootView, id);
      if (ivPtzUp == null) {
        break missingId;
      }

      id = R.id.iv_ptz_up_small;
      ImageView ivPtzUpSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivPtzUpSmall == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_record_2;
      ImageView ivRecord2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord2 == null) {
        break missingId;
      }

      id = R.id.iv_screen_shot;
      ImageView ivScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenShot == null) {
        break missingId;
      }

      id = R.id.iv_screen_shot_2;
      ImageView ivScreenShot2 = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenShot2 == null) {
        break missingId;
      }

      // The three iv_screen_shot_show ids are checked in number order. If several are absent, the
      // lowest-numbered one is reported.
      id = R.id.iv_screen_shot_show_1;
      ItemImageView ivScreenShotShow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenShotShow1 == null) {
        break missingId;
      }

      id = R.id.iv_screen_shot_show_2;
      ItemImageView ivScreenShotShow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenShotShow2 == null) {
        break missingId;
      }

      id = R.id.iv_screen_shot_show_3;
      ItemImageView ivScreenShotShow3 = ViewBindings.findChildViewById(rootView, id);
      if (ivScreenShotShow3 == null) {
        break missingId;
      }

      id = R.id.iv_small_ptz_close;
      ImageView ivSmallPtzClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallPtzClose == null) {
        break missingId;
      }

      id = R.id.iv_talking;
      ImageView ivTalking = ViewBindings.findChildViewById(rootView, id);
      if (ivTalking == null) {
        break missingId;
      }

      id = R.id.iv_three;
      ImageView ivThree = ViewBindings.findChildViewById(rootView, id);
      if (ivThree == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.iv_voice_2;
      ImageView ivVoice2 = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice2 == null) {
        break missingId;
      }

      // The LottieAnimationView class must be on the classpath and match the layout's view for
      // this cast to succeed. Otherwise bind fails here, even though only the view's presence is
      // checked.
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

      id = R.id.ll_bullseye_2;
      LinearLayout llBullseye2 = ViewBindings.findChildViewById(rootView, id);
      if (llBullseye2 == null) {
        break missingId;
      }

      id = R.id.ll_buy_4g;
      LinearLayout llBuy4g = ViewBindings.findChildViewById(rootView, id);
      if (llBuy4g == null) {
        break missingId;
      }

      id = R.id.ll_buy_ai;
      LinearLayout llBuyAi = ViewBindings.findChildViewById(rootView, id);
      if (llBuyAi == null) {
        break missingId;
      }

      id = R.id.ll_buy_cloud;
      LinearLayout llBuyCloud = ViewBindings.findChildViewById(rootView, id);
      if (llBuyCloud == null) {
        break missingId;
      }

      id = R.id.ll_hp_bottom_layout;
      FrameLayout llHpBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llHpBottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_hp_light_mode;
      LinearLayout llHpLightMode = ViewBindings.findChildViewById(rootView, id);
      if (llHpLightMode == null) {
        break missingId;
      }

      id = R.id.ll_hp_quality_light;
      LinearLayout llHpQualityLight = ViewBindings.findChildViewById(rootView, id);
      if (llHpQualityLight == null) {
        break missingId;
      }

      id = R.id.ll_hp_small;
      LinearLayout llHpSmall = ViewBindings.findChildViewById(rootView, id);
      if (llHpSmall == null) {
        break missingId;
      }

      id = R.id.ll_hp_talking;
      LinearLayout llHpTalking = ViewBindings.findChildViewById(rootView, id);
      if (llHpTalking == null) {
        break missingId;
      }

      id = R.id.ll_hp_title_layout;
      FrameLayout llHpTitleLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ll_menu_layout_2;
      LinearLayout llMenuLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (llMenuLayout2 == null) {
        break missingId;
      }

      id = R.id.ll_mic;
      LinearLayout llMic = ViewBindings.findChildViewById(rootView, id);
      if (llMic == null) {
        break missingId;
      }

      id = R.id.ll_mic_2;
      LinearLayout llMic2 = ViewBindings.findChildViewById(rootView, id);
      if (llMic2 == null) {
        break missingId;
      }

      id = R.id.ll_offline_layout;
      LinearLayout llOfflineLayout = ViewBindings.findChildViewById(rootView, id);
      if (llOfflineLayout == null) {
        break missingId;
      }

      // The one camel-case resource id. Renaming it in the layout to the underscore style would
      // change the R.id name, and this line would stop compiling until updated.
      id = R.id.llPlaybackMenuLayout;
      FrameLayout llPlaybackMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPlaybackMenuLayout == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.ll_record_2;
      LinearLayout llRecord2 = ViewBindings.findChildViewById(rootView, id);
      if (llRecord2 == null) {
        break missingId;
      }

      id = R.id.ll_screen_shot;
      LinearLayout llScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (llScreenShot == null) {
        break missingId;
      }

      id = R.id.ll_screen_shot_2;
      LinearLayout llScreenShot2 = ViewBindings.findChildViewById(rootView, id);
      if (llScreenShot2 == null) {
        break missingId;
      }

      id = R.id.ll_shot_picture_layout;
      LinearLayout llShotPictureLayout = ViewBindings.findChildViewById(rootView, id);
      if (llShotPictureLayout == null) {
        break missingId;
      }

      id = R.id.ll_sp_menu_layout;
      LinearLayout llSpMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (llSpMenuLayout == null) {
        break missingId;
      }

      id = R.id.ll_sp_menu_layout_2;
      LinearLayout llSpMenuLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (llSpMenuLayout2 == null) {
        break missingId;
      }

      id = R.id.ll_talking;
      LinearLayout llTalking = ViewBindings.findChildViewById(rootView, id);
      if (llTalking == null) {
        break missingId;
      }

      id = R.id.ll_three;
      LinearLayout llThree = ViewBindings.findChildViewById(rootView, id);
      if (llThree == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.ll_voice_2;
      LinearLayout llVoice2 = ViewBindings.findChildViewById(rootView, id);
      if (llVoice2 == null) {
        break missingId;
      }

      // The three radio buttons are checked in field order: rb_live, rb_playback, rb_ptz. Removing
      // one from the layout makes bind fail even if code never touches that button.
      id = R.id.rb_live;
      AppCompatRadioButton rbLive = ViewBindings.findChildViewById(rootView, id);
      if (rbLive == null) {
        break missingId;
      }

      id = R.id.rb_playback;
      AppCompatRadioButton rbPlayback = ViewBindings.findChildViewById(rootView, id);
      if (rbPlayback == null) {
        break missingId;
      }

      id = R.id.rb_ptz;
      AppCompatRadioButton rbPtz = ViewBindings.findChildViewById(rootView, id);
      if (rbPtz == null) {
        break missingId;
      }

      id = R.id.rl_ptz_layout;
      FrameLayout rlPtzLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlPtzLayout == null) {
        break missingId;
      }

      // Looked up as HorizontalScrollView. Swapping it for a vertical ScrollView in the layout
      // would fail this cast, because the two classes are separate.
      id = R.id.sc_buy;
      HorizontalScrollView scBuy = ViewBindings.findChildViewById(rootView, id);
      if (scBuy == null) {
        break missingId;
      }

      id = R.id.small_ptz;
      RelativeLayout smallPtz = ViewBindings.findChildViewById(rootView, id);
      if (smallPtz == null) {
        break missingId;
      }

      id = R.id.sp_ptz;
      RelativeLayout spPtz = ViewBindings.findChildViewById(rootView, id);
      if (spPtz == null) {
        break missingId;
      }

      // Bound as ImageView even though the id starts with tv. A text view under this id would
      // throw ClassCastException at this assignment.
      id = R.id.tv_bullseye;
      ImageView tvBullseye = ViewBindings.findChildViewById(rootView, id);
      if (tvBullseye == null) {
        break missingId;
      }

      id = R.id.tv_buy_4g_head;
      PhilipsTextView tvBuy4gHead = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy4gHead == null) {
        break missingId;
      }

      id = R.id.tv_buy_4g_hint;
      PhilipsTextView tvBuy4gHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy4gHint == null) {
        break missingId;
      }

      id = R.id.tv_buy_4g_state;
      PhilipsTextView tvBuy4gState = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy4gState == null) {
        break missingId;
      }

      id = R.id.tv_buy_ai_head;
      PhilipsTextView tvBuyAiHead = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyAiHead == null) {
        break missingId;
      }

      id = R.id.tv_buy_ai_hint;
      PhilipsTextView tvBuyAiHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyAiHint == null) {
        break missingId;
      }

      id = R.id.tv_buy_ai_state;
      PhilipsTextView tvBuyAiState = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyAiState == null) {
        break missingId;
      }

      id = R.id.tv_buy_cloud_head;
      PhilipsTextView tvBuyCloudHead = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCloudHead == null) {
        break missingId;
      }

      id = R.id.tv_buy_cloud_hint;
      PhilipsTextView tvBuyCloudHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCloudHint == null) {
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

      id = R.id.tv_hp_small;
      PhilipsTextView tvHpSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvHpSmall == null) {
        break missingId;
      }

      id = R.id.tv_hp_talking;
      PhilipsTextView tvHpTalking = ViewBindings.findChildViewById(rootView, id);
      if (tvHpTalking == null) {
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

      id = R.id.tv_record;
      ImageView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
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

      id = R.id.tv_talk;
      ImageView tvTalk = ViewBindings.findChildViewById(rootView, id);
      if (tvTalk == null) {
        break missingId;
      }

      id = R.id.tv_talking;
      PhilipsTextView tvTalking = ViewBindings.findChildViewById(rootView, id);
      if (tvTalking == null) {
        break missingId;
      }

      id = R.id.tv_three;
      PhilipsTextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_video_quality;
      PhilipsTextView tvVideoQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoQuality == null) {
        break missingId;
      }

      id = R.id.tv_video_quality_2;
      PhilipsTextView tvVideoQuality2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoQuality2 == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      ImageView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      // As a plain View, this lookup cannot fail by class. Only the absence of the id stops bind
      // here.
      id = R.id.v_hp_small;
      View vHpSmall = ViewBindings.findChildViewById(rootView, id);
      if (vHpSmall == null) {
        break missingId;
      }

      // Each IPCVideoViewPanel and its Border LinearLayout are separate ids. Both the panel and
      // its border must exist for bind to succeed.
      id = R.id.video_panel_one;
      IPCVideoViewPanel videoPanelOne = ViewBindings.findChildViewById(rootView, id);
      if (videoPanelOne == null) {
        break missingId;
      }

      id = R.id.video_panel_one_border;
      LinearLayout videoPanelOneBorder = ViewBindings.findChildViewById(rootView, id);
      if (videoPanelOneBorder == null) {
        break missingId;
      }

      id = R.id.video_panel_small;
      FrameLayout videoPanelSmall = ViewBindings.findChildViewById(rootView, id);
      if (videoPanelSmall == null) {
        break missingId;
      }

      id = R.id.video_panel_three;
      IPCVideoViewPanel videoPanelThree = ViewBindings.findChildViewById(rootView, id);
      if (videoPanelThree == null) {
        break missingId;
      }

      id = R.id.video_panel_three_border;
      LinearLayout videoPanelThreeBorder = ViewBindings.findChildViewById(rootView, id);
      if (videoPanelThreeBorder == null) {
        break missingId;
      }

      id = R.id.video_panel_two;
      IPCVideoViewPanel videoPanelTwo = ViewBindings.findChildViewById(rootView, id);
      if (videoPanelTwo == null) {
        break missingId;
      }

      // Last check. Reaching the return below means all 126 lookups returned views of the expected
      // classes.
      id = R.id.video_panel_two_border;
      LinearLayout videoPanelTwoBorder = ViewBindings.findChildViewById(rootView, id);
      if (videoPanelTwoBorder == null) {
        break missingId;
      }

      // The cast of rootView is the only type check on the root, and it comes after all child
      // lookups. A root that is not a FrameLayout but holds every id fails here with
      // ClassCastException, not with the missing-id message. The arguments follow the
      // constructor's parameter order exactly.
      return new LiveThreeLiveFragmentBinding((FrameLayout) rootView, flDevPtzLayout, flErrorLayout,
          flHpSmall, flHpTalking, flLoadingLayout, flSmallPtzLayout, flSpMenuLayout2,
          frVideoContainerLayout, hpPtz, ivBack, ivBattery, ivBullseye, ivBullseye2, ivBuy4g,
          ivBuyAi, ivBuyCloudStorage, ivHp, ivHp2, ivHpBattery, ivHpLightMode, ivHpPtzDown,
          ivHpPtzLeft, ivHpPtzRight, ivHpPtzUp, ivHpSmall, ivHpTalking, ivLightMode, ivMic, ivMic2,
          ivPtzClose, ivPtzDown, ivPtzDownSmall, ivPtzLeft, ivPtzLeftSmall, ivPtzRight,
          ivPtzRightSmall, ivPtzUp, ivPtzUpSmall, ivRecord, ivRecord2, ivScreenShot, ivScreenShot2,
          ivScreenShotShow1, ivScreenShotShow2, ivScreenShotShow3, ivSmallPtzClose, ivTalking,
          ivThree, ivVoice, ivVoice2, latLoading, llBatteryLteLayout, llBullseye, llBullseye2,
          llBuy4g, llBuyAi, llBuyCloud, llHpBottomLayout, llHpLightMode, llHpQualityLight,
          llHpSmall, llHpTalking, llHpTitleLayout, llLoading, llMenuLayout, llMenuLayout2, llMic,
          llMic2, llOfflineLayout, llPlaybackMenuLayout, llRecord, llRecord2, llScreenShot,
          llScreenShot2, llShotPictureLayout, llSpMenuLayout, llSpMenuLayout2, llTalking, llThree,
          llVoice, llVoice2, rbLive, rbPlayback, rbPtz, rlPtzLayout, scBuy, smallPtz, spPtz,
          tvBullseye, tvBuy4gHead, tvBuy4gHint, tvBuy4gState, tvBuyAiHead, tvBuyAiHint,
          tvBuyAiState, tvBuyCloudHead, tvBuyCloudHint, tvBuyCloudState, tvDeviceTitle, tvHpKbs,
          tvHpLte, tvHpSmall, tvHpTalking, tvHpVideoQuality, tvKbs, tvLoading, tvLte, tvOffline,
          tvOfflineHelp, tvRecord, tvRecordVideo, tvShot, tvTalk, tvTalking, tvThree, tvVideoQuality,
          tvVideoQuality2, tvVoice, vHpSmall, videoPanelOne, videoPanelOneBorder, videoPanelSmall,
          videoPanelThree, videoPanelThreeBorder, videoPanelTwo, videoPanelTwoBorder);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, ending for example in id/fl_error_layout, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown instead of returning null, so bind and both inflate methods never
    // hand back a partial or null binding. Nothing here catches it, so it propagates to the
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
