/*
 * Binds the live_cloud_play_back_item_single layout, which carries the same children as
 * LiveCloudPlayBackItemBinding except for v_time_line. That leaves a type icon, two cropped
 * thumbnails, a Lottie animation view and three text views on a ConstraintLayout root. Both
 * inflate overloads reduce to bind, which resolves the seven children by id in field order and
 * constructs the binding only when every one is present. The two classes share no type beyond
 * ViewBinding, so code that fills rows must handle each one separately.
 */
package com.beltevik.philips.iot.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixroto.base.view.CroppedImageView;
import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.live.R;

public final class LiveCloudPlayBackItemSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlaybackType;

  @NonNull
  public final CroppedImageView ivTsImg;

  @NonNull
  public final CroppedImageView ivTsImgPre;

  /**
   * Found by id like the others; bind only looks views up, so the animation's state is whatever
   * the layout defines.
   */
  @NonNull
  public final LottieAnimationView lavPlaying;

  @NonNull
  public final PhilipsTextView tvDes;

  @NonNull
  public final PhilipsTextView tvHourTime;

  @NonNull
  public final PhilipsTextView tvTime;

  private LiveCloudPlayBackItemSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlaybackType, @NonNull CroppedImageView ivTsImg,
      @NonNull CroppedImageView ivTsImgPre, @NonNull LottieAnimationView lavPlaying,
      @NonNull PhilipsTextView tvDes, @NonNull PhilipsTextView tvHourTime,
      @NonNull PhilipsTextView tvTime) {
    this.rootView = rootView;
    this.ivPlaybackType = ivPlaybackType;
    this.ivTsImg = ivTsImg;
    this.ivTsImgPre = ivTsImgPre;
    this.lavPlaying = lavPlaying;
    this.tvDes = tvDes;
    this.tvHourTime = tvHourTime;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCloudPlayBackItemSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCloudPlayBackItemSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; addView below does the attaching and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.live_cloud_play_back_item_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCloudPlayBackItemSingleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookup order matches the constructor's parameter order; when several views are missing,
      // only the first in this order is reported.
      id = R.id.iv_playback_type;
      ImageView ivPlaybackType = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaybackType == null) {
        break missingId;
      }

      id = R.id.iv_ts_img;
      CroppedImageView ivTsImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTsImg == null) {
        break missingId;
      }

      id = R.id.iv_ts_img_pre;
      CroppedImageView ivTsImgPre = ViewBindings.findChildViewById(rootView, id);
      if (ivTsImgPre == null) {
        break missingId;
      }

      id = R.id.lav_playing;
      LottieAnimationView lavPlaying = ViewBindings.findChildViewById(rootView, id);
      if (lavPlaying == null) {
        break missingId;
      }

      id = R.id.tv_des;
      PhilipsTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_hour_time;
      PhilipsTextView tvHourTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHourTime == null) {
        break missingId;
      }

      id = R.id.tv_time;
      PhilipsTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All seven views are now known to be non-null; the cast to ConstraintLayout fails with
      // ClassCastException if the layout's root has another type.
      return new LiveCloudPlayBackItemSingleBinding((ConstraintLayout) rootView, ivPlaybackType,
          ivTsImg, ivTsImgPre, lavPlaying, tvDes, tvHourTime, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
