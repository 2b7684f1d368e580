/*
 * View binding for layout activity_main. bind finds the RecyclerView, the app-name text and the
 * image with id userCustomUserInfoView, in that order, under the LinearLayoutCompat root, and
 * stores each in a public final field. Any one that is absent makes bind throw with that view's
 * resource name. Callers reach the views through these fields and put getRoot on screen.
 */
package com.lzx.interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.interaction.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvAppName;

  /**
   * Typed as AppCompatImageView, so callers get image APIs from this field, not a custom view
   * type.
   */
  @NonNull
  public final AppCompatImageView userCustomUserInfoView;

  private ActivityMainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvAppName,
      @NonNull AppCompatImageView userCustomUserInfoView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvAppName = tvAppName;
    this.userCustomUserInfoView = userCustomUserInfoView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so XML layout params on the root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent; attaching is
    // handled below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups share one id variable; a break leaves it on the first missing view, and
    // later views are skipped.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.userCustomUserInfoView;
      AppCompatImageView userCustomUserInfoView = ViewBindings.findChildViewById(rootView, id);
      if (userCustomUserInfoView == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's LinearLayoutCompat root.
      return new ActivityMainBinding((LinearLayoutCompat) rootView, recyclerView, tvAppName, userCustomUserInfoView);
    }
    // Converts the failing numeric id into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
