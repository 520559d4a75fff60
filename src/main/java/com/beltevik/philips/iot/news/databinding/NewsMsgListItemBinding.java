/*
 * Binds the news_msg_list_item layout: a LinearLayout root with two images, a check box and three
 * text views. bind searches only under the root it is given, so bindings for several inflated
 * copies of the layout stay separate even though they share ids. A copy lacking any of the six ids
 * makes bind throw instead of returning a partial binding.
 */
package com.beltevik.philips.iot.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.news.R;

public final class NewsMsgListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Declared as CheckBox although its name starts with iv; the layout must use a CheckBox for
   * iv_select_state or bind fails with ClassCastException.
   */
  @NonNull
  public final CheckBox ivSelectState;

  @NonNull
  public final PhilipsTextView tvAction;

  @NonNull
  public final PhilipsTextView tvTime;

  @NonNull
  public final PhilipsTextView tvTitle;

  private NewsMsgListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivIcon, @NonNull CheckBox ivSelectState, @NonNull PhilipsTextView tvAction,
      @NonNull PhilipsTextView tvTime, @NonNull PhilipsTextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.ivSelectState = ivSelectState;
    this.tvAction = tvAction;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsMsgListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the root gets layout params for that parent but is not
   * added; this is the form needed where a container adds the view itself, as a RecyclerView does
   * with views from onCreateViewHolder.
   */
  @NonNull
  public static NewsMsgListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_msg_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsMsgListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_select_state;
      CheckBox ivSelectState = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectState == null) {
        break missingId;
      }

      id = R.id.tv_action;
      PhilipsTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      // tv_time and tv_title are ids in the playback layout too; each binding resolves them only
      // within its own root.
      id = R.id.tv_time;
      PhilipsTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      PhilipsTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new NewsMsgListItemBinding((LinearLayout) rootView, ivArrow, ivIcon, ivSelectState,
          tvAction, tvTime, tvTitle);
    }
    // Names the first missing id in the order above; ids after it were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
