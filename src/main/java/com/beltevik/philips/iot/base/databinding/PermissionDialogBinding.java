/*
 * Binds the permission dialog layout, a LinearLayout root holding four text views with ids
 * tv_cancel, tv_content, tv_sure and tv_title. Creation follows the shared path of inflate feeding
 * bind, which looks up those ids in that order. The first null lookup stops the search and throws
 * with that id's resource name, so only a complete set reaches the private constructor. tv_cancel
 * and tv_sure are text views, not buttons, so any click handling is set on them as on plain views.
 */
package com.beltevik.philips.iot.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.base.R;

public final class PermissionDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PhilipsTextView tvCancel;

    @NonNull
    public final PhilipsTextView tvContent;

    @NonNull
    public final PhilipsTextView tvSure;

    @NonNull
    public final PhilipsTextView tvTitle;

    /**
     * Only bind calls this, after all four lookups returned non-null views.
     */
    private PermissionDialogBinding(@NonNull LinearLayout rootView, @NonNull PhilipsTextView tvCancel,
            @NonNull PhilipsTextView tvContent, @NonNull PhilipsTextView tvSure, @NonNull PhilipsTextView tvTitle) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvContent = tvContent;
        this.tvSure = tvSure;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // window or view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.permission_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PermissionDialogBinding bind(@NonNull View rootView) {
        int id;
        // Same labeled-block pattern as the other bindings: id holds the id being tried, so the
        // error path reports the view that was absent.
        missingId: {
            id = R.id.tv_cancel;
            PhilipsTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_content;
            PhilipsTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            PhilipsTextView tvSure = ViewBindings.findChildViewById(rootView, id);
            if (tvSure == null) {
                break missingId;
            }

            id = R.id.tv_title;
            PhilipsTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new PermissionDialogBinding((LinearLayout) rootView, tvCancel, tvContent, tvSure, tvTitle);
        }
        // The message uses the full package:type/entry name; for example, when tv_cancel and
        // tv_content are present but tv_sure is not, it ends in id/tv_sure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
