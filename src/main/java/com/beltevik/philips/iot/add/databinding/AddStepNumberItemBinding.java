/*
 * Gives typed access to the add_step_number_item layout, a LinearLayout root holding two text
 * views and an ImageView. inflate builds the tree and hands it to bind. bind finds tv_1, tv_2 and
 * tv_3 in that order and stops at the first absent one with a NullPointerException naming its id.
 * Otherwise the private constructor stores all of them once.
 */
package com.beltevik.philips.iot.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.add.R;

public final class AddStepNumberItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind casts the root once and passes it in both places.
   */
  @NonNull
  public final LinearLayout addStepLineLayout;

  @NonNull
  public final PhilipsTextView tv1;

  @NonNull
  public final PhilipsTextView tv2;

  /**
   * Looked up with R.id.tv_3 but typed as an ImageView, so the view with that id must be an
   * ImageView or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ImageView tv3;

  private AddStepNumberItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addStepLineLayout, @NonNull PhilipsTextView tv1,
      @NonNull PhilipsTextView tv2, @NonNull ImageView tv3) {
    this.rootView = rootView;
    this.addStepLineLayout = addStepLineLayout;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddStepNumberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddStepNumberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root its layout parameters, while false leaves attaching to the
    // explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.add_step_number_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddStepNumberItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out to the error below.
    LinearLayout addStepLineLayout = (LinearLayout) rootView;

    // Holds the id being looked up, so the code after the labeled block can report which view was
    // missing.
    int id;
    missingId: {
      id = R.id.tv_1;
      PhilipsTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      PhilipsTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      ImageView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      return new AddStepNumberItemBinding((LinearLayout) rootView, addStepLineLayout, tv1, tv2,
          tv3);
    }
    // getResourceName turns the numeric id into a readable name; with tv_2 absent, for example,
    // the message ends in id/tv_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
