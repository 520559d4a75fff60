/*
 * Wraps the layout media_album_empty_pic_item, which has no required children, so bind only checks
 * for null and casts the root to RelativeLayout.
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

public final class MediaAlbumEmptyPicItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private MediaAlbumEmptyPicItemBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaAlbumEmptyPicItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaAlbumEmptyPicItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the layout's own root is returned; attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.media_album_empty_pic_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MediaAlbumEmptyPicItemBinding bind(@NonNull View rootView) {
        // The check is explicit because the parameter annotation is not enforced at run time;
        // MediaAlbumActivityBinding calls this with a child it has already null-checked.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new MediaAlbumEmptyPicItemBinding((RelativeLayout) rootView);
    }
}
