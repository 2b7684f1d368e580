package com.lzx.tensor.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.tensor.R;

/**
 * Holds the views of view_tensor_flow. Its tvFps field is bound from R.id.tv_fps, not R.id.tvFps,
 * which is used by the bottom sheet layout.
 */
public final class ViewTensorFlowBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final SurfaceView surfaceView;
    public final AppCompatTextView tvBones;
    public final AppCompatTextView tvFps;

    private ViewTensorFlowBinding(ConstraintLayout constraintLayout, SurfaceView surfaceView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.rootView = constraintLayout;
        this.surfaceView = surfaceView;
        this.tvBones = appCompatTextView;
        this.tvFps = appCompatTextView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ViewTensorFlowBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated detached and added only afterwards, so viewGroup must be non-null when
     * z is true.
     */
    public static ViewTensorFlowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.view_tensor_flow, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Lookups run surfaceView, tv_bones, then tv_fps. i stays at the first missing ID for the
     * exception message. The root must be a ConstraintLayout or the cast throws.
     */
    public static ViewTensorFlowBinding bind(View view) {
        int i = R.id.surfaceView;
        SurfaceView surfaceView = (SurfaceView) ViewBindings.findChildViewById(view, i);
        if (surfaceView != null) {
            i = R.id.tv_bones;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
            if (appCompatTextView != null) {
                i = R.id.tv_fps;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                if (appCompatTextView2 != null) {
                    return new ViewTensorFlowBinding((ConstraintLayout) view, surfaceView, appCompatTextView, appCompatTextView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
