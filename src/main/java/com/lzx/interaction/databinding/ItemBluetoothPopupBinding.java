/*
 * Holds typed references into the item_bluetooth_popup layout: a LinearLayoutCompat root, two
 * AppCompatImageViews and two AppCompatTextViews. Inflation and binding are split so that a view
 * inflated elsewhere can also go through bind. The inflate overloads create the view tree and then
 * call bind, which resolves the four children in order. If a child is absent, bind throws, so a
 * caller either receives a fully populated binding or none at all.
 */
package com.lzx.interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.interaction.R;

public final class ItemBluetoothPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivBluetooth;

  @NonNull
  public final AppCompatImageView ivLinkStatus;

  @NonNull
  public final AppCompatTextView tvLinkStatus;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemBluetoothPopupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivBluetooth, @NonNull AppCompatImageView ivLinkStatus,
      @NonNull AppCompatTextView tvLinkStatus, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivBluetooth = ivBluetooth;
    this.ivLinkStatus = ivLinkStatus;
    this.tvLinkStatus = tvLinkStatus;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBluetoothPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is shorthand for inflating with no parent and no attach, so layout params come
    // from whichever container the root is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBluetoothPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate's return value as the layout root. Attaching is done separately
    // so that bind always receives that root, and this requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_bluetooth_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBluetoothPopupBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the error path below, so control passes the
    // return statement only when all four views exist.
    missingId: {
      id = R.id.iv_bluetooth;
      AppCompatImageView ivBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (ivBluetooth == null) {
        break missingId;
      }

      // The IDs iv_linkStatus and tv_linkStatus differ only in prefix, so each maps to its own
      // view and both must be present.
      id = R.id.iv_linkStatus;
      AppCompatImageView ivLinkStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkStatus == null) {
        break missingId;
      }

      id = R.id.tv_linkStatus;
      AppCompatTextView tvLinkStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView is cast to LinearLayoutCompat, so bind throws ClassCastException for any other
      // root class.
      return new ItemBluetoothPopupBinding((LinearLayoutCompat) rootView, ivBluetooth, ivLinkStatus,
          tvLinkStatus, tvName);
    }
    // id holds the last ID tried, which is the one that came back null. Its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
