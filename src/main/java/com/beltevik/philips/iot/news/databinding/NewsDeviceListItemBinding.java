/*
 * Binds a device list row: a LinearLayout root with three required children, namely an icon image,
 * a selection checkbox and a title text view. inflate inflates the row detached, adds it to the
 * parent only when asked, and delegates to bind. bind looks up the children in a fixed order and
 * either returns a complete binding or throws on the first one missing.
 */
package com.beltevik.philips.iot.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.news.R;

public final class NewsDeviceListItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivIcon;
    public final CheckBox ivSelectState;
    public final PhilipsTextView tvTitle;

    private NewsDeviceListItemBinding(LinearLayout rootView, ImageView ivIcon, CheckBox ivSelectState, PhilipsTextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivSelectState = ivSelectState;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static NewsDeviceListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NewsDeviceListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.news_device_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NewsDeviceListItemBinding bind(View rootView) {
        // id always holds the lookup in progress. Example: if iv_icon is found but iv_select_state
        // is not, id is R.id.iv_select_state when control falls through to the throw.
        int id = R.id.iv_icon;
        ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_icon);
        if (ivIcon != null) {
            id = R.id.iv_select_state;
            CheckBox ivSelectState = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.iv_select_state);
            if (ivSelectState != null) {
                id = R.id.tv_title;
                PhilipsTextView tvTitle = (PhilipsTextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                if (tvTitle != null) {
                    // Reached only when all three views exist; rootView must be a LinearLayout,
                    // otherwise the cast throws ClassCastException.
                    return new NewsDeviceListItemBinding((LinearLayout) rootView, ivIcon, ivSelectState, tvTitle);
                }
            }
        }
        // Reports only the first missing view by its full resource name; lookups after it are
        // skipped.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
