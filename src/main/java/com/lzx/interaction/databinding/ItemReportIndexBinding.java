/*
 * Wraps the item_report_index layout so callers get its root LinearLayoutCompat and three child
 * views as typed fields instead of looking them up by ID. Both inflate overloads end in bind,
 * which resolves every child once and fails at the first one that is absent.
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

public final class ItemReportIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView tvItemTitle;

  @NonNull
  public final View vProgress;

  private ItemReportIndexBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView textView2, @NonNull AppCompatTextView tvItemTitle,
      @NonNull View vProgress) {
    this.rootView = rootView;
    this.textView2 = textView2;
    this.tvItemTitle = tvItemTitle;
    this.vProgress = vProgress;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps root pointing at the
    // layout's own top view. With attach true, LayoutInflater would return the parent instead, and
    // bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_report_index, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportIndexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before the null check, so a break leaves id naming the first
    // missing view. For example, if textView2 is found but tv_item_title is not, id is
    // R.id.tv_item_title and v_progress is never searched.
    missingId: {
      id = R.id.textView2;
      AppCompatTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      AppCompatTextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.v_progress;
      View vProgress = ViewBindings.findChildViewById(rootView, id);
      if (vProgress == null) {
        break missingId;
      }

      return new ItemReportIndexBinding((LinearLayoutCompat) rootView, textView2, tvItemTitle,
          vProgress);
    }
    // Converts the numeric ID into its resource name, so the message shows a name ending in
    // id/v_progress rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
