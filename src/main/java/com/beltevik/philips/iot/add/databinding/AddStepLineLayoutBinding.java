/*
 * Binds the add_step_line_layout layout, whose LinearLayout root holds two line items and three
 * number items, to typed fields so callers don't repeat view lookups. Both inflate overloads end
 * in bind. bind finds each child by id in a fixed order and wraps it in that item's own binding
 * class. Only when every child is found does it build the instance. The first absent id stops it
 * with a NullPointerException that names that id. All fields are final and set once by the private
 * constructor, so a binding reflects the view tree it was built from.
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

public final class AddStepLineLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as addStepLineLayout,
   * because bind casts rootView once and passes it in both places.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addStepLineLayout;

  /**
   * Child bindings for the line items and number items, each built by its class's own bind from
   * the child view found under the matching id.
   */
  @NonNull
  public final AddStepLineItemBinding stepLineItem1;

  @NonNull
  public final AddStepLineItemBinding stepLineItem2;

  @NonNull
  public final AddStepNumberItemBinding stepNumberItem1;

  @NonNull
  public final AddStepNumberItemBinding stepNumberItem2;

  @NonNull
  public final AddStepNumberItemBinding stepNumberItem3;

  private AddStepLineLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addStepLineLayout, @NonNull AddStepLineItemBinding stepLineItem1,
      @NonNull AddStepLineItemBinding stepLineItem2,
      @NonNull AddStepNumberItemBinding stepNumberItem1,
      @NonNull AddStepNumberItemBinding stepNumberItem2,
      @NonNull AddStepNumberItemBinding stepNumberItem3) {
    this.rootView = rootView;
    this.addStepLineLayout = addStepLineLayout;
    this.stepLineItem1 = stepLineItem1;
    this.stepLineItem2 = stepLineItem2;
    this.stepNumberItem1 = stepNumberItem1;
    this.stepNumberItem2 = stepNumberItem2;
    this.stepNumberItem3 = stepNumberItem3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddStepLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddStepLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout parameters, and attaching is done by hand below;
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.add_step_line_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddStepLineLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    LinearLayout addStepLineLayout = (LinearLayout) rootView;

    // id records the lookup in progress, so after a break it still holds the id of the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.step_line_item_1;
      View stepLineItem1 = ViewBindings.findChildViewById(rootView, id);
      if (stepLineItem1 == null) {
        break missingId;
      }
      // The nested bind checks that item's own children and throws its own error, naming the inner
      // id, before any later lookup here runs.
      AddStepLineItemBinding binding_stepLineItem1 = AddStepLineItemBinding.bind(stepLineItem1);

      id = R.id.step_line_item_2;
      View stepLineItem2 = ViewBindings.findChildViewById(rootView, id);
      if (stepLineItem2 == null) {
        break missingId;
      }
      AddStepLineItemBinding binding_stepLineItem2 = AddStepLineItemBinding.bind(stepLineItem2);

      id = R.id.step_number_item_1;
      View stepNumberItem1 = ViewBindings.findChildViewById(rootView, id);
      if (stepNumberItem1 == null) {
        break missingId;
      }
      AddStepNumberItemBinding binding_stepNumberItem1 = AddStepNumberItemBinding.bind(stepNumberItem1);

      id = R.id.step_number_item_2;
      View stepNumberItem2 = ViewBindings.findChildViewById(rootView, id);
      if (stepNumberItem2 == null) {
        break missingId;
      }
      AddStepNumberItemBinding binding_stepNumberItem2 = AddStepNumberItemBinding.bind(stepNumberItem2);

      id = R.id.step_number_item_3;
      View stepNumberItem3 = ViewBindings.findChildViewById(rootView, id);
      if (stepNumberItem3 == null) {
        break missingId;
      }
      AddStepNumberItemBinding binding_stepNumberItem3 = AddStepNumberItemBinding.bind(stepNumberItem3);

      return new AddStepLineLayoutBinding((LinearLayout) rootView, addStepLineLayout,
          binding_stepLineItem1, binding_stepLineItem2, binding_stepNumberItem1,
          binding_stepNumberItem2, binding_stepNumberItem3);
    }
    // Example: with step_number_item_2 absent, the break leaves id at that resource, and
    // getResourceName returns a package-qualified name ending in id/step_number_item_2 for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
