/*
 * Binds the activity_update_password layout to its root ConstraintLayout, an AppCompatImageView
 * with ID iv_btn_back2 and a UserUpdatePasswordView. inflate builds the tree and delegates to
 * bind. bind resolves both children by ID and returns a binding only when both exist. Otherwise it
 * throws, naming the first one missing.
 */
package com.lzx.interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.base.module.user.UserUpdatePasswordView;
import com.lzx.interaction.R;

public final class ActivityUpdatePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBtnBack2;

  @NonNull
  public final UserUpdatePasswordView updatePasswordView;

  private ActivityUpdatePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBtnBack2,
      @NonNull UserUpdatePasswordView updatePasswordView) {
    this.rootView = rootView;
    this.ivBtnBack2 = ivBtnBack2;
    this.updatePasswordView = updatePasswordView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params. The addView below needs a
    // non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_update_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checked first, so if both children are absent the error names iv_btn_back2, not
      // updatePasswordView.
      id = R.id.iv_btn_back2;
      AppCompatImageView ivBtnBack2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBack2 == null) {
        break missingId;
      }

      id = R.id.updatePasswordView;
      UserUpdatePasswordView updatePasswordView = ViewBindings.findChildViewById(rootView, id);
      if (updatePasswordView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityUpdatePasswordBinding((ConstraintLayout) rootView, ivBtnBack2,
          updatePasswordView);
    }
    // id holds whichever lookup failed. Its resource name, not the raw integer, goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
