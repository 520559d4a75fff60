/*
 * Binds the news_msg_del_btn_view layout, a LinearLayout root holding one button reached as
 * btnSure. bind either finds that button and wraps it with the root, or throws
 * NullPointerException naming btn_sure, so a binding never lacks the button.
 */
package com.beltevik.philips.iot.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltevik.philips.iot.news.R;

public final class NewsMsgDelBtnViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSure;

  private NewsMsgDelBtnViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSure) {
    this.rootView = rootView;
    this.btnSure = btnSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsMsgDelBtnViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsMsgDelBtnViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the binding gets the new root rather than parent;
    // attaching follows only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.news_msg_del_btn_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsMsgDelBtnViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_sure is also used in the download dialog layout; the search covers only this root's
      // tree, so the two layouts do not interfere.
      id = R.id.btn_sure;
      AppCompatButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      return new NewsMsgDelBtnViewBinding((LinearLayout) rootView, btnSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
