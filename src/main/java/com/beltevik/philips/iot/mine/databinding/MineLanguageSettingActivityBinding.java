/*
 * Binds the mine_language_setting_activity layout, a LinearLayout root holding one RecyclerView,
 * and returns that root from getRoot. With a single view to look up, bind checks it directly and
 * throws at once, with no labeled block.
 */
package com.beltevik.philips.iot.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltevik.philips.iot.mine.R;

public final class MineLanguageSettingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView languageList;

  private MineLanguageSettingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView languageList) {
    this.rootView = rootView;
    this.languageList = languageList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLanguageSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLanguageSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_language_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLanguageSettingActivityBinding bind(@NonNull View rootView) {
    // findChildViewById searches the views under rootView, so the RecyclerView must be a
    // descendant of the root, not the root itself.
    int id = R.id.language_list;
    RecyclerView languageList = ViewBindings.findChildViewById(rootView, id);
    if (languageList == null) {
      // The message carries the full resource name from getResourceName, including the
      // language_list entry, rather than the numeric id.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new MineLanguageSettingActivityBinding((LinearLayout) rootView, languageList);
  }
}
