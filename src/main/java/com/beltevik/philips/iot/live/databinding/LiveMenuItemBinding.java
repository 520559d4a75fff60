/*
 * Binds a menu-item layout with a FrameLayout root and one required text view. inflate passes the
 * inflated root to bind, which finds the text view and wraps both in an instance whose fields
 * never change.
 */
package com.beltevik.philips.iot.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.live.R;

public final class LiveMenuItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhilipsTextView tvMenu;

  private LiveMenuItemBinding(@NonNull FrameLayout rootView, @NonNull PhilipsTextView tvMenu) {
    this.rootView = rootView;
    this.tvMenu = tvMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent drops the root's layout_ attributes, so this form suits content
    // that sizes itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is done by hand so that bind gets the
    // item root, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.live_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveMenuItemBinding bind(@NonNull View rootView) {
    // With only one required view, no labeled block is needed: a missing tv_menu throws right away
    // with its resource name.
    int id = R.id.tv_menu;
    PhilipsTextView tvMenu = ViewBindings.findChildViewById(rootView, id);
    if (tvMenu == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // A root that is not a FrameLayout throws ClassCastException at this cast.
    return new LiveMenuItemBinding((FrameLayout) rootView, tvMenu);
  }
}
