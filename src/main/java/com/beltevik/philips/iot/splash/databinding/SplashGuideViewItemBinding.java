/*
 * Binds one guide page layout: a next button, an image, three step containers and title and
 * description text views under a RelativeLayout root. Both inflate overloads build the view tree
 * from the layout resource and pass its root to bind. bind resolves the seven children by id in a
 * fixed order and packs them into one immutable holder. If any child is absent, it throws naming
 * that child's id instead.
 */
package com.beltevik.philips.iot.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.splash.R;

public final class SplashGuideViewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnStepNext;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout rlStepOne;

  @NonNull
  public final LinearLayout rlStepThree;

  @NonNull
  public final LinearLayout rlStepTwo;

  @NonNull
  public final PhilipsTextView tvDesc;

  @NonNull
  public final PhilipsTextView tvTitle;

  private SplashGuideViewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnStepNext, @NonNull ImageView ivImg,
      @NonNull LinearLayout rlStepOne, @NonNull LinearLayout rlStepThree,
      @NonNull LinearLayout rlStepTwo, @NonNull PhilipsTextView tvDesc,
      @NonNull PhilipsTextView tvTitle) {
    this.rootView = rootView;
    this.btnStepNext = btnStepNext;
    this.ivImg = ivImg;
    this.rlStepOne = rlStepOne;
    this.rlStepThree = rlStepThree;
    this.rlStepTwo = rlStepTwo;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashGuideViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashGuideViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflation gives the root the parent's layout params without
    // adding it. Adding happens below and requires a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.splash_guide_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashGuideViewItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups go btn_step_next, iv_img, rl_step_one, rl_step_three, rl_step_two, tv_desc, then
    // tv_title, and each null ends the block. For example, if tv_desc and tv_title are both
    // missing, the five earlier lookups succeed. The break happens at tv_desc, so only tv_desc is
    // reported.
    missingId: {
      id = R.id.btn_step_next;
      AppCompatButton btnStepNext = ViewBindings.findChildViewById(rootView, id);
      if (btnStepNext == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.rl_step_one;
      LinearLayout rlStepOne = ViewBindings.findChildViewById(rootView, id);
      if (rlStepOne == null) {
        break missingId;
      }

      id = R.id.rl_step_three;
      LinearLayout rlStepThree = ViewBindings.findChildViewById(rootView, id);
      if (rlStepThree == null) {
        break missingId;
      }

      id = R.id.rl_step_two;
      LinearLayout rlStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (rlStepTwo == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      PhilipsTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      PhilipsTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The argument order here must match the constructor's parameter order, because several
      // arguments share a type.
      return new SplashGuideViewItemBinding((RelativeLayout) rootView, btnStepNext, ivImg,
          rlStepOne, rlStepThree, rlStepTwo, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
