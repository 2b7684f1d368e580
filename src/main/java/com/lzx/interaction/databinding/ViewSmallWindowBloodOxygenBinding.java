/*
 * Binds view_small_window_blood_oxygen, a ConstraintLayout root with an AppCompatImageView and an
 * AppCompatTextView. bind looks up those two children by ID. It exposes the root twice: once
 * through getRoot and once as the viewContainer field. A missing child ends in an exception naming
 * its ID.
 */
package com.lzx.interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.interaction.R;

public final class ViewSmallWindowBloodOxygenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBoIcon;

  @NonNull
  public final AppCompatTextView tvHeartRate;

  /**
   * The same object as rootView, so changes made through either field show on the same view.
   */
  @NonNull
  public final ConstraintLayout viewContainer;

  private ViewSmallWindowBloodOxygenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBoIcon, @NonNull AppCompatTextView tvHeartRate,
      @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.ivBoIcon = ivBoIcon;
    this.tvHeartRate = tvHeartRate;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSmallWindowBloodOxygenBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSmallWindowBloodOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only lends layout params here; attachToParent true needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.view_small_window_blood_oxygen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSmallWindowBloodOxygenBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the ID that was not found.
    int id;
    missingId: {
      // The image is checked before the text, so if both were absent the message would name
      // iv_bo_icon.
      id = R.id.iv_bo_icon;
      AppCompatImageView ivBoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBoIcon == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate;
      AppCompatTextView tvHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRate == null) {
        break missingId;
      }

      // The container is the root itself, and findChildViewById searches only below the root, so
      // it is cast rather than looked up and can never be the missing ID.
      ConstraintLayout viewContainer = (ConstraintLayout) rootView;

      // Both root arguments are the same cast view; a root that is not a ConstraintLayout throws
      // ClassCastException on the cast above.
      return new ViewSmallWindowBloodOxygenBinding((ConstraintLayout) rootView, ivBoIcon,
          tvHeartRate, viewContainer);
    }
    // Reached only through a break, with id holding one of the two child IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
