/*
 * Binds the live_hp_small_video_panel layout to fourteen child views held in public final fields,
 * beside its LinearLayout root. Callers either call inflate, which builds the view tree and then
 * calls bind, or call bind on a tree they already hold. bind resolves each id in a fixed order and
 * throws at the first id it cannot find. Because of that check, every field of a returned binding
 * refers to a real view. The object only holds these references and does no further work after
 * construction.
 */
package com.beltevik.philips.iot.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.live.view.SelectLayout;
import com.sdk.media.IPCVideoViewPanel;
import com.beltevik.philips.iot.live.R;

public final class LiveHpSmallVideoPanelBinding implements ViewBinding {
  /**
   * Top of the tree, returned by getRoot. bind casts the view it receives to LinearLayout, so a
   * layout whose top view has another type fails at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ipcSmall1 to ipcSmall6 each come from their own id, ipc_small_1 to ipc_small_6. The field
   * number follows the id number, not the view's position in the layout.
   */
  @NonNull
  public final IPCVideoViewPanel ipcSmall1;

  @NonNull
  public final IPCVideoViewPanel ipcSmall2;

  @NonNull
  public final IPCVideoViewPanel ipcSmall3;

  @NonNull
  public final IPCVideoViewPanel ipcSmall4;

  @NonNull
  public final IPCVideoViewPanel ipcSmall5;

  @NonNull
  public final IPCVideoViewPanel ipcSmall6;

  @NonNull
  public final NestedScrollView llHpAllVideoLayout;

  /**
   * slSmall1Layout to slSmall6Layout are likewise read from sl_small_1_layout to
   * sl_small_6_layout, and each must be a SelectLayout for the assignment in bind to succeed.
   */
  @NonNull
  public final SelectLayout slSmall1Layout;

  @NonNull
  public final SelectLayout slSmall2Layout;

  @NonNull
  public final SelectLayout slSmall3Layout;

  @NonNull
  public final SelectLayout slSmall4Layout;

  @NonNull
  public final SelectLayout slSmall5Layout;

  @NonNull
  public final SelectLayout slSmall6Layout;

  @NonNull
  public final TextView tvExpandRetractScreen;

  /**
   * Private, so bind is the only way to build an instance. It stores each reference as given and
   * relies on bind to have rejected nulls first.
   */
  private LiveHpSmallVideoPanelBinding(@NonNull LinearLayout rootView,
      @NonNull IPCVideoViewPanel ipcSmall1, @NonNull IPCVideoViewPanel ipcSmall2,
      @NonNull IPCVideoViewPanel ipcSmall3, @NonNull IPCVideoViewPanel ipcSmall4,
      @NonNull IPCVideoViewPanel ipcSmall5, @NonNull IPCVideoViewPanel ipcSmall6,
      @NonNull NestedScrollView llHpAllVideoLayout, @NonNull SelectLayout slSmall1Layout,
      @NonNull SelectLayout slSmall2Layout, @NonNull SelectLayout slSmall3Layout,
      @NonNull SelectLayout slSmall4Layout, @NonNull SelectLayout slSmall5Layout,
      @NonNull SelectLayout slSmall6Layout, @NonNull TextView tvExpandRetractScreen) {
    this.rootView = rootView;
    this.ipcSmall1 = ipcSmall1;
    this.ipcSmall2 = ipcSmall2;
    this.ipcSmall3 = ipcSmall3;
    this.ipcSmall4 = ipcSmall4;
    this.ipcSmall5 = ipcSmall5;
    this.ipcSmall6 = ipcSmall6;
    this.llHpAllVideoLayout = llHpAllVideoLayout;
    this.slSmall1Layout = slSmall1Layout;
    this.slSmall2Layout = slSmall2Layout;
    this.slSmall3Layout = slSmall3Layout;
    this.slSmall4Layout = slSmall4Layout;
    this.slSmall5Layout = slSmall5Layout;
    this.slSmall6Layout = slSmall6Layout;
    this.tvExpandRetractScreen = tvExpandRetractScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static LiveHpSmallVideoPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater so layout params are generated from it, but always with
   * attachToRoot false, and attaches by hand instead. When attachToParent is true, parent is
   * dereferenced, so it must be non-null in that case.
   */
  @NonNull
  public static LiveHpSmallVideoPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_hp_small_video_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. A missing child therefore throws after the root has already
    // joined parent.
    return bind(root);
  }

