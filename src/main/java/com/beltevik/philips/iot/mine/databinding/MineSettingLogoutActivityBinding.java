/*
 * Binds the mine_setting_logout_activity layout: a LinearLayout root with a button, an image view,
 * three linear layouts and ten text views. inflate builds the tree and passes the root to bind.
 * bind looks up all fifteen children in field order, and the first that cannot be found ends the
 * lookup with an exception naming it. Only when all are found does it build the instance, so every
 * public field is non-null afterwards.
 */
package com.beltevik.philips.iot.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.mine.R;

public final class MineSettingLogoutActivityBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is the view handed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The first child bind looks up, so it is the one reported when every view is missing.
   */
  @NonNull
  public final AppCompatButton btnLogout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llHint1;

  @NonNull
  public final LinearLayout llHint2;

  @NonNull
  public final LinearLayout llHint3;

  /**
   * Ids map to field names with underscores dropped: tv_hint_1 becomes tvHint1 and tv_hint1_1
   * becomes tvHint11, so these are two separate views.
   */
  @NonNull
  public final PhilipsTextView tvHint1;

  @NonNull
  public final PhilipsTextView tvHint11;

  @NonNull
  public final PhilipsTextView tvHint12;

  @NonNull
  public final PhilipsTextView tvHint2;

  @NonNull
  public final PhilipsTextView tvHint21;

  @NonNull
  public final PhilipsTextView tvHint22;

  @NonNull
  public final PhilipsTextView tvHint23;

  /**
   * tv_hint_3 maps to tvHint3 and tv_hint_3_1 to tvHint31, although tv_hint_3_1 has one underscore
   * more than tv_hint1_1 and tv_hint2_1.
   */
  @NonNull
  public final PhilipsTextView tvHint3;

  @NonNull
  public final PhilipsTextView tvHint31;

  /**
   * The last of the fifteen lookups in bind.
   */
  @NonNull
  public final PhilipsTextView tvWarn;

  /**
   * Private so instances come only from bind, after all fifteen lookups succeeded.
   */
  private MineSettingLogoutActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnLogout, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llHint1, @NonNull LinearLayout llHint2,
      @NonNull LinearLayout llHint3, @NonNull PhilipsTextView tvHint1,
      @NonNull PhilipsTextView tvHint11, @NonNull PhilipsTextView tvHint12,
      @NonNull PhilipsTextView tvHint2, @NonNull PhilipsTextView tvHint21,
      @NonNull PhilipsTextView tvHint22, @NonNull PhilipsTextView tvHint23,
      @NonNull PhilipsTextView tvHint3, @NonNull PhilipsTextView tvHint31,
      @NonNull PhilipsTextView tvWarn) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.ivIcon = ivIcon;
    this.llHint1 = llHint1;
    this.llHint2 = llHint2;
    this.llHint3 = llHint3;
    this.tvHint1 = tvHint1;
    this.tvHint11 = tvHint11;
    this.tvHint12 = tvHint12;
    this.tvHint2 = tvHint2;
    this.tvHint21 = tvHint21;
    this.tvHint22 = tvHint22;
    this.tvHint23 = tvHint23;
    this.tvHint3 = tvHint3;
    this.tvHint31 = tvHint31;
    this.tvWarn = tvWarn;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so no cast is needed.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineSettingLogoutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSettingLogoutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the LinearLayout root that bind expects; the parent,
    // if given, only supplies layout params.
    View root = inflater.inflate(R.layout.mine_setting_logout_activity, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineSettingLogoutActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order. If ll_hint_2 and tv_warn are both absent, the fourth lookup
    // breaks first, so the message names ll_hint_2.
    missingId: {
      id = R.id.btn_logout;
      AppCompatButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_hint_1;
      LinearLayout llHint1 = ViewBindings.findChildViewById(rootView, id);
      if (llHint1 == null) {
        break missingId;
      }

      id = R.id.ll_hint_2;
      LinearLayout llHint2 = ViewBindings.findChildViewById(rootView, id);
      if (llHint2 == null) {
        break missingId;
      }

      id = R.id.ll_hint_3;
      LinearLayout llHint3 = ViewBindings.findChildViewById(rootView, id);
      if (llHint3 == null) {
        break missingId;
      }

      id = R.id.tv_hint_1;
      PhilipsTextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      // The id here is tv_hint1_1, not tv_hint_1_1; a layout that uses the other spelling fails at
      // this lookup.
      id = R.id.tv_hint1_1;
      PhilipsTextView tvHint11 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint11 == null) {
        break missingId;
      }

      id = R.id.tv_hint1_2;
      PhilipsTextView tvHint12 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint12 == null) {
        break missingId;
      }

      id = R.id.tv_hint_2;
      PhilipsTextView tvHint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tv_hint2_1;
      PhilipsTextView tvHint21 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint21 == null) {
        break missingId;
      }

      id = R.id.tv_hint2_2;
      PhilipsTextView tvHint22 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint22 == null) {
        break missingId;
      }

      id = R.id.tv_hint2_3;
      PhilipsTextView tvHint23 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint23 == null) {
        break missingId;
      }

      id = R.id.tv_hint_3;
      PhilipsTextView tvHint3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint3 == null) {
        break missingId;
      }

      // Unlike tv_hint1_1 and tv_hint2_1, this id keeps an underscore between hint and 3.
      id = R.id.tv_hint_3_1;
      PhilipsTextView tvHint31 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint31 == null) {
        break missingId;
      }

      id = R.id.tv_warn;
      PhilipsTextView tvWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child was found.
      return new MineSettingLogoutActivityBinding((LinearLayout) rootView, btnLogout, ivIcon,
          llHint1, llHint2, llHint3, tvHint1, tvHint11, tvHint12, tvHint2, tvHint21, tvHint22,
          tvHint23, tvHint3, tvHint31, tvWarn);
    }
    // Runs only after a break, while id still holds the resource id of the view that came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
