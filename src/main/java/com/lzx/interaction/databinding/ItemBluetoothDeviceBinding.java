/*
 * Binds the item_bluetooth_device layout, a LinearLayoutCompat root with five TextViews, to typed
 * public fields. The no-argument inflate delegates to the three-argument inflate, which inflates
 * the layout and hands the root to bind. bind looks up each child by ID and either builds the
 * binding or throws with the name of the first view it could not find. Callers keep the returned
 * object and reach the row's views through its fields, and getRoot gives the view to place in the
 * hierarchy.
 */
package com.lzx.interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.interaction.R;

public final class ItemBluetoothDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvBluetoothBind;

  @NonNull
  public final TextView tvBluetoothConnect;

  @NonNull
  public final TextView tvBluetoothDes;

  @NonNull
  public final TextView tvBluetoothMac;

  @NonNull
  public final TextView tvBluetoothName;

  private ItemBluetoothDeviceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvBluetoothBind, @NonNull TextView tvBluetoothConnect,
      @NonNull TextView tvBluetoothDes, @NonNull TextView tvBluetoothMac,
      @NonNull TextView tvBluetoothName) {
    this.rootView = rootView;
    this.tvBluetoothBind = tvBluetoothBind;
    this.tvBluetoothConnect = tvBluetoothConnect;
    this.tvBluetoothDes = tvBluetoothDes;
    this.tvBluetoothMac = tvBluetoothMac;
    this.tvBluetoothName = tvBluetoothName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBluetoothDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are not applied, so the container sets the
    // item's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBluetoothDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is always called with false so that it returns the inflated root and not the parent.
    // The optional attach happens on the next lines.
    View root = inflater.inflate(R.layout.item_bluetooth_device, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBluetoothDeviceBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was missing.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the error reports only
      // the first of them in this sequence.
      id = R.id.tv_bluetooth_bind;
      TextView tvBluetoothBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothBind == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_connect;
      TextView tvBluetoothConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothConnect == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_des;
      TextView tvBluetoothDes = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothDes == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_mac;
      TextView tvBluetoothMac = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothMac == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_name;
      TextView tvBluetoothName = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothName == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if bind is given a view whose class is not
      // LinearLayoutCompat.
      return new ItemBluetoothDeviceBinding((LinearLayoutCompat) rootView, tvBluetoothBind,
          tvBluetoothConnect, tvBluetoothDes, tvBluetoothMac, tvBluetoothName);
    }
    // The thrown NullPointerException carries the resource name of the missing ID rather than its
    // integer value, which points straight at the view to restore in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
