/*
 * Binds the layout whose ConstraintLayout root contains a FrameLayout with id
 * fl_fragment_container, and exposes that container and the root. It follows the same steps as the
 * other bindings: inflate unattached, attach on request, then bind. bind throws a
 * NullPointerException naming the id if the container is missing.
 */
package com.beltevik.philips.iot.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltevik.philips.iot.account.R;

public final class AccountLoginActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same id fl_fragment_container as the forget-password activity layout; ids are
   * resolved only below this root, so the two do not clash.
   */
  @NonNull
  public final FrameLayout flFragmentContainer;

  private AccountLoginActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flFragmentContainer) {
    this.rootView = rootView;
    this.flFragmentContainer = flFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountLoginActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_fragment_container;
      FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, not the LinearLayout used by the similar container
      // layout, or this cast throws ClassCastException.
      return new AccountLoginActivityBinding((ConstraintLayout) rootView, flFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
