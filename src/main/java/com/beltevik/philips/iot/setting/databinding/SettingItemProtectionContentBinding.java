/*
 * Binds the protection-content item layout, whose root must be a RelativeLayout and which must
 * contain a view with id line_content. With a single required view, bind checks it directly
 * instead of using a labelled block, and both inflate overloads end in bind.
 */
package com.beltevik.philips.iot.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltevik.philips.iot.setting.R;

public final class SettingItemProtectionContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View lineContent;

  private SettingItemProtectionContentBinding(@NonNull RelativeLayout rootView,
      @NonNull View lineContent) {
    this.rootView = rootView;
    this.lineContent = lineContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemProtectionContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemProtectionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.setting_item_protection_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemProtectionContentBinding bind(@NonNull View rootView) {
    int id = R.id.line_content;
    // Searches every descendant of the root; null means no view has the id.
    View lineContent = ViewBindings.findChildViewById(rootView, id);
    if (lineContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // Reported as NullPointerException with the id's resource name, so the error names the
      // missing view.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new SettingItemProtectionContentBinding((RelativeLayout) rootView, lineContent);
  }
}
