/*
 * Binds the agreement dialog layout, whose CoordinatorLayout root holds a title, a content text
 * and agree and disagree text views. inflate creates the views from the layout resource and
 * delegates to bind. bind resolves the four children by id in a fixed order and builds one
 * immutable holder from them. Any missing child stops binding with an exception that names its id.
 */
package com.beltevik.philips.iot.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.splash.R;

public final class SplashAgreementDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final PhilipsTextView tvAgree;

  @NonNull
  public final PhilipsTextView tvContent;

  @NonNull
  public final PhilipsTextView tvDisagree;

  @NonNull
  public final PhilipsTextView tvProtectTitle;

  private SplashAgreementDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull PhilipsTextView tvAgree, @NonNull PhilipsTextView tvContent,
      @NonNull PhilipsTextView tvDisagree, @NonNull PhilipsTextView tvProtectTitle) {
    this.rootView = rootView;
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvDisagree = tvDisagree;
    this.tvProtectTitle = tvProtectTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashAgreementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashAgreementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent contributes only layout params; if attachToParent is
    // true, the parent must be non-null for the following addView.
    View root = inflater.inflate(R.layout.splash_agreement_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashAgreementDialogBinding bind(@NonNull View rootView) {
    int id;
    // The view lookups are tv_agree, tv_content, tv_disagree, then tv_protect_title, and each null
    // exits the block at once. For example, with only tv_disagree missing, id equals
    // R.id.tv_disagree at the break, and the message ends in ":id/tv_disagree".
    missingId: {
      id = R.id.tv_agree;
      PhilipsTextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      PhilipsTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_disagree;
      PhilipsTextView tvDisagree = ViewBindings.findChildViewById(rootView, id);
      if (tvDisagree == null) {
        break missingId;
      }

      id = R.id.tv_protect_title;
      PhilipsTextView tvProtectTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProtectTitle == null) {
        break missingId;
      }

      // This line is reached only when all four text views were found.
      return new SplashAgreementDialogBinding((CoordinatorLayout) rootView, tvAgree, tvContent,
          tvDisagree, tvProtectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
