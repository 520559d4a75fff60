/*
 * Binds the movement-follow settings layout. It inflates the layout and resolves two MenuItemView
 * rows and one PhilipsTextView beneath its root. Both inflate overloads funnel into bind, which
 * checks the three IDs in order. bind throws with the resource name of the first view it cannot
 * find, so a returned binding has every field set.
 */
package com.beltevik.philips.iot.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.MenuItemView;
import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.setting.R;

public final class SettingDeviceMoveFollowFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MenuItemView mivBallAssociation;

  @NonNull
  public final MenuItemView mivMove;

  @NonNull
  public final PhilipsTextView tvBallAssociation;

  /**
   * This constructor is private, so instances come only from bind after all three lookups succeed.
   */
  private SettingDeviceMoveFollowFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MenuItemView mivBallAssociation, @NonNull MenuItemView mivMove,
      @NonNull PhilipsTextView tvBallAssociation) {
    this.rootView = rootView;
    this.mivBallAssociation = mivBallAssociation;
    this.mivMove = mivMove;
    this.tvBallAssociation = tvBallAssociation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingDeviceMoveFollowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout parameters and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDeviceMoveFollowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false takes layout parameters from parent but
    // returns the layout's root. attachToParent true therefore requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.setting_device_move_follow_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDeviceMoveFollowFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reports the first missing view. For example, if
    // miv_move is absent, id is R.id.miv_move and tv_ball_association is never searched.
    missingId: {
      id = R.id.miv_ball_association;
      MenuItemView mivBallAssociation = ViewBindings.findChildViewById(rootView, id);
      if (mivBallAssociation == null) {
        break missingId;
      }

      id = R.id.miv_move;
      MenuItemView mivMove = ViewBindings.findChildViewById(rootView, id);
      if (mivMove == null) {
        break missingId;
      }

      id = R.id.tv_ball_association;
      PhilipsTextView tvBallAssociation = ViewBindings.findChildViewById(rootView, id);
      if (tvBallAssociation == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new SettingDeviceMoveFollowFragmentBinding((LinearLayout) rootView, mivBallAssociation,
          mivMove, tvBallAssociation);
    }
    // The numeric ID is resolved to its full resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
