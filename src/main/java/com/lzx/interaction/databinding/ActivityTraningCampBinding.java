/*
 * Binds the activity_traning_camp layout to fifteen public view fields plus the private root, all
 * final and set once by the private constructor. inflate builds the view tree and passes it to
 * bind. bind resolves fourteen children by ID in a fixed order. It either returns a fully
 * populated binding or throws, so callers never receive one with null fields. container is not
 * looked up: it is the root itself.
 */
package com.lzx.interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.interaction.R;

public final class ActivityTraningCampBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object that getRoot returns, because bind assigns it from the cast root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivBgDashboard;

  /**
   * Declared as a TextView, so the view with ID iv_btn_back must be a TextView or subclass, or
   * assigning it in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivBtnBack;

  @NonNull
  public final ImageView ivCampBase;

  @NonNull
  public final ImageView ivCampModel;

  @NonNull
  public final ImageView ivCampPointer;

  @NonNull
  public final ImageView ivCampRl;

  @NonNull
  public final ImageView ivCampTarget;

  @NonNull
  public final ImageView ivCampXl;

  @NonNull
  public final ImageView ivCampXy;

  @NonNull
  public final TextView tvCalorie;

  @NonNull
  public final TextView tvPulseRate;

  @NonNull
  public final TextView tvSpo2;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Typed as plain View, so any view type carrying ID v_anchor satisfies bind.
   */
  @NonNull
  public final View vAnchor;

  private ActivityTraningCampBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivBgDashboard,
      @NonNull TextView ivBtnBack, @NonNull ImageView ivCampBase, @NonNull ImageView ivCampModel,
      @NonNull ImageView ivCampPointer, @NonNull ImageView ivCampRl,
      @NonNull ImageView ivCampTarget, @NonNull ImageView ivCampXl, @NonNull ImageView ivCampXy,
      @NonNull TextView tvCalorie, @NonNull TextView tvPulseRate, @NonNull TextView tvSpo2,
      @NonNull TextView tvTitleName, @NonNull View vAnchor) {
    this.rootView = rootView;
    this.container = container;
    this.ivBgDashboard = ivBgDashboard;
    this.ivBtnBack = ivBtnBack;
    this.ivCampBase = ivCampBase;
    this.ivCampModel = ivCampModel;
    this.ivCampPointer = ivCampPointer;
    this.ivCampRl = ivCampRl;
    this.ivCampTarget = ivCampTarget;
    this.ivCampXl = ivCampXl;
    this.ivCampXy = ivCampXy;
    this.tvCalorie = tvCalorie;
    this.tvPulseRate = tvPulseRate;
    this.tvSpo2 = tvSpo2;
    this.tvTitleName = tvTitleName;
    this.vAnchor = vAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTraningCampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTraningCampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so layout params come from parent without attaching.
    // Attaching happens explicitly, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_traning_camp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTraningCampBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No ID lookup is needed because container is the root. A root of another type throws
      // ClassCastException here, before any child is searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups run in this order and stop at the first miss, so only the earliest missing ID is
      // reported. For example, if both tv_spo2 and v_anchor were absent, the error would name
      // tv_spo2.
      id = R.id.iv_bg_dashboard;
      ImageView ivBgDashboard = ViewBindings.findChildViewById(rootView, id);
      if (ivBgDashboard == null) {
        break missingId;
      }

      id = R.id.iv_btn_back;
      TextView ivBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = R.id.iv_camp_base;
      ImageView ivCampBase = ViewBindings.findChildViewById(rootView, id);
      if (ivCampBase == null) {
        break missingId;
      }

      id = R.id.iv_camp_model;
      ImageView ivCampModel = ViewBindings.findChildViewById(rootView, id);
      if (ivCampModel == null) {
        break missingId;
      }

      id = R.id.iv_camp_pointer;
      ImageView ivCampPointer = ViewBindings.findChildViewById(rootView, id);
      if (ivCampPointer == null) {
        break missingId;
      }

      id = R.id.iv_camp_rl;
      ImageView ivCampRl = ViewBindings.findChildViewById(rootView, id);
      if (ivCampRl == null) {
        break missingId;
      }

      id = R.id.iv_camp_target;
      ImageView ivCampTarget = ViewBindings.findChildViewById(rootView, id);
      if (ivCampTarget == null) {
        break missingId;
      }

      id = R.id.iv_camp_xl;
      ImageView ivCampXl = ViewBindings.findChildViewById(rootView, id);
      if (ivCampXl == null) {
        break missingId;
      }

      id = R.id.iv_camp_xy;
      ImageView ivCampXy = ViewBindings.findChildViewById(rootView, id);
      if (ivCampXy == null) {
        break missingId;
      }

      id = R.id.tv_calorie;
      TextView tvCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvCalorie == null) {
        break missingId;
      }

      id = R.id.tv_pulse_rate;
      TextView tvPulseRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPulseRate == null) {
        break missingId;
      }

      id = R.id.tv_spo2;
      TextView tvSpo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpo2 == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.v_anchor;
      // This is the last of the fourteen required lookups. The constructor runs only after every
      // one of them returns non-null.
      View vAnchor = ViewBindings.findChildViewById(rootView, id);
      if (vAnchor == null) {
        break missingId;
      }

      return new ActivityTraningCampBinding((ConstraintLayout) rootView, container, ivBgDashboard,
          ivBtnBack, ivCampBase, ivCampModel, ivCampPointer, ivCampRl, ivCampTarget, ivCampXl,
          ivCampXy, tvCalorie, tvPulseRate, tvSpo2, tvTitleName, vAnchor);
    }
    // Reached only through a break, with id holding the ID that failed. getResourceName turns it
    // into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
