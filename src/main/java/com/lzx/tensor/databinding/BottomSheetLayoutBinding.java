/*
 * Binds the views of the bottom-sheet layout to typed, final fields so callers need no
 * findViewById calls or casts. Both inflate overloads build the layout without attaching it,
 * optionally add it to a parent, and pass the root to bind. bind casts the root to
 * LinearLayoutCompat, looks up each required child in a fixed order, and constructs the binding
 * only when every lookup succeeds; otherwise it throws a NullPointerException carrying the
 * resource name of the missing ID. The root is exposed through getRoot and is also stored as
 * bottomSheet.
 */
package com.lzx.tensor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.tensor.R;

public final class BottomSheetLayoutBinding implements ViewBinding {
    /**
     * Not looked up by ID: bind passes the root view for both this field and rootView, so the two
     * refer to the same object.
     */
    public final LinearLayoutCompat bottomSheet;
    public final ImageView bottomSheetArrow;
    /**
     * Kept private and returned by getRoot; its type matches the cast done at the start of bind.
     */
    private final LinearLayoutCompat rootView;
    public final Spinner spnDevice;
    public final Spinner spnModel;
    public final Spinner spnTracker;
    public final SwitchCompat swPoseClassification;
    public final TextView tvClassificationValue1;
    public final TextView tvClassificationValue2;
    public final TextView tvClassificationValue3;
    public final TextView tvFps;
    public final TextView tvScore;
    public final RelativeLayout vClassificationOption;
    public final LinearLayout vTrackerOption;

    /**
     * Private, so instances come only from bind, which calls it after every child lookup returned
     * non-null; every child field of a constructed binding is therefore non-null.
     */
    private BottomSheetLayoutBinding(LinearLayoutCompat rootView, LinearLayoutCompat bottomSheet, ImageView bottomSheetArrow, Spinner spnDevice, Spinner spnModel, Spinner spnTracker, SwitchCompat swPoseClassification, TextView tvClassificationValue1, TextView tvClassificationValue2, TextView tvClassificationValue3, TextView tvFps, TextView tvScore, RelativeLayout vClassificationOption, LinearLayout vTrackerOption) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.bottomSheetArrow = bottomSheetArrow;
        this.spnDevice = spnDevice;
        this.spnModel = spnModel;
        this.spnTracker = spnTracker;
        this.swPoseClassification = swPoseClassification;
        this.tvClassificationValue1 = tvClassificationValue1;
        this.tvClassificationValue2 = tvClassificationValue2;
        this.tvClassificationValue3 = tvClassificationValue3;
        this.tvFps = tvFps;
        this.tvScore = tvScore;
        this.vClassificationOption = vClassificationOption;
        this.vTrackerOption = vTrackerOption;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        // Returns the same object that is stored in bottomSheet.
        return this.rootView;
    }

    /**
     * With a null parent, no parent layout params are generated for the root, so its layout_
     * attributes from the XML are not applied.
     */
    public static BottomSheetLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached so the parent's layout params still apply without attaching, then adds the
     * view only when attachToParent is true. viewGroup must be non-null if attachToParent is true.
     */
    public static BottomSheetLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the call returns the inflated root itself rather than
        // viewGroup, which is the view bind needs.
        View root = layoutInflater.inflate(R.layout.bottom_sheet_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind runs after addView, so if a required child is missing, the view has already been
        // added to the parent when the exception is thrown.
        return bind(root);
    }

    public static BottomSheetLayoutBinding bind(View view) {
        // The cast comes before any lookup, so a root of the wrong type fails with
        // ClassCastException regardless of whether the children are present.
        LinearLayoutCompat rootView = (LinearLayoutCompat) view;
        // id is reassigned before each lookup and left at the failing ID, so the exception names
        // the first missing view in this order.
        int id = R.id.bottom_sheet_arrow;
        // The generic return type is inferred from the variable, so a view of another class under
        // this ID fails with ClassCastException at the assignment, not with the missing-view
        // error.
        ImageView bottomSheetArrow = ViewBindings.findChildViewById(view, id);
        if (bottomSheetArrow != null) {
            id = R.id.spnDevice;
            Spinner spnDevice = ViewBindings.findChildViewById(view, id);
            if (spnDevice != null) {
                id = R.id.spnModel;
                Spinner spnModel = ViewBindings.findChildViewById(view, id);
                if (spnModel != null) {
                    id = R.id.spnTracker;
                    Spinner spnTracker = ViewBindings.findChildViewById(view, id);
                    if (spnTracker != null) {
                        id = R.id.swPoseClassification;
                        SwitchCompat swPoseClassification = ViewBindings.findChildViewById(view, id);
                        if (swPoseClassification != null) {
                            id = R.id.tvClassificationValue1;
                            TextView tvClassificationValue1 = ViewBindings.findChildViewById(view, id);
                            if (tvClassificationValue1 != null) {
                                id = R.id.tvClassificationValue2;
                                TextView tvClassificationValue2 = ViewBindings.findChildViewById(view, id);
                                if (tvClassificationValue2 != null) {
                                    id = R.id.tvClassificationValue3;
                                    TextView tvClassificationValue3 = ViewBindings.findChildViewById(view, id);
                                    if (tvClassificationValue3 != null) {
                                        id = R.id.tvFps;
                                        TextView tvFps = ViewBindings.findChildViewById(view, id);
                                        if (tvFps != null) {
                                            id = R.id.tvScore;
                                            TextView tvScore = ViewBindings.findChildViewById(view, id);
                                            if (tvScore != null) {
                                                id = R.id.vClassificationOption;
                                                RelativeLayout vClassificationOption = ViewBindings.findChildViewById(view, id);
                                                if (vClassificationOption != null) {
                                                    id = R.id.vTrackerOption;
                                                    LinearLayout vTrackerOption = ViewBindings.findChildViewById(view, id);
                                                    if (vTrackerOption != null) {
                                                        // rootView is passed twice, filling both the
                                                        // rootView and bottomSheet parameters.
                                                        return new BottomSheetLayoutBinding(rootView, rootView, bottomSheetArrow, spnDevice, spnModel, spnTracker, swPoseClassification, tvClassificationValue1, tvClassificationValue2, tvClassificationValue3, tvFps, tvScore, vClassificationOption, vTrackerOption);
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
        // Reached only when a lookup returned null. getResourceName turns id into the resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
