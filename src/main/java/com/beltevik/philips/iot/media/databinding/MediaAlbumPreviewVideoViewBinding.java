/*
 * Binds the video player control layout under a FrameLayout root. It holds a bottom container, a
 * current-time text, a play image, the previous, play-or-pause and next layouts, a bottom bar and
 * a seek bar. inflate creates the tree and hands it to bind, which resolves the eight children in
 * order and throws on the first absent one. It covers the same controls as the fragment binding,
 * but its IDs lack the _normal suffix and it has no player view.
 */
package com.beltevik.philips.iot.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.media.R;

public final class MediaAlbumPreviewVideoViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bottomContainer and rlPlayBottom are both RelativeLayouts, but they come from the distinct IDs
   * bottom_container and rl_play_bottom, so they are separate views rather than two names for one
   * view.
   */
  @NonNull
  public final RelativeLayout bottomContainer;

  @NonNull
  public final PhilipsTextView currTime;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llPlayNext;

  @NonNull
  public final LinearLayout llPlayOrPause;

  @NonNull
  public final LinearLayout llPlayPre;

  @NonNull
  public final RelativeLayout rlPlayBottom;

  @NonNull
  public final SeekBar seekBar;

  private MediaAlbumPreviewVideoViewBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout bottomContainer, @NonNull PhilipsTextView currTime,
      @NonNull ImageView ivPlay, @NonNull LinearLayout llPlayNext,
      @NonNull LinearLayout llPlayOrPause, @NonNull LinearLayout llPlayPre,
      @NonNull RelativeLayout rlPlayBottom, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.currTime = currTime;
    this.ivPlay = ivPlay;
    this.llPlayNext = llPlayNext;
    this.llPlayOrPause = llPlayOrPause;
    this.llPlayPre = llPlayPre;
    this.rlPlayBottom = rlPlayBottom;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaAlbumPreviewVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaAlbumPreviewVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; the manual addView below does that when asked, and it
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.media_album_preview_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaAlbumPreviewVideoViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id before it tests the result. So if bottom_container is present but
    // curr_time is absent, the break leaves id at R.id.curr_time, the remaining six lookups never
    // run, and the exception names curr_time.
    missingId: {
      id = R.id.bottom_container;
      RelativeLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.curr_time;
      PhilipsTextView currTime = ViewBindings.findChildViewById(rootView, id);
      if (currTime == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_play_next;
      LinearLayout llPlayNext = ViewBindings.findChildViewById(rootView, id);
      if (llPlayNext == null) {
        break missingId;
      }

      id = R.id.ll_play_or_pause;
      LinearLayout llPlayOrPause = ViewBindings.findChildViewById(rootView, id);
      if (llPlayOrPause == null) {
        break missingId;
      }

      id = R.id.ll_play_pre;
      LinearLayout llPlayPre = ViewBindings.findChildViewById(rootView, id);
      if (llPlayPre == null) {
        break missingId;
      }

      id = R.id.rl_play_bottom;
      RelativeLayout rlPlayBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayBottom == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root. The argument order must match the constructor, since
      // two RelativeLayouts and three LinearLayouts could be swapped without a compile error.
      return new MediaAlbumPreviewVideoViewBinding((FrameLayout) rootView, bottomContainer,
          currTime, ivPlay, llPlayNext, llPlayOrPause, llPlayPre, rlPlayBottom, seekBar);
    }
    // The failure message carries the full resource name of the missing ID, not the raw integer,
    // so the absent view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
