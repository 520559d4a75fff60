/*
 * Binds the news_download_fragment_dialog layout: a LinearLayout root holding two buttons, a
 * circular progress bar and a text view. Both inflate methods end in bind, which must find all
 * four ids or throw, so a built instance never holds a null field.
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

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.news.R;

public final class NewsDownloadFragmentDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSure;

  /**
   * Typed as the circular progress bar library's view, so the layout must declare that class for
   * cpb_download_progress or bind fails with ClassCastException.
   */
  @NonNull
  public final CircularProgressBar cpbDownloadProgress;

  @NonNull
  public final PhilipsTextView tvProgress;

  private NewsDownloadFragmentDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSure,
      @NonNull CircularProgressBar cpbDownloadProgress, @NonNull PhilipsTextView tvProgress) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.cpbDownloadProgress = cpbDownloadProgress;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDownloadFragmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDownloadFragmentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added to it in the next step, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.news_download_fragment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDownloadFragmentDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_cancel, btn_sure, cpb_download_progress, tv_progress; when several are
    // absent, only the first is named in the exception.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      AppCompatButton btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.cpb_download_progress;
      CircularProgressBar cpbDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpbDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      PhilipsTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new NewsDownloadFragmentDialogBinding((LinearLayout) rootView, btnCancel, btnSure,
          cpbDownloadProgress, tvProgress);
    }
    // Turns the failed id into its resource name, so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
