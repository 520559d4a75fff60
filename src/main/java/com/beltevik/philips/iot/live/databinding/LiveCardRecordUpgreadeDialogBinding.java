/*
 * Binds the three text views of the live_card_record_upgreade_dialog layout to typed fields under
 * a LinearLayout root. Both inflate overloads lead into bind. bind looks up each required child by
 * ID in a fixed order and builds the binding only when all three are found. The first missing ID
 * ends the search and is reported by resource name in a NullPointerException.
 */
package com.beltevik.philips.iot.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.live.R;

public final class LiveCardRecordUpgreadeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhilipsTextView tvCancel;

  @NonNull
  public final PhilipsTextView tvSure;

  @NonNull
  public final PhilipsTextView tvTitle;

  private LiveCardRecordUpgreadeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull PhilipsTextView tvCancel, @NonNull PhilipsTextView tvSure,
      @NonNull PhilipsTextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveCardRecordUpgreadeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCardRecordUpgreadeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached, so the inflater returns the layout's own root rather
    // than parent. Attaching is done by hand below, so the object passed to bind is the layout
    // root that bind casts.
    View root = inflater.inflate(R.layout.live_card_record_upgreade_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCardRecordUpgreadeDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call. id always holds the
    // last ID tried, so the error names the exact view that was absent.
    missingId: {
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

      id = R.id.tv_title;
      PhilipsTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LiveCardRecordUpgreadeDialogBinding((LinearLayout) rootView, tvCancel, tvSure,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
