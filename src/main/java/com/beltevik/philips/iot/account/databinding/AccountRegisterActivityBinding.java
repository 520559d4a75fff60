/*
 * Holds the views of account_register_activity: a FrameLayout container and a title section
 * wrapped in its own TitleLayoutBinding. bind first finds the container, then finds the view with
 * id title and hands it to TitleLayoutBinding.bind, so the nested binding's lookups run inside
 * this one. Both steps must succeed before the constructor runs.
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
import com.beltevik.philips.iot.base.databinding.TitleLayoutBinding;

public final class AccountRegisterActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFragmentContainer;

  /**
   * Not a view but a nested binding over the view whose id is title; reach that section's children
   * through this object's fields.
   */
  @NonNull
  public final TitleLayoutBinding title;

  private AccountRegisterActivityBinding(@NonNull LinearLayout rootView,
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
  public static AccountRegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountRegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_register_activity, parent, false);
    // addView is called on parent directly, so passing true here needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountRegisterActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_fragment_container;
      FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.title;
      // Typed as a plain View because only its presence is checked here; its children are resolved
      // by TitleLayoutBinding.bind on the next line.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleLayoutBinding binding_title = TitleLayoutBinding.bind(title);

      // Reached only when both lookups returned non-null. A root that is not a LinearLayout fails
      // this cast with ClassCastException.
      return new AccountRegisterActivityBinding((LinearLayout) rootView, flFragmentContainer,
          binding_title);
    }
    // id still holds whichever of fl_fragment_container or title was checked last, which is the
    // one that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
