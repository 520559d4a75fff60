/*
 * Binds the offline tip dialog layout: a LinearLayout root with a close image and two text views
 * for title and content. inflate builds the view tree from R.layout.offline_tip_dialog, and bind
 * resolves iv_close, tv_content and tv_title in that order, returning a binding only when all
 * three exist. A missing id ends the lookups at once and throws a NullPointerException that names
 * it.
 */
package com.beltevik.philips.iot.base.databinding;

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
import com.beltevik.philips.iot.base.R;

public final class OfflineTipDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final PhilipsTextView tvContent;

    @NonNull
    public final PhilipsTextView tvTitle;

    private OfflineTipDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull PhilipsTextView tvContent, @NonNull PhilipsTextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OfflineTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OfflineTipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent, when given, only supplies LayoutParams here; the view is attached below, and
        // only if attachToParent is true.
        View root = inflater.inflate(R.layout.offline_tip_dialog, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with NullPointerException, before
            // any lookup runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OfflineTipDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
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

            return new OfflineTipDialogBinding((LinearLayout) rootView, ivClose, tvContent, tvTitle);
        }
        // Example: a layout containing iv_close but no tv_content leaves id at R.id.tv_content, so
        // the message names tv_content and tv_title is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
