/*
 * Wraps mine_share_user_list_empty, a LinearLayout root with one required PhilipsTextView,
 * tv_no_user, exposed as a field. Both inflate overloads end in bind, which returns the holder or
 * throws NullPointerException when that child is absent.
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

public final class MineShareUserListEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhilipsTextView tvNoUser;

  private MineShareUserListEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull PhilipsTextView tvNoUser) {
    this.rootView = rootView;
    this.tvNoUser = tvNoUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineShareUserListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineShareUserListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, not parent. The root is then added
    // to parent only on request, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.mine_share_user_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineShareUserListEmptyBinding bind(@NonNull View rootView) {
    int id;
    // With a single child the labeled block has one exit. A break always means tv_no_user was not
    // found, and id still holds it for the message.
    missingId: {
      id = R.id.tv_no_user;
      PhilipsTextView tvNoUser = ViewBindings.findChildViewById(rootView, id);
      if (tvNoUser == null) {
        break missingId;
      }

      return new MineShareUserListEmptyBinding((LinearLayout) rootView, tvNoUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