  /**
   * Searches among rootView's descendants for each id in the order below and stops at the first
   * miss, so only one id is reported even if several are absent. Example: if ipc_small_1 is found
   * but ipc_small_2 is not, id still holds R.id.ipc_small_2 at the break, and the message names
   * that resource.
   */
  @NonNull
  public static LiveHpSmallVideoPanelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ipc_small_1;
      IPCVideoViewPanel ipcSmall1 = ViewBindings.findChildViewById(rootView, id);
      if (ipcSmall1 == null) {
        break missingId;
      }

      id = R.id.ipc_small_2;
      IPCVideoViewPanel ipcSmall2 = ViewBindings.findChildViewById(rootView, id);
      if (ipcSmall2 == null) {
        break missingId;
      }

      id = R.id.ipc_small_3;
      IPCVideoViewPanel ipcSmall3 = ViewBindings.findChildViewById(rootView, id);
      if (ipcSmall3 == null) {
        break missingId;
      }

      id = R.id.ipc_small_4;
      IPCVideoViewPanel ipcSmall4 = ViewBindings.findChildViewById(rootView, id);
      if (ipcSmall4 == null) {
        break missingId;
      }

      id = R.id.ipc_small_5;
      IPCVideoViewPanel ipcSmall5 = ViewBindings.findChildViewById(rootView, id);
      if (ipcSmall5 == null) {
        break missingId;
      }

      id = R.id.ipc_small_6;
      IPCVideoViewPanel ipcSmall6 = ViewBindings.findChildViewById(rootView, id);
      if (ipcSmall6 == null) {
        break missingId;
      }

      id = R.id.ll_hp_all_video_layout;
      NestedScrollView llHpAllVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (llHpAllVideoLayout == null) {
        break missingId;
      }

      id = R.id.sl_small_1_layout;
      SelectLayout slSmall1Layout = ViewBindings.findChildViewById(rootView, id);
      if (slSmall1Layout == null) {
        break missingId;
      }

      id = R.id.sl_small_2_layout;
      SelectLayout slSmall2Layout = ViewBindings.findChildViewById(rootView, id);
      if (slSmall2Layout == null) {
        break missingId;
      }

      id = R.id.sl_small_3_layout;
      SelectLayout slSmall3Layout = ViewBindings.findChildViewById(rootView, id);
      if (slSmall3Layout == null) {
        break missingId;
      }

      id = R.id.sl_small_4_layout;
      SelectLayout slSmall4Layout = ViewBindings.findChildViewById(rootView, id);
      if (slSmall4Layout == null) {
        break missingId;
      }

      id = R.id.sl_small_5_layout;
      SelectLayout slSmall5Layout = ViewBindings.findChildViewById(rootView, id);
      if (slSmall5Layout == null) {
        break missingId;
      }

      id = R.id.sl_small_6_layout;
      SelectLayout slSmall6Layout = ViewBindings.findChildViewById(rootView, id);
      if (slSmall6Layout == null) {
        break missingId;
      }

      id = R.id.tv_expand_retract_screen;
      TextView tvExpandRetractScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandRetractScreen == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new LiveHpSmallVideoPanelBinding((LinearLayout) rootView, ipcSmall1, ipcSmall2,
          ipcSmall3, ipcSmall4, ipcSmall5, ipcSmall6, llHpAllVideoLayout, slSmall1Layout,
          slSmall2Layout, slSmall3Layout, slSmall4Layout, slSmall5Layout, slSmall6Layout,
          tvExpandRetractScreen);
    }
    // getResourceName turns the numeric id into its package:type/entry form for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
