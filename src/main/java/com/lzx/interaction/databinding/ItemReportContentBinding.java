/*
 * Exposes the item_report_content layout through typed fields: a ConstraintLayout root with an
 * AppCompatImageView and two AppCompatTextViews. Callers inflate through inflate, which passes the
 * new root to bind, or hand an existing view to bind directly. bind resolves the three children by
 * ID and throws, naming the first one it cannot find, so an instance always has every field set.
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

public final class ItemReportContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivItemTag;

  @NonNull
  public final AppCompatTextView tvItemDescribe;

  @NonNull
  public final AppCompatTextView tvItemTitle;

  private ItemReportContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivItemTag, @NonNull AppCompatTextView tvItemDescribe,
      @NonNull AppCompatTextView tvItemTitle) {
    this.rootView = rootView;
    this.ivItemTag = ivItemTag;
    this.tvItemDescribe = tvItemDescribe;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout_* attributes unresolved until the root
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the inflated root, which is what bind needs. Attaching is
    // then done manually and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_report_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportContentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends at the first null lookup, and id keeps that view's ID for the error
    // message.
    missingId: {
      id = R.id.iv_item_tag;
      AppCompatImageView ivItemTag = ViewBindings.findChildViewById(rootView, id);
      if (ivItemTag == null) {
        break missingId;
      }

      id = R.id.tv_item_describe;
      AppCompatTextView tvItemDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDescribe == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      AppCompatTextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException if the root is of another
      // class.
      return new ItemReportContentBinding((ConstraintLayout) rootView, ivItemTag, tvItemDescribe,
          tvItemTitle);
    }
    // If, for example, only tv_item_title is missing, the first two lookups succeed, id holds
    // R.id.tv_item_title, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
