/*
 * Wraps the layout media_album_empty_video_item, which declares no required children, so bind does
 * no lookups: it rejects null and casts the root to RelativeLayout.
 */
package com.beltevik.philips.iot.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beltevik.philips.iot.media.R;

public final class MediaAlbumEmptyVideoItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private MediaAlbumEmptyVideoItemBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaAlbumEmptyVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaAlbumEmptyVideoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false here so that bind gets the layout root; asking to attach with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.media_album_empty_video_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MediaAlbumEmptyVideoItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of another class fails this cast with ClassCastException;
        // MediaAlbumActivityBinding hits it when its ll_empty_video child is not a RelativeLayout.
        return new MediaAlbumEmptyVideoItemBinding((RelativeLayout) rootView);
    }
}
