/*
 * Wraps the view tree of the live_four_live_fragment layout so callers reach its widgets through
 * typed final fields instead of repeated id lookups. Both inflate overloads inflate the layout and
 * pass the root to bind. Bind looks up every required child by id in a fixed order and calls the
 * private constructor only once all of them are found. A missing child stops binding with an
 * exception naming the first absent id, so an instance never holds a partial set of views. The
 * instance keeps no state beyond these references, which do not change for its lifetime.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.ixroto.live.view.FourLiveView;
import com.beltevik.philips.iot.live.R;

public final class LiveFourLiveFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * flHpPage and flMenuLayout are FrameLayout children found below the root, distinct from the
   * root FrameLayout held in rootView.
   */
  @NonNull
  public final FrameLayout flHpPage;

  @NonNull
  public final LinearLayout flLiveContainer;

  @NonNull
  public final FrameLayout flMenuLayout;

  /**
   * flv1 to flv4 are four separate FourLiveView children found under the ids flv_1 to flv_4; each
   * is bound on its own, so a layout with only three of them fails in bind.
   */
  @NonNull
  public final FourLiveView flv1;

  @NonNull
  public final FourLiveView flv2;

  @NonNull
  public final FourLiveView flv3;

  @NonNull
  public final FourLiveView flv4;

  /**
   * hpPtz and spPtz are distinct RelativeLayout containers, and the Hp-prefixed image views below
   * sit beside unprefixed ones (ivHpPtzUp beside ivPtzUp, ivHpTalk beside ivTalk), so each set is
   * bound and held separately.
   */
  @NonNull
  public final RelativeLayout hpPtz;

  @NonNull
  public final AppCompatImageView ivHpBack;

  @NonNull
  public final ImageView ivHpPtzDown;

  @NonNull
  public final ImageView ivHpPtzLeft;

  @NonNull
  public final ImageView ivHpPtzRight;

  @NonNull
  public final ImageView ivHpPtzUp;

  @NonNull
  public final ImageView ivHpSp;

  @NonNull
  public final ImageView ivHpTalk;

  @NonNull
  public final ImageView ivHpTalking;

  @NonNull
  public final ImageView ivHpVoice;

  @NonNull
  public final ImageView ivPtzDown;

  @NonNull
  public final ImageView ivPtzLeft;

  @NonNull
  public final ImageView ivPtzRight;

  @NonNull
  public final ImageView ivPtzUp;

  @NonNull
  public final AppCompatImageView ivSpBack;

  @NonNull
  public final ImageView ivTalk;

  @NonNull
  public final ImageView ivTalking;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final View lineMiddle;

  @NonNull
  public final View lineMiddleBottom;

  @NonNull
  public final View lineMiddleTop;

  @NonNull
  public final LinearLayout llHpBottomLayout;

  @NonNull
  public final LinearLayout llHpTalking;

  /**
   * Typed as ConstraintLayout even though its name starts with ll; the declared type, not the
   * name, is what the lookup in bind is cast to.
   */
  @NonNull
  public final ConstraintLayout llHpTitleLayout;

  @NonNull
  public final LinearLayout llItemHp;

  @NonNull
  public final LinearLayout llItemMic;

  @NonNull
  public final LinearLayout llMenuLayout;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llTalking;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final RelativeLayout spPtz;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final PhilipsTextView tvHpTalking;

  @NonNull
  public final PhilipsTextView tvHpTitle;

  @NonNull
  public final AppCompatTextView tvLeft;

  @NonNull
  public final AppCompatTextView tvRight;

  @NonNull
  public final PhilipsTextView tvTalking;

  @NonNull
  public final PhilipsTextView tvTitle;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only references it has
   * already checked for null.
   */
  private LiveFourLiveFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flHpPage,
      @NonNull LinearLayout flLiveContainer, @NonNull FrameLayout flMenuLayout,
      @NonNull FourLiveView flv1, @NonNull FourLiveView flv2, @NonNull FourLiveView flv3,
      @NonNull FourLiveView flv4, @NonNull RelativeLayout hpPtz, @NonNull AppCompatImageView ivHpBack,
      @NonNull ImageView ivHpPtzDown, @NonNull ImageView ivHpPtzLeft, @NonNull ImageView ivHpPtzRight,
      @NonNull ImageView ivHpPtzUp, @NonNull ImageView ivHpSp, @NonNull ImageView ivHpTalk,
      @NonNull ImageView ivHpTalking, @NonNull ImageView ivHpVoice, @NonNull ImageView ivPtzDown,
      @NonNull ImageView ivPtzLeft, @NonNull ImageView ivPtzRight, @NonNull ImageView ivPtzUp,
      @NonNull AppCompatImageView ivSpBack, @NonNull ImageView ivTalk, @NonNull ImageView ivTalking,
      @NonNull ImageView ivVoice, @NonNull View lineMiddle, @NonNull View lineMiddleBottom,
      @NonNull View lineMiddleTop, @NonNull LinearLayout llHpBottomLayout,
      @NonNull LinearLayout llHpTalking, @NonNull ConstraintLayout llHpTitleLayout,
      @NonNull LinearLayout llItemHp, @NonNull LinearLayout llItemMic,
      @NonNull LinearLayout llMenuLayout, @NonNull LinearLayout llRight,
      @NonNull LinearLayout llTalking, @NonNull LinearLayout llVoice, @NonNull RelativeLayout spPtz,
      @NonNull ConstraintLayout titleContainer, @NonNull PhilipsTextView tvHpTalking,
      @NonNull PhilipsTextView tvHpTitle, @NonNull AppCompatTextView tvLeft,
      @NonNull AppCompatTextView tvRight, @NonNull PhilipsTextView tvTalking,
      @NonNull PhilipsTextView tvTitle) {
    // Every argument is stored as received; the call in bind passes them by position, so swapping
    // two parameters of the same type here would still compile but attach fields to the wrong
    // views.
    this.rootView = rootView;
    this.flHpPage = flHpPage;
    this.flLiveContainer = flLiveContainer;
    this.flMenuLayout = flMenuLayout;
    this.flv1 = flv1;
    this.flv2 = flv2;
    this.flv3 = flv3;
    this.flv4 = flv4;
    this.hpPtz = hpPtz;
    this.ivHpBack = ivHpBack;
    this.ivHpPtzDown = ivHpPtzDown;
    this.ivHpPtzLeft = ivHpPtzLeft;
    this.ivHpPtzRight = ivHpPtzRight;
    this.ivHpPtzUp = ivHpPtzUp;
    this.ivHpSp = ivHpSp;
    this.ivHpTalk = ivHpTalk;
    this.ivHpTalking = ivHpTalking;
    this.ivHpVoice = ivHpVoice;
    this.ivPtzDown = ivPtzDown;
    this.ivPtzLeft = ivPtzLeft;
    this.ivPtzRight = ivPtzRight;
    this.ivPtzUp = ivPtzUp;
    this.ivSpBack = ivSpBack;
    this.ivTalk = ivTalk;
    this.ivTalking = ivTalking;
    this.ivVoice = ivVoice;
    this.lineMiddle = lineMiddle;
    this.lineMiddleBottom = lineMiddleBottom;
    this.lineMiddleTop = lineMiddleTop;
    this.llHpBottomLayout = llHpBottomLayout;
    this.llHpTalking = llHpTalking;
    this.llHpTitleLayout = llHpTitleLayout;
    this.llItemHp = llItemHp;
    this.llItemMic = llItemMic;
    this.llMenuLayout = llMenuLayout;
    this.llRight = llRight;
    this.llTalking = llTalking;
    this.llVoice = llVoice;
    this.spPtz = spPtz;
    this.titleContainer = titleContainer;
    this.tvHpTalking = tvHpTalking;
    this.tvHpTitle = tvHpTitle;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTalking = tvTalking;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFourLiveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFourLiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params for the root, but always with attach
    // false; attaching is done below, so bind receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.live_four_live_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static LiveFourLiveFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in the same order as the fields, and only the first absent one is
      // reported: if both iv_ptz_up and tv_title were missing, the message would name iv_ptz_up,
      // and the tv_title gap would show only after that one is fixed.
      id = R.id.fl_hp_page;
      // findChildViewById returns a generic type, so assigning it to a FrameLayout inserts a cast;
      // a view of another class under this id throws ClassCastException here instead of reaching
      // the null check.
      FrameLayout flHpPage = ViewBindings.findChildViewById(rootView, id);
      if (flHpPage == null) {
        break missingId;
      }

      id = R.id.fl_live_container;
      LinearLayout flLiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (flLiveContainer == null) {
        break missingId;
      }

      id = R.id.fl_menu_layout;
      FrameLayout flMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (flMenuLayout == null) {
        break missingId;
      }

      // The four FourLiveView lookups are independent and none is optional, so removing one of
      // these ids from the layout makes every bind call throw.
      id = R.id.flv_1;
      FourLiveView flv1 = ViewBindings.findChildViewById(rootView, id);
      if (flv1 == null) {
        break missingId;
      }

      id = R.id.flv_2;
      FourLiveView flv2 = ViewBindings.findChildViewById(rootView, id);
      if (flv2 == null) {
        break missingId;
      }

      id = R.id.flv_3;
      FourLiveView flv3 = ViewBindings.findChildViewById(rootView, id);
      if (flv3 == null) {
        break missingId;
      }

      id = R.id.flv_4;
      FourLiveView flv4 = ViewBindings.findChildViewById(rootView, id);
      if (flv4 == null) {
        break missingId;
      }

      id = R.id.hp_ptz;
      RelativeLayout hpPtz = ViewBindings.findChildViewById(rootView, id);
      if (hpPtz == null) {
        break missingId;
      }

      id = R.id.iv_hp_back;
      AppCompatImageView ivHpBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHpBack == null) {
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

      id = R.id.iv_hp_sp;
      ImageView ivHpSp = ViewBindings.findChildViewById(rootView, id);
      if (ivHpSp == null) {
        break missingId;
      }

      id = R.id.iv_hp_talk;
      ImageView ivHpTalk = ViewBindings.findChildViewById(rootView, id);
      if (ivHpTalk == null) {
        break missingId;
      }

      id = R.id.iv_hp_talking;
      ImageView ivHpTalking = ViewBindings.findChildViewById(rootView, id);
      if (ivHpTalking == null) {
        break missingId;
      }

      id = R.id.iv_hp_voice;
      ImageView ivHpVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivHpVoice == null) {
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

      id = R.id.iv_sp_back;
      AppCompatImageView ivSpBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSpBack == null) {
        break missingId;
      }

      id = R.id.iv_talk;
      ImageView ivTalk = ViewBindings.findChildViewById(rootView, id);
      if (ivTalk == null) {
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

      // lineMiddle, lineMiddleBottom and lineMiddleTop are held as plain View, so a view of any
      // class under these ids passes the cast.
      id = R.id.line_middle;
      View lineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (lineMiddle == null) {
        break missingId;
      }

      id = R.id.line_middle_bottom;
      View lineMiddleBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineMiddleBottom == null) {
        break missingId;
      }

      id = R.id.line_middle_top;
      View lineMiddleTop = ViewBindings.findChildViewById(rootView, id);
      if (lineMiddleTop == null) {
        break missingId;
      }

      id = R.id.ll_hp_bottom_layout;
      LinearLayout llHpBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llHpBottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_hp_talking;
      LinearLayout llHpTalking = ViewBindings.findChildViewById(rootView, id);
      if (llHpTalking == null) {
        break missingId;
      }

      id = R.id.ll_hp_title_layout;
      ConstraintLayout llHpTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llHpTitleLayout == null) {
        break missingId;
      }

      id = R.id.ll_item_hp;
      LinearLayout llItemHp = ViewBindings.findChildViewById(rootView, id);
      if (llItemHp == null) {
        break missingId;
      }

      id = R.id.ll_item_mic;
      LinearLayout llItemMic = ViewBindings.findChildViewById(rootView, id);
      if (llItemMic == null) {
        break missingId;
      }

      id = R.id.ll_menu_layout;
      LinearLayout llMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMenuLayout == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_talking;
      LinearLayout llTalking = ViewBindings.findChildViewById(rootView, id);
      if (llTalking == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      // spPtz is looked up well after hpPtz; the order of these checks affects only which id an
      // error reports, not the result when all exist.
      id = R.id.sp_ptz;
      RelativeLayout spPtz = ViewBindings.findChildViewById(rootView, id);
      if (spPtz == null) {
        break missingId;
      }

      id = R.id.title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tv_hp_talking;
      PhilipsTextView tvHpTalking = ViewBindings.findChildViewById(rootView, id);
      if (tvHpTalking == null) {
        break missingId;
      }

      id = R.id.tv_hp_title;
      PhilipsTextView tvHpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHpTitle == null) {
        break missingId;
      }

      // tvLeft and tvRight are AppCompatTextView, while the title and talking labels use the
      // custom text view class; each lookup is cast to its own declared type.
      id = R.id.tv_left;
      AppCompatTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      AppCompatTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_talking;
      PhilipsTextView tvTalking = ViewBindings.findChildViewById(rootView, id);
      if (tvTalking == null) {
        break missingId;
      }

      id = R.id.tv_title;
      PhilipsTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the root itself is cast to FrameLayout last, so a
      // root of another class throws ClassCastException only once every child was found.
      return new LiveFourLiveFragmentBinding((FrameLayout) rootView, flHpPage, flLiveContainer,
          flMenuLayout, flv1, flv2, flv3, flv4, hpPtz, ivHpBack, ivHpPtzDown, ivHpPtzLeft,
          ivHpPtzRight, ivHpPtzUp, ivHpSp, ivHpTalk, ivHpTalking, ivHpVoice, ivPtzDown, ivPtzLeft,
          ivPtzRight, ivPtzUp, ivSpBack, ivTalk, ivTalking, ivVoice, lineMiddle, lineMiddleBottom,
          lineMiddleTop, llHpBottomLayout, llHpTalking, llHpTitleLayout, llItemHp, llItemMic,
          llMenuLayout, llRight, llTalking, llVoice, spPtz, titleContainer, tvHpTalking, tvHpTitle,
          tvLeft, tvRight, tvTalking, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id held in id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and inflate never receive a binding
    // with missing fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
