/*
 * Binds view_reset_password, an android.widget.LinearLayout root with four EditText children and
 * two TextView children. inflate builds the tree and passes it to bind. bind finds each child once
 * by ID in declaration order and returns a binding whose public final fields point at them. The
 * first missing ID stops bind with an exception that names it.
 */
package com.lzx.interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.interaction.R;

public final class ViewResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPassword2;

  @NonNull
  public final EditText etVerCode;

  @NonNull
  public final TextView tvBtnGetVerCode;

  @NonNull
  public final TextView tvBtnReset;

  /**
   * Four EditText parameters come in a row, so swapping etPassword and etPassword2 in a call would
   * compile but expose each field as the other view.
   */
  private ViewResetPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText etMobile,
      @NonNull EditText etPassword, @NonNull EditText etPassword2, @NonNull EditText etVerCode,
      @NonNull TextView tvBtnGetVerCode, @NonNull TextView tvBtnReset) {
    this.rootView = rootView;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.etPassword2 = etPassword2;
    this.etVerCode = etVerCode;
    this.tvBtnGetVerCode = tvBtnGetVerCode;
    this.tvBtnReset = tvBtnReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater does not attach; a non-null parent still supplies layout params, and
    // addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResetPasswordBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the ID that was not found.
    int id;
    // The labeled block replaces nested ifs: each null breaks straight to the exception with id
    // already pointing at the ID that failed.
    missingId: {
      // The EditText fields are checked first, so if et_mobile and tv_btn_reset were both absent
      // the message would name et_mobile.
      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password2;
      EditText etPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword2 == null) {
        break missingId;
      }

      id = R.id.et_ver_code;
      EditText etVerCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerCode == null) {
        break missingId;
      }

      id = R.id.tv_btn_get_ver_code;
      TextView tvBtnGetVerCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnGetVerCode == null) {
        break missingId;
      }

      id = R.id.tv_btn_reset;
      TextView tvBtnReset = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnReset == null) {
        break missingId;
      }

      // The cast needs the root to be an android.widget.LinearLayout; another root type throws
      // ClassCastException here.
      return new ViewResetPasswordBinding((LinearLayout) rootView, etMobile, etPassword,
          etPassword2, etVerCode, tvBtnGetVerCode, tvBtnReset);
    }
    // Reached only through a break; getResourceName gives the full package:type/name form of that
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
