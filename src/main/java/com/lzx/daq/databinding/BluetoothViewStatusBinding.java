/*
 * Binds the bluetooth_view_status layout: a ConstraintLayout root, exposed again as blContainer,
 * and the RecyclerView that lists device status. The inflate overloads pass the inflated root to
 * bind. bind needs just one ID lookup, because the container is the root itself.
 */
package com.lzx.daq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.daq.R;

public final class BluetoothViewStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout blContainer;

  @NonNull
  public final RecyclerView rvBluetoothStatus;

  private BluetoothViewStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout blContainer, @NonNull RecyclerView rvBluetoothStatus) {
    this.rootView = rootView;
    this.blContainer = blContainer;
    this.rvBluetoothStatus = rvBluetoothStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothViewStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothViewStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the layout params here; it receives the view only through the
    // addView below, which needs a non-null parent.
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
      // The container is the root itself, so no lookup is needed. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout blContainer = (ConstraintLayout) rootView;

      id = R.id.rv_bluetooth_status;
      // This is the only lookup, so a break here always refers to rv_bluetooth_status.
      RecyclerView rvBluetoothStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvBluetoothStatus == null) {
        break missingId;
      }

      return new BluetoothViewStatusBinding((ConstraintLayout) rootView, blContainer,
          rvBluetoothStatus);
    }
    // Only the RecyclerView lookup can break to this point; its full resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
