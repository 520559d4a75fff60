/*
 * Binds the row layout for a day's list entries: a RelativeLayout root with fourteen required
 * child views, including images, an animation view, a checkbox, text views and plain spacer views.
 * inflate builds the row detached, optionally adds it to a parent, and then passes it to bind.
 * bind looks up each child by id in a fixed order and fails on the first one it cannot find. The
 * resulting object never changes, and callers fill in the row through its public final fields
 * instead of looking views up themselves.
 */
package com.beltevik.philips.iot.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixroto.base.view.CroppedImageView;
import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.news.R;

public final class NewsDayListItemBinding implements ViewBinding {
    /**
     * Root of the inflated row; it stays private, so getRoot is the only way to reach it.
     */
    private final RelativeLayout rootView;
    public final LinearLayout flPic;
    public final ImageView ivIcon;
    /**
     * Typed as a plain View, as is vPicMargin, so any view class placed under this id satisfies
     * the binding.
     */
    public final View ivLine;
    public final CroppedImageView ivPic;
    public final LottieAnimationView ivPicPlaying;
    public final CroppedImageView ivPicPre;
    public final ImageView ivPicPrePlay;
    public final CheckBox ivSelectState;
    public final LinearLayout llAction;
    public final LinearLayout llIcon;
    public final PhilipsTextView tvAction;
    public final PhilipsTextView tvHour;
    public final PhilipsTextView tvTitle;
    public final View vPicMargin;

    /**
     * Reached only from bind, which has already checked that every argument is non-null.
     */
    private NewsDayListItemBinding(RelativeLayout rootView, LinearLayout flPic, ImageView ivIcon, View ivLine, CroppedImageView ivPic, LottieAnimationView ivPicPlaying, CroppedImageView ivPicPre, ImageView ivPicPrePlay, CheckBox ivSelectState, LinearLayout llAction, LinearLayout llIcon, PhilipsTextView tvAction, PhilipsTextView tvHour, PhilipsTextView tvTitle, View vPicMargin) {
        this.rootView = rootView;
        this.flPic = flPic;
        this.ivIcon = ivIcon;
        this.ivLine = ivLine;
        this.ivPic = ivPic;
        this.ivPicPlaying = ivPicPlaying;
        this.ivPicPre = ivPicPre;
        this.ivPicPrePlay = ivPicPrePlay;
        this.ivSelectState = ivSelectState;
        this.llAction = llAction;
        this.llIcon = llIcon;
        this.tvAction = tvAction;
        this.tvHour = tvHour;
        this.tvTitle = tvTitle;
        this.vPicMargin = vPicMargin;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent and no attaching, the inflater has no parent to take layout params from for
     * the row's root.
     */
    public static NewsDayListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false keeps root pointing at the row itself rather than at the
     * parent, so bind always sees the row; when attachToParent is true, parent must be non-null or
     * addView throws.
     */
    public static NewsDayListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.news_day_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static NewsDayListItemBinding bind(View rootView) {
        // id is updated before every lookup, so once a lookup fails it still holds the id of the
        // missing view for the exception at the end.
        int id = R.id.fl_pic;
        // findChildViewById searches the descendants of rootView; null means the layout has no
        // view with this id, and a view of another class fails the cast with ClassCastException.
        LinearLayout flPic = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.fl_pic);
        if (flPic != null) {
            id = R.id.iv_icon;
            ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_icon);
            if (ivIcon != null) {
                id = R.id.iv_line;
                View ivLine = ViewBindings.findChildViewById(rootView, R.id.iv_line);
                if (ivLine != null) {
                    id = R.id.iv_pic;
                    CroppedImageView ivPic = (CroppedImageView) ViewBindings.findChildViewById(rootView, R.id.iv_pic);
                    if (ivPic != null) {
                        id = R.id.iv_pic_playing;
                        LottieAnimationView ivPicPlaying = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.iv_pic_playing);
                        if (ivPicPlaying != null) {
                            id = R.id.iv_pic_pre;
                            CroppedImageView ivPicPre = (CroppedImageView) ViewBindings.findChildViewById(rootView, R.id.iv_pic_pre);
                            if (ivPicPre != null) {
                                id = R.id.iv_pic_pre_play;
                                ImageView ivPicPrePlay = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_pic_pre_play);
                                if (ivPicPrePlay != null) {
                                    id = R.id.iv_select_state;
                                    CheckBox ivSelectState = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.iv_select_state);
                                    if (ivSelectState != null) {
                                        id = R.id.ll_action;
                                        LinearLayout llAction = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_action);
                                        if (llAction != null) {
                                            id = R.id.ll_icon;
                                            LinearLayout llIcon = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_icon);
                                            if (llIcon != null) {
                                                id = R.id.tv_action;
                                                PhilipsTextView tvAction = (PhilipsTextView) ViewBindings.findChildViewById(rootView, R.id.tv_action);
                                                if (tvAction != null) {
                                                    id = R.id.tv_hour;
                                                    PhilipsTextView tvHour = (PhilipsTextView) ViewBindings.findChildViewById(rootView, R.id.tv_hour);
                                                    if (tvHour != null) {
                                                        id = R.id.tv_title;
                                                        PhilipsTextView tvTitle = (PhilipsTextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                                        if (tvTitle != null) {
                                                            id = R.id.v_pic_margin;
                                                            View vPicMargin = ViewBindings.findChildViewById(rootView, R.id.v_pic_margin);
                                                            if (vPicMargin != null) {
                                                                // Reached only when all fourteen lookups succeed;
                                                                // rootView must be a RelativeLayout, otherwise the
                                                                // cast throws.
                                                                return new NewsDayListItemBinding((RelativeLayout) rootView, flPic, ivIcon, ivLine, ivPic, ivPicPlaying, ivPicPre, ivPicPrePlay, ivSelectState, llAction, llIcon, tvAction, tvHour, tvTitle, vPicMargin);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if fl_pic, iv_icon and iv_line are found but iv_pic is not, id was last set to
        // R.id.iv_pic, so the message ends with that resource's full name. Lookups after the first
        // missing view are never attempted.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
