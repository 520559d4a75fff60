/*
 * Binds the video preview title bar layout under a RelativeLayout root. It holds two
 * LinearLayouts, back and share, and two custom text views, date and current time. inflate builds
 * the tree and calls bind, which finds each child by ID and throws a NullPointerException naming
 * the first absent one.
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

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.media.R;

public final class MediaAlbumPreviewVideoTitlebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBackBar;

  @NonNull
  public final LinearLayout llShareBar;

  @NonNull
  public final PhilipsTextView tvCurrTimeBar;

  @NonNull
  public final PhilipsTextView tvDateBar;

  /**
   * Both pairs share a type, so only the argument order keeps llBackBar from being swapped with
   * llShareBar, and tvCurrTimeBar with tvDateBar.
   */
  private MediaAlbumPreviewVideoTitlebarBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBackBar, @NonNull LinearLayout llShareBar,
      @NonNull PhilipsTextView tvCurrTimeBar, @NonNull PhilipsTextView tvDateBar) {
    this.rootView = rootView;
    this.llBackBar = llBackBar;
    this.llShareBar = llShareBar;
    this.tvCurrTimeBar = tvCurrTimeBar;
    this.tvDateBar = tvDateBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaAlbumPreviewVideoTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaAlbumPreviewVideoTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens in the explicit addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.media_album_preview_video_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaAlbumPreviewVideoTitlebarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If only tv_date_bar is missing, the first three lookups succeed, id equals R.id.tv_date_bar
    // at the break, and the message ends with that ID's resource name.
    missingId: {
      id = R.id.ll_back_bar;
      LinearLayout llBackBar = ViewBindings.findChildViewById(rootView, id);
      if (llBackBar == null) {
        break missingId;
      }

      id = R.id.ll_share_bar;
      LinearLayout llShareBar = ViewBindings.findChildViewById(rootView, id);
      if (llShareBar == null) {
        break missingId;
      }

      id = R.id.tv_curr_time_bar;
      PhilipsTextView tvCurrTimeBar = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrTimeBar == null) {
        break missingId;
      }

      id = R.id.tv_date_bar;
      PhilipsTextView tvDateBar = ViewBindings.findChildViewById(rootView, id);
      if (tvDateBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new MediaAlbumPreviewVideoTitlebarBinding((RelativeLayout) rootView, llBackBar,
          llShareBar, tvCurrTimeBar, tvDateBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
