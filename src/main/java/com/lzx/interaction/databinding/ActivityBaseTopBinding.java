/*
 * View binding for layout activity_base_top. inflate creates the layout and passes its root to
 * bind, which finds the container, the back button and the title view by id and stores them in
 * public final fields. Callers then use those fields and getRoot instead of repeated findViewById
 * lookups. bind fails at once with an exception that names the first child it cannot find.
 */
package com.lzx.interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.interaction.R;

public final class ActivityBaseTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatImageView ivBtnBack;

  @NonNull
  public final AppCompatTextView tvTitleName;

  private ActivityBaseTopBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container,
      @NonNull AppCompatImageView ivBtnBack,
      @NonNull AppCompatTextView tvTitleName) {
    this.rootView = rootView;
    this.container = container;
    this.ivBtnBack = ivBtnBack;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than parent, which bind
    // needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_base_top, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseTopBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it is tested, so a break leaves id naming the first missing view.
    missingId: {
      id = R.id.container;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_btn_back;
      AppCompatImageView ivBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      AppCompatTextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's LinearLayoutCompat root.
      return new ActivityBaseTopBinding((LinearLayoutCompat) rootView, container, ivBtnBack, tvTitleName);
    }
    // Reached only by break; getResourceName turns the numeric id into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
