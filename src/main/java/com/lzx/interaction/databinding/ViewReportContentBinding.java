/*
 * Binds the view_report_content layout, a ConstraintLayout root with an included title and a
 * RecyclerView. inflate builds the tree and defers to bind. bind finds the title child and wraps
 * it in its own ViewReportTitleBinding, then finds the RecyclerView; the first missing ID ends in
 * an exception naming it.
 */
package com.lzx.interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.interaction.R;

public final class ViewReportContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view, so the title text is reached as rcTitle.tvTitle without a
   * second lookup.
   */
  @NonNull
  public final ViewReportTitleBinding rcTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewReportContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewReportTitleBinding rcTitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.rcTitle = rcTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReportContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReportContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attaching is left to addView, which
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_report_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReportContentBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.rc_title;
      View rcTitle = ViewBindings.findChildViewById(rootView, id);
      if (rcTitle == null) {
        break missingId;
      }
      // This nested bind can throw on its own if the included layout lacks tv_title or is not a
      // LinearLayoutCompat, before recyclerView is looked up.
      ViewReportTitleBinding binding_rcTitle = ViewReportTitleBinding.bind(rcTitle);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new ViewReportContentBinding((ConstraintLayout) rootView, binding_rcTitle,
          recyclerView);
    }
    // Only reached after a break, with id still set to the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
