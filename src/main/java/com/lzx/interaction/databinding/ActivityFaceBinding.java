/*
 * View binding for layout activity_face. bind looks up the UserFaceView and the back-button image
 * by id, in that order, and keeps both with the FrameLayout root. If either is absent, bind throws
 * with the name of the first one missing. Callers then use the final fields directly.
 */
package com.lzx.interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.face.UserFaceView;
import com.lzx.interaction.R;

public final class ActivityFaceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UserFaceView faceView;

  @NonNull
  public final AppCompatImageView ivFaceBtnBack;

  private ActivityFaceBinding(@NonNull FrameLayout rootView,
      @NonNull UserFaceView faceView,
      @NonNull AppCompatImageView ivFaceBtnBack) {
    this.rootView = rootView;
    this.faceView = faceView;
    this.ivFaceBtnBack = ivFaceBtnBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is passed to bind.
    View root = inflater.inflate(R.layout.activity_face, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order; a break leaves id on the first view not found, so later views are
    // never looked up.
    missingId: {
      id = R.id.faceView;
      UserFaceView faceView = ViewBindings.findChildViewById(rootView, id);
      if (faceView == null) {
        break missingId;
      }

      id = R.id.iv_face_btn_back;
      AppCompatImageView ivFaceBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ivFaceBtnBack == null) {
        break missingId;
      }

      // The cast requires the given view to be this layout's FrameLayout root.
      return new ActivityFaceBinding((FrameLayout) rootView, faceView, ivFaceBtnBack);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
