/*
 * Binds one row of the device list. inflate inflates media_album_device_list_item, and bind finds
 * the three required children (an ImageView, a CheckBox and a text view) under the row's root.
 * Lookups run in a fixed order and stop at the first missing id, whose resource name goes into the
 * thrown NullPointerException. Only when all three exist is an immutable holder built.
 */
package com.beltevik.philips.iot.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.media.R;

public final class MediaAlbumDeviceListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    /**
     * Typed as CheckBox, so the view under iv_select_state must be one or the assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final CheckBox ivSelectState;

    @NonNull
    public final PhilipsTextView tvDevice;

    private MediaAlbumDeviceListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivIcon, @NonNull CheckBox ivSelectState,
            @NonNull PhilipsTextView tvDevice) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivSelectState = ivSelectState;
        this.tvDevice = tvDevice;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaAlbumDeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaAlbumDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is not attached during inflation, so bind receives the row itself; a caller
        // that passes attachToParent true must also pass a non-null parent.
        View root = inflater.inflate(R.layout.media_album_device_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MediaAlbumDeviceListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_select_state;
            CheckBox ivSelectState = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectState == null) {
                break missingId;
            }

            id = R.id.tv_device;
            PhilipsTextView tvDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvDevice == null) {
                break missingId;
            }

            // Because the root is cast to RelativeLayout, the row layout's top element must be
            // one.
            return new MediaAlbumDeviceListItemBinding((RelativeLayout) rootView, ivIcon,
                    ivSelectState, tvDevice);
        }
        // id holds whichever of the three lookups failed first, for example iv_select_state when
        // iv_icon was found but the CheckBox was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
