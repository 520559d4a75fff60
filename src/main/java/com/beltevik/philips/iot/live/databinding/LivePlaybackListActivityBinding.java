/*
 * Binds live_playback_list_activity, whose root must be a LinearLayout, to a single nested binding
 * for its child with id title. inflate inflates the layout and hands the root to bind. bind finds
 * that child and passes it to TitleLayoutBinding.bind; if the child is missing, bind throws with
 * the id's resource name.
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
import com.beltevik.philips.iot.base.databinding.TitleLayoutBinding;
import com.beltevik.philips.iot.live.R;

/**
 * View binding for live_playback_list_activity: the views that its fragment looks up, by id.
 */
public final class LivePlaybackListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleLayoutBinding title;

  private LivePlaybackListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TitleLayoutBinding title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlaybackListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlaybackListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a non-null parent only supplies LayoutParams, and
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.live_playback_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlaybackListActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup, so a break leaves it on title for the error message.
      id = R.id.title;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The field keeps the nested binding built from the found view rather than the raw View.
      TitleLayoutBinding title = TitleLayoutBinding.bind(titleView);

      return new LivePlaybackListActivityBinding((LinearLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
