/*
 * Binds the live_cloud_play_back_item layout: a ConstraintLayout root holding a type icon, two
 * cropped thumbnails, a Lottie animation view, three text views and a plain time-line view. bind
 * is the single place the binding is built. It resolves all eight children by id in a fixed order,
 * stops at the first missing one, and only then calls the private constructor, so every public
 * field is non-null. The inflate overloads just produce the tree and call bind; callers that
 * already have an inflated view can call bind directly.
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

public final class LiveCloudPlayBackItemBinding implements ViewBinding {
  /**
   * getRoot returns the ConstraintLayout itself, so callers can use constraint APIs without a
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlaybackType;

  @NonNull
  public final CroppedImageView ivTsImg;

  @NonNull
  public final CroppedImageView ivTsImgPre;

  @NonNull
  public final LottieAnimationView lavPlaying;

  @NonNull
  public final PhilipsTextView tvDes;

  @NonNull
  public final PhilipsTextView tvHourTime;

  @NonNull
  public final PhilipsTextView tvTime;

  /**
   * Typed only as View, so callers can change this line's visibility or layout but get no
   * widget-specific methods.
   */
  @NonNull
  public final View vTimeLine;

  private LiveCloudPlayBackItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlaybackType, @NonNull CroppedImageView ivTsImg,
      @NonNull CroppedImageView ivTsImgPre, @NonNull LottieAnimationView lavPlaying,
      @NonNull PhilipsTextView tvDes, @NonNull PhilipsTextView tvHourTime,
      @NonNull PhilipsTextView tvTime, @NonNull View vTimeLine) {
    this.rootView = rootView;
    this.ivPlaybackType = ivPlaybackType;
    this.ivTsImg = ivTsImg;
    this.ivTsImgPre = ivTsImgPre;
    this.lavPlaying = lavPlaying;
    this.tvDes = tvDes;
    this.tvHourTime = tvHourTime;
    this.tvTime = tvTime;
    this.vTimeLine = vTimeLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCloudPlayBackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCloudPlayBackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attach false applies the parent's layout params to the row
    // root; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.live_cloud_play_back_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCloudPlayBackItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so after a break id holds exactly the view
      // that was missing. For example, if tv_des is absent, the four earlier lookups succeed and
      // the message names tv_des.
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

      id = R.id.v_time_line;
      View vTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (vTimeLine == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new LiveCloudPlayBackItemBinding((ConstraintLayout) rootView, ivPlaybackType, ivTsImg,
          ivTsImgPre, lavPlaying, tvDes, tvHourTime, tvTime, vTimeLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
