/*
 * Binds the setting_device_protection_fragment layout, rooted at a LinearLayout, to typed fields:
 * a LinearLayout container, a text view and eight RecyclerViews. inflate creates the tree and
 * passes it to bind, which looks up the ten children by id in field order. It stops at the first
 * one missing and throws a NullPointerException naming it; otherwise it hands all of them to the
 * private constructor. No field is nullable, so code that uses a returned binding does not need to
 * null-check the views.
 */
package com.beltevik.philips.iot.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.setting.R;

public final class SettingDeviceProtectionFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  /**
   * The seven numbered lists are separate fields rather than an array, each tied to its own id
   * from protection_content_1 to protection_content_7, so code that walks them must name each one.
   */
  @NonNull
  public final RecyclerView protectionContent1;

  @NonNull
  public final RecyclerView protectionContent2;

  @NonNull
  public final RecyclerView protectionContent3;

  @NonNull
  public final RecyclerView protectionContent4;

  @NonNull
  public final RecyclerView protectionContent5;

  @NonNull
  public final RecyclerView protectionContent6;

  @NonNull
  public final RecyclerView protectionContent7;

  @NonNull
  public final PhilipsTextView protectionHint;

  @NonNull
  public final RecyclerView protectionRule;

  private SettingDeviceProtectionFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull RecyclerView protectionContent1,
      @NonNull RecyclerView protectionContent2, @NonNull RecyclerView protectionContent3,
      @NonNull RecyclerView protectionContent4, @NonNull RecyclerView protectionContent5,
      @NonNull RecyclerView protectionContent6, @NonNull RecyclerView protectionContent7,
      @NonNull PhilipsTextView protectionHint, @NonNull RecyclerView protectionRule) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.protectionContent1 = protectionContent1;
    this.protectionContent2 = protectionContent2;
    this.protectionContent3 = protectionContent3;
    this.protectionContent4 = protectionContent4;
    this.protectionContent5 = protectionContent5;
    this.protectionContent6 = protectionContent6;
    this.protectionContent7 = protectionContent7;
    this.protectionHint = protectionHint;
    this.protectionRule = protectionRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingDeviceProtectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is inflated without parent layout params
    // and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDeviceProtectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself, so it returns the inflated
    // root. The addView below attaches it instead, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.setting_device_protection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDeviceProtectionFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      // The numbered lists are checked in ascending order, so when protection_content_3 and
      // protection_content_6 are both absent, the error reports protection_content_3.
      id = R.id.protection_content_1;
      RecyclerView protectionContent1 = ViewBindings.findChildViewById(rootView, id);
      if (protectionContent1 == null) {
        break missingId;
      }

      id = R.id.protection_content_2;
      RecyclerView protectionContent2 = ViewBindings.findChildViewById(rootView, id);
      if (protectionContent2 == null) {
        break missingId;
      }

      id = R.id.protection_content_3;
      RecyclerView protectionContent3 = ViewBindings.findChildViewById(rootView, id);
      if (protectionContent3 == null) {
        break missingId;
      }

      id = R.id.protection_content_4;
      RecyclerView protectionContent4 = ViewBindings.findChildViewById(rootView, id);
      if (protectionContent4 == null) {
        break missingId;
      }

      id = R.id.protection_content_5;
      RecyclerView protectionContent5 = ViewBindings.findChildViewById(rootView, id);
      if (protectionContent5 == null) {
        break missingId;
      }

      id = R.id.protection_content_6;
      RecyclerView protectionContent6 = ViewBindings.findChildViewById(rootView, id);
      if (protectionContent6 == null) {
        break missingId;
      }

      id = R.id.protection_content_7;
      RecyclerView protectionContent7 = ViewBindings.findChildViewById(rootView, id);
      if (protectionContent7 == null) {
        break missingId;
      }

      // protection_hint and then protection_rule are checked after all seven lists, matching the
      // order of the constructor's parameters.
      id = R.id.protection_hint;
      PhilipsTextView protectionHint = ViewBindings.findChildViewById(rootView, id);
      if (protectionHint == null) {
        break missingId;
      }

      id = R.id.protection_rule;
      RecyclerView protectionRule = ViewBindings.findChildViewById(rootView, id);
      if (protectionRule == null) {
        break missingId;
      }

      return new SettingDeviceProtectionFragmentBinding((LinearLayout) rootView, bottomContainer,
          protectionContent1, protectionContent2, protectionContent3, protectionContent4,
          protectionContent5, protectionContent6, protectionContent7, protectionHint, protectionRule);
    }
    // Reached only after a break, with id set to the first view not found; getResourceName turns
    // that id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
