/*
 * Wraps the item_bluetooth_binding layout in one object: a LinearLayout root and three TextViews,
 * each found by ID and exposed as a public field. Both inflate overloads end in bind, or a caller
 * can pass an already inflated view straight to bind. getRoot returns the view that a list or
 * parent actually displays. An instance is only built after bind has found every required child,
 * so none of the fields is ever null.
 */
package com.lzx.interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.interaction.R;

public final class ItemBluetoothBindingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBluetoothMac;

  @NonNull
  public final TextView tvBluetoothName;

  @NonNull
  public final TextView tvBtnBinding;

  private ItemBluetoothBindingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBluetoothMac, @NonNull TextView tvBluetoothName,
      @NonNull TextView tvBtnBinding) {
    this.rootView = rootView;
    this.tvBluetoothMac = tvBluetoothMac;
    this.tvBluetoothName = tvBluetoothName;
    this.tvBtnBinding = tvBtnBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBluetoothBindingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout_* attributes against,
    // so the caller's container decides the row's size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBluetoothBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and bind
    // needs that root. The parent is still used to build layout params. Because attaching is done
    // by hand below, calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_bluetooth_binding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBluetoothBindingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the ID that was not found.
    missingId: {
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

      id = R.id.tv_btn_binding;
      TextView tvBtnBinding = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnBinding == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ItemBluetoothBindingBinding((LinearLayout) rootView, tvBluetoothMac,
          tvBluetoothName, tvBtnBinding);
    }
    // getResourceName turns the numeric ID into its full resource name. For example, if
    // tv_bluetooth_mac is found but tv_bluetooth_name is not, id still holds
    // R.id.tv_bluetooth_name and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
