/*
 * Binds the mine_setting_version_fragment layout, a LinearLayout root with three required text
 * views: tv_build, tv_name and tv_version. inflate builds the tree and passes the root to bind.
 * bind looks up each view in that order and throws naming the first one missing. When all three
 * are found it builds the instance, so the three public fields are non-null.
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
import com.beltevik.philips.iot.mine.R;

public final class MineSettingVersionFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first, so it is reported whenever it is missing, whatever else is absent.
   */
  @NonNull
  public final PhilipsTextView tvBuild;

  @NonNull
  public final PhilipsTextView tvName;

  @NonNull
  public final PhilipsTextView tvVersion;

  /**
   * Private so that only bind, after checking all three lookups, can create an instance.
   */
  private MineSettingVersionFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull PhilipsTextView tvBuild, @NonNull PhilipsTextView tvName,
      @NonNull PhilipsTextView tvVersion) {
    this.rootView = rootView;
    this.tvBuild = tvBuild;
    this.tvName = tvName;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineSettingVersionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is returned detached with no parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSettingVersionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the LinearLayout root for bind rather than the
    // parent.
    View root = inflater.inflate(R.layout.mine_setting_version_fragment, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineSettingVersionFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. If tv_name and tv_version are both missing, the second lookup
    // breaks first and id stays R.id.tv_name.
    missingId: {
      id = R.id.tv_build;
      PhilipsTextView tvBuild = ViewBindings.findChildViewById(rootView, id);
      if (tvBuild == null) {
        break missingId;
      }

      id = R.id.tv_name;
      PhilipsTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_version;
      PhilipsTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new MineSettingVersionFragmentBinding((LinearLayout) rootView, tvBuild, tvName,
          tvVersion);
    }
    // getResourceName converts the failed id into its resource name for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
