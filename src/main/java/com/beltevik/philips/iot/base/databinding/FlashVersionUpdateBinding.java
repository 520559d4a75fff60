/*
 * Holds typed references to the fourteen child views of the flash version update layout and to its
 * RelativeLayout root. Callers use them to drive the cancel, retry, confirm and update buttons,
 * the download, hint and success sections, and the circular progress bar with its texts, without
 * repeating lookups. Both inflate overloads build the view tree and pass it to bind. bind resolves
 * every child by id in a fixed order and only then calls the private constructor. A layout that
 * lacks any listed id makes bind throw instead of returning a partial binding.
 */
package com.beltevik.philips.iot.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.CircularProgressBar;
import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.base.R;

/**
 * Flash版本更新视图绑定类
 * <p>
 * View binding for R.layout.flash_version_update
 * </p>
 */
public final class FlashVersionUpdateBinding implements ViewBinding {
    /**
     * Root of the inflated tree, the same object given to bind; callers reach it only through
     * getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final PhilipsTextView btnCancel;

    @NonNull
    public final PhilipsTextView btnRetryUpdate;

    @NonNull
    public final PhilipsTextView btnSure;

    @NonNull
    public final PhilipsTextView btnUpdate;

    @NonNull
    public final LinearLayout llDownloadLayout;

    @NonNull
    public final LinearLayout llHintMessageLayout;

    @NonNull
    public final LinearLayout llSuccessLayout;

    /**
     * Typed as CircularProgressBar, so the view carrying R.id.seekbar_progress must be of that
     * type or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CircularProgressBar seekbarProgress;

    @NonNull
    public final PhilipsTextView tvFailState;

    @NonNull
    public final PhilipsTextView tvProgress;

    @NonNull
    public final PhilipsTextView tvSuccessState;

    @NonNull
    public final PhilipsTextView tvTitle;

    @NonNull
    public final PhilipsTextView tvUpdateMessage;

    @NonNull
    public final PhilipsTextView tvUpdatingMessage;

    /**
     * Private, so instances come only from bind after each of the fourteen views has been found
     * non-null; the constructor stores the references with no further checks.
     */
    private FlashVersionUpdateBinding(@NonNull RelativeLayout rootView,
            @NonNull PhilipsTextView btnCancel,
            @NonNull PhilipsTextView btnRetryUpdate,
            @NonNull PhilipsTextView btnSure,
            @NonNull PhilipsTextView btnUpdate,
            @NonNull LinearLayout llDownloadLayout,
            @NonNull LinearLayout llHintMessageLayout,
            @NonNull LinearLayout llSuccessLayout,
            @NonNull CircularProgressBar seekbarProgress,
            @NonNull PhilipsTextView tvFailState,
            @NonNull PhilipsTextView tvProgress,
            @NonNull PhilipsTextView tvSuccessState,
            @NonNull PhilipsTextView tvTitle,
            @NonNull PhilipsTextView tvUpdateMessage,
            @NonNull PhilipsTextView tvUpdatingMessage) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnRetryUpdate = btnRetryUpdate;
        this.btnSure = btnSure;
        this.btnUpdate = btnUpdate;
        this.llDownloadLayout = llDownloadLayout;
        this.llHintMessageLayout = llHintMessageLayout;
        this.llSuccessLayout = llSuccessLayout;
        this.seekbarProgress = seekbarProgress;
        this.tvFailState = tvFailState;
        this.tvProgress = tvProgress;
        this.tvSuccessState = tvSuccessState;
        this.tvTitle = tvTitle;
        this.tvUpdateMessage = tvUpdateMessage;
        this.tvUpdatingMessage = tvUpdatingMessage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root gets no layout params from a container and stays detached;
     * the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static FlashVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent lets the inflater build the root's layout params for that parent's type,
     * while attachToRoot stays false and the add is done here; parent must be non-null whenever
     * attachToParent is true, since addView is called on it.
     */
    @NonNull
    public static FlashVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.flash_version_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so when a view is missing the exception is thrown with the root
        // already attached to parent.
        return bind(root);
    }

    /**
     * Every step writes the id into id before its lookup, so a null result breaks out of the
     * labelled block with id naming the view that was absent. ViewBindings.findChildViewById
     * searches the children of rootView. Lookups run in the order below, so if both btn_sure and
     * tv_title are absent only btn_sure is reported.
     */
    @NonNull
    public static FlashVersionUpdateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_cancel;
            PhilipsTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_retry_update;
            PhilipsTextView btnRetryUpdate = ViewBindings.findChildViewById(rootView, id);
            if (btnRetryUpdate == null) {
                break missingId;
            }

            id = R.id.btn_sure;
            PhilipsTextView btnSure = ViewBindings.findChildViewById(rootView, id);
            if (btnSure == null) {
                break missingId;
            }

            id = R.id.btn_update;
            PhilipsTextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdate == null) {
                break missingId;
            }

            id = R.id.ll_download_layout;
            LinearLayout llDownloadLayout = ViewBindings.findChildViewById(rootView, id);
            if (llDownloadLayout == null) {
                break missingId;
            }

            id = R.id.ll_hint_message_layout;
            LinearLayout llHintMessageLayout = ViewBindings.findChildViewById(rootView, id);
            if (llHintMessageLayout == null) {
                break missingId;
            }

            id = R.id.ll_success_layout;
            LinearLayout llSuccessLayout = ViewBindings.findChildViewById(rootView, id);
            if (llSuccessLayout == null) {
                break missingId;
            }

            id = R.id.seekbar_progress;
            CircularProgressBar seekbarProgress = ViewBindings.findChildViewById(rootView, id);
            if (seekbarProgress == null) {
                break missingId;
            }

            id = R.id.tv_fail_state;
            PhilipsTextView tvFailState = ViewBindings.findChildViewById(rootView, id);
            if (tvFailState == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            PhilipsTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            id = R.id.tv_success_state;
            PhilipsTextView tvSuccessState = ViewBindings.findChildViewById(rootView, id);
            if (tvSuccessState == null) {
                break missingId;
            }

            id = R.id.tv_title;
            PhilipsTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_update_message;
            PhilipsTextView tvUpdateMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateMessage == null) {
                break missingId;
            }

            id = R.id.tv_updating_message;
            PhilipsTextView tvUpdatingMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdatingMessage == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException
            // if rootView is not a RelativeLayout.
            return new FlashVersionUpdateBinding((RelativeLayout) rootView, btnCancel, btnRetryUpdate,
                    btnSure, btnUpdate, llDownloadLayout, llHintMessageLayout, llSuccessLayout,
                    seekbarProgress, tvFailState, tvProgress, tvSuccessState, tvTitle,
                    tvUpdateMessage, tvUpdatingMessage);
        }
        // Turns the failing integer id into its resource name, so the message names the view, for
        // example id/btn_update, instead of showing a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
