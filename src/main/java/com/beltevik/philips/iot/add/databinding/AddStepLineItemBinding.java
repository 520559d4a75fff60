/*
 * Binds a layout whose LinearLayout root is exposed twice, through getRoot and as
 * addStepLineLayout, alongside two required child views, step_line_1 and step_line_2. inflate
 * creates the root from the layout resource. bind checks the two children in order and throws
 * NullPointerException with the resource name of the first one absent.
 */
package com.beltevik.philips.iot.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltevik.philips.iot.add.R;

public final class AddStepLineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addStepLineLayout;

  /**
   * Both step lines are plain Views, so this binding exposes only View methods for them.
   */
  @NonNull
  public final View stepLine1;

  @NonNull
  public final View stepLine2;

  private AddStepLineItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addStepLineLayout, @NonNull View stepLine1, @NonNull View stepLine2) {
    this.rootView = rootView;
    this.addStepLineLayout = addStepLineLayout;
    this.stepLine1 = stepLine1;
    this.stepLine2 = stepLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddStepLineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the item the parent's layout params without
   * adding it; true adds it through addView and needs a non-null parent.
   */
  @NonNull
  public static AddStepLineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_step_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddStepLineItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken directly from the root rather than looked up, so it can never be reported as
      // missing; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout addStepLineLayout = (LinearLayout) rootView;

      id = R.id.step_line_1;
      View stepLine1 = ViewBindings.findChildViewById(rootView, id);
      if (stepLine1 == null) {
        break missingId;
      }

      // Runs only if step_line_1 was found, so when both are missing the message names
      // step_line_1.
      id = R.id.step_line_2;
      View stepLine2 = ViewBindings.findChildViewById(rootView, id);
      if (stepLine2 == null) {
        break missingId;
      }

      // addStepLineLayout and the root argument are the same object, so getRoot and the field
      // return one view.
      return new AddStepLineItemBinding((LinearLayout) rootView, addStepLineLayout, stepLine1,
          stepLine2);
    }
    // Reached only through a break, with id holding the step line that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
