/*
 * Holds typed references to the 72 child views of the live_single_live_fragment layout, whose root
 * must be a LinearLayout. Both inflate overloads inflate that layout and pass its root to bind.
 * bind searches for each id in the order the fields are declared and constructs the binding only
 * when every one is found; the first absent id stops the search and is reported by resource name
 * in a NullPointerException. The private constructor, called only from bind, stores each found
 * view in a final public field, so an instance never changes after it is built and no field is
 * null.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.beltevik.philips.iot.live.R;
import com.ixroto.base.view.PhilipsTextView;
import com.sdk.media.IPCVideoViewPanel;

/**
 * View binding for live_single_live_fragment: the views that its fragment looks up, by id.
 */
public final class LiveSingleLiveFragmentBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the view bind received, cast to LinearLayout,
   * so a root of any other type fails that cast before an instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First id searched by bind. When several ids are absent, the message names whichever comes
   * first in declaration order, so fl_error_layout is reported ahead of any later miss.
   */
  @NonNull
  public final FrameLayout flErrorLayout;

  @NonNull
  public final FrameLayout flLoadingLayout;

  /**
   * FrameLayout, like flErrorLayout, flLoadingLayout and llPlaybackMenuLayout; those are the four
   * FrameLayout fields.
   */
  @NonNull
  public final FrameLayout frCallPtzLayout;

  /**
   * Typed RelativeLayout, as is spPtz. bind assigns the found view to this type, so the hp_ptz
   * view must be a RelativeLayout or subclass, or bind throws ClassCastException instead of
   * returning.
   */
  @NonNull
  public final RelativeLayout hpPtz;

  /**
   * The only HorizontalScrollView. It accepts at most one direct child, so content added from code
   * belongs inside that child, not in hsMenu itself.
   */
  @NonNull
  public final HorizontalScrollView hsMenu;

  /**
   * The id ipc_video_panel is also bound by LivePlayBackListPlayerFragmentBinding. Each binding
   * searches only beneath the root passed to its own bind, so each instance holds the view of its
   * own inflated layout.
   */
  @NonNull
  public final IPCVideoViewPanel ipcVideoPanel;

  /**
   * AppCompatImageView, the only field of that type here; it is still an ImageView, so ImageView
   * methods apply without a cast.
   */
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivBattery;

  /**
   * ivBuy4g, ivBuyAi and ivBuyCloudStorage are ConstraintLayout containers, not ImageView. Code
   * using them gets ViewGroup methods, and the layout must declare those ids on ConstraintLayout
   * views.
   */
  @NonNull
  public final ConstraintLayout ivBuy4g;

  @NonNull
  public final ConstraintLayout ivBuyAi;

  @NonNull
  public final ConstraintLayout ivBuyCloudStorage;

  @NonNull
  public final ImageView ivCallPtzClose;

  @NonNull
  public final ImageView ivCallPtzDown;

  @NonNull
  public final ImageView ivCallPtzLeft;

  @NonNull
  public final ImageView ivCallPtzRight;

  @NonNull
  public final ImageView ivCallPtzUp;

  @NonNull
  public final ImageView ivHp;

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
  public final ImageView ivHpTalk;

  @NonNull
  public final ImageView ivLightMode;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivPtzDown;

  @NonNull
  public final ImageView ivPtzLeft;

  @NonNull
  public final ImageView ivPtzRight;

  @NonNull
  public final ImageView ivPtzUp;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivScreenShot;

  @NonNull
  public final ImageView ivTalk;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llBatteryLteLayout;

  @NonNull
  public final LinearLayout llBottomMenuLayout;

  @NonNull
  public final LinearLayout llCallBottomLayout;

  @NonNull
  public final LinearLayout llHpBottomLayout;

  @NonNull
  public final LinearLayout llHpQualityLight;

  @NonNull
  public final LinearLayout llHpTalking;

  @NonNull
  public final LinearLayout llHpTitleLayout;

  @NonNull
  public final LinearLayout llKbsLayout;

  @NonNull
  public final LinearLayout llLiveLayout;

  /**
   * Typed FrameLayout, unlike the LinearLayout fields that share its ll prefix. The lookup for
   * ll_playback_menu_layout assigns to FrameLayout, so the layout's view must be one.
   */
  @NonNull
  public final FrameLayout llPlaybackMenuLayout;

  @NonNull
  public final LinearLayout llTabLine;

  @NonNull
  public final LinearLayout llTalking;

  @NonNull
  public final LinearLayout llVideoCallBtn;

  /**
   * CameraX PreviewView. Like every other field it is required, so a layout variant that omits
   * pv_camera makes bind throw even if the preview is never shown.
   */
  @NonNull
  public final PreviewView pvCamera;

  /**
   * The only button-typed field; AppCompatRadioButton gives callers checked-state methods without
   * a cast.
   */
  @NonNull
  public final AppCompatRadioButton rbPlayback;

  @NonNull
  public final RelativeLayout spPtz;

  @NonNull
  public final PhilipsTextView tvBuy4gState;

  @NonNull
  public final PhilipsTextView tvBuyCloudState;

  @NonNull
  public final PhilipsTextView tvCallCamera;

  @NonNull
  public final PhilipsTextView tvCallHangUp;

  @NonNull
  public final PhilipsTextView tvCallMic;

  @NonNull
  public final PhilipsTextView tvCallMute;

  @NonNull
  public final PhilipsTextView tvCallPtz;

  @NonNull
  public final PhilipsTextView tvCallSwitchCamera;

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
  public final PhilipsTextView tvLte;

  @NonNull
  public final PhilipsTextView tvOffline;

  @NonNull
  public final PhilipsTextView tvOfflineHelp;

  /**
   * tvRecord, tvShot, tvTalk and tvVoice are ImageView fields, while tvRecordVideo beside them is
   * a PhilipsTextView; set images, not text, on these four.
   */
  @NonNull
  public final ImageView tvRecord;

  @NonNull
  public final PhilipsTextView tvRecordVideo;

  @NonNull
  public final ImageView tvShot;

  @NonNull
  public final ImageView tvTalk;

  @NonNull
  public final PhilipsTextView tvVideoQuality;

  /**
   * Last id bind searches; passing its null check means all 72 lookups succeeded.
   */
  @NonNull
  public final ImageView tvVoice;

  /**
   * Receives the views in exactly the order bind passes them. Many parameters share ImageView,
   * LinearLayout or PhilipsTextView, so two swapped arguments of the same type still compile and
   * bind the wrong view. This parameter list, the assignments and the call in bind must stay
   * aligned.
   */
  private LiveSingleLiveFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flErrorLayout,
      @NonNull FrameLayout flLoadingLayout,
      @NonNull FrameLayout frCallPtzLayout,
      @NonNull RelativeLayout hpPtz,
      @NonNull HorizontalScrollView hsMenu,
      @NonNull IPCVideoViewPanel ipcVideoPanel,
      @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivBattery,
      @NonNull ConstraintLayout ivBuy4g,
      @NonNull ConstraintLayout ivBuyAi,
      @NonNull ConstraintLayout ivBuyCloudStorage,
      @NonNull ImageView ivCallPtzClose,
      @NonNull ImageView ivCallPtzDown,
      @NonNull ImageView ivCallPtzLeft,
      @NonNull ImageView ivCallPtzRight,
      @NonNull ImageView ivCallPtzUp,
      @NonNull ImageView ivHp,
      @NonNull ImageView ivHpBattery,
      @NonNull ImageView ivHpLightMode,
      @NonNull ImageView ivHpPtzDown,
      @NonNull ImageView ivHpPtzLeft,
      @NonNull ImageView ivHpPtzRight,
      @NonNull ImageView ivHpPtzUp,
      @NonNull ImageView ivHpTalk,
      @NonNull ImageView ivLightMode,
      @NonNull ImageView ivMic,
      @NonNull ImageView ivPtzDown,
      @NonNull ImageView ivPtzLeft,
      @NonNull ImageView ivPtzRight,
      @NonNull ImageView ivPtzUp,
      @NonNull ImageView ivRecord,
      @NonNull ImageView ivScreenShot,
      @NonNull ImageView ivTalk,
      @NonNull ImageView ivVoice,
      @NonNull LinearLayout llBatteryLteLayout,
      @NonNull LinearLayout llBottomMenuLayout,
      @NonNull LinearLayout llCallBottomLayout,
      @NonNull LinearLayout llHpBottomLayout,
      @NonNull LinearLayout llHpQualityLight,
      @NonNull LinearLayout llHpTalking,
      @NonNull LinearLayout llHpTitleLayout,
      @NonNull LinearLayout llKbsLayout,
      @NonNull LinearLayout llLiveLayout,
      @NonNull FrameLayout llPlaybackMenuLayout,
      @NonNull LinearLayout llTabLine,
      @NonNull LinearLayout llTalking,
      @NonNull LinearLayout llVideoCallBtn,
      @NonNull PreviewView pvCamera,
      @NonNull AppCompatRadioButton rbPlayback,
      @NonNull RelativeLayout spPtz,
      @NonNull PhilipsTextView tvBuy4gState,
      @NonNull PhilipsTextView tvBuyCloudState,
      @NonNull PhilipsTextView tvCallCamera,
      @NonNull PhilipsTextView tvCallHangUp,
      @NonNull PhilipsTextView tvCallMic,
      @NonNull PhilipsTextView tvCallMute,
      @NonNull PhilipsTextView tvCallPtz,
      @NonNull PhilipsTextView tvCallSwitchCamera,
      @NonNull PhilipsTextView tvDeviceTitle,
      @NonNull PhilipsTextView tvHpKbs,
      @NonNull PhilipsTextView tvHpLte,
      @NonNull PhilipsTextView tvHpVideoQuality,
      @NonNull PhilipsTextView tvKbs,
      @NonNull PhilipsTextView tvLte,
      @NonNull PhilipsTextView tvOffline,
      @NonNull PhilipsTextView tvOfflineHelp,
      @NonNull ImageView tvRecord,
      @NonNull PhilipsTextView tvRecordVideo,
      @NonNull ImageView tvShot,
      @NonNull ImageView tvTalk,
      @NonNull PhilipsTextView tvVideoQuality,
      @NonNull ImageView tvVoice) {
    // Plain assignments with no checks of their own; the non-null guarantee rests entirely on
    // bind.
    this.rootView = rootView;
    this.flErrorLayout = flErrorLayout;
    this.flLoadingLayout = flLoadingLayout;
    this.frCallPtzLayout = frCallPtzLayout;
    this.hpPtz = hpPtz;
    this.hsMenu = hsMenu;
    this.ipcVideoPanel = ipcVideoPanel;
    this.ivBack = ivBack;
    this.ivBattery = ivBattery;
    this.ivBuy4g = ivBuy4g;
    this.ivBuyAi = ivBuyAi;
    this.ivBuyCloudStorage = ivBuyCloudStorage;
    this.ivCallPtzClose = ivCallPtzClose;
    this.ivCallPtzDown = ivCallPtzDown;
    this.ivCallPtzLeft = ivCallPtzLeft;
    this.ivCallPtzRight = ivCallPtzRight;
    this.ivCallPtzUp = ivCallPtzUp;
    this.ivHp = ivHp;
    this.ivHpBattery = ivHpBattery;
    this.ivHpLightMode = ivHpLightMode;
    this.ivHpPtzDown = ivHpPtzDown;
    this.ivHpPtzLeft = ivHpPtzLeft;
    this.ivHpPtzRight = ivHpPtzRight;
    this.ivHpPtzUp = ivHpPtzUp;
    this.ivHpTalk = ivHpTalk;
    this.ivLightMode = ivLightMode;
    this.ivMic = ivMic;
    this.ivPtzDown = ivPtzDown;
    this.ivPtzLeft = ivPtzLeft;
    this.ivPtzRight = ivPtzRight;
    this.ivPtzUp = ivPtzUp;
    this.ivRecord = ivRecord;
    this.ivScreenShot = ivScreenShot;
    this.ivTalk = ivTalk;
    this.ivVoice = ivVoice;
    this.llBatteryLteLayout = llBatteryLteLayout;
    this.llBottomMenuLayout = llBottomMenuLayout;
    this.llCallBottomLayout = llCallBottomLayout;
    this.llHpBottomLayout = llHpBottomLayout;
    this.llHpQualityLight = llHpQualityLight;
    this.llHpTalking = llHpTalking;
    this.llHpTitleLayout = llHpTitleLayout;
    this.llKbsLayout = llKbsLayout;
    this.llLiveLayout = llLiveLayout;
    this.llPlaybackMenuLayout = llPlaybackMenuLayout;
    this.llTabLine = llTabLine;
    this.llTalking = llTalking;
    this.llVideoCallBtn = llVideoCallBtn;
    this.pvCamera = pvCamera;
    this.rbPlayback = rbPlayback;
    this.spPtz = spPtz;
    this.tvBuy4gState = tvBuy4gState;
    this.tvBuyCloudState = tvBuyCloudState;
    this.tvCallCamera = tvCallCamera;
    this.tvCallHangUp = tvCallHangUp;
    this.tvCallMic = tvCallMic;
    this.tvCallMute = tvCallMute;
    this.tvCallPtz = tvCallPtz;
    this.tvCallSwitchCamera = tvCallSwitchCamera;
    this.tvDeviceTitle = tvDeviceTitle;
    this.tvHpKbs = tvHpKbs;
    this.tvHpLte = tvHpLte;
    this.tvHpVideoQuality = tvHpVideoQuality;
    this.tvKbs = tvKbs;
    this.tvLte = tvLte;
    this.tvOffline = tvOffline;
    this.tvOfflineHelp = tvOfflineHelp;
    this.tvRecord = tvRecord;
    this.tvRecordVideo = tvRecordVideo;
    this.tvShot = tvShot;
    this.tvTalk = tvTalk;
    this.tvVideoQuality = tvVideoQuality;
    this.tvVoice = tvVoice;
  }

  /**
   * Covariant override: ViewBinding declares getRoot as returning View, and returning LinearLayout
   * spares callers a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attach, the inflater has no parent to build the root's LayoutParams,
   * so the root's layout_ attributes in the XML are not applied. Use the three-argument form when
   * a container is known.
   */
  @NonNull
  public static LiveSingleLiveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with null and false, the only combination that needs no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveSingleLiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself rather than
    // parent; a non-null parent only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.live_single_live_fragment, parent, false);
    // Attaching is done by hand after inflation. attachToParent true with a null parent throws
    // NullPointerException at addView, and no binding is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated root goes through the same bind path as an existing view, so both are
    // checked by the same rules.
    return bind(root);
  }

  @NonNull
  public static LiveSingleLiveFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: every miss breaks out to the code after it, which reports the current id,
    // and only a run with no miss reaches the return at its end. This is why id is assigned before
    // each lookup; moving an assignment after its lookup would make the error name the previous
    // id.
    missingId: {
      id = R.id.fl_error_layout;
      // findChildViewById searches the views beneath rootView and returns null when none has this
      // id. Its generic result is cast to the variable's declared type, so a view of the wrong
      // class under this id throws ClassCastException here rather than taking the break.
      FrameLayout flErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (flErrorLayout == null) {
        break missingId;
      }

      id = R.id.fl_loading_layout;
      FrameLayout flLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLoadingLayout == null) {
        break missingId;
      }

      id = R.id.fr_call_ptz_layout;
      FrameLayout frCallPtzLayout = ViewBindings.findChildViewById(rootView, id);
      if (frCallPtzLayout == null) {
        break missingId;
      }

      id = R.id.hp_ptz;
      RelativeLayout hpPtz = ViewBindings.findChildViewById(rootView, id);
      if (hpPtz == null) {
        break missingId;
      }

      id = R.id.hs_menu;
      HorizontalScrollView hsMenu = ViewBindings.findChildViewById(rootView, id);
      if (hsMenu == null) {
        break missingId;
      }

      id = R.id.ipc_video_panel;
      IPCVideoViewPanel ipcVideoPanel = ViewBindings.findChildViewById(rootView, id);
      if (ipcVideoPanel == null) {
        break missingId;
      }

      // Assigned to AppCompatImageView, so the iv_back view must be that class or a subclass; a
      // plain ImageView passes the null check but fails the cast.
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_battery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      // Assigned to ConstraintLayout, so the iv_buy_4g view itself must be a ConstraintLayout; an
      // ImageView with this id would pass the null check but fail the cast.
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

      id = R.id.iv_call_ptz_close;
      ImageView ivCallPtzClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCallPtzClose == null) {
        break missingId;
      }

      id = R.id.iv_call_ptz_down;
      ImageView ivCallPtzDown = ViewBindings.findChildViewById(rootView, id);
      if (ivCallPtzDown == null) {
        break missingId;
      }

      id = R.id.iv_call_ptz_left;
      ImageView ivCallPtzLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivCallPtzLeft == null) {
        break missingId;
      }

      id = R.id.iv_call_ptz_right;
      ImageView ivCallPtzRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCallPtzRight == null) {
        break missingId;
      }

      id = R.id.iv_call_ptz_up;
      ImageView ivCallPtzUp = ViewBindings.findChildViewById(rootView, id);
      if (ivCallPtzUp == null) {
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

      id = R.id.iv_hp_talk;
      ImageView ivHpTalk = ViewBindings.findChildViewById(rootView, id);
      if (ivHpTalk == null) {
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

      id = R.id.iv_ptz_down;
      ImageView ivPtzDown = ViewBindings.findChildViewById(rootView, id);
      if (ivPtzDown == null) {
        break missingId;
      }

      id = R.id.iv_ptz_left;
      ImageView ivPtzLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivPtzLeft == null) {
        break missingId;
      }

      id = R.id.iv_ptz_right;
      ImageView ivPtzRight = ViewBindings.findChildViewById(rootView, id);
      if (ivPtzRight == null) {
        break missingId;
      }

      id = R.id.iv_ptz_up;
      ImageView ivPtzUp = ViewBindings.findChildViewById(rootView, id);
      if (ivPtzUp == null) {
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

      id = R.id.iv_talk;
      ImageView ivTalk = ViewBindings.findChildViewById(rootView, id);
      if (ivTalk == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.ll_battery_lte_layout;
      LinearLayout llBatteryLteLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBatteryLteLayout == null) {
        break missingId;
      }

      id = R.id.ll_bottom_menu_layout;
      LinearLayout llBottomMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMenuLayout == null) {
        break missingId;
      }

      id = R.id.ll_call_bottom_layout;
      LinearLayout llCallBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCallBottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_hp_bottom_layout;
      LinearLayout llHpBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llHpBottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_hp_quality_light;
      LinearLayout llHpQualityLight = ViewBindings.findChildViewById(rootView, id);
      if (llHpQualityLight == null) {
        break missingId;
      }

      id = R.id.ll_hp_talking;
      LinearLayout llHpTalking = ViewBindings.findChildViewById(rootView, id);
      if (llHpTalking == null) {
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

      id = R.id.ll_live_layout;
      LinearLayout llLiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLiveLayout == null) {
        break missingId;
      }

      // FrameLayout lookup. The type here, the field type and the constructor parameter must
      // agree, or the code does not compile.
      id = R.id.ll_playback_menu_layout;
      FrameLayout llPlaybackMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPlaybackMenuLayout == null) {
        break missingId;
      }

      id = R.id.ll_tab_line;
      LinearLayout llTabLine = ViewBindings.findChildViewById(rootView, id);
      if (llTabLine == null) {
        break missingId;
      }

      id = R.id.ll_talking;
      LinearLayout llTalking = ViewBindings.findChildViewById(rootView, id);
      if (llTalking == null) {
        break missingId;
      }

      id = R.id.ll_video_call_btn;
      LinearLayout llVideoCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (llVideoCallBtn == null) {
        break missingId;
      }

      id = R.id.pv_camera;
      PreviewView pvCamera = ViewBindings.findChildViewById(rootView, id);
      if (pvCamera == null) {
        break missingId;
      }

      // The lookup expects AppCompatRadioButton, so a view under rb_playback that is not that
      // class or a subclass fails the cast.
      id = R.id.rb_playback;
      AppCompatRadioButton rbPlayback = ViewBindings.findChildViewById(rootView, id);
      if (rbPlayback == null) {
        break missingId;
      }

      // RelativeLayout lookup, matching hpPtz; both ids must name RelativeLayout views.
      id = R.id.sp_ptz;
      RelativeLayout spPtz = ViewBindings.findChildViewById(rootView, id);
      if (spPtz == null) {
        break missingId;
      }

      id = R.id.tv_buy_4g_state;
      PhilipsTextView tvBuy4gState = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy4gState == null) {
        break missingId;
      }

      id = R.id.tv_buy_cloud_state;
      PhilipsTextView tvBuyCloudState = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCloudState == null) {
        break missingId;
      }

      id = R.id.tv_call_camera;
      PhilipsTextView tvCallCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCallCamera == null) {
        break missingId;
      }

      id = R.id.tv_call_hang_up;
      PhilipsTextView tvCallHangUp = ViewBindings.findChildViewById(rootView, id);
      if (tvCallHangUp == null) {
        break missingId;
      }

      id = R.id.tv_call_mic;
      PhilipsTextView tvCallMic = ViewBindings.findChildViewById(rootView, id);
      if (tvCallMic == null) {
        break missingId;
      }

      id = R.id.tv_call_mute;
      PhilipsTextView tvCallMute = ViewBindings.findChildViewById(rootView, id);
      if (tvCallMute == null) {
        break missingId;
      }

      id = R.id.tv_call_ptz;
      PhilipsTextView tvCallPtz = ViewBindings.findChildViewById(rootView, id);
      if (tvCallPtz == null) {
        break missingId;
      }

      id = R.id.tv_call_switch_camera;
      PhilipsTextView tvCallSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCallSwitchCamera == null) {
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

      // Despite the tv prefix, this lookup expects an ImageView, so the view with id tv_record
      // must be an ImageView or subclass.
      id = R.id.tv_record;
      ImageView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      // Unlike tv_record just before it, this id is cast to PhilipsTextView, so the two
      // neighbouring ids expect different view classes.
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

      // Reached only after all 72 lookups returned non-null, so every field is filled. Arguments
      // go in constructor order, and the LinearLayout cast throws ClassCastException for any other
      // root type.
      return new LiveSingleLiveFragmentBinding((LinearLayout) rootView, flErrorLayout, flLoadingLayout, frCallPtzLayout, hpPtz, hsMenu, ipcVideoPanel, ivBack, ivBattery, ivBuy4g, ivBuyAi, ivBuyCloudStorage, ivCallPtzClose, ivCallPtzDown, ivCallPtzLeft, ivCallPtzRight, ivCallPtzUp, ivHp, ivHpBattery, ivHpLightMode, ivHpPtzDown, ivHpPtzLeft, ivHpPtzRight, ivHpPtzUp, ivHpTalk, ivLightMode, ivMic, ivPtzDown, ivPtzLeft, ivPtzRight, ivPtzUp, ivRecord, ivScreenShot, ivTalk, ivVoice, llBatteryLteLayout, llBottomMenuLayout, llCallBottomLayout, llHpBottomLayout, llHpQualityLight, llHpTalking, llHpTitleLayout, llKbsLayout, llLiveLayout, llPlaybackMenuLayout, llTabLine, llTalking, llVideoCallBtn, pvCamera, rbPlayback, spPtz, tvBuy4gState, tvBuyCloudState, tvCallCamera, tvCallHangUp, tvCallMic, tvCallMute, tvCallPtz, tvCallSwitchCamera, tvDeviceTitle, tvHpKbs, tvHpLte, tvHpVideoQuality, tvKbs, tvLte, tvOffline, tvOfflineHelp, tvRecord, tvRecordVideo, tvShot, tvTalk, tvVideoQuality, tvVoice);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, a
    // root lacking only tv_offline yields a message ending in id/tv_offline.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind and both inflate overloads declare no throws
    // clause and the failure reaches their caller. Nothing is partly bound, since the constructor
    // never ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
