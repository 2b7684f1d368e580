/*
 * Binds view_report_title, a LinearLayoutCompat root with one AppCompatTextView, tv_title. The
 * content, index and user-info bindings call this bind on their included title views. A change to
 * this root type or child ID therefore makes their bind calls throw as well.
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

public final class ViewReportTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ViewReportTitleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReportTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReportTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false only borrows its layout params; attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_report_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReportTitleBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the ID that was not found.
    int id;
    // With one child the block has a single exit: either tvTitle is found and returned, or control
    // falls through with id still R.id.tv_title.
    missingId: {
      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // When reached from another binding, rootView is the included view, so it too must be a
      // LinearLayoutCompat or this cast throws.
      return new ViewReportTitleBinding((LinearLayoutCompat) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
