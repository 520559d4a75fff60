/*
 * Binds the AP direct hint fragment layout: an AppCompatButton for moving on and two hint text
 * views. Both inflate overloads reach bind. bind checks btn_next, then tvOneHint, then tvTwoHint,
 * and constructs the binding only after all three resolve. On the first miss it throws a
 * NullPointerException naming that ID.
 */
package com.beltevik.philips.iot.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.mine.R;

public final class MineApDirectHintFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here btn_next is an AppCompatButton, while the AP direct fragment binds the same ID name as a
   * PhilipsTextView, so each layout fixes its own type.
   */
  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final PhilipsTextView tvOneHint;

  @NonNull
  public final PhilipsTextView tvTwoHint;

  private MineApDirectHintFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnNext, @NonNull PhilipsTextView tvOneHint,
      @NonNull PhilipsTextView tvTwoHint) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.tvOneHint = tvOneHint;
    this.tvTwoHint = tvTwoHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineApDirectHintFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineApDirectHintFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only; attaching is left to the explicit addView so both
    // flag values share this one inflate call.
    View root = inflater.inflate(R.layout.mine_ap_direct_hint_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineApDirectHintFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_next;
      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // These two IDs are camelCase in the layout, unlike the snake_case IDs elsewhere, and are
      // used as they are in R.id.
      id = R.id.tvOneHint;
      PhilipsTextView tvOneHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOneHint == null) {
        break missingId;
      }

      id = R.id.tvTwoHint;
      PhilipsTextView tvTwoHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoHint == null) {
        break missingId;
      }

      return new MineApDirectHintFragmentBinding((LinearLayout) rootView, btnNext, tvOneHint,
          tvTwoHint);
    }
    // id still holds the ID that came back null, so the message pinpoints it, for example
    // tvTwoHint when only the second hint is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
