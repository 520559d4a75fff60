/*
 * Binds the live_four_live_select_dialog layout, whose FrameLayout root holds the rvDev list and
 * two text views, tvCancel and tvSure. inflate passes the inflated root to bind, which looks up
 * the three children in order and throws with the name of the first one not found.
 */
package com.beltevik.philips.iot.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.live.R;

public final class LiveFourLiveSelectDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvDev;

  @NonNull
  public final PhilipsTextView tvCancel;

  @NonNull
  public final PhilipsTextView tvSure;

  private LiveFourLiveSelectDialogBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvDev, @NonNull PhilipsTextView tvCancel, @NonNull PhilipsTextView tvSure) {
    this.rootView = rootView;
    this.rvDev = rvDev;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFourLiveSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is inflated unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFourLiveSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_four_live_select_dialog, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFourLiveSelectDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // rv_dev is checked first, then tv_cancel, then tv_sure; if several are missing, only the
      // earliest in this order appears in the error.
      id = R.id.rv_dev;
      RecyclerView rvDev = ViewBindings.findChildViewById(rootView, id);
      if (rvDev == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      PhilipsTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      PhilipsTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all three lookups succeed.
      return new LiveFourLiveSelectDialogBinding((FrameLayout) rootView, rvDev, tvCancel, tvSure);
    }
    // id still holds the failed lookup, which getResourceName expands into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
