/*
 * Binds view_window_oxmeter, a ConstraintLayout root with two TextView children, tv_heartbeat and
 * tv_sp02. inflate builds the tree and passes it to bind. bind finds both children once and keeps
 * them in public final fields. If either is absent it throws, naming the first that is missing.
 */
package com.lzx.interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.interaction.R;

public final class ViewWindowOxmeterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHeartbeat;

  @NonNull
  public final TextView tvSp02;

  /**
   * Both view parameters share the TextView type, so swapping them in a call compiles but exposes
   * each field as the other view.
   */
  private ViewWindowOxmeterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHeartbeat, @NonNull TextView tvSp02) {
    this.rootView = rootView;
    this.tvHeartbeat = tvHeartbeat;
    this.tvSp02 = tvSp02;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWindowOxmeterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWindowOxmeterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false leaves attaching to addView; attachToParent true requires a non-null
    // parent there.
    View root = inflater.inflate(R.layout.view_window_oxmeter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWindowOxmeterBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the ID that was not found.
    int id;
    missingId: {
      // tv_heartbeat is checked first, so with both children absent the message names
      // tv_heartbeat.
      id = R.id.tv_heartbeat;
      TextView tvHeartbeat = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartbeat == null) {
        break missingId;
      }

      id = R.id.tv_sp02;
      TextView tvSp02 = ViewBindings.findChildViewById(rootView, id);
      if (tvSp02 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ViewWindowOxmeterBinding((ConstraintLayout) rootView, tvHeartbeat, tvSp02);
    }
    // Reached only through a break, with id set to the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
