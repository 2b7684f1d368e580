/*
 * Binds the view_camera_somat layout, exposing a ConstraintLayout root with a TextureView and a
 * TextView. inflate creates the tree, and bind looks up textureView and then tv_direction,
 * throwing at the first one that is absent.
 */
package com.lzx.interaction.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.interaction.R;

public final class ViewCameraSomatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind's generic lookup is assigned to this TextureView type, so a view of another class under
   * the same ID fails there with ClassCastException rather than as a missing view.
   */
  @NonNull
  public final TextureView textureView;

  @NonNull
  public final TextView tvDirection;

  private ViewCameraSomatBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextureView textureView, @NonNull TextView tvDirection) {
    this.rootView = rootView;
    this.textureView = textureView;
    this.tvDirection = tvDirection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCameraSomatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCameraSomatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately keeps root as the layout's own ConstraintLayout instead of the parent
    // that LayoutInflater would return with attach true.
    View root = inflater.inflate(R.layout.view_camera_somat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCameraSomatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If textureView is missing, the block ends with id equal to R.id.textureView and tv_direction
    // is not checked.
    missingId: {
      id = R.id.textureView;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      return new ViewCameraSomatBinding((ConstraintLayout) rootView, textureView, tvDirection);
    }
    // Resource name of the failing ID, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
