/*
 * Binds the popup_hover_button layout, whose LinearLayoutCompat root is exposed both as the root
 * and as clBluetooth, with one required RecyclerView inside. inflate produces the tree and bind
 * checks that the list is there.
 */
package com.lzx.interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.interaction.R;

public final class PopupHoverButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same instance as rootView; it comes from casting the root in bind.
   */
  @NonNull
  public final LinearLayoutCompat clBluetooth;

  @NonNull
  public final RecyclerView recyclerView;

  private PopupHoverButtonBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat clBluetooth, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.clBluetooth = clBluetooth;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHoverButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHoverButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached separately so that root is the inflated layout itself and not the
    // parent, which the cast in bind depends on.
    View root = inflater.inflate(R.layout.popup_hover_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHoverButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayoutCompat clBluetooth = (LinearLayoutCompat) rootView;
    int id;
    // Only recyclerView is looked up, so reaching the code after this block means that single
    // lookup returned null.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new PopupHoverButtonBinding((LinearLayoutCompat) rootView, clBluetooth, recyclerView);
    }
    // Resolves R.id.recyclerView to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
