/*
 * Binds the add-failure fragment layout to a holder exposing a retry button and three
 * PhilipsTextView labels. bind resolves the four views in a fixed order, button first and help
 * label last, and builds the holder only when all of them are present. The first missing view ends
 * the chain, and its resource name goes into the thrown NullPointerException. Both inflate
 * overloads create the root detached and pass it to bind.
 */
package com.beltevik.philips.iot.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.beltevik.philips.iot.add.R;

public final class AddAddDeviceFailFragmentBinding implements ViewBinding {
    @NonNull
    public final AppCompatButton btnReAddDevice;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final PhilipsTextView tvEnlarge;
    @NonNull
    public final PhilipsTextView tvErrorHintText;
    @NonNull
    public final PhilipsTextView tvHelp;

    private AddAddDeviceFailFragmentBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnReAddDevice, @NonNull PhilipsTextView tvEnlarge, @NonNull PhilipsTextView tvErrorHintText, @NonNull PhilipsTextView tvHelp) {
        this.rootView = rootView;
        this.btnReAddDevice = btnReAddDevice;
        this.tvEnlarge = tvEnlarge;
        this.tvErrorHintText = tvErrorHintText;
        this.tvHelp = tvHelp;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AddAddDeviceFailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddAddDeviceFailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so root is the fragment layout's own LinearLayout whether or not
        // attachToParent is set.
        View root = inflater.inflate(R.layout.add_add_device_fail_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddAddDeviceFailFragmentBinding bind(@NonNull View rootView) {
        // i is updated before each lookup, so a null result leaves that id in i for the throw at
        // the end. For example, if the button and tv_enlarge are found but tv_error_hint_text is
        // not, i equals R.id.tv_error_hint_text and the message names that resource.
        int i = R.id.btn_re_add_device;
        AppCompatButton btnReAddDevice = (AppCompatButton) ViewBindings.findChildViewById(rootView, i);
        if (btnReAddDevice != null) {
            i = R.id.tv_enlarge;
            PhilipsTextView tvEnlarge = (PhilipsTextView) ViewBindings.findChildViewById(rootView, i);
            if (tvEnlarge != null) {
                i = R.id.tv_error_hint_text;
                PhilipsTextView tvErrorHintText = (PhilipsTextView) ViewBindings.findChildViewById(rootView, i);
                if (tvErrorHintText != null) {
                    i = R.id.tv_help;
                    PhilipsTextView tvHelp = (PhilipsTextView) ViewBindings.findChildViewById(rootView, i);
                    if (tvHelp != null) {
                        // Reached only when all four lookups succeeded; the cast still requires a
                        // LinearLayout root.
                        return new AddAddDeviceFailFragmentBinding((LinearLayout) rootView, btnReAddDevice, tvEnlarge, tvErrorHintText, tvHelp);
                    }
                }
            }
        }
        // Shared exit for every failed lookup in the nested checks above.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
