/*
 * Binds the add_hint_message_dialog layout, a LinearLayout root with a button and two text views
 * found by id. Use inflate to create the views, or bind to wrap a view already inflated from this
 * layout. Both paths end in bind, which throws an exception naming the first id it cannot find.
 */
package com.beltevik.philips.iot.add.databinding;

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
import com.beltevik.philips.iot.add.R;

public final class AddHintMessageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnIKnow;

  @NonNull
  public final PhilipsTextView tvContent;

  @NonNull
  public final PhilipsTextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup returned a view.
   */
  private AddHintMessageDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnIKnow, @NonNull PhilipsTextView tvContent,
      @NonNull PhilipsTextView tvTitle) {
    this.rootView = rootView;
    this.btnIKnow = btnIKnow;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddHintMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddHintMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root. parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.add_hint_message_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddHintMessageDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Lookups run btn_i_know, tv_content, tv_title. If tv_content and tv_title are both missing,
    // only tv_content is reported, because the first break ends the search.
    missingId: {
      id = R.id.btn_i_know;
      AppCompatButton btnIKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnIKnow == null) {
        break missingId;
      }

      id = R.id.tv_content;
      PhilipsTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      PhilipsTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout.
      return new AddHintMessageDialogBinding((LinearLayout) rootView, btnIKnow, tvContent, tvTitle);
    }
    // id holds the failed lookup's id, which getResourceName converts for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
