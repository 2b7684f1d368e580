/*
 * Gives typed access to two images and two texts in the bluetooth_item_status layout: an icon, a
 * status image, a name and a status text. The inflate overloads inflate that layout, optionally
 * add it to a parent, and call bind on the root. bind resolves the four children by ID before
 * calling the private constructor, and throws if any one is absent.
 */
package com.lzx.daq.databinding;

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

import com.lzx.daq.R;

public final class BluetoothItemStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBluetoothIcon;

  @NonNull
  public final AppCompatImageView ivBluetoothStatus;

  @NonNull
  public final AppCompatTextView tvBluetoothName;

  @NonNull
  public final AppCompatTextView tvBluetoothStatus;

  private BluetoothItemStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBluetoothIcon, @NonNull AppCompatImageView ivBluetoothStatus,
      @NonNull AppCompatTextView tvBluetoothName, @NonNull AppCompatTextView tvBluetoothStatus) {
    this.rootView = rootView;
    this.ivBluetoothIcon = ivBluetoothIcon;
    this.ivBluetoothStatus = ivBluetoothStatus;
    this.tvBluetoothName = tvBluetoothName;
    this.tvBluetoothStatus = tvBluetoothStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothItemStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a view that is not attached; the caller must place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothItemStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView avoids attaching the view twice.
    // A null parent combined with attachToParent true fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.bluetooth_item_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluetoothItemStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves the block with id still set to the view being searched for, so the
    // error names that exact ID. A layout that is missing several views reports only the first of
    // them, in this order.
    missingId: {
      id = R.id.iv_bluetooth_icon;
      AppCompatImageView ivBluetoothIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBluetoothIcon == null) {
        break missingId;
      }

      id = R.id.iv_bluetooth_status;
      AppCompatImageView ivBluetoothStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivBluetoothStatus == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_name;
      AppCompatTextView tvBluetoothName = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothName == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_status;
      AppCompatTextView tvBluetoothStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothStatus == null) {
        break missingId;
      }

      // This cast, and so the whole binding, depends on the layout root being a ConstraintLayout;
      // any other root type throws ClassCastException.
      return new BluetoothItemStatusBinding((ConstraintLayout) rootView, ivBluetoothIcon,
          ivBluetoothStatus, tvBluetoothName, tvBluetoothStatus);
    }
    // Runs only after a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
