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

/**
 * Holds the views of bottom_sheet_layout. Every listed view is required, and bind throws rather
 * than leaving a field null.
 */
public final class BottomSheetLayoutBinding implements ViewBinding {
    public final LinearLayoutCompat bottomSheet;
    public final ImageView bottomSheetArrow;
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

    private BottomSheetLayoutBinding(LinearLayoutCompat linearLayoutCompat, LinearLayoutCompat linearLayoutCompat2, ImageView imageView, Spinner spinner, Spinner spinner2, Spinner spinner3, SwitchCompat switchCompat, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, RelativeLayout relativeLayout, LinearLayout linearLayout) {
        this.rootView = linearLayoutCompat;
        this.bottomSheet = linearLayoutCompat2;
        this.bottomSheetArrow = imageView;
        this.spnDevice = spinner;
        this.spnModel = spinner2;
        this.spnTracker = spinner3;
        this.swPoseClassification = switchCompat;
        this.tvClassificationValue1 = textView;
        this.tvClassificationValue2 = textView2;
        this.tvClassificationValue3 = textView3;
        this.tvFps = textView4;
        this.tvScore = textView5;
        this.vClassificationOption = relativeLayout;
        this.vTrackerOption = linearLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    /**
     * Same as passing no parent and false, so the root gets no parent layout params and is not
     * attached anywhere.
     */
    public static BottomSheetLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached so the parent's layout params still apply without attaching, then adds the
     * view only when z is true. viewGroup must be non-null if z is true.
     */
    public static BottomSheetLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.bottom_sheet_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The root is cast before any lookup, so a root that is not a LinearLayoutCompat fails with
     * ClassCastException, not the missing-view message.
     */
    public static BottomSheetLayoutBinding bind(View view) {
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) view;
        // i is reassigned before each lookup and left at the failing ID, so the exception names
        // the first missing view in this order.
        int i = R.id.bottom_sheet_arrow;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.spnDevice;
            Spinner spinner = (Spinner) ViewBindings.findChildViewById(view, i);
            if (spinner != null) {
                i = R.id.spnModel;
                Spinner spinner2 = (Spinner) ViewBindings.findChildViewById(view, i);
                if (spinner2 != null) {
                    i = R.id.spnTracker;
                    Spinner spinner3 = (Spinner) ViewBindings.findChildViewById(view, i);
                    if (spinner3 != null) {
                        i = R.id.swPoseClassification;
                        SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(view, i);
                        if (switchCompat != null) {
                            i = R.id.tvClassificationValue1;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView != null) {
                                i = R.id.tvClassificationValue2;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView2 != null) {
                                    i = R.id.tvClassificationValue3;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView3 != null) {
                                        i = R.id.tvFps;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView4 != null) {
                                            i = R.id.tvScore;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView5 != null) {
                                                i = R.id.vClassificationOption;
                                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                if (relativeLayout != null) {
                                                    i = R.id.vTrackerOption;
                                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                    if (linearLayout != null) {
                                                        // The root is passed twice: bottomSheet is the root
                                                        // itself, so R.id.bottom_sheet is never looked up
                                                        // among the children.
                                                        return new BottomSheetLayoutBinding(linearLayoutCompat, linearLayoutCompat, imageView, spinner, spinner2, spinner3, switchCompat, textView, textView2, textView3, textView4, textView5, relativeLayout, linearLayout);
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
        // Reached only when a lookup returned null. getResourceName turns i into the resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
