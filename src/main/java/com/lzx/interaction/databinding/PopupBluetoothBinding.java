/*
 * Binds the popup_bluetooth layout: a LinearLayoutCompat root, also exposed as popupBluetooth,
 * that holds a RecyclerView and a tag text view. Inflation ends in bind, which checks recyclerView
 * first and tv_bluetooth_tag second.
 */
package com.lzx.interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.interaction.R;

public final class PopupBluetoothBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Refers to the same view as rootView; bind gets it from the root cast, not from a child search.
   */
  @NonNull
  public final LinearLayoutCompat popupBluetooth;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvBluetoothTag;

  private PopupBluetoothBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat popupBluetooth, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvBluetoothTag) {
    this.rootView = rootView;
    this.popupBluetooth = popupBluetooth;
    this.recyclerView = recyclerView;
    this.tvBluetoothTag = tvBluetoothTag;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps root as the layout's own top view, which
    // bind casts to LinearLayoutCompat; attaching during inflation would hand back the parent.
    View root = inflater.inflate(R.layout.popup_bluetooth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBluetoothBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayoutCompat popupBluetooth = (LinearLayoutCompat) rootView;
    int id;
    // The cast just above already fails for a root that is not a LinearLayoutCompat, before any
    // lookup. If recyclerView is missing, the block exits with id equal to R.id.recyclerView and
    // tv_bluetooth_tag is never searched.
    missingId: {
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

      return new PopupBluetoothBinding((LinearLayoutCompat) rootView, popupBluetooth, recyclerView,
          tvBluetoothTag);
    }
    // The message names the failing ID by its resource name, not by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
