/*
 * View binding for layout activity_forget_password. bind finds the UserUpdatePasswordView and the
 * second back-button image by id beneath the FrameLayout root and stores both as public final
 * fields. If one is missing, bind throws a NullPointerException that names it, so a layout change
 * that drops an id shows up at bind time rather than on later use.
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

import com.lzx.base.module.user.UserUpdatePasswordView;
import com.lzx.interaction.R;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final UserUpdatePasswordView forgetPasswordView;

  @NonNull
  public final AppCompatImageView ivBtnBack2;

  private ActivityForgetPasswordBinding(@NonNull FrameLayout rootView,
      @NonNull UserUpdatePasswordView forgetPasswordView,
      @NonNull AppCompatImageView ivBtnBack2) {
    this.rootView = rootView;
    this.forgetPasswordView = forgetPasswordView;
    this.ivBtnBack2 = ivBtnBack2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a parent are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so inflate returns this layout's root for bind, with parent used only for
    // layout params.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding that view's id; the first absent one is
    // reported.
    missingId: {
      id = R.id.forgetPasswordView;
      UserUpdatePasswordView forgetPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordView == null) {
        break missingId;
      }

      id = R.id.iv_btn_back2;
      AppCompatImageView ivBtnBack2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBack2 == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or the cast throws ClassCastException.
      return new ActivityForgetPasswordBinding((FrameLayout) rootView, forgetPasswordView, ivBtnBack2);
    }
    // Only reached after a break; turns the int id into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
