/*
 * Binds the video preview fragment layout under a ConstraintLayout root. It exposes the player
 * view, a seek bar, a current-time text, full-screen and play images, the previous, play-or-pause
 * and next layouts, and the bottom bar. inflate creates the tree and passes it to bind, which
 * resolves all nine children in declaration order and throws a NullPointerException naming the
 * first one it cannot find. The binding only holds references; it sets no listeners and no state.
 */
package com.beltevik.philips.iot.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.media.R;

import xyz.doikki.videoplayer.player.VideoView;

public final class MediaAlbumPreviewVideoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhilipsTextView currTimeNormal;

  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llPlayNextNormal;

  @NonNull
  public final LinearLayout llPlayOrPauseNormal;

  @NonNull
  public final LinearLayout llPlayPreNormal;

  @NonNull
  public final RelativeLayout rlPlayBottomNormal;

  @NonNull
  public final SeekBar seekBarNormal;

  /**
   * This VideoView is the imported player class from xyz.doikki.videoplayer, not
   * android.widget.VideoView, so playback calls go through that library's API.
   */
  @NonNull
  public final VideoView vVideoPreview;

  private MediaAlbumPreviewVideoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhilipsTextView currTimeNormal, @NonNull ImageView ivFullScreen,
      @NonNull ImageView ivPlay, @NonNull LinearLayout llPlayNextNormal,
      @NonNull LinearLayout llPlayOrPauseNormal, @NonNull LinearLayout llPlayPreNormal,
      @NonNull RelativeLayout rlPlayBottomNormal, @NonNull SeekBar seekBarNormal,
      @NonNull VideoView vVideoPreview) {
    this.rootView = rootView;
    this.currTimeNormal = currTimeNormal;
    this.ivFullScreen = ivFullScreen;
    this.ivPlay = ivPlay;
    this.llPlayNextNormal = llPlayNextNormal;
    this.llPlayOrPauseNormal = llPlayOrPauseNormal;
    this.llPlayPreNormal = llPlayPreNormal;
    this.rlPlayBottomNormal = rlPlayBottomNormal;
    this.seekBarNormal = seekBarNormal;
    this.vVideoPreview = vVideoPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaAlbumPreviewVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaAlbumPreviewVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself. The addView below does that only when
    // attachToParent is true, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.media_album_preview_video_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaAlbumPreviewVideoFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The nine lookups run from curr_time_normal to v_video_preview, and each one assigns id
    // before its test. If, say, seekBar_normal and v_video_preview are both missing, the break
    // happens at seekBar_normal and only that name appears in the message.
    missingId: {
      id = R.id.curr_time_normal;
      PhilipsTextView currTimeNormal = ViewBindings.findChildViewById(rootView, id);
      if (currTimeNormal == null) {
        break missingId;
      }

      id = R.id.iv_full_screen;
      ImageView ivFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_play_next_normal;
      LinearLayout llPlayNextNormal = ViewBindings.findChildViewById(rootView, id);
      if (llPlayNextNormal == null) {
        break missingId;
      }

      id = R.id.ll_play_or_pause_normal;
      LinearLayout llPlayOrPauseNormal = ViewBindings.findChildViewById(rootView, id);
      if (llPlayOrPauseNormal == null) {
        break missingId;
      }

      id = R.id.ll_play_pre_normal;
      LinearLayout llPlayPreNormal = ViewBindings.findChildViewById(rootView, id);
      if (llPlayPreNormal == null) {
        break missingId;
      }

      id = R.id.rl_play_bottom_normal;
      RelativeLayout rlPlayBottomNormal = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayBottomNormal == null) {
        break missingId;
      }

      id = R.id.seekBar_normal;
      SeekBar seekBarNormal = ViewBindings.findChildViewById(rootView, id);
      if (seekBarNormal == null) {
        break missingId;
      }

      id = R.id.v_video_preview;
      VideoView vVideoPreview = ViewBindings.findChildViewById(rootView, id);
      if (vVideoPreview == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several of them share the type
      // LinearLayout or ImageView, so swapping two would still compile but wire the wrong views to
      // the fields.
      return new MediaAlbumPreviewVideoFragmentBinding((ConstraintLayout) rootView, currTimeNormal,
          ivFullScreen, ivPlay, llPlayNextNormal, llPlayOrPauseNormal, llPlayPreNormal,
          rlPlayBottomNormal, seekBarNormal, vVideoPreview);
    }
    // The integer ID is turned into its package:type/entry resource name, so the failure message
    // points at the exact layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
