/*
 * inflate creates the layout and delegates to bind, so both entry points run the same lookups.
 * bind resolves seven required children and wraps them in one immutable object, and the first
 * absent id stops binding with an exception that names that id.
 */
package com.lzx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.base.R;
import com.lzx.base.module.user.widget.UserInputView;

/**
 * Binding for user_view_login: the title, the two inputs and four buttons under a
 * LinearLayoutCompat root.
 */
public final class UserViewLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView btnFaceLogin;

  @NonNull
  public final AppCompatTextView btnForgetPassword;

  @NonNull
  public final AppCompatTextView btnLogin;

  @NonNull
  public final AppCompatTextView btnRegister;

  /**
   * etPassword and etUsername are of type UserInputView. The layout must declare that exact class
   * at those ids, or the generic lookup fails with a ClassCastException at the assignment.
   */
  @NonNull
  public final UserInputView etPassword;

  @NonNull
  public final UserInputView etUsername;

  @NonNull
  public final AppCompatTextView tvTitle;

  private UserViewLoginBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnFaceLogin, @NonNull AppCompatTextView btnForgetPassword,
      @NonNull AppCompatTextView btnLogin, @NonNull AppCompatTextView btnRegister,
      @NonNull UserInputView etPassword, @NonNull UserInputView etUsername,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnFaceLogin = btnFaceLogin;
    this.btnForgetPassword = btnForgetPassword;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static UserViewLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach; the root's layout_ attributes then have
    // no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserViewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_view_login, parent, false);
    // Attaching is done by hand after inflating with attach false, so parent must not be null
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserViewLoginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of id name, so on a layout missing several views only the
    // first in this order is reported.
    missingId: {
      id = R.id.btn_face_login;
      AppCompatTextView btnFaceLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnFaceLogin == null) {
        break missingId;
      }

      id = R.id.btn_forget_password;
      AppCompatTextView btnForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgetPassword == null) {
        break missingId;
      }

      id = R.id.btn_login;
      AppCompatTextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_register;
      AppCompatTextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.et_password;
      UserInputView etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      UserInputView etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayoutCompat; otherwise this cast throws
      // ClassCastException even though all children were found.
      return new UserViewLoginBinding((LinearLayoutCompat) rootView, btnFaceLogin,
          btnForgetPassword, btnLogin, btnRegister, etPassword, etUsername, tvTitle);
    }
    // Reached only through break missingId, with id holding the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
