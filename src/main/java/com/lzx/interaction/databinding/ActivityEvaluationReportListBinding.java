/*
 * View binding for layout activity_evaluation_report_list. The FrameLayout root holds a
 * RefreshView that bind finds by id and publishes as a final field. Both inflate overloads route
 * through bind, so the lookup rules are the same however the view is created.
 */
package com.lzx.interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.base.widget.RefreshView;
import com.lzx.interaction.R;

public final class ActivityEvaluationReportListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RefreshView refreshView;

  private ActivityEvaluationReportListBinding(@NonNull FrameLayout rootView,
      @NonNull RefreshView refreshView) {
    this.rootView = rootView;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluationReportListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so XML layout params on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluationReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the new root because attachToRoot is false; attaching to parent happens by hand
    // after that.
    View root = inflater.inflate(R.layout.activity_evaluation_report_list, parent, false);
    if (attachToParent) {
      // addView would throw on a null parent, so true requires a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluationReportListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before the lookup so that, on a break, the exception can name this id.
      id = R.id.refreshView;
      RefreshView refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      // rootView must be a FrameLayout for this cast to succeed.
      return new ActivityEvaluationReportListBinding((FrameLayout) rootView, refreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
