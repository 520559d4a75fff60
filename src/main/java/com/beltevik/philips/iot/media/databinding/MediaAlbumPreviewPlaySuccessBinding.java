/*
 * Binds the play-success preview layout, whose only required child is a background ImageView under
 * a RelativeLayout root. inflate builds the tree, and bind either resolves the image or throws an
 * exception naming iv_bg.
 */
package com.beltevik.philips.iot.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltevik.philips.iot.media.R;

public final class MediaAlbumPreviewPlaySuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The list item binding looks up the same iv_bg ID. Each bind searches only under the root it is
   * given, so each binding gets the view from its own inflated layout.
   */
  @NonNull
  public final ImageView ivBg;

  private MediaAlbumPreviewPlaySuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBg) {
    this.rootView = rootView;
    this.ivBg = ivBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaAlbumPreviewPlaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaAlbumPreviewPlaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. The root is attached by the
    // explicit addView, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.media_album_preview_play_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaAlbumPreviewPlaySuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      return new MediaAlbumPreviewPlaySuccessBinding((RelativeLayout) rootView, ivBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
