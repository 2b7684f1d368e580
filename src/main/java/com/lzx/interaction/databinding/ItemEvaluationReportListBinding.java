/*
 * Connects the item_evaluation_report_list layout to typed fields: a ConstraintLayout root, a
 * nested LinearLayoutCompat and three AppCompatTextViews. Callers obtain an instance through
 * inflate, which creates the view tree and calls bind, or call bind directly on an existing root.
 * bind resolves the four children in a fixed order and builds the binding only if all of them
 * exist. Otherwise it throws an exception that names the first absent ID.
 */
package com.lzx.interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.interaction.R;

public final class ItemEvaluationReportListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a container view inside the root, separate from rootView, so the two fields refer to
   * different views.
   */
  @NonNull
  public final LinearLayoutCompat itemCompat;

  @NonNull
  public final AppCompatTextView tvReportCreateTime;

  @NonNull
  public final AppCompatTextView tvReportTitle;

  @NonNull
  public final AppCompatTextView tvViewReport;

  private ItemEvaluationReportListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat itemCompat, @NonNull AppCompatTextView tvReportCreateTime,
      @NonNull AppCompatTextView tvReportTitle, @NonNull AppCompatTextView tvViewReport) {
    this.rootView = rootView;
    this.itemCompat = itemCompat;
    this.tvReportCreateTime = tvReportCreateTime;
    this.tvReportTitle = tvReportTitle;
    this.tvViewReport = tvViewReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluationReportListBinding inflate(@NonNull LayoutInflater inflater) {
    // This call passes a null parent, so the root's layout_* attributes are not resolved at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluationReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself, which bind casts to ConstraintLayout. When
    // attachToParent is true, parent must not be null, because the next lines call addView on it.
    View root = inflater.inflate(R.layout.item_evaluation_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluationReportListBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so the value left after a break identifies
    // the missing view.
    missingId: {
      // The lookup starts below rootView, so the layout must contain a descendant with the
      // itemCompat ID; the root's own ID does not satisfy this check.
      id = R.id.itemCompat;
      LinearLayoutCompat itemCompat = ViewBindings.findChildViewById(rootView, id);
      if (itemCompat == null) {
        break missingId;
      }

      id = R.id.tv_report_create_time;
      AppCompatTextView tvReportCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReportCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_report_title;
      AppCompatTextView tvReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_report;
      AppCompatTextView tvViewReport = ViewBindings.findChildViewById(rootView, id);
      if (tvViewReport == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, and any other class raises
      // ClassCastException.
      return new ItemEvaluationReportListBinding((ConstraintLayout) rootView, itemCompat,
          tvReportCreateTime, tvReportTitle, tvViewReport);
    }
    // The message holds the resource name of the first ID, in lookup order, whose view was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
