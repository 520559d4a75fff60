/*
 * Binds the mine_list_language_item layout, whose root is a RelativeLayout, to an ImageView, a
 * text view and a plain View, with getRoot typed as RelativeLayout. Inflating with a parent lets
 * the item take layout params from that container; it is added to the parent only when
 * attachToParent is true. bind resolves iv_state, tv_name and v_line in that order and throws,
 * naming the first one missing.
 */
package com.beltevik.philips.iot.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.mine.R;

public final class MineListLanguageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final PhilipsTextView tvName;

  /**
   * Typed as View, so a view of any kind under the v_line id passes the lookup.
   */
  @NonNull
  public final View vLine;

  private MineListLanguageItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivState,
      @NonNull PhilipsTextView tvName, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.tvName = tvName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineListLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineListLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false for attach keeps the returned root the inflated item rather
    // than the parent, which bind needs in order to find the three ids.
    View root = inflater.inflate(R.layout.mine_list_language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineListLanguageItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_name;
      PhilipsTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, unlike the LinearLayout roots of the other
      // bindings here.
      return new MineListLanguageItemBinding((RelativeLayout) rootView, ivState, tvName, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
