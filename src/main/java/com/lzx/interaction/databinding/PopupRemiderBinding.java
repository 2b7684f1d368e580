/*
 * Binds the popup_remider layout: a ConstraintLayout root holding a LinearLayoutCompat container,
 * an AppCompatImageView and three AppCompatTextViews. Every inflate path ends in bind, which
 * resolves the five children in a fixed order and throws at the first one that is absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.interaction.R;

public final class PopupRemiderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID as a child of the root, so it is a separate view from rootView and can itself be
   * the missing view.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatImageView ivIllustration;

  @NonNull
  public final AppCompatTextView tvBtnClose;

  @NonNull
  public final AppCompatTextView tvBtnConfirm;

  @NonNull
  public final AppCompatTextView tvRemiderContent;

  private PopupRemiderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat container, @NonNull AppCompatImageView ivIllustration,
      @NonNull AppCompatTextView tvBtnClose, @NonNull AppCompatTextView tvBtnConfirm,
      @NonNull AppCompatTextView tvRemiderContent) {
    this.rootView = rootView;
    this.container = container;
    this.ivIllustration = ivIllustration;
    this.tvBtnClose = tvBtnClose;
    this.tvBtnConfirm = tvBtnConfirm;
    this.tvRemiderContent = tvRemiderContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRemiderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRemiderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view with addView after inflation, instead of letting LayoutInflater attach it,
    // keeps root as the popup's own ConstraintLayout rather than the parent.
    View root = inflater.inflate(R.layout.popup_remider, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRemiderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order container, iv_illustration, tv_btn_close, tv_btn_confirm,
    // tv_remider_content, and the first null breaks out with id set to that view's ID. For
    // example, if only tv_btn_confirm is absent, the first three succeed and id is
    // R.id.tv_btn_confirm.
    missingId: {
      id = R.id.container;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_illustration;
      AppCompatImageView ivIllustration = ViewBindings.findChildViewById(rootView, id);
      if (ivIllustration == null) {
        break missingId;
      }

      id = R.id.tv_btn_close;
      AppCompatTextView tvBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnClose == null) {
        break missingId;
      }

      id = R.id.tv_btn_confirm;
      AppCompatTextView tvBtnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_remider_content;
      AppCompatTextView tvRemiderContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRemiderContent == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all five children are found, so a wrong root
      // type shows up as ClassCastException, never as a missing-ID error.
      return new PopupRemiderBinding((ConstraintLayout) rootView, container, ivIllustration,
          tvBtnClose, tvBtnConfirm, tvRemiderContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
