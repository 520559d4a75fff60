/*
 * Binds the picture preview fragment layout, keeping a RelativeLayout and a
 * SubsamplingScaleImageView found under a LinearLayout root. inflate creates the tree and calls
 * bind. bind checks rl_preview_pic first and siv_preview second, and throws on the first one it
 * cannot find.
 */
package com.beltevik.philips.iot.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.beltevik.philips.iot.media.R;

public final class MediaAlbumPreviewPicFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlPreviewPic;

  /**
   * The binding only stores this reference; it sets no image source or scale on the view.
   */
  @NonNull
  public final SubsamplingScaleImageView sivPreview;

  private MediaAlbumPreviewPicFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlPreviewPic, @NonNull SubsamplingScaleImageView sivPreview) {
    this.rootView = rootView;
    this.rlPreviewPic = rlPreviewPic;
    this.sivPreview = sivPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaAlbumPreviewPicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaAlbumPreviewPicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.media_album_preview_pic_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaAlbumPreviewPicFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order decides the message: if both views are missing, id still holds R.id.rl_preview_pic
    // when the break runs, so only that name is reported.
    missingId: {
      id = R.id.rl_preview_pic;
      RelativeLayout rlPreviewPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPreviewPic == null) {
        break missingId;
      }

      id = R.id.siv_preview;
      SubsamplingScaleImageView sivPreview = ViewBindings.findChildViewById(rootView, id);
      if (sivPreview == null) {
        break missingId;
      }

      return new MediaAlbumPreviewPicFragmentBinding((LinearLayout) rootView, rlPreviewPic,
          sivPreview);
    }
    // getResourceName turns the integer ID into its full package:type/entry name, so the message
    // names the layout ID rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
