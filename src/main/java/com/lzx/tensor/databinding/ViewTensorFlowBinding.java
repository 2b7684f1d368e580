/*
 * Binds a layout holding a SurfaceView and two text views to typed, final fields. inflate builds
 * the layout detached, optionally adds it to a parent, and passes the root to bind, which requires
 * all three children and throws a NullPointerException naming the first absent ID.
 */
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

public final class ViewTensorFlowBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final SurfaceView surfaceView;
    public final AppCompatTextView tvBones;
    public final AppCompatTextView tvFps;

    /**
     * Private, so only bind creates instances, and only once all three lookups have returned
     * non-null views.
     */
    private ViewTensorFlowBinding(ConstraintLayout rootView, SurfaceView surfaceView, AppCompatTextView tvBones, AppCompatTextView tvFps) {
        this.rootView = rootView;
        this.surfaceView = surfaceView;
        this.tvBones = tvBones;
        this.tvFps = tvFps;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With a null parent, no parent layout params are generated for the root, so its layout_
     * attributes from the XML are dropped.
     */
    public static ViewTensorFlowBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated detached and added only afterwards, so viewGroup must be non-null when
     * attachToParent is true.
     */
    public static ViewTensorFlowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.view_tensor_flow, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // If a child is missing, bind throws after the view may already have been added to
        // viewGroup.
        return bind(root);
    }

    /**
     * Lookups run surfaceView, tv_bones, then tv_fps. id stays at the first missing ID for the
     * exception message. The root must be a ConstraintLayout or the cast throws.
     */
    public static ViewTensorFlowBinding bind(View view) {
        int id = R.id.surfaceView;
        SurfaceView surfaceView = ViewBindings.findChildViewById(view, id);
        if (surfaceView != null) {
            id = R.id.tv_bones;
            AppCompatTextView tvBones = ViewBindings.findChildViewById(view, id);
            if (tvBones != null) {
                id = R.id.tv_fps;
                AppCompatTextView tvFps = ViewBindings.findChildViewById(view, id);
                if (tvFps != null) {
                    // Unlike BottomSheetLayoutBinding, the root cast happens after the lookups, so
                    // a missing child is reported before a wrong root type.
                    return new ViewTensorFlowBinding((ConstraintLayout) view, surfaceView, tvBones, tvFps);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
