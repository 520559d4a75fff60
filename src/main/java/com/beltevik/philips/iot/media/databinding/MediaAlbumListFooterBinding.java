/*
 * Wraps the list footer layout media_album_list_footer, which has no required children, so the
 * binding only holds its LinearLayout root.
 */
package com.beltevik.philips.iot.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beltevik.philips.iot.media.R;

public final class MediaAlbumListFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private MediaAlbumListFooterBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaAlbumListFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaAlbumListFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the footer root rather than the parent; a null
        // parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.media_album_list_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MediaAlbumListFooterBinding bind(@NonNull View rootView) {
        // Rejects null explicitly with the message rootView, since the NonNull annotation is not
        // checked at run time; a root that is not a LinearLayout fails the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new MediaAlbumListFooterBinding((LinearLayout) rootView);
    }
}
