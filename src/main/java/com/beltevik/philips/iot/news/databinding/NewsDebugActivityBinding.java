/*
 * Binds the debug activity layout, a LinearLayout root with one required FrameLayout child, either
 * by inflating the layout or by wrapping a view that already exists.
 */
package com.beltevik.philips.iot.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltevik.philips.iot.news.R;

public final class NewsDebugActivityBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout flFragmentContainer;

    private NewsDebugActivityBinding(LinearLayout rootView, FrameLayout flFragmentContainer) {
        this.rootView = rootView;
        this.flFragmentContainer = flFragmentContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static NewsDebugActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so root is the layout itself, then adds it only on request; parent must be
     * non-null when attachToParent is true.
     */
    public static NewsDebugActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.news_debug_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NewsDebugActivityBinding bind(View rootView) {
        // A missing container throws NullPointerException naming its resource, so a binding with a
        // null field is never returned; a root that is not a LinearLayout fails the cast below.
        FrameLayout flFragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.fl_fragment_container);
        if (flFragmentContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.fl_fragment_container)));
        }
        return new NewsDebugActivityBinding((LinearLayout) rootView, flFragmentContainer);
    }
}
