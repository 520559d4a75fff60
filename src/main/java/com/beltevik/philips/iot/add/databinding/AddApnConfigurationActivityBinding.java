/*
 * Wraps the APN configuration activity layout. inflate builds the view tree, then bind finds each
 * required child by resource ID and keeps it in a public final field, so callers never look views
 * up again. The title child is wrapped in its own nested title binding. If any required child is
 * absent, bind throws a NullPointerException naming that resource, so no half-filled instance is
 * ever returned.
 */
package com.beltevik.philips.iot.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltevik.philips.iot.add.R;
import com.beltevik.philips.iot.base.databinding.TitleLayoutBinding;

public final class AddApnConfigurationActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final TitleLayoutBinding title;

  private AddApnConfigurationActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFragmentContainer, @NonNull TitleLayoutBinding title) {
    this.rootView = rootView;
    this.flFragmentContainer = flFragmentContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddApnConfigurationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddApnConfigurationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done by hand
    // below, so both overloads end in the same bind call.
    View root = inflater.inflate(R.layout.add_apn_configuration_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddApnConfigurationActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the shared error path, where id still holds the ID last
    // tried.
    missingId: {
      id = R.id.fl_fragment_container;
      FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleLayoutBinding binding_title = TitleLayoutBinding.bind(title);

      // The root must be the layout's LinearLayout, or this cast throws.
      return new AddApnConfigurationActivityBinding((LinearLayout) rootView, flFragmentContainer,
          binding_title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
