/*
 * Binds the views of the add_change_name_fragment layout to typed fields: a complete button, a
 * device name editor, two tag containers and twelve tag texts such as tvBedroom and tvFcnPet, all
 * under a LinearLayout root. Inflation goes through inflate, which always calls bind on the new
 * root; bind can also take a root inflated elsewhere. bind resolves the sixteen child ids one
 * after another and constructs the binding only when all are present. A layout edit that removes
 * or renames any one of these ids makes every bind call throw before any field is usable.
 */
package com.beltevik.philips.iot.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixroto.base.view.PhilipsTextView;
import com.ixroto.base.view.edit.CustomEditView;
import com.beltevik.philips.iot.add.R;

public final class AddChangeNameFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnComplete;

    @NonNull
    public final CustomEditView etDeviceName;

    /**
     * Declared as RelativeLayout. bind assigns the found view to a RelativeLayout local, so a
     * different view type under rl_tag_fcn_layout throws ClassCastException there.
     */
    @NonNull
    public final RelativeLayout rlTagFcnLayout;

    /**
     * Declared as LinearLayout, unlike rlTagFcnLayout; the same cast rule applies in bind.
     */
    @NonNull
    public final LinearLayout rlTagNameLayout;

    @NonNull
    public final PhilipsTextView tvBackyard;

    @NonNull
    public final PhilipsTextView tvBedroom;

    @NonNull
    public final PhilipsTextView tvFcnChild;

    @NonNull
    public final PhilipsTextView tvFcnOld;

    @NonNull
    public final PhilipsTextView tvFcnOrchard;

    @NonNull
    public final PhilipsTextView tvFcnOther;

    @NonNull
    public final PhilipsTextView tvFcnOutsideDoor;

    @NonNull
    public final PhilipsTextView tvFcnPet;

    @NonNull
    public final PhilipsTextView tvFcnShop;

    @NonNull
    public final PhilipsTextView tvFontDoor;

    @NonNull
    public final PhilipsTextView tvParlor;

    @NonNull
    public final PhilipsTextView tvSideDoor;

    /**
     * Twelve of the arguments share the type PhilipsTextView, so swapping two of them still
     * compiles. The argument order must match both this parameter list and the call at the end of
     * bind.
     */
    private AddChangeNameFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnComplete, @NonNull CustomEditView etDeviceName,
            @NonNull RelativeLayout rlTagFcnLayout, @NonNull LinearLayout rlTagNameLayout,
            @NonNull PhilipsTextView tvBackyard, @NonNull PhilipsTextView tvBedroom,
            @NonNull PhilipsTextView tvFcnChild, @NonNull PhilipsTextView tvFcnOld,
            @NonNull PhilipsTextView tvFcnOrchard, @NonNull PhilipsTextView tvFcnOther,
            @NonNull PhilipsTextView tvFcnOutsideDoor, @NonNull PhilipsTextView tvFcnPet,
            @NonNull PhilipsTextView tvFcnShop, @NonNull PhilipsTextView tvFontDoor,
            @NonNull PhilipsTextView tvParlor, @NonNull PhilipsTextView tvSideDoor) {
        this.rootView = rootView;
        this.btnComplete = btnComplete;
        this.etDeviceName = etDeviceName;
        this.rlTagFcnLayout = rlTagFcnLayout;
        this.rlTagNameLayout = rlTagNameLayout;
        this.tvBackyard = tvBackyard;
        this.tvBedroom = tvBedroom;
        this.tvFcnChild = tvFcnChild;
        this.tvFcnOld = tvFcnOld;
        this.tvFcnOrchard = tvFcnOrchard;
        this.tvFcnOther = tvFcnOther;
        this.tvFcnOutsideDoor = tvFcnOutsideDoor;
        this.tvFcnPet = tvFcnPet;
        this.tvFcnShop = tvFcnShop;
        this.tvFontDoor = tvFontDoor;
        this.tvParlor = tvParlor;
        this.tvSideDoor = tvSideDoor;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddChangeNameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a root with no parent; the caller attaches getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddChangeNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the layout itself; addView below does that when asked, so
        // bind always sees the layout root. attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.add_change_name_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddChangeNameFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step stores the id before the lookup, which lets the code after the block report
        // the right view. For example, if btn_complete and et_device_name are present but
        // rl_tag_fcn_layout is absent, the third check breaks out with id equal to
        // R.id.rl_tag_fcn_layout, and the thirteen later lookups never run.
        missingId: {
            id = R.id.btn_complete;
            AppCompatButton btnComplete = ViewBindings.findChildViewById(rootView, id);
            if (btnComplete == null) {
                break missingId;
            }

            id = R.id.et_device_name;
            CustomEditView etDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (etDeviceName == null) {
                break missingId;
            }

            id = R.id.rl_tag_fcn_layout;
            RelativeLayout rlTagFcnLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlTagFcnLayout == null) {
                break missingId;
            }

            id = R.id.rl_tag_name_layout;
            LinearLayout rlTagNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlTagNameLayout == null) {
                break missingId;
            }

            // The twelve tag text lookups follow. Each is required, so a layout that drops one tag
            // breaks bind for the whole screen.
            id = R.id.tv_backyard;
            PhilipsTextView tvBackyard = ViewBindings.findChildViewById(rootView, id);
            if (tvBackyard == null) {
                break missingId;
            }

            id = R.id.tv_bedroom;
            PhilipsTextView tvBedroom = ViewBindings.findChildViewById(rootView, id);
            if (tvBedroom == null) {
                break missingId;
            }

            id = R.id.tv_fcn_child;
            PhilipsTextView tvFcnChild = ViewBindings.findChildViewById(rootView, id);
            if (tvFcnChild == null) {
                break missingId;
            }

            id = R.id.tv_fcn_old;
            PhilipsTextView tvFcnOld = ViewBindings.findChildViewById(rootView, id);
            if (tvFcnOld == null) {
                break missingId;
            }

            id = R.id.tv_fcn_orchard;
            PhilipsTextView tvFcnOrchard = ViewBindings.findChildViewById(rootView, id);
            if (tvFcnOrchard == null) {
                break missingId;
            }

            id = R.id.tv_fcn_other;
            PhilipsTextView tvFcnOther = ViewBindings.findChildViewById(rootView, id);
            if (tvFcnOther == null) {
                break missingId;
            }

            id = R.id.tv_fcn_outside_door;
            PhilipsTextView tvFcnOutsideDoor = ViewBindings.findChildViewById(rootView, id);
            if (tvFcnOutsideDoor == null) {
                break missingId;
            }

            id = R.id.tv_fcn_pet;
            PhilipsTextView tvFcnPet = ViewBindings.findChildViewById(rootView, id);
            if (tvFcnPet == null) {
                break missingId;
            }

            id = R.id.tv_fcn_shop;
            PhilipsTextView tvFcnShop = ViewBindings.findChildViewById(rootView, id);
            if (tvFcnShop == null) {
                break missingId;
            }

            id = R.id.tv_font_door;
            PhilipsTextView tvFontDoor = ViewBindings.findChildViewById(rootView, id);
            if (tvFontDoor == null) {
                break missingId;
            }

            id = R.id.tv_parlor;
            PhilipsTextView tvParlor = ViewBindings.findChildViewById(rootView, id);
            if (tvParlor == null) {
                break missingId;
            }

            id = R.id.tv_side_door;
            PhilipsTextView tvSideDoor = ViewBindings.findChildViewById(rootView, id);
            if (tvSideDoor == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned views; rootView must be a
            // LinearLayout or the cast throws ClassCastException.
            return new AddChangeNameFragmentBinding((LinearLayout) rootView, btnComplete,
                    etDeviceName, rlTagFcnLayout, rlTagNameLayout, tvBackyard, tvBedroom,
                    tvFcnChild, tvFcnOld, tvFcnOrchard, tvFcnOther, tvFcnOutsideDoor, tvFcnPet,
                    tvFcnShop, tvFontDoor, tvParlor, tvSideDoor);
        }
        // Turns the numeric id into its package:type/entry resource name so the
        // NullPointerException message says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
