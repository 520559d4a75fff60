/*
 * Binds the account_privacy_activity layout to one final field per required child view, so callers
 * read views from fields instead of searching by id. Both inflate overloads build the tree and
 * pass it to bind. bind looks up the four children in field order, throws on the first one that is
 * absent, and only then calls the private constructor. getRoot returns the CoordinatorLayout at
 * the top of the tree.
 */
package com.beltevik.philips.iot.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.account.R;

public final class AccountPrivacyActivityBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose return type narrows View to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final PhilipsTextView tvCancel;

  @NonNull
  public final PhilipsTextView tvContent;

  @NonNull
  public final PhilipsTextView tvSure;

  @NonNull
  public final PhilipsTextView tvTitle;

  private AccountPrivacyActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PhilipsTextView tvCancel, @NonNull PhilipsTextView tvContent,
      @NonNull PhilipsTextView tvSure, @NonNull PhilipsTextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountPrivacyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountPrivacyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout params are generated for it.
    // Attaching is done by hand below, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.account_privacy_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountPrivacyActivityBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so after a break it names the view that was absent. With
    // tv_content and tv_title both missing, the message names tv_content because it is checked
    // second.
    missingId: {
      id = R.id.tv_cancel;
      PhilipsTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      PhilipsTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      PhilipsTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      PhilipsTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // If the root given to bind is not a CoordinatorLayout, this cast throws ClassCastException
      // even though all four views were found.
      return new AccountPrivacyActivityBinding((CoordinatorLayout) rootView, tvCancel, tvContent,
          tvSure, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
