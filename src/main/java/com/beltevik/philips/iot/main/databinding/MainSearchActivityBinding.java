/*
 * Binds the main_search_activity layout: a LinearLayout root with a search EditText, a back
 * AppCompatImageView and a RecyclerView for results. inflate creates the view tree and calls bind.
 * bind finds the three children by id, throws on the first one absent, and stores them with the
 * root as final fields reached through getRoot and the public members.
 */
package com.beltevik.philips.iot.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltevik.philips.iot.main.R;

public final class MainSearchActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView rvSearchList;

  private MainSearchActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView rvSearchList) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.rvSearchList = rvSearchList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return the layout's root instead of parent, while
    // parent still sets its layout parameters. The addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.main_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSearchActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is et_search, iv_back, then rv_search_list, with id set before each lookup. A missing
    // iv_back therefore stops the checks before rv_search_list is looked up, and it is iv_back
    // that is named.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_search_list;
      RecyclerView rvSearchList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchList == null) {
        break missingId;
      }

      // The cast needs the root passed to bind to be a LinearLayout, or it throws
      // ClassCastException.
      return new MainSearchActivityBinding((LinearLayout) rootView, etSearch, ivBack,
          rvSearchList);
    }
    // Reached only through a break. id still holds the failed lookup's id, which getResourceName
    // expands for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
