/*
 * Gives typed access to the views of R.layout.authentication_activity. inflate builds the tree and
 * passes its root to bind, which looks up each required child by id in a fixed order. It then
 * returns a binding holding all of them, or throws naming the first id it could not find.
 */
package com.beltevik.philips.iot.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.base.R;

/**
 * Holds the views of R.layout.authentication_activity: the title and message of an expired
 * session, with the exit and re-login buttons, under a LinearLayout root.
 */
public final class AuthenticationActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhilipsTextView tvContent;

  @NonNull
  public final PhilipsTextView tvExit;

  @NonNull
  public final PhilipsTextView tvReLogin;

  @NonNull
  public final PhilipsTextView tvTitle;

  private AuthenticationActivityBinding(@NonNull LinearLayout rootView,
      @NonNull PhilipsTextView tvContent, @NonNull PhilipsTextView tvExit,
      @NonNull PhilipsTextView tvReLogin, @NonNull PhilipsTextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvExit = tvExit;
    this.tvReLogin = tvReLogin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthenticationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthenticationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated view rather than parent, while
    // parent still supplies layout params. Attaching by hand afterwards keeps bind working on the
    // right root.
    View root = inflater.inflate(R.layout.authentication_activity, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthenticationActivityBinding bind(@NonNull View rootView) {
    // The first view not found is the one named in the exception.
    int id;
    missingId: {
      id = R.id.tv_content;
      // findChildViewById searches only the root's descendants, so the root's own id never
      // matches. The result is cast on assignment and throws ClassCastException if another view
      // class sits at tv_content.
      PhilipsTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      PhilipsTextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_re_login;
      PhilipsTextView tvReLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvReLogin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      PhilipsTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed, so no field is null. A root that is not a
      // LinearLayout throws ClassCastException here.
      return new AuthenticationActivityBinding((LinearLayout) rootView, tvContent, tvExit,
          tvReLogin, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
