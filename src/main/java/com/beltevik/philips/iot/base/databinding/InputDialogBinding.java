/*
 * Binds the input dialog layout, a LinearLayout root holding an EditText for the entered text, a
 * title and cancel and confirm text views. The inflate overloads build the view tree and pass it
 * to bind, which looks up the four children by id. It creates the binding only when all four are
 * present and otherwise throws, naming the missing id.
 */
package com.beltevik.philips.iot.base.databinding;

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
import com.beltevik.philips.iot.base.R;

/**
 * 输入对话框视图绑定类
 * <p>
 * 包含标题、输入框、取消/确定按钮 Input dialog view binding, containing title, input
 * field, cancel/confirm buttons
 * </p>
 */
public final class InputDialogBinding implements ViewBinding {
    /**
     * Same object as the view passed to bind; exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final PhilipsTextView tvCancel;

    @NonNull
    public final PhilipsTextView tvSure;

    @NonNull
    public final PhilipsTextView tvTitle;

    /**
     * Private, so every instance has passed the null checks in bind.
     */
    private InputDialogBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etContent,
            @NonNull PhilipsTextView tvCancel,
            @NonNull PhilipsTextView tvSure,
            @NonNull PhilipsTextView tvTitle) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.tvCancel = tvCancel;
        this.tvSure = tvSure;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InputDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false; when attachToParent is true the root is added explicitly,
     * which requires a non-null parent.
     */
    @NonNull
    public static InputDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.input_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks et_content, tv_cancel, tv_sure and tv_title in that order. id always holds the
     * current lookup's id, so the first absent one is the one named in the exception.
     */
    @NonNull
    public static InputDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            PhilipsTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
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

            // The cast requires the layout's root to be a LinearLayout, otherwise
            // ClassCastException.
            return new InputDialogBinding((LinearLayout) rootView, etContent, tvCancel, tvSure,
                    tvTitle);
        }
        // Resolves the numeric id to its resource name for a readable error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
