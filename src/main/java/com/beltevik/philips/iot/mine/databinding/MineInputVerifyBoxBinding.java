/*
 * Binds the mine_input_verify_box layout, a LinearLayout root with an EditText and a text view, so
 * code can reach editInputVerify and tvCancel without calling findViewById. inflate builds the
 * view tree and bind resolves both ids. bind throws a NullPointerException with the resource name
 * when either view is absent.
 */
package com.beltevik.philips.iot.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.mine.R;

public final class MineInputVerifyBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editInputVerify;

  @NonNull
  public final PhilipsTextView tvCancel;

  private MineInputVerifyBoxBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editInputVerify, @NonNull PhilipsTextView tvCancel) {
    this.rootView = rootView;
    this.editInputVerify = editInputVerify;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineInputVerifyBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached; the caller must add getRoot() to a view tree itself for it to
    // show.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineInputVerifyBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_input_verify_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineInputVerifyBoxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.edit_input_verify;
      EditText editInputVerify = ViewBindings.findChildViewById(rootView, id);
      if (editInputVerify == null) {
        break missingId;
      }

      // Reached only once edit_input_verify has been found. A missing tv_cancel alone still yields
      // a failure naming tv_cancel.
      id = R.id.tv_cancel;
      PhilipsTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Holds the root and both views for the binding's lifetime; the cast fails if the layout
      // root is not a LinearLayout.
      return new MineInputVerifyBoxBinding((LinearLayout) rootView, editInputVerify, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
