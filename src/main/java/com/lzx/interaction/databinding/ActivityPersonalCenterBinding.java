/*
 * Binds the activity_personal_center layout to a holder exposing its root ConstraintLayout and one
 * UserPersonalCenterView child. Both inflate overloads end in bind, which finds the child by ID
 * once. Callers then read the field instead of repeating the lookup. A missing child makes bind
 * throw, so no binding is ever built without it.
 */
package com.lzx.interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.base.module.user.UserPersonalCenterView;
import com.lzx.interaction.R;

public final class ActivityPersonalCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserPersonalCenterView personalCenterView;

  private ActivityPersonalCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserPersonalCenterView personalCenterView) {
    this.rootView = rootView;
    this.personalCenterView = personalCenterView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without attaching. Attaching is then done below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_personal_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before the lookup so that, after the break, it still holds the ID that was not
      // found.
      id = R.id.personalCenterView;
      UserPersonalCenterView personalCenterView = ViewBindings.findChildViewById(rootView, id);
      if (personalCenterView == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityPersonalCenterBinding((ConstraintLayout) rootView, personalCenterView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
