package com.lzx.tensor.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.tensor.R;

/**
 * Holds the views of activity_main_tensor. Both children are required, so a constructed binding
 * never has a null field.
 */
public final class ActivityMainTensorBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final SurfaceView surfaceView;
    public final Toolbar toolbar;

    private ActivityMainTensorBinding(CoordinatorLayout rootView, SurfaceView surfaceView, Toolbar toolbar) {
        this.rootView = rootView;
        this.surfaceView = surfaceView;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMainTensorBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached so the parent only supplies layout params, then adds the view itself when
     * attachToParent is true. viewGroup must be non-null in that case.
     */
    public static ActivityMainTensorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_main_tensor, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * id is left at the ID that failed, so the exception names the first missing view. The root
     * must be a CoordinatorLayout or the cast throws.
     */
    public static ActivityMainTensorBinding bind(View view) {
        int id = R.id.surfaceView;
        SurfaceView surfaceView = ViewBindings.findChildViewById(view, id);
        if (surfaceView != null) {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(view, id);
            if (toolbar != null) {
                return new ActivityMainTensorBinding((CoordinatorLayout) view, surfaceView, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
