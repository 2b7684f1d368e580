/*
 * View binding for the version popup layout. inflate builds the layout and hands the root to bind,
 * which looks up eight required child views by id and fails fast if any of them is absent. Callers
 * then reach the views through the public final fields, which are resolved once and never change.
 */
package com.lzx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.base.R;

/**
 * Binds tool_popup_version. compat111 holds the download status and progress bar and takes the
 * place of btnUpgrade while a download runs.
 */
public final class ToolPopupVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnUpgrade;

  @NonNull
  public final LinearLayoutCompat compat111;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivUpgradePrompt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvAppDesc;

  @NonNull
  public final AppCompatTextView tvAppVersion;

  @NonNull
  public final AppCompatTextView tvDownloadStatus;

  private ToolPopupVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnUpgrade, @NonNull LinearLayoutCompat compat111,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivUpgradePrompt,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView tvAppDesc,
      @NonNull AppCompatTextView tvAppVersion, @NonNull AppCompatTextView tvDownloadStatus) {
    this.rootView = rootView;
    this.btnUpgrade = btnUpgrade;
    this.compat111 = compat111;
    this.ivClose = ivClose;
    this.ivUpgradePrompt = ivUpgradePrompt;
    this.progressBar = progressBar;
    this.tvAppDesc = tvAppDesc;
    this.tvAppVersion = tvAppVersion;
    this.tvDownloadStatus = tvDownloadStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolPopupVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root's layout_ attributes have no parent to be resolved
    // against, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolPopupVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from the
    // parent's type while deferring attachment to the step below.
    View root = inflater.inflate(R.layout.tool_popup_version, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolPopupVersionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // break missingId jumps past the constructor call to the error code below, and lookups after
    // the failing one never run.
    missingId: {
      id = R.id.btn_upgrade;
      // findChildViewById searches below the root, not the root itself, so views nested inside
      // inner containers are still found.
      AppCompatTextView btnUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnUpgrade == null) {
        break missingId;
      }

      id = R.id.compat_111;
      LinearLayoutCompat compat111 = ViewBindings.findChildViewById(rootView, id);
      if (compat111 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_upgrade_prompt;
      AppCompatImageView ivUpgradePrompt = ViewBindings.findChildViewById(rootView, id);
      if (ivUpgradePrompt == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_app_desc;
      AppCompatTextView tvAppDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDesc == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      AppCompatTextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_download_status;
      AppCompatTextView tvDownloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadStatus == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout or this cast throws.
      return new ToolPopupVersionBinding((ConstraintLayout) rootView, btnUpgrade, compat111,
          ivClose, ivUpgradePrompt, progressBar, tvAppDesc, tvAppVersion, tvDownloadStatus);
    }
    // getResourceName turns the numeric id into its full resource name, e.g.
    // package:id/progress_bar, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null because every field is @NonNull, so no partly
    // bound instance can exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
