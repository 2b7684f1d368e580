/*
 * Binds the me_floating_camerax layout, which exposes only its ConstraintLayout root and no child
 * views, so binding amounts to a cast.
 */
package com.lzx.interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lzx.interaction.R;

public final class MeFloatingCameraxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MeFloatingCameraxBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeFloatingCameraxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeFloatingCameraxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.me_floating_camerax, parent, false);
    // A true attachToParent needs a non-null parent. root is added after inflation so that it
    // stays the layout's own root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeFloatingCameraxBinding bind(@NonNull View rootView) {
    // No child lookups happen here, so there are only two checks: this null test, which throws
    // with the message rootView, and the cast below, which throws if the root is not a
    // ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MeFloatingCameraxBinding((ConstraintLayout) rootView);
  }
}
