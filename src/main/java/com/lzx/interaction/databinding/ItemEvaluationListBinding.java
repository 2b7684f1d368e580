/*
 * Binds the item_evaluation_list layout, a LinearLayoutCompat root with one AppCompatTextView, so
 * that callers reach the text view through a field instead of looking it up themselves. The
 * inflate methods build the view and pass it to bind, which either returns the binding or throws
 * if the text view is missing.
 */
package com.lzx.interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.interaction.R;

public final class ItemEvaluationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvEvaluationTitle;

  private ItemEvaluationListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvEvaluationTitle) {
    this.rootView = rootView;
    this.tvEvaluationTitle = tvEvaluationTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root itself. The manual addView below then attaches
    // it, and that call throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_evaluation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluationListBinding bind(@NonNull View rootView) {
    int id;
    // With only one required child, the labeled block has a single exit. When tv_evaluation_title
    // is absent, control goes to the error path with id set to that ID.
    missingId: {
      id = R.id.tv_evaluation_title;
      AppCompatTextView tvEvaluationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluationTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new ItemEvaluationListBinding((LinearLayoutCompat) rootView, tvEvaluationTitle);
    }
    // The resource name makes the failure message readable instead of showing a raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
