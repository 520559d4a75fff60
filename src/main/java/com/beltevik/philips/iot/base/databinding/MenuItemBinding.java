/*
 * Binds the menu item layout, a RelativeLayout row whose children are two images, a Switch, six
 * text views and a plain View; the row itself is also exposed as rlContainer. Rows come from the
 * inflate overloads, or from passing an existing view to bind, which resolves the children by id.
 * bind creates the binding only when each child is found. rootView and rlContainer always refer to
 * the same object, so either one can be used to style or listen on the whole row.
 */
package com.beltevik.philips.iot.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.base.R;

/**
 * 菜单项视图绑定类
 * <p>
 * View binding for R.layout.menu_item; the root layout also serves as rlContainer.
 * </p>
 */
public final class MenuItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same instance is stored again in rlContainer.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivIcon;

    /**
     * A Switch found under R.id.iv_right_icon; the view with that id must be a Switch or bind
     * throws ClassCastException.
     */
    @NonNull
    public final Switch ivRightIcon;

    /**
     * The root itself, not a separate child: bind assigns it by casting rootView, with no id
     * lookup.
     */
    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final PhilipsTextView tvArrow;

    @NonNull
    public final PhilipsTextView tvContent;

    @NonNull
    public final PhilipsTextView tvLeftContent;

    @NonNull
    public final PhilipsTextView tvOvalContent;

    @NonNull
    public final PhilipsTextView tvRight;

    @NonNull
    public final PhilipsTextView tvTitle;

    /**
     * Declared as plain View, so a widget of any type at R.id.v_point is accepted.
     */
    @NonNull
    public final View vPoint;

    /**
     * Private, so instances exist only after bind has found every child; rootView and rlContainer
     * are passed the same object.
     */
    private MenuItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivArrow,
            @NonNull ImageView ivIcon,
            @NonNull Switch ivRightIcon,
            @NonNull RelativeLayout rlContainer,
            @NonNull PhilipsTextView tvArrow,
            @NonNull PhilipsTextView tvContent,
            @NonNull PhilipsTextView tvLeftContent,
            @NonNull PhilipsTextView tvOvalContent,
            @NonNull PhilipsTextView tvRight,
            @NonNull PhilipsTextView tvTitle,
            @NonNull View vPoint) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivIcon = ivIcon;
        this.ivRightIcon = ivRightIcon;
        this.rlContainer = rlContainer;
        this.tvArrow = tvArrow;
        this.tvContent = tvContent;
        this.tvLeftContent = tvLeftContent;
        this.tvOvalContent = tvOvalContent;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
        this.vPoint = vPoint;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached with no parent layout params; the caller adds getRoot() to a hierarchy.
     */
    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Supplying parent lets the inflater derive the root's layout params from it; attachToParent
     * true with a null parent fails at addView.
     */
    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is set before each lookup, so a null result breaks out of the labelled block with id
     * naming the missing view. The ten lookups run in the order below, so with iv_icon and
     * tv_title both absent only iv_icon is reported.
     */
    @NonNull
    public static MenuItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_right_icon;
            Switch ivRightIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRightIcon == null) {
                break missingId;
            }

            // No lookup or null check here, since the root cannot be missing. Because this cast
            // runs after the first three lookups, a missing iv_arrow is reported before a wrong
            // root type raises ClassCastException.
            RelativeLayout rlContainer = (RelativeLayout) rootView;

            id = R.id.tv_arrow;
            PhilipsTextView tvArrow = ViewBindings.findChildViewById(rootView, id);
            if (tvArrow == null) {
                break missingId;
            }

            id = R.id.tv_content;
            PhilipsTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_left_content;
            PhilipsTextView tvLeftContent = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftContent == null) {
                break missingId;
            }

            id = R.id.tv_oval_content;
            PhilipsTextView tvOvalContent = ViewBindings.findChildViewById(rootView, id);
            if (tvOvalContent == null) {
                break missingId;
            }

            id = R.id.tv_right;
            PhilipsTextView tvRight = ViewBindings.findChildViewById(rootView, id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_title;
            PhilipsTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_point;
            View vPoint = ViewBindings.findChildViewById(rootView, id);
            if (vPoint == null) {
                break missingId;
            }

            // Casts rootView again; the result is the same object as rlContainer.
            return new MenuItemBinding((RelativeLayout) rootView, ivArrow, ivIcon, ivRightIcon,
                    rlContainer, tvArrow, tvContent, tvLeftContent, tvOvalContent, tvRight, tvTitle,
                    vPoint);
        }
        // Converts the failing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
