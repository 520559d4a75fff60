/*
 * Wraps the web_activity layout: inflate builds its view tree and hands the root to bind, which
 * finds the title include and the web_container frame by id. bind wraps the title in its own
 * TitleLayoutBinding and keeps all three as final fields, or throws naming the missing id.
 */
package com.beltevik.philips.iot.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltevik.philips.iot.base.databinding.TitleLayoutBinding;
import com.beltevik.philips.iot.web.R;

public final class WebActivityBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TitleLayoutBinding title;

    public final FrameLayout webContainer;

    private WebActivityBinding(LinearLayout rootView, TitleLayoutBinding title,
            FrameLayout webContainer) {
        this.rootView = rootView;
        this.title = title;
        this.webContainer = webContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static WebActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebActivityBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; attachment happens only through the addView
        // below, so attachToParent true with a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.web_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WebActivityBinding bind(View rootView) {
        int id;
        // id always holds the last id looked up, so when either lookup returns null the break
        // reaches an error naming the missing view, title being checked first.
        missingId: {
            id = R.id.title;
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                TitleLayoutBinding binding$title = TitleLayoutBinding.bind(title);
                id = R.id.web_container;
                FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
                if (webContainer != null) {
                    // The root is cast to LinearLayout, so binding a root of another type throws
                    // ClassCastException.
                    return new WebActivityBinding((LinearLayout) rootView, binding$title, webContainer);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
