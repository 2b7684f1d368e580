/*
 * Binds the bluetooth_view_status layout, a root ConstraintLayout holding a nested
 * ConstraintLayout (blContainer), a RecyclerView and a SmallWindowBloodOxygenView. inflate funnels
 * into bind. bind resolves the three children by ID and returns them in one binding, or throws
 * naming the first missing one. Unlike getRoot, blContainer is a separate view below the root.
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
import com.lzx.interaction.widget.SmallWindowBloodOxygenView;

public final class BluetoothViewStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout blContainer;

  @NonNull
  public final RecyclerView rvBluetoothStatus;

  @NonNull
  public final SmallWindowBloodOxygenView smallWindowBloodOxygenView;

  private BluetoothViewStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout blContainer, @NonNull RecyclerView rvBluetoothStatus,
      @NonNull SmallWindowBloodOxygenView smallWindowBloodOxygenView) {
    this.rootView = rootView;
    this.blContainer = blContainer;
    this.rvBluetoothStatus = rvBluetoothStatus;
    this.smallWindowBloodOxygenView = smallWindowBloodOxygenView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothViewStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothViewStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bluetooth_view_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluetoothViewStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // blContainer comes from an ID lookup among rootView's children rather than from the root,
      // so it is a distinct ConstraintLayout from getRoot.
      id = R.id.blContainer;
      ConstraintLayout blContainer = ViewBindings.findChildViewById(rootView, id);
      if (blContainer == null) {
        break missingId;
      }

      id = R.id.rv_bluetooth_status;
      RecyclerView rvBluetoothStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvBluetoothStatus == null) {
        break missingId;
      }

      // The third and last required lookup. If it is the only missing view, the message names
      // smallWindowBloodOxygenView.
      id = R.id.smallWindowBloodOxygenView;
      SmallWindowBloodOxygenView smallWindowBloodOxygenView =
          ViewBindings.findChildViewById(rootView, id);
      if (smallWindowBloodOxygenView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new BluetoothViewStatusBinding((ConstraintLayout) rootView, blContainer,
          rvBluetoothStatus, smallWindowBloodOxygenView);
    }
    // Reached only after a break. id identifies the lookup that returned null and becomes the
    // readable resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
