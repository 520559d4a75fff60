/*
 * Binds the album screen layout to typed fields. Either inflate inflates media_album_activity and
 * passes its root to bind, or a caller passes an existing root straight to bind. bind looks up
 * each required child by resource id in a fixed order. It stops at the first one that is absent
 * and throws an exception carrying that id's resource name; otherwise it builds one immutable
 * holder from all the found views. The two children under ll_empty_pic and ll_empty_video are not
 * stored as plain views but wrapped in their own binding objects, so those children must also pass
 * the casts in those classes.
 */
package com.beltevik.philips.iot.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.ixroto.media.view.AlbumSingleButton;
import com.beltevik.philips.iot.media.R;

/**
 * Instances exist only through bind, so every public field is non-null once an object is handed
 * out; the fields are final and the holder keeps no other state.
 */
public final class MediaAlbumActivityBinding implements ViewBinding {
    /**
     * Held apart from the child fields and exposed only through getRoot; bind casts the root to
     * LinearLayout, so the layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnListCancel;

    @NonNull
    public final AppCompatButton btnListOk;

    @NonNull
    public final CheckBox cbAlbumSelectAll;

    @NonNull
    public final LinearLayout ellDevice;

    @NonNull
    public final ImageView ivToggleDevice;

    @NonNull
    public final ImageView ivToggleTime;

    @NonNull
    public final View linePic;

    @NonNull
    public final View lineVideo;

    @NonNull
    public final RecyclerView listDevice;

    @NonNull
    public final RelativeLayout llDel;

    /**
     * Holds a binding built from the child under ll_empty_pic instead of the raw view.
     */
    @NonNull
    public final MediaAlbumEmptyPicItemBinding llEmptyPic;

    @NonNull
    public final MediaAlbumEmptyVideoItemBinding llEmptyVideo;

    @NonNull
    public final AlbumSingleButton llLeft;

    @NonNull
    public final AlbumSingleButton llRight;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final RelativeLayout rlToggleDevice;

    @NonNull
    public final RelativeLayout rlToggleTime;

    @NonNull
    public final View tarLine;

    @NonNull
    public final PhilipsTextView tvAlbumSelectAll;

    @NonNull
    public final PhilipsTextView tvAlbumSelectCount;

    @NonNull
    public final PhilipsTextView tvToggleDevice;

    @NonNull
    public final PhilipsTextView tvToggleTime;

    @NonNull
    public final View vCenter;

    @NonNull
    public final View vCloseDevice;

