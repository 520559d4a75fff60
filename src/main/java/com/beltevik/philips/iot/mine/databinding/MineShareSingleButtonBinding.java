/*
 * Binds mine_share_single_button: a LinearLayout root with a plain View (bottom_no_video), a
 * LinearLayout (bottom_video), four ShareSingleButtons (ssb_all, ssb_all_v, ssb_look, ssb_look_v)
 * and a PhilipsTextView (tv_cancel). inflate creates the tree and passes it to bind. bind checks
 * the seven ids in field order and builds the holder only when all are found. Callers that already
 * have the view call bind themselves.
 */
package com.beltevik.philips.iot.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.ixroto.base.view.selector.ShareSingleButton;
import com.beltevik.philips.iot.mine.R;

public final class MineShareSingleButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so any view carrying the bottom_no_video id passes the lookup. Only
   * its presence is checked.
   */
  @NonNull
  public final View bottomNoVideo;

  @NonNull
  public final LinearLayout bottomVideo;

  /**
   * ssbAll and ssbAllV are separate ids, as are ssbLook and ssbLookV. Each of the four must exist
   * on its own, whatever its pair holds.
   */
  @NonNull
  public final ShareSingleButton ssbAll;

  @NonNull
  public final ShareSingleButton ssbAllV;

  @NonNull
  public final ShareSingleButton ssbLook;

  @NonNull
  public final ShareSingleButton ssbLookV;

  @NonNull
  public final PhilipsTextView tvCancel;

  private MineShareSingleButtonBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomNoVideo, @NonNull LinearLayout bottomVideo,
      @NonNull ShareSingleButton ssbAll, @NonNull ShareSingleButton ssbAllV,
      @NonNull ShareSingleButton ssbLook, @NonNull ShareSingleButton ssbLookV,
      @NonNull PhilipsTextView tvCancel) {
    this.rootView = rootView;
    this.bottomNoVideo = bottomNoVideo;
    this.bottomVideo = bottomVideo;
    this.ssbAll = ssbAll;
    this.ssbAllV = ssbAllV;
    this.ssbLook = ssbLook;
    this.ssbLookV = ssbLookV;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineShareSingleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineShareSingleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root that bind
    // casts. The parent, if given, only supplies layout params until the optional addView.
    View root = inflater.inflate(R.layout.mine_share_single_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineShareSingleButtonBinding bind(@NonNull View rootView) {
    int id;
    // Seven checks guard the constructor call. Example: if tv_cancel is the only missing id, six
    // lookups succeed, id was last set to R.id.tv_cancel, and that name appears in the exception
    // message.
    missingId: {
      id = R.id.bottom_no_video;
      View bottomNoVideo = ViewBindings.findChildViewById(rootView, id);
      if (bottomNoVideo == null) {
        break missingId;
      }

      id = R.id.bottom_video;
      LinearLayout bottomVideo = ViewBindings.findChildViewById(rootView, id);
      if (bottomVideo == null) {
        break missingId;
      }

      id = R.id.ssb_all;
      ShareSingleButton ssbAll = ViewBindings.findChildViewById(rootView, id);
      if (ssbAll == null) {
        break missingId;
      }

      id = R.id.ssb_all_v;
      ShareSingleButton ssbAllV = ViewBindings.findChildViewById(rootView, id);
      if (ssbAllV == null) {
        break missingId;
      }

      id = R.id.ssb_look;
      ShareSingleButton ssbLook = ViewBindings.findChildViewById(rootView, id);
      if (ssbLook == null) {
        break missingId;
      }

      id = R.id.ssb_look_v;
      ShareSingleButton ssbLookV = ViewBindings.findChildViewById(rootView, id);
      if (ssbLookV == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      PhilipsTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // All seven children exist at this point. The cast needs the top view of the layout to be a
      // LinearLayout.
      return new MineShareSingleButtonBinding((LinearLayout) rootView, bottomNoVideo, bottomVideo,
          ssbAll, ssbAllV, ssbLook, ssbLookV, tvCancel);
    }
    // The id is reported by resource name rather than number, so the message names the missing
    // entry directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
