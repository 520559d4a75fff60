/*
 * Binds an activity layout made of a FrameLayout container plus two included layouts, each exposed
 * as its own nested binding object rather than a bare view. bind finds the container, then finds
 * each include's root by id and hands it to the nested type's bind, and finally constructs the
 * outer binding. The inflate overloads feed the inflated root into that same path.
 */
package com.beltevik.philips.iot.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltevik.philips.iot.add.R;
import com.beltevik.philips.iot.base.databinding.TitleLayoutBinding;

public final class AddNetworkLineAddActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flFragmentContainer;

  /**
   * Nested binding for the included step line layout; the views inside that include are reached
   * through this object, not through fields of this class.
   */
  @NonNull
  public final AddStepLineLayoutBinding stepLineLayout;

  @NonNull
  public final TitleLayoutBinding title;

  private AddNetworkLineAddActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFragmentContainer, @NonNull AddStepLineLayoutBinding stepLineLayout,
      @NonNull TitleLayoutBinding title) {
    this.rootView = rootView;
    this.flFragmentContainer = flFragmentContainer;
    this.stepLineLayout = stepLineLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddNetworkLineAddActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddNetworkLineAddActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_network_line_add_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddNetworkLineAddActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_fragment_container;
      FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.step_line_layout;
      // The lookup returns a plain View because the include's root is wrapped by a separate
      // binding class instead of a typed field.
      View stepLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepLineLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. It may throw for
      // ids missing inside the included layout, and then the title lookup never runs.
      AddStepLineLayoutBinding binding_stepLineLayout = AddStepLineLayoutBinding.bind(stepLineLayout);

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Same pattern for the title include. Because lookups run in order, a missing container is
      // reported before a missing step line or title.
      TitleLayoutBinding binding_title = TitleLayoutBinding.bind(title);

      return new AddNetworkLineAddActivityBinding((LinearLayout) rootView, flFragmentContainer,
          binding_stepLineLayout, binding_title);
    }
    // id holds whichever of the three ids failed first; failures inside the nested binds never
    // reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
