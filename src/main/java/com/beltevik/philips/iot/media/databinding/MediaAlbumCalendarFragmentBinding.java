/*
 * Binds the calendar fragment layout, whose only required child is the view with id
 * month_calender. inflate inflates media_album_calendar_fragment and forwards its root to bind.
 * bind looks that child up, passes it to MonthCalendarBinding.bind and stores the resulting nested
 * binding next to the root. If the child is absent, bind throws with the id's resource name.
 */
package com.beltevik.philips.iot.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltevik.philips.iot.base.databinding.MonthCalendarBinding;
import com.beltevik.philips.iot.media.R;

public final class MediaAlbumCalendarFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MonthCalendarBinding monthCalender;

    private MediaAlbumCalendarFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull MonthCalendarBinding monthCalender) {
        this.rootView = rootView;
        this.monthCalender = monthCalender;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MediaAlbumCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MediaAlbumCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false so that the fragment layout's root, not the parent,
        // comes back; attaching with a null parent would throw NullPointerException at addView.
        View root = inflater.inflate(R.layout.media_album_calendar_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MediaAlbumCalendarFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.month_calender;
            View monthCalender = ViewBindings.findChildViewById(rootView, id);
            if (monthCalender == null) {
                break missingId;
            }
            // The nested binding is created only after the null check, so
            // MonthCalendarBinding.bind never receives null from here.
            MonthCalendarBinding binding_monthCalender = MonthCalendarBinding.bind(monthCalender);

            return new MediaAlbumCalendarFragmentBinding((LinearLayout) rootView,
                    binding_monthCalender);
        }
        // Reached only through the break above, so id is always month_calender at this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
