/*
 * Binds the bluetooth_popup_search layout: the search controller widget, the list view, the tag
 * text, and the root container itself, which is exposed a second time as popupBluetooth. inflate
 * passes the inflated root to bind, which resolves the three children by ID and builds the binding
 * only when all of them exist.
 */
package com.lzx.daq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.daq.R;
import com.lzx.daq.widget.BluetoothSearchController;

public final class BluetoothPopupSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BluetoothSearchController bluetoothSearchController;

  @NonNull
  public final ConstraintLayout popupBluetooth;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvBluetoothTag;

  private BluetoothPopupSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull BluetoothSearchController bluetoothSearchController,
      @NonNull ConstraintLayout popupBluetooth, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvBluetoothTag) {
    this.rootView = rootView;
    this.bluetoothSearchController = bluetoothSearchController;
    this.popupBluetooth = popupBluetooth;
    this.recyclerView = recyclerView;
    this.tvBluetoothTag = tvBluetoothTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothPopupSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result; the caller attaches getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothPopupSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; it gets the view only through the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bluetooth_popup_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluetoothPopupSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the most recent lookup, so a break carries the ID of the view that was not found.
    missingId: {
      id = R.id.bluetoothSearchController;
      BluetoothSearchController bluetoothSearchController = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothSearchController == null) {
        break missingId;
      }

      // Not a child lookup: popupBluetooth is the root view, so it cannot be missing, and it
      // refers to the same object as rootView.
      ConstraintLayout popupBluetooth = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_tag;
      AppCompatTextView tvBluetoothTag = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothTag == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here and on the popupBluetooth line above; another
      // root type throws ClassCastException.
      return new BluetoothPopupSearchBinding((ConstraintLayout) rootView,
          bluetoothSearchController, popupBluetooth, recyclerView, tvBluetoothTag);
    }
    // Only breaks from the block get here; the message uses the failed ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
