/*
 * Binds the bluetooth_view_search_controller layout: a Lottie loading animation plus the rescan
 * and unpaired-devices texts. inflate creates the view tree and passes its root to bind. bind
 * finds the three children by ID, in a fixed order, and stops at the first one that is absent.
 */
package com.lzx.daq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lzx.daq.R;

public final class BluetoothViewSearchControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView ivLoading;

  @NonNull
  public final AppCompatTextView tvRescan;

  @NonNull
  public final AppCompatTextView tvUnpairedDevices;

  private BluetoothViewSearchControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView ivLoading, @NonNull AppCompatTextView tvRescan,
      @NonNull AppCompatTextView tvUnpairedDevices) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.tvRescan = tvRescan;
    this.tvUnpairedDevices = tvUnpairedDevices;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothViewSearchControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached; placing getRoot() is the caller's job.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothViewSearchControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the view is not attached during inflation; it is added below only
    // on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.bluetooth_view_search_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluetoothViewSearchControllerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup id is set to that view's ID, so whichever lookup breaks out leaves id
    // pointing at the missing view.
    missingId: {
      id = R.id.iv_loading;
      LottieAnimationView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tv_rescan;
      AppCompatTextView tvRescan = ViewBindings.findChildViewById(rootView, id);
      if (tvRescan == null) {
        break missingId;
      }

      id = R.id.tv_unpaired_devices;
      AppCompatTextView tvUnpairedDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvUnpairedDevices == null) {
        break missingId;
      }

      // All three child views were found by this point; the root must still be a ConstraintLayout,
      // or the cast throws ClassCastException.
      return new BluetoothViewSearchControllerBinding((ConstraintLayout) rootView, ivLoading,
          tvRescan, tvUnpairedDevices);
    }
    // Reached only on a break; the message names the first missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
