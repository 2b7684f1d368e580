/*
 * Binds view_report_index: a LinearLayoutCompat root holding a LinearLayoutCompat named compat114,
 * an included describe item, two RecyclerViews and an included title. bind resolves the five
 * children in declaration order and wraps the two included views in their own bindings as soon as
 * each is found. Only when every lookup succeeds does it call the private constructor. The first
 * ID not found stops the lookups and is named in the thrown exception; the inflate overloads only
 * supply the inflated root to bind.
 */
package com.lzx.interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.interaction.R;

public final class ViewReportIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat compat114;

  /**
   * Holds the binding for the included item, not the view itself; its root comes from getRoot on
   * that binding.
   */
  @NonNull
  public final ItemReportIndexDescribeBinding includeIndexDescribe;

  @NonNull
  public final RecyclerView riRvIndex;

  @NonNull
  public final RecyclerView riRvTable;

  @NonNull
  public final ViewReportTitleBinding riTitle;

  /**
   * Two parameters share the RecyclerView type, so swapping riRvIndex and riRvTable in a call
   * would compile but wire each field to the other list.
   */
  private ViewReportIndexBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat compat114,
      @NonNull ItemReportIndexDescribeBinding includeIndexDescribe,
      @NonNull RecyclerView riRvIndex, @NonNull RecyclerView riRvTable,
      @NonNull ViewReportTitleBinding riTitle) {
    this.rootView = rootView;
    this.compat114 = compat114;
    this.includeIndexDescribe = includeIndexDescribe;
    this.riRvIndex = riRvIndex;
    this.riRvTable = riRvTable;
    this.riTitle = riTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReportIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReportIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a non-null parent still provides layout
    // params, and addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_report_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReportIndexBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the ID that was not found.
    int id;
    // findChildViewById searches below rootView, not rootView itself, so every ID here must belong
    // to a descendant of the root.
    missingId: {
      id = R.id.compat114;
      LinearLayoutCompat compat114 = ViewBindings.findChildViewById(rootView, id);
      if (compat114 == null) {
        break missingId;
      }

      id = R.id.include_index_describe;
      View includeIndexDescribe = ViewBindings.findChildViewById(rootView, id);
      if (includeIndexDescribe == null) {
        break missingId;
      }
      // Wrapping happens right after the include is found, so a failure inside the included layout
      // surfaces before ri_rv_index is checked.
      ItemReportIndexDescribeBinding binding_includeIndexDescribe = ItemReportIndexDescribeBinding.bind(includeIndexDescribe);

      id = R.id.ri_rv_index;
      RecyclerView riRvIndex = ViewBindings.findChildViewById(rootView, id);
      if (riRvIndex == null) {
        break missingId;
      }

      id = R.id.ri_rv_table;
      RecyclerView riRvTable = ViewBindings.findChildViewById(rootView, id);
      if (riRvTable == null) {
        break missingId;
      }

      id = R.id.ri_title;
      View riTitle = ViewBindings.findChildViewById(rootView, id);
      if (riTitle == null) {
        break missingId;
      }
      // ViewReportTitleBinding.bind needs a LinearLayoutCompat with a tv_title child, so the
      // included title must keep that shape.
      ViewReportTitleBinding binding_riTitle = ViewReportTitleBinding.bind(riTitle);

      // The cast assumes the layout's top element is a LinearLayoutCompat.
      return new ViewReportIndexBinding((LinearLayoutCompat) rootView, compat114,
          binding_includeIndexDescribe, riRvIndex, riRvTable, binding_riTitle);
    }
    // Reached only through a break; id holds the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