    /**
     * Private, so a holder can only be built after bind has checked every lookup; it stores the
     * arguments as given and does no checks of its own.
     */
    private MediaAlbumActivityBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnListCancel,
            @NonNull AppCompatButton btnListOk, @NonNull CheckBox cbAlbumSelectAll,
            @NonNull LinearLayout ellDevice, @NonNull ImageView ivToggleDevice,
            @NonNull ImageView ivToggleTime, @NonNull View linePic, @NonNull View lineVideo,
            @NonNull RecyclerView listDevice, @NonNull RelativeLayout llDel,
            @NonNull MediaAlbumEmptyPicItemBinding llEmptyPic,
            @NonNull MediaAlbumEmptyVideoItemBinding llEmptyVideo, @NonNull AlbumSingleButton llLeft,
            @NonNull AlbumSingleButton llRight, @NonNull RecyclerView recycler,
            @NonNull RelativeLayout rlToggleDevice, @NonNull RelativeLayout rlToggleTime,
            @NonNull View tarLine, @NonNull PhilipsTextView tvAlbumSelectAll,
            @NonNull PhilipsTextView tvAlbumSelectCount, @NonNull PhilipsTextView tvToggleDevice,
            @NonNull PhilipsTextView tvToggleTime, @NonNull View vCenter,
            @NonNull View vCloseDevice) {
        this.rootView = rootView;
        this.btnListCancel = btnListCancel;
        this.btnListOk = btnListOk;
        this.cbAlbumSelectAll = cbAlbumSelectAll;
        this.ellDevice = ellDevice;
        this.ivToggleDevice = ivToggleDevice;
        this.ivToggleTime = ivToggleTime;
        this.linePic = linePic;
        this.lineVideo = lineVideo;
        this.listDevice = listDevice;
        this.llDel = llDel;
        this.llEmptyPic = llEmptyPic;
        this.llEmptyVideo = llEmptyVideo;
        this.llLeft = llLeft;
        this.llRight = llRight;
        this.recycler = recycler;
        this.rlToggleDevice = rlToggleDevice;
        this.rlToggleTime = rlToggleTime;
        this.tarLine = tarLine;
        this.tvAlbumSelectAll = tvAlbumSelectAll;
        this.tvAlbumSelectCount = tvAlbumSelectCount;
        this.tvToggleDevice = tvToggleDevice;
        this.tvToggleTime = tvToggleTime;
        this.vCenter = vCenter;
        this.vCloseDevice = vCloseDevice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent: the root is inflated without parent layout parameters and
     * left detached.
     */
    @NonNull
    public static MediaAlbumActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent true with a null parent reaches parent.addView and throws
     * NullPointerException, so a parent is required whenever attaching is asked for.
     */
    @NonNull
    public static MediaAlbumActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false so that inflate returns the layout's own root instead
        // of the parent; when a parent is given, LayoutInflater still uses it to build the root's
        // layout parameters.
        View root = inflater.inflate(R.layout.media_album_activity, parent, false);
        // Attaching is done by hand after inflation, so the view added is exactly the root that
        // bind receives below.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a root inflated elsewhere; every listed id must be found among the root's
     * descendants, or a NullPointerException naming the first missing one is thrown.
     */
    @NonNull
    public static MediaAlbumActivityBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; it is declared outside the labeled block so that
        // the error path after the block can still read which id failed.
        int id;
        // A break out of this labeled block skips the constructor call and lands on the error
        // path, so no nested null checks are needed.
        missingId: {
            id = R.id.btn_list_cancel;
            // findChildViewById searches the root's descendants and returns null when no view
            // carries the id; the result is cast to the declared type at assignment, so a view of
            // another class fails with ClassCastException rather than null.
            AppCompatButton btnListCancel = ViewBindings.findChildViewById(rootView, id);
            // Each check breaks out as soon as one view is missing, so later ids are never looked
            // up and id still names the one that failed.
            if (btnListCancel == null) {
                break missingId;
            }

            id = R.id.btn_list_ok;
            AppCompatButton btnListOk = ViewBindings.findChildViewById(rootView, id);
            if (btnListOk == null) {
                break missingId;
            }

            id = R.id.cb_album_select_all;
            CheckBox cbAlbumSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (cbAlbumSelectAll == null) {
                break missingId;
            }

            id = R.id.ell_device;
            LinearLayout ellDevice = ViewBindings.findChildViewById(rootView, id);
            if (ellDevice == null) {
                break missingId;
            }

            id = R.id.iv_toggle_device;
            ImageView ivToggleDevice = ViewBindings.findChildViewById(rootView, id);
            if (ivToggleDevice == null) {
                break missingId;
            }

            id = R.id.iv_toggle_time;
            ImageView ivToggleTime = ViewBindings.findChildViewById(rootView, id);
            if (ivToggleTime == null) {
                break missingId;
            }

            id = R.id.line_pic;
            View linePic = ViewBindings.findChildViewById(rootView, id);
            if (linePic == null) {
                break missingId;
            }

            id = R.id.line_video;
            View lineVideo = ViewBindings.findChildViewById(rootView, id);
            if (lineVideo == null) {
                break missingId;
            }

            id = R.id.list_device;
            RecyclerView listDevice = ViewBindings.findChildViewById(rootView, id);
            if (listDevice == null) {
                break missingId;
            }

            id = R.id.ll_del;
            RelativeLayout llDel = ViewBindings.findChildViewById(rootView, id);
            if (llDel == null) {
                break missingId;
            }

            id = R.id.ll_empty_pic;
            View llEmptyPic = ViewBindings.findChildViewById(rootView, id);
            if (llEmptyPic == null) {
                break missingId;
            }
            // The child is wrapped right after its null check; that binding's bind casts it to
            // RelativeLayout, so a different type throws ClassCastException here, before the
            // remaining lookups run.
            MediaAlbumEmptyPicItemBinding binding_llEmptyPic = MediaAlbumEmptyPicItemBinding.bind(llEmptyPic);

            id = R.id.ll_empty_video;
            View llEmptyVideo = ViewBindings.findChildViewById(rootView, id);
            if (llEmptyVideo == null) {
                break missingId;
            }
            // Wrapped the same way as the ll_empty_pic child, so the child under ll_empty_video
            // must also be a RelativeLayout.
            MediaAlbumEmptyVideoItemBinding binding_llEmptyVideo = MediaAlbumEmptyVideoItemBinding.bind(llEmptyVideo);

            id = R.id.ll_left;
            AlbumSingleButton llLeft = ViewBindings.findChildViewById(rootView, id);
            if (llLeft == null) {
                break missingId;
            }

            id = R.id.ll_right;
            AlbumSingleButton llRight = ViewBindings.findChildViewById(rootView, id);
            if (llRight == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.rl_toggle_device;
            RelativeLayout rlToggleDevice = ViewBindings.findChildViewById(rootView, id);
            if (rlToggleDevice == null) {
                break missingId;
            }

            id = R.id.rl_toggle_time;
            RelativeLayout rlToggleTime = ViewBindings.findChildViewById(rootView, id);
            if (rlToggleTime == null) {
                break missingId;
            }

            id = R.id.tar_line;
            View tarLine = ViewBindings.findChildViewById(rootView, id);
            if (tarLine == null) {
                break missingId;
            }

            id = R.id.tv_album_select_all;
            PhilipsTextView tvAlbumSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (tvAlbumSelectAll == null) {
                break missingId;
            }

            id = R.id.tv_album_select_count;
            PhilipsTextView tvAlbumSelectCount = ViewBindings.findChildViewById(rootView, id);
            if (tvAlbumSelectCount == null) {
                break missingId;
            }

            id = R.id.tv_toggle_device;
            PhilipsTextView tvToggleDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvToggleDevice == null) {
                break missingId;
            }

            id = R.id.tv_toggle_time;
            PhilipsTextView tvToggleTime = ViewBindings.findChildViewById(rootView, id);
            if (tvToggleTime == null) {
                break missingId;
            }

            id = R.id.v_center;
            View vCenter = ViewBindings.findChildViewById(rootView, id);
            if (vCenter == null) {
                break missingId;
            }

            id = R.id.v_close_device;
            View vCloseDevice = ViewBindings.findChildViewById(rootView, id);
            if (vCloseDevice == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root cast to LinearLayout is the last
            // point where this method can fail.
            return new MediaAlbumActivityBinding((LinearLayout) rootView, btnListCancel, btnListOk,
                    cbAlbumSelectAll, ellDevice, ivToggleDevice, ivToggleTime, linePic, lineVideo,
                    listDevice, llDel, binding_llEmptyPic, binding_llEmptyVideo, llLeft, llRight,
                    recycler, rlToggleDevice, rlToggleTime, tarLine, tvAlbumSelectAll,
                    tvAlbumSelectCount, tvToggleDevice, tvToggleTime, vCenter, vCloseDevice);
        }
        // Reached only through a break; getResourceName turns the stored id into its
        // package:type/entry form, for example ending in id/ll_del if that lookup failed. It
        // throws Resources.NotFoundException itself if the id is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as an unchecked NullPointerException, so callers get no compile-time prompt to
        // handle a layout that lacks a required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
