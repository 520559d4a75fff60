/*
 * Binds the main_play_back_fragment layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind resolves thirteen child views in a fixed order, checks every one
 * for null, and breaks out at the first absence to throw with that view's resource name. The title
 * entry is different from the rest. Its view is found by id and then handed to
 * TitleLayoutBinding.bind, so the field keeps a nested binding rather than a view. On success the
 * private constructor stores the root and all fourteen references as final fields.
 */
package com.beltevik.philips.iot.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.base.databinding.TitleLayoutBinding;
import com.beltevik.philips.iot.main.R;

public final class MainPlayBackFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBindDev;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivShot;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llEmptyLayout;

  @NonNull
  public final LinearLayout llMenuLayout;

  @NonNull
  public final LinearLayout llScreenShot;

  @NonNull
  public final LinearLayout llVoice;

  /**
   * Holds the nested binding built from the view with id title, not the view itself. Code reaches
   * that included layout's contents through this object.
   */
  @NonNull
  public final TitleLayoutBinding title;

  @NonNull
  public final PhilipsTextView tvNowBinding;

  private MainPlayBackFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBindDev, @NonNull FrameLayout flFragmentContainer,
      @NonNull ImageView ivDelete, @NonNull ImageView ivDownload, @NonNull ImageView ivShot,
      @NonNull ImageView ivVoice, @NonNull LinearLayout llDel, @NonNull LinearLayout llDownload,
      @NonNull LinearLayout llEmptyLayout, @NonNull LinearLayout llMenuLayout,
      @NonNull LinearLayout llScreenShot, @NonNull LinearLayout llVoice,
      @NonNull TitleLayoutBinding title, @NonNull PhilipsTextView tvNowBinding) {
    this.rootView = rootView;
    this.flBindDev = flBindDev;
    this.flFragmentContainer = flFragmentContainer;
    this.ivDelete = ivDelete;
    this.ivDownload = ivDownload;
    this.ivShot = ivShot;
    this.ivVoice = ivVoice;
    this.llDel = llDel;
    this.llDownload = llDownload;
    this.llEmptyLayout = llEmptyLayout;
    this.llMenuLayout = llMenuLayout;
    this.llScreenShot = llScreenShot;
    this.llVoice = llVoice;
    this.title = title;
    this.tvNowBinding = tvNowBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPlayBackFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPlayBackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root comes back because attaching is turned off here. Parent is passed only
    // so the root gets matching layout parameters. Attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.main_play_back_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPlayBackFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a null lookup breaks out of the block, id names the
    // view that was absent. If several are absent, only the first in this order (fl_bind_dev
    // first, tv_now_binding last) is reported.
    missingId: {
      id = R.id.fl_bind_dev;
      FrameLayout flBindDev = ViewBindings.findChildViewById(rootView, id);
      if (flBindDev == null) {
        break missingId;
      }

      id = R.id.fl_fragment_container;
      FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_shot;
      ImageView ivShot = ViewBindings.findChildViewById(rootView, id);
      if (ivShot == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.ll_del;
      LinearLayout llDel = ViewBindings.findChildViewById(rootView, id);
      if (llDel == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_empty_layout;
      LinearLayout llEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyLayout == null) {
        break missingId;
      }

      id = R.id.ll_menu_layout;
      LinearLayout llMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMenuLayout == null) {
        break missingId;
      }

      id = R.id.ll_screen_shot;
      LinearLayout llScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (llScreenShot == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.title;
      // Looked up as a plain View because here it is only checked for presence. Its typed children
      // come from the binding built just below.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Runs before the tv_now_binding lookup, so any exception thrown while binding the title
      // view propagates before tv_now_binding is checked.
      TitleLayoutBinding binding_title = TitleLayoutBinding.bind(title);

      id = R.id.tv_now_binding;
      PhilipsTextView tvNowBinding = ViewBindings.findChildViewById(rootView, id);
      if (tvNowBinding == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, with binding_title in the place of the
      // title field. The cast needs the root to be a LinearLayout, or it throws
      // ClassCastException.
      return new MainPlayBackFragmentBinding((LinearLayout) rootView, flBindDev, flFragmentContainer,
          ivDelete, ivDownload, ivShot, ivVoice, llDel, llDownload, llEmptyLayout, llMenuLayout,
          llScreenShot, llVoice, binding_title, tvNowBinding);
    }
    // Reached only through a break. getResourceName turns the id left over from the failed lookup
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
