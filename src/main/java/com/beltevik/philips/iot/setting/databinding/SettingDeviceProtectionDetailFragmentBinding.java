/*
 * Binds the setting_device_protection_detail_fragment layout, rooted at a LinearLayout, to typed
 * fields. These are several LinearLayout containers, a RelativeLayout, two ImageViews, two text
 * views, seven Buttons, and views of the custom types BubbleLayout and ScheduleDayLineEdit.
 * inflate creates the tree from the layout and delegates to bind, which must find all eighteen
 * child views before the private constructor runs. So every public field of a returned binding
 * refers to a view inside that tree.
 */
package com.beltevik.philips.iot.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.ixroto.setting.view.BubbleLayout;
import com.ixroto.setting.view.ScheduleDayLineEdit;
import com.beltevik.philips.iot.setting.R;

public final class SettingDeviceProtectionDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final BubbleLayout bubble;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout closeContainer;

  @NonNull
  public final Button fri;

  @NonNull
  public final RelativeLayout hintContainer;

  @NonNull
  public final Button mon;

  @NonNull
  public final ImageView open;

  @NonNull
  public final LinearLayout openContainer;

  @NonNull
  public final ScheduleDayLineEdit rightSchedule;

  @NonNull
  public final Button sat;

  @NonNull
  public final LinearLayout selectContainer;

  @NonNull
  public final PhilipsTextView selectTime;

  @NonNull
  public final Button sun;

  @NonNull
  public final Button thurs;

  @NonNull
  public final Button tue;

  @NonNull
  public final PhilipsTextView tvSave;

  @NonNull
  public final Button wednes;

  /**
   * The parameters come in the same order bind passes its locals, which is alphabetical by field
   * name, so mon sits between hintContainer and open. Reordering one side without the other would
   * swap views of the same type, such as two Buttons, with no compile error.
   */
  private SettingDeviceProtectionDetailFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull BubbleLayout bubble,
      @NonNull ImageView close, @NonNull LinearLayout closeContainer, @NonNull Button fri,
      @NonNull RelativeLayout hintContainer, @NonNull Button mon, @NonNull ImageView open,
      @NonNull LinearLayout openContainer, @NonNull ScheduleDayLineEdit rightSchedule,
      @NonNull Button sat, @NonNull LinearLayout selectContainer,
      @NonNull PhilipsTextView selectTime, @NonNull Button sun, @NonNull Button thurs,
      @NonNull Button tue, @NonNull PhilipsTextView tvSave, @NonNull Button wednes) {
    // rootView stays private and is exposed only through getRoot(), while the child views are
    // public final fields read directly.
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.bubble = bubble;
    this.close = close;
    this.closeContainer = closeContainer;
    this.fri = fri;
    this.hintContainer = hintContainer;
    this.mon = mon;
    this.open = open;
    this.openContainer = openContainer;
    this.rightSchedule = rightSchedule;
    this.sat = sat;
    this.selectContainer = selectContainer;
    this.selectTime = selectTime;
    this.sun = sun;
    this.thurs = thurs;
    this.tue = tue;
    this.tvSave = tvSave;
    this.wednes = wednes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingDeviceProtectionDetailFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means no container's layout params apply to the inflated root and
    // nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDeviceProtectionDetailFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so it returns the layout's own root rather
    // than the parent. Attaching is done by hand below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.setting_device_protection_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every inflate, so a layout lacking any of the eighteen ids fails at inflation
    // time rather than when a field is later used.
    return bind(root);
  }

  @NonNull
  public static SettingDeviceProtectionDetailFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so after a break, id still holds the one that
      // failed. bottom_container is checked first and wednes last.
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bubble;
      BubbleLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.close_container;
      LinearLayout closeContainer = ViewBindings.findChildViewById(rootView, id);
      if (closeContainer == null) {
        break missingId;
      }

      id = R.id.fri;
      Button fri = ViewBindings.findChildViewById(rootView, id);
      if (fri == null) {
        break missingId;
      }

      id = R.id.hint_container;
      RelativeLayout hintContainer = ViewBindings.findChildViewById(rootView, id);
      if (hintContainer == null) {
        break missingId;
      }

      id = R.id.mon;
      Button mon = ViewBindings.findChildViewById(rootView, id);
      if (mon == null) {
        break missingId;
      }

      id = R.id.open;
      ImageView open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.open_container;
      LinearLayout openContainer = ViewBindings.findChildViewById(rootView, id);
      if (openContainer == null) {
        break missingId;
      }

      id = R.id.right_schedule;
      ScheduleDayLineEdit rightSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rightSchedule == null) {
        break missingId;
      }

      id = R.id.sat;
      Button sat = ViewBindings.findChildViewById(rootView, id);
      if (sat == null) {
        break missingId;
      }

      id = R.id.select_container;
      LinearLayout selectContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectContainer == null) {
        break missingId;
      }

      id = R.id.select_time;
      PhilipsTextView selectTime = ViewBindings.findChildViewById(rootView, id);
      if (selectTime == null) {
        break missingId;
      }

      id = R.id.sun;
      Button sun = ViewBindings.findChildViewById(rootView, id);
      if (sun == null) {
        break missingId;
      }

      id = R.id.thurs;
      Button thurs = ViewBindings.findChildViewById(rootView, id);
      if (thurs == null) {
        break missingId;
      }

      id = R.id.tue;
      Button tue = ViewBindings.findChildViewById(rootView, id);
      if (tue == null) {
        break missingId;
      }

      id = R.id.tv_save;
      PhilipsTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.wednes;
      Button wednes = ViewBindings.findChildViewById(rootView, id);
      if (wednes == null) {
        break missingId;
      }

      // All eighteen lookups have succeeded by this point, but the cast still requires the root to
      // be a LinearLayout and throws a ClassCastException otherwise.
      return new SettingDeviceProtectionDetailFragmentBinding((LinearLayout) rootView,
          bottomContainer, bubble, close, closeContainer, fri, hintContainer, mon, open,
          openContainer, rightSchedule, sat, selectContainer, selectTime, sun, thurs, tue, tvSave,
          wednes);
    }
    // Reaching this line means id holds the first missing view's id, and its full resource name
    // goes into the message. A missing tv_save, with every earlier view present, therefore reports
    // tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
