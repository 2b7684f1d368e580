/*
 * Gives typed access to the item_game_category layout: a ConstraintLayout root holding two
 * AppCompatImageViews and two AppCompatTextViews. The inflate overloads inflate the layout and
 * pass the root to bind. bind looks up each child by ID and returns a binding whose fields point
 * to those views, or it throws naming the first missing one. getRoot returns the view that callers
 * add to a list or parent.
 */
package com.lzx.interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.interaction.R;

public final class ItemGameCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIllustration;

  @NonNull
  public final AppCompatImageView ivPlatform;

  @NonNull
  public final AppCompatTextView tvBtnStart;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemGameCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIllustration, @NonNull AppCompatImageView ivPlatform,
      @NonNull AppCompatTextView tvBtnStart, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivIllustration = ivIllustration;
    this.ivPlatform = ivPlatform;
    this.tvBtnStart = tvBtnStart;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses a null parent and no attach, so the container that later receives the
    // root supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated root, which bind expects. Attachment is left to the
    // lines below, which need a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_game_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameCategoryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gathers every lookup failure into a single exit, and id tells the error
    // path which view failed.
    missingId: {
      id = R.id.iv_illustration;
      AppCompatImageView ivIllustration = ViewBindings.findChildViewById(rootView, id);
      if (ivIllustration == null) {
        break missingId;
      }

      id = R.id.iv_platform;
      AppCompatImageView ivPlatform = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatform == null) {
        break missingId;
      }

      id = R.id.tv_btn_start;
      AppCompatTextView tvBtnStart = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnStart == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and a root of any other class causes
      // ClassCastException.
      return new ItemGameCategoryBinding((ConstraintLayout) rootView, ivIllustration, ivPlatform,
          tvBtnStart, tvName);
    }
    // For example, if only tv_btn_start is absent, the lookups for iv_illustration and iv_platform
    // succeed, id ends as R.id.tv_btn_start, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
