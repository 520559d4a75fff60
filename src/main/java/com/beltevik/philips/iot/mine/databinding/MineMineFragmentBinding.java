/*
 * Builds and holds typed references to the views of the mine_mine_fragment layout, whose root is a
 * ScrollView. Either inflate overload creates the view tree and hands its root to bind. bind looks
 * up thirteen required child views by id in a fixed order and passes them, with the root, to the
 * private constructor. A missing id stops the lookups at once and raises a NullPointerException
 * naming that id, so a binding that is returned has every field set. bind can also be called
 * directly on a view tree that was inflated elsewhere.
 */
package com.beltevik.philips.iot.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.MenuItemView;
import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.mine.R;

public final class MineMineFragmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object bind received, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivAvater;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final MenuItemView mivAlbum;

  @NonNull
  public final MenuItemView mivApDirect;

  @NonNull
  public final MenuItemView mivCloudStorage;

  @NonNull
  public final MenuItemView mivHelp;

  @NonNull
  public final MenuItemView mivLte;

  @NonNull
  public final MenuItemView mivOrder;

  @NonNull
  public final MenuItemView mivSetting;

  @NonNull
  public final MenuItemView mivShare;

  @NonNull
  public final RelativeLayout rlAccountLayout;

  @NonNull
  public final PhilipsTextView tvAccount;

  @NonNull
  public final PhilipsTextView tvCount;

  /**
   * Private, so bind is the only way to get an instance; the references are stored unchecked
   * because bind has already rejected nulls.
   */
  private MineMineFragmentBinding(@NonNull ScrollView rootView, @NonNull ImageView ivAvater,
      @NonNull ImageView ivScan, @NonNull MenuItemView mivAlbum, @NonNull MenuItemView mivApDirect,
      @NonNull MenuItemView mivCloudStorage, @NonNull MenuItemView mivHelp,
      @NonNull MenuItemView mivLte, @NonNull MenuItemView mivOrder, @NonNull MenuItemView mivSetting,
      @NonNull MenuItemView mivShare, @NonNull RelativeLayout rlAccountLayout,
      @NonNull PhilipsTextView tvAccount, @NonNull PhilipsTextView tvCount) {
    this.rootView = rootView;
    this.ivAvater = ivAvater;
    this.ivScan = ivScan;
    this.mivAlbum = mivAlbum;
    this.mivApDirect = mivApDirect;
    this.mivCloudStorage = mivCloudStorage;
    this.mivHelp = mivHelp;
    this.mivLte = mivLte;
    this.mivOrder = mivOrder;
    this.mivSetting = mivSetting;
    this.mivShare = mivShare;
    this.rlAccountLayout = rlAccountLayout;
    this.tvAccount = tvAccount;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineMineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout parameters declared on the XML root are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false, and parent only supplies layout
    // parameters. Attaching is done below with addView so that root stays the layout's own root
    // rather than the parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.mine_mine_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. The view is added before bind
      // runs, so a failed bind leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineMineFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that was not
      // found. For example, if only iv_scan is absent, the iv_avater check passes, id becomes
      // R.id.iv_scan, and that id is reported.
      id = R.id.iv_avater;
      ImageView ivAvater = ViewBindings.findChildViewById(rootView, id);
      if (ivAvater == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.miv_album;
      MenuItemView mivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (mivAlbum == null) {
        break missingId;
      }

      id = R.id.miv_ap_direct;
      MenuItemView mivApDirect = ViewBindings.findChildViewById(rootView, id);
      if (mivApDirect == null) {
        break missingId;
      }

      id = R.id.miv_cloud_storage;
      MenuItemView mivCloudStorage = ViewBindings.findChildViewById(rootView, id);
      if (mivCloudStorage == null) {
        break missingId;
      }

      id = R.id.miv_help;
      MenuItemView mivHelp = ViewBindings.findChildViewById(rootView, id);
      if (mivHelp == null) {
        break missingId;
      }

      id = R.id.miv_lte;
      MenuItemView mivLte = ViewBindings.findChildViewById(rootView, id);
      if (mivLte == null) {
        break missingId;
      }

      id = R.id.miv_order;
      MenuItemView mivOrder = ViewBindings.findChildViewById(rootView, id);
      if (mivOrder == null) {
        break missingId;
      }

      id = R.id.miv_setting;
      MenuItemView mivSetting = ViewBindings.findChildViewById(rootView, id);
      if (mivSetting == null) {
        break missingId;
      }

      id = R.id.miv_share;
      MenuItemView mivShare = ViewBindings.findChildViewById(rootView, id);
      if (mivShare == null) {
        break missingId;
      }

      id = R.id.rl_account_layout;
      RelativeLayout rlAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountLayout == null) {
        break missingId;
      }

      id = R.id.tv_account;
      PhilipsTextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_count;
      PhilipsTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Assumes the layout root is a ScrollView; a root of another type passed to bind fails here
      // with a ClassCastException.
      return new MineMineFragmentBinding((ScrollView) rootView, ivAvater, ivScan, mivAlbum,
          mivApDirect, mivCloudStorage, mivHelp, mivLte, mivOrder, mivSetting, mivShare,
          rlAccountLayout, tvAccount, tvCount);
    }
    // Reached only through a break. This local may share the label's name because Java keeps
    // labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the package:type/entry form, so the message ends with something like
    // package:id/iv_scan.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
