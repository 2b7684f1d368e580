/*
 * Binds the view_evaluation_control layout and exposes nothing but its LinearLayoutCompat root, so
 * binding is a null check plus a cast.
 */
package com.lzx.interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.lzx.interaction.R;

public final class ViewEvaluationControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private ViewEvaluationControlBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEvaluationControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEvaluationControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is attached below by hand so it stays the inflated LinearLayoutCompat; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_evaluation_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEvaluationControlBinding bind(@NonNull View rootView) {
    // This null test and the cast below are the only ways bind can fail, since no child IDs are
    // resolved.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewEvaluationControlBinding((LinearLayoutCompat) rootView);
  }
}
