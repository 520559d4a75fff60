/*
 * Binds the layout whose LinearLayout root contains a single FrameLayout found by id
 * fl_fragment_container. The class only resolves and exposes that container, and callers decide
 * what goes into it. bind throws a NullPointerException carrying the resource name when the id is
 * missing.
 */
package com.beltevik.philips.iot.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltevik.philips.iot.account.R;

public final class AccountForgetPwdActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container view that this class only looks up; nothing is added to it here.
   */
  @NonNull
  public final FrameLayout flFragmentContainer;

  private AccountForgetPwdActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFragmentContainer) {
    this.rootView = rootView;
    this.flFragmentContainer = flFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountForgetPwdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountForgetPwdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; attaching is done afterwards only
    // when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.account_forget_pwd_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountForgetPwdActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_fragment_container;
      FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      return new AccountForgetPwdActivityBinding((LinearLayout) rootView, flFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
