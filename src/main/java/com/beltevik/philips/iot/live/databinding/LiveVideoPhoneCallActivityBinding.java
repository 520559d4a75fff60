/*
 * Binds the views of an incoming-call screen layout with a ConstraintLayout root: an avatar image
 * and four text views for the answer action, the hint, the device name and the hang-up action. An
 * activity can call the single-argument inflate and use getRoot as its content view, and every
 * inflate overload finishes in bind. bind looks up the five children in a fixed order and passes
 * them to the private constructor. The fields are final and non-null once built. A layout missing
 * any of the ids makes bind throw a NullPointerException with the name of the first one not found.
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

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.live.R;

public final class LiveVideoPhoneCallActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final PhilipsTextView tvAnswer;

  @NonNull
  public final PhilipsTextView tvCallHint;

  @NonNull
  public final PhilipsTextView tvDeviceName;

  @NonNull
  public final PhilipsTextView tvHangUp;

  private LiveVideoPhoneCallActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull PhilipsTextView tvAnswer,
      @NonNull PhilipsTextView tvCallHint, @NonNull PhilipsTextView tvDeviceName,
      @NonNull PhilipsTextView tvHangUp) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvAnswer = tvAnswer;
    this.tvCallHint = tvCallHint;
    this.tvDeviceName = tvDeviceName;
    this.tvHangUp = tvHangUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that bind stored, ready to be set as the activity's
    // content view.
    return rootView;
  }

  @NonNull
  public static LiveVideoPhoneCallActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored, and a window's content view fills
    // the screen regardless.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveVideoPhoneCallActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that the item root is what bind receives. When attachToParent is
    // true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.live_video_phone_call_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveVideoPhoneCallActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each of the five lookups, in the order avatar, answer, call hint,
      // device name, hang up. If tv_device_name is the first one missing, the break leaves id at
      // R.id.tv_device_name and only that id is reported.
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      PhilipsTextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_call_hint;
      PhilipsTextView tvCallHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCallHint == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      PhilipsTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_hang_up;
      PhilipsTextView tvHangUp = ViewBindings.findChildViewById(rootView, id);
      if (tvHangUp == null) {
        break missingId;
      }

      // This cast is reached only after all five views are found, so a root that is not a
      // ConstraintLayout throws ClassCastException here instead.
      return new LiveVideoPhoneCallActivityBinding((ConstraintLayout) rootView, ivAvatar, tvAnswer,
          tvCallHint, tvDeviceName, tvHangUp);
    }
    // Converts the numeric id into its full resource name so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
