/*
 * Holds typed references to the views of the news_device_news_play_back_activity layout, so
 * callers reach them as fields instead of repeating id lookups. Both inflate methods build the
 * view tree and then call bind, which also accepts a tree inflated elsewhere. bind resolves each
 * id under the root in a fixed order and only then calls the private constructor. A layout lacking
 * any listed id makes bind throw, so a returned instance has all thirty-five public view fields
 * non-null and tied to that one tree.
 */
package com.beltevik.philips.iot.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.CroppedImageView;
import com.ixroto.base.view.PhilipsTextView;
import com.ixroto.base.view.RefreshLayout;
import com.beltevik.philips.iot.news.R;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Every field is final and set once in the private constructor, so a binding never switches to
 * another view tree; a newly inflated copy of the layout needs its own binding.
 */
public final class NewsDeviceNewsPlayBackActivityBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, which is why bind casts the view it receives; a layout whose top
   * element has another class fails at that cast with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow the ids by dropping each underscore and capitalising the next letter, so
   * fl_click_layout becomes flClickLayout and seekBar_hp becomes seekBarHp; renaming an id in the
   * layout changes the R.id constant that bind refers to.
   */
  @NonNull
  public final FrameLayout flClickLayout;

  @NonNull
  public final FrameLayout flCloudPanel;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackHp;

  @NonNull
  public final ImageView ivDateDown;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivHp;

  @NonNull
  public final ImageView ivPlayStatue;

  @NonNull
  public final ImageView ivReplayStatue;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llReplayLayout;

  /**
   * Typed as RelativeLayout although its name starts with ll, as is llWeekLayout; the layout must
   * use the class declared here, whatever the prefix says.
   */
  @NonNull
  public final RelativeLayout llSeekBarHp;

  @NonNull
  public final LinearLayout llTitleHp;

  @NonNull
  public final LinearLayout llVipLayout;

  @NonNull
  public final RelativeLayout llWeekLayout;

  /**
   * Only the reference is held; nothing in this class attaches an adapter or a layout manager.
   */
  @NonNull
  public final RecyclerView lmrList;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RefreshLayout rlRefreshLayout;

  @NonNull
  public final SeekBar seekBarHp;

  @NonNull
  public final SeekBar seekBarSp;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final PhilipsTextView tvAlarm;

  @NonNull
  public final PhilipsTextView tvBuy;

  @NonNull
  public final PhilipsTextView tvDate1;

  @NonNull
  public final PhilipsTextView tvLte;

  @NonNull
  public final PhilipsTextView tvOffline;

  @NonNull
  public final PhilipsTextView tvTime;

  @NonNull
  public final PhilipsTextView tvTimeHp;

  @NonNull
  public final PhilipsTextView tvTitle;

  @NonNull
  public final PhilipsTextView tvTitleHp;

  @NonNull
  public final PhilipsTextView tvUpload;

  @NonNull
  public final PhilipsTextView tvVipTip;

  /**
   * This is the video player library's VideoView, not android.widget.VideoView; the import decides
   * which class the lookup in bind casts to.
   */
  @NonNull
  public final VideoView vvCloudPanel;

  /**
   * Shares the vv prefix with vvCloudPanel but is a CroppedImageView.
   */
  @NonNull
  public final CroppedImageView vvImgPanel;

  /**
   * Private, so bind is the only way to build an instance; it checks nothing itself and relies on
   * bind having found every argument. Many parameters share a type, so the call in bind must keep
   * this exact order, or two views would be swapped without any compile error.
   */
  private NewsDeviceNewsPlayBackActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flClickLayout, @NonNull FrameLayout flCloudPanel,
      @NonNull ImageView ivBack, @NonNull ImageView ivBackHp, @NonNull ImageView ivDateDown,
      @NonNull ImageView ivDel, @NonNull ImageView ivDownload, @NonNull ImageView ivHp,
      @NonNull ImageView ivPlayStatue, @NonNull ImageView ivReplayStatue,
      @NonNull ImageView ivShare, @NonNull LinearLayout llReplayLayout,
      @NonNull RelativeLayout llSeekBarHp, @NonNull LinearLayout llTitleHp,
      @NonNull LinearLayout llVipLayout, @NonNull RelativeLayout llWeekLayout,
      @NonNull RecyclerView lmrList, @NonNull ProgressBar loading,
      @NonNull RefreshLayout rlRefreshLayout, @NonNull SeekBar seekBarHp,
      @NonNull SeekBar seekBarSp, @NonNull RelativeLayout title, @NonNull PhilipsTextView tvAlarm,
      @NonNull PhilipsTextView tvBuy, @NonNull PhilipsTextView tvDate1,
      @NonNull PhilipsTextView tvLte, @NonNull PhilipsTextView tvOffline,
      @NonNull PhilipsTextView tvTime, @NonNull PhilipsTextView tvTimeHp,
      @NonNull PhilipsTextView tvTitle, @NonNull PhilipsTextView tvTitleHp,
      @NonNull PhilipsTextView tvUpload, @NonNull PhilipsTextView tvVipTip,
      @NonNull VideoView vvCloudPanel, @NonNull CroppedImageView vvImgPanel) {
    this.rootView = rootView;
    this.flClickLayout = flClickLayout;
    this.flCloudPanel = flCloudPanel;
    this.ivBack = ivBack;
    this.ivBackHp = ivBackHp;
    this.ivDateDown = ivDateDown;
    this.ivDel = ivDel;
    this.ivDownload = ivDownload;
    this.ivHp = ivHp;
    this.ivPlayStatue = ivPlayStatue;
    this.ivReplayStatue = ivReplayStatue;
    this.ivShare = ivShare;
    this.llReplayLayout = llReplayLayout;
    this.llSeekBarHp = llSeekBarHp;
    this.llTitleHp = llTitleHp;
    this.llVipLayout = llVipLayout;
    this.llWeekLayout = llWeekLayout;
    this.lmrList = lmrList;
    this.loading = loading;
    this.rlRefreshLayout = rlRefreshLayout;
    this.seekBarHp = seekBarHp;
    this.seekBarSp = seekBarSp;
    this.title = title;
    this.tvAlarm = tvAlarm;
    this.tvBuy = tvBuy;
    this.tvDate1 = tvDate1;
    this.tvLte = tvLte;
    this.tvOffline = tvOffline;
    this.tvTime = tvTime;
    this.tvTimeHp = tvTimeHp;
    this.tvTitle = tvTitle;
    this.tvTitleHp = tvTitleHp;
    this.tvUpload = tvUpload;
    this.tvVipTip = tvVipTip;
    this.vvCloudPanel = vvCloudPanel;
    this.vvImgPanel = vvImgPanel;
  }

  /**
   * Returns the view given to bind; after the inflate methods this is the newly inflated root,
   * which sits inside parent only when attachToParent was true.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root gets no layout params from a container and stays detached;
   * the caller must place getRoot() itself, for example through setContentView.
   */
  @NonNull
  public static NewsDeviceNewsPlayBackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, parent.addView runs on
   * it, and a null parent throws NullPointerException.
   */
  @NonNull
  public static NewsDeviceNewsPlayBackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand below lets the inflater still use parent to make
    // the root's layout params while returning the new root; with true it would return parent
    // instead, which bind could not use.
    View root = inflater.inflate(R.layout.news_device_news_play_back_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing id throws with the root already inside
    // parent.
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, whether it came from the inflate methods or was
   * inflated elsewhere. Lookups run in field order and stop at the first absent id, so the
   * exception names only that one even when several are missing.
   */
  @NonNull
  public static NewsDeviceNewsPlayBackActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // The labelled block serves as a forward jump: each failed lookup breaks out of it, and its
    // only normal exit is the return at its end, so reaching the code after the block always means
    // a view was missing.
    missingId: {
      id = R.id.fl_click_layout;
      // Searches the descendants of rootView for the id; the result is cast to the declared type,
      // so a view with this id but another class throws ClassCastException instead of breaking
      // out.
      FrameLayout flClickLayout = ViewBindings.findChildViewById(rootView, id);
      if (flClickLayout == null) {
        break missingId;
      }

      id = R.id.fl_cloud_panel;
      FrameLayout flCloudPanel = ViewBindings.findChildViewById(rootView, id);
      if (flCloudPanel == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back_hp;
      ImageView ivBackHp = ViewBindings.findChildViewById(rootView, id);
      if (ivBackHp == null) {
        break missingId;
      }

      id = R.id.iv_date_down;
      ImageView ivDateDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDateDown == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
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

      id = R.id.iv_play_statue;
      ImageView ivPlayStatue = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStatue == null) {
        break missingId;
      }

      id = R.id.iv_replay_statue;
      ImageView ivReplayStatue = ViewBindings.findChildViewById(rootView, id);
      if (ivReplayStatue == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_replay_layout;
      LinearLayout llReplayLayout = ViewBindings.findChildViewById(rootView, id);
      if (llReplayLayout == null) {
        break missingId;
      }

      // The id ll_seekBar_hp is mixed-case; the R.id name must match the layout's spelling
      // exactly.
      id = R.id.ll_seekBar_hp;
      RelativeLayout llSeekBarHp = ViewBindings.findChildViewById(rootView, id);
      if (llSeekBarHp == null) {
        break missingId;
      }

      id = R.id.ll_title_hp;
      LinearLayout llTitleHp = ViewBindings.findChildViewById(rootView, id);
      if (llTitleHp == null) {
        break missingId;
      }

      id = R.id.ll_vip_layout;
      LinearLayout llVipLayout = ViewBindings.findChildViewById(rootView, id);
      if (llVipLayout == null) {
        break missingId;
      }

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

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rl_refresh_layout;
      RefreshLayout rlRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlRefreshLayout == null) {
        break missingId;
      }

      id = R.id.seekBar_hp;
      SeekBar seekBarHp = ViewBindings.findChildViewById(rootView, id);
      if (seekBarHp == null) {
        break missingId;
      }

      id = R.id.seekBar_sp;
      SeekBar seekBarSp = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSp == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_alarm;
      PhilipsTextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      PhilipsTextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      // The underscore before the digit is dropped as well, turning tv_date_1 into tvDate1.
      id = R.id.tv_date_1;
      PhilipsTextView tvDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate1 == null) {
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

      id = R.id.tv_time;
      PhilipsTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_hp;
      PhilipsTextView tvTimeHp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      PhilipsTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_hp;
      PhilipsTextView tvTitleHp = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHp == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      PhilipsTextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.tv_vip_tip;
      PhilipsTextView tvVipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTip == null) {
        break missingId;
      }

      id = R.id.vv_cloud_panel;
      VideoView vvCloudPanel = ViewBindings.findChildViewById(rootView, id);
      if (vvCloudPanel == null) {
        break missingId;
      }

      id = R.id.vv_img_panel;
      CroppedImageView vvImgPanel = ViewBindings.findChildViewById(rootView, id);
      if (vvImgPanel == null) {
        break missingId;
      }

      // Reached only after all thirty-five lookups succeed; the cast needs the layout's top
      // element to be a LinearLayout.
      return new NewsDeviceNewsPlayBackActivityBinding((LinearLayout) rootView, flClickLayout,
          flCloudPanel, ivBack, ivBackHp, ivDateDown, ivDel, ivDownload, ivHp, ivPlayStatue,
          ivReplayStatue, ivShare, llReplayLayout, llSeekBarHp, llTitleHp, llVipLayout,
          llWeekLayout, lmrList, loading, rlRefreshLayout, seekBarHp, seekBarSp, title, tvAlarm,
          tvBuy, tvDate1, tvLte, tvOffline, tvTime, tvTimeHp, tvTitle, tvTitleHp, tvUpload, tvVipTip,
          vvCloudPanel, vvImgPanel);
    }
    // getResourceName gives the id in package:type/entry form, so the message shows the missing
    // name, such as id/tv_title, instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
