/*
 * Binds the protection-rule item layout, exposing a plain view and a text view as final fields
 * over a RelativeLayout root. inflate produces the tree and bind locates rule_line and then
 * rule_time, throwing for the first that is absent.
 */
package com.beltevik.philips.iot.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.setting.R;

public final class SettingItemProtectionRuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View ruleLine;

  @NonNull
  public final PhilipsTextView ruleTime;

  /**
   * Private, so only bind creates instances, after both lookups succeeded.
   */
  private SettingItemProtectionRuleBinding(@NonNull RelativeLayout rootView,
      @NonNull View ruleLine, @NonNull PhilipsTextView ruleTime) {
    this.rootView = rootView;
    this.ruleLine = ruleLine;
    this.ruleTime = ruleTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingItemProtectionRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingItemProtectionRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, so bind gets the layout root; the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.setting_item_protection_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingItemProtectionRuleBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id kept for the error message.
    int id;
    // If rule_line is missing, the block exits with id equal to R.id.rule_line and rule_time is
    // not searched for; if only rule_time is missing, its id is the one reported.
    missingId: {
      id = R.id.rule_line;
      View ruleLine = ViewBindings.findChildViewById(rootView, id);
      if (ruleLine == null) {
        break missingId;
      }

      id = R.id.rule_time;
      PhilipsTextView ruleTime = ViewBindings.findChildViewById(rootView, id);
      if (ruleTime == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires the layout's root to be of that type.
      return new SettingItemProtectionRuleBinding((RelativeLayout) rootView, ruleLine, ruleTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
