/*
 * Gives typed access to the icon, MAC text, name text and connect-status text in the
 * bluetooth_item_search_device layout. Both inflate overloads inflate that layout and pass its
 * root to bind. bind looks up each child by ID and hands all four views to the private
 * constructor. Because every field is final and non-null, an instance exists only when all four
 * views were found and the root is a ConstraintLayout.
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

public final class BluetoothItemSearchDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBluetoothIcon;

  @NonNull
  public final AppCompatTextView tvBluetoothMac;

  @NonNull
  public final AppCompatTextView tvBluetoothName;

  @NonNull
  public final AppCompatTextView tvConnectStatus;

  private BluetoothItemSearchDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBluetoothIcon, @NonNull AppCompatTextView tvBluetoothMac,
      @NonNull AppCompatTextView tvBluetoothName, @NonNull AppCompatTextView tvConnectStatus) {
    this.rootView = rootView;
    this.ivBluetoothIcon = ivBluetoothIcon;
    this.tvBluetoothMac = tvBluetoothMac;
    this.tvBluetoothName = tvBluetoothName;
    this.tvConnectStatus = tvConnectStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothItemSearchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a view tree that is not attached to anything; the caller adds getRoot() to a parent
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothItemSearchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the view is added
    // separately below. When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.bluetooth_item_search_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluetoothItemSearchDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that failed.
    // Lookups run in the order shown, so only the first missing view is reported.
    missingId: {
      id = R.id.iv_bluetooth_icon;
      AppCompatImageView ivBluetoothIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBluetoothIcon == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_mac;
      AppCompatTextView tvBluetoothMac = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothMac == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_name;
      AppCompatTextView tvBluetoothName = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothName == null) {
        break missingId;
      }

      id = R.id.tv_connect_status;
      AppCompatTextView tvConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new BluetoothItemSearchDeviceBinding((ConstraintLayout) rootView, ivBluetoothIcon,
          tvBluetoothMac, tvBluetoothName, tvConnectStatus);
    }
    // Reached only through a break; getResourceName turns the failed ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
