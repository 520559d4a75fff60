/*
 * Wraps the loading layout, whose only bound view is its FrameLayout root. No child views are
 * looked up, so bind cannot fail on a missing id.
 */
package com.beltevik.philips.iot.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beltevik.philips.iot.base.R;

/**
 * 加载中视图绑定类
 * <p>
 * 用于绑定 R.layout.loading 布局文件
 * </p>
 *
 * <p>
 * View binding class for loading indicator layout File R.layout.loading
 * </p>
 */
public final class LoadingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private LoadingBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; the root is added to parent explicitly, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only checks rootView for null, throwing NullPointerException with the message "rootView". It
     * then casts, so a root that is not a FrameLayout gives ClassCastException.
     */
    @NonNull
    public static LoadingBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LoadingBinding((FrameLayout) rootView);
    }
}
