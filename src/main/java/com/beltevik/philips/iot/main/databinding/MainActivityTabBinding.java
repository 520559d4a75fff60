/*
 * Turns the main tab screen's layout into an object whose public fields hold its child views. Both
 * inflate overloads build the view tree from the layout resource and hand its root to bind. bind
 * looks up twelve required children by id in a fixed order and either builds the holder or throws,
 * naming the first child it could not find. A caller that already has an inflated root can call
 * bind directly.
 */
package com.beltevik.philips.iot.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.DragFloatView;
import com.beltevik.philips.iot.main.R;

/**
 * Every field is set once in the private constructor, so an instance only exists when all twelve
 * views were found.
 */
public final class MainActivityTabBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it as a RelativeLayout rather than a
     * plain View.
     */
    private final RelativeLayout rootView;
    public final DragFloatView customerService;
    public final FrameLayout flBottom;
    public final FrameLayout flFragmentContainer;
    public final View lineMain;
    public final View lineMine;
    public final View lineNews;
    public final View linePlayback;
    public final AppCompatRadioButton rbMain;
    public final AppCompatRadioButton rbMine;
    public final AppCompatRadioButton rbNews;
    public final AppCompatRadioButton rbPlayback;
    public final RadioGroup rgBar;

    private MainActivityTabBinding(RelativeLayout rootView, DragFloatView customerService, FrameLayout flBottom, FrameLayout flFragmentContainer, View lineMain, View lineMine, View lineNews, View linePlayback, AppCompatRadioButton rbMain, AppCompatRadioButton rbMine, AppCompatRadioButton rbNews, AppCompatRadioButton rbPlayback, RadioGroup rgBar) {
        this.rootView = rootView;
        this.customerService = customerService;
        this.flBottom = flBottom;
        this.flFragmentContainer = flFragmentContainer;
        this.lineMain = lineMain;
        this.lineMine = lineMine;
        this.lineNews = lineNews;
        this.linePlayback = linePlayback;
        this.rbMain = rbMain;
        this.rbMine = rbMine;
        this.rbNews = rbNews;
        this.rbPlayback = rbPlayback;
        this.rgBar = rgBar;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attach request, so the root gets no layout params from a parent.
     */
    public static MainActivityTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, or the addView call throws a
     * NullPointerException.
     */
    public static MainActivityTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is always false here, even if attachToParent is true; the parent is still
        // passed so the inflater can build the root's layout params from it.
        View root = inflater.inflate(R.layout.main_activity_tab, parent, false);
        if (attachToParent) {
            // Adding the root by hand, not through the inflater, keeps the returned value as the
            // layout root, which bind needs.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each child is searched only under rootView; a view of the wrong class throws
     * ClassCastException at its cast, not the missing-view error.
     */
    public static MainActivityTabBinding bind(View rootView) {
        // id holds the view id that was looked up last, reported if it is missing
        int id;
        // Breaking out of this labeled block skips the constructor and falls through to the throw,
        // so only the first absent view is reported; for example, if fl_bottom is missing, the
        // views after it are never looked up.
        missingId: {
            id = R.id.customer_service;
            // Casting a null result does not throw, so the null check after each lookup is what
            // catches a missing view.
            DragFloatView customerService = (DragFloatView) ViewBindings.findChildViewById(rootView, id);
            if (customerService == null) {
                break missingId;
            }
            id = R.id.fl_bottom;
            FrameLayout flBottom = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flBottom == null) {
                break missingId;
            }
            id = R.id.fl_fragment_container;
            FrameLayout flFragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flFragmentContainer == null) {
                break missingId;
            }
            id = R.id.line_main;
            View lineMain = ViewBindings.findChildViewById(rootView, id);
            if (lineMain == null) {
                break missingId;
            }
            id = R.id.line_mine;
            View lineMine = ViewBindings.findChildViewById(rootView, id);
            if (lineMine == null) {
                break missingId;
            }
            id = R.id.line_news;
            View lineNews = ViewBindings.findChildViewById(rootView, id);
            if (lineNews == null) {
                break missingId;
            }
            id = R.id.line_playback;
            View linePlayback = ViewBindings.findChildViewById(rootView, id);
            if (linePlayback == null) {
                break missingId;
            }
            id = R.id.rb_main;
            AppCompatRadioButton rbMain = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbMain == null) {
                break missingId;
            }
            id = R.id.rb_mine;
            AppCompatRadioButton rbMine = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbMine == null) {
                break missingId;
            }
            id = R.id.rb_news;
            AppCompatRadioButton rbNews = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbNews == null) {
                break missingId;
            }
            id = R.id.rb_playback;
            AppCompatRadioButton rbPlayback = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (rbPlayback == null) {
                break missingId;
            }
            id = R.id.rg_bar;
            RadioGroup rgBar = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (rgBar == null) {
                break missingId;
            }
            // rootView must itself be a RelativeLayout, or this cast throws after all lookups have
            // succeeded.
            return new MainActivityTabBinding((RelativeLayout) rootView, customerService, flBottom, flFragmentContainer, lineMain, lineMine, lineNews, linePlayback, rbMain, rbMine, rbNews, rbPlayback, rgBar);
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
