/*
 * Binds view_report_user_info: a ConstraintLayout root with five LinearLayoutCompat children, five
 * AppCompatTextView children and an included title. bind looks all eleven up by ID in declaration
 * order and wraps the title in a ViewReportTitleBinding as soon as it is found. Only then does it
 * build the instance through the private constructor. The first ID that is absent ends the
 * lookups, and its resource name goes into the exception; both inflate overloads just feed the
 * inflated root to bind.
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

public final class ViewReportUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat ruCompatAge;

  /**
   * The field and its ID ru_compat_crate_time are spelled this way in the layout; renaming either
   * side alone makes bind fail to find or expose it.
   */
  @NonNull
  public final LinearLayoutCompat ruCompatCrateTime;

  @NonNull
  public final LinearLayoutCompat ruCompatDepartment;

  @NonNull
  public final LinearLayoutCompat ruCompatMobile;

  @NonNull
  public final LinearLayoutCompat ruCompatName;

  /**
   * Nested binding, so the title text is reached as ruTitle.tvTitle.
   */
  @NonNull
  public final ViewReportTitleBinding ruTitle;

  @NonNull
  public final AppCompatTextView ruTvAge;

  @NonNull
  public final AppCompatTextView ruTvCreateTime;

  @NonNull
  public final AppCompatTextView ruTvDepartment;

  @NonNull
  public final AppCompatTextView ruTvMobile;

  @NonNull
  public final AppCompatTextView ruTvName;

  /**
   * Five LinearLayoutCompat and five AppCompatTextView parameters sit side by side, so reordering
   * arguments within a type still compiles but binds fields to the wrong views.
   */
  private ViewReportUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat ruCompatAge, @NonNull LinearLayoutCompat ruCompatCrateTime,
      @NonNull LinearLayoutCompat ruCompatDepartment, @NonNull LinearLayoutCompat ruCompatMobile,
      @NonNull LinearLayoutCompat ruCompatName, @NonNull ViewReportTitleBinding ruTitle,
      @NonNull AppCompatTextView ruTvAge, @NonNull AppCompatTextView ruTvCreateTime,
      @NonNull AppCompatTextView ruTvDepartment, @NonNull AppCompatTextView ruTvMobile,
      @NonNull AppCompatTextView ruTvName) {
    this.rootView = rootView;
    this.ruCompatAge = ruCompatAge;
    this.ruCompatCrateTime = ruCompatCrateTime;
    this.ruCompatDepartment = ruCompatDepartment;
    this.ruCompatMobile = ruCompatMobile;
    this.ruCompatName = ruCompatName;
    this.ruTitle = ruTitle;
    this.ruTvAge = ruTvAge;
    this.ruTvCreateTime = ruTvCreateTime;
    this.ruTvDepartment = ruTvDepartment;
    this.ruTvMobile = ruTvMobile;
    this.ruTvName = ruTvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReportUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReportUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params; the attach is done by addView, which needs
    // parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_report_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReportUserInfoBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the ID that was not found.
    int id;
    // findChildViewById searches the subtree below rootView, so each ID is found wherever it sits
    // under the root, however deeply nested.
    missingId: {
      // The compat views are checked before the text views, so with ru_compat_name and ru_tv_name
      // both absent the message names ru_compat_name.
      id = R.id.ru_compat_age;
      LinearLayoutCompat ruCompatAge = ViewBindings.findChildViewById(rootView, id);
      if (ruCompatAge == null) {
        break missingId;
      }

      id = R.id.ru_compat_crate_time;
      LinearLayoutCompat ruCompatCrateTime = ViewBindings.findChildViewById(rootView, id);
      if (ruCompatCrateTime == null) {
        break missingId;
      }

      id = R.id.ru_compat_department;
      LinearLayoutCompat ruCompatDepartment = ViewBindings.findChildViewById(rootView, id);
      if (ruCompatDepartment == null) {
        break missingId;
      }

      id = R.id.ru_compat_mobile;
      LinearLayoutCompat ruCompatMobile = ViewBindings.findChildViewById(rootView, id);
      if (ruCompatMobile == null) {
        break missingId;
      }

      id = R.id.ru_compat_name;
      LinearLayoutCompat ruCompatName = ViewBindings.findChildViewById(rootView, id);
      if (ruCompatName == null) {
        break missingId;
      }

      id = R.id.ru_title;
      View ruTitle = ViewBindings.findChildViewById(rootView, id);
      if (ruTitle == null) {
        break missingId;
      }
      // A title layout without tv_title throws from inside this call, naming tv_title, before any
      // ru_tv_ lookup runs.
      ViewReportTitleBinding binding_ruTitle = ViewReportTitleBinding.bind(ruTitle);

      id = R.id.ru_tv_age;
      AppCompatTextView ruTvAge = ViewBindings.findChildViewById(rootView, id);
      if (ruTvAge == null) {
        break missingId;
      }

      id = R.id.ru_tv_create_time;
      AppCompatTextView ruTvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (ruTvCreateTime == null) {
        break missingId;
      }

      id = R.id.ru_tv_department;
      AppCompatTextView ruTvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (ruTvDepartment == null) {
        break missingId;
      }

      id = R.id.ru_tv_mobile;
      AppCompatTextView ruTvMobile = ViewBindings.findChildViewById(rootView, id);
      if (ruTvMobile == null) {
        break missingId;
      }

      id = R.id.ru_tv_name;
      AppCompatTextView ruTvName = ViewBindings.findChildViewById(rootView, id);
      if (ruTvName == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other type
      // throws ClassCastException here.
      return new ViewReportUserInfoBinding((ConstraintLayout) rootView, ruCompatAge,
          ruCompatCrateTime, ruCompatDepartment, ruCompatMobile, ruCompatName, binding_ruTitle,
          ruTvAge, ruTvCreateTime, ruTvDepartment, ruTvMobile, ruTvName);
    }
    // Reached only through a break, with id set to the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
