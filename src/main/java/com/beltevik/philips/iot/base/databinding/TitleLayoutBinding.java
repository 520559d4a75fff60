/*
 * Exposes the views of the title_layout layout, a ConstraintLayout root with four image views and
 * four text views, as final fields. bind looks the eight children up by id in a fixed order, stops
 * at the first one that is absent and throws with its resource name. The root itself is used for
 * titleContainer rather than found by a lookup. Both inflate overloads feed a freshly inflated
 * tree into bind.
 */
package com.beltevik.philips.iot.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.base.R;

public final class TitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final AppCompatImageView ivRight2;

  /**
   * Same object as rootView and getRoot(): bind casts the root into this field instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final PhilipsTextView tvLeft;

  @NonNull
  public final PhilipsTextView tvMenu;

  @NonNull
  public final PhilipsTextView tvRight;

  @NonNull
  public final PhilipsTextView tvTitle;

  private TitleLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivEdit, @NonNull AppCompatImageView ivRight,
      @NonNull AppCompatImageView ivRight2, @NonNull ConstraintLayout titleContainer,
      @NonNull PhilipsTextView tvLeft, @NonNull PhilipsTextView tvMenu,
      @NonNull PhilipsTextView tvRight, @NonNull PhilipsTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivRight = ivRight;
    this.ivRight2 = ivRight2;
    this.titleContainer = titleContainer;
    this.tvLeft = tvLeft;
    this.tvMenu = tvMenu;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. The conditional addView below attaches, so
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup sets id first, so when break leaves this block id still holds the id that
    // failed. For example, if iv_back and iv_edit exist but iv_right does not, the message names
    // iv_right and the later views are never searched.
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_right2;
      AppCompatImageView ivRight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight2 == null) {
        break missingId;
      }

      // This field needs no id lookup, so it cannot trigger the missing-view exception; the cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout titleContainer = (ConstraintLayout) rootView;

      id = R.id.tv_left;
      PhilipsTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      PhilipsTextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tv_right;
      PhilipsTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      PhilipsTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; titleContainer and rootView are passed as
      // the same instance.
      return new TitleLayoutBinding((ConstraintLayout) rootView, ivBack, ivEdit, ivRight, ivRight2,
          titleContainer, tvLeft, tvMenu, tvRight, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
