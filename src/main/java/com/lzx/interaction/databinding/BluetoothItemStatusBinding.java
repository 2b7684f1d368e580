/*
 * Binds the bluetooth_item_status layout, rooted in a ConstraintLayout, to four children: two
 * AppCompatImageView and two AppCompatTextView fields. inflate builds the tree and hands it to
 * bind. bind looks the children up in a fixed order and either returns all four together or throws
 * for the first missing ID. The fields are final, so a binding keeps pointing at the same views
 * for its lifetime.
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
      @NonNull AppCompatImageView ivBluetoothIcon,
      @NonNull AppCompatImageView ivBluetoothStatus,
      @NonNull AppCompatTextView tvBluetoothName,
      @NonNull AppCompatTextView tvBluetoothStatus) {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothItemStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent only shapes the root's layout params, and
    // attaching is done by the explicit addView, which needs a non-null parent.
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
    missingId: {
      // Order matters for error reporting. If iv_bluetooth_icon and tv_bluetooth_name were both
      // missing, the exception would name iv_bluetooth_icon.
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
      // The last lookup. Only when it also succeeds is the binding constructed.
      AppCompatTextView tvBluetoothStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothStatus == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new BluetoothItemStatusBinding((ConstraintLayout) rootView, ivBluetoothIcon,
          ivBluetoothStatus, tvBluetoothName, tvBluetoothStatus);
    }
    // id still holds the ID whose lookup returned null. getResourceName expands it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
