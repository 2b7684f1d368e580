/*
 * Binds the popup_login layout, whose ConstraintLayout root contains a loginView child that is
 * itself wrapped in a UserViewLoginBinding from com.lzx.base. bind finds that child and hands it
 * to the nested binding, so callers reach its views through loginView.
 */
package com.lzx.interaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.base.databinding.UserViewLoginBinding;
import com.lzx.interaction.R;

public final class PopupLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserViewLoginBinding loginView;

  private PopupLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserViewLoginBinding loginView) {
    this.rootView = rootView;
    this.loginView = loginView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own ConstraintLayout. A true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.popup_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.loginView;
      // Only the presence of loginView is checked here; its own children are resolved on the next
      // step by UserViewLoginBinding.bind.
      View loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }
      UserViewLoginBinding binding_loginView = UserViewLoginBinding.bind(loginView);

      // Casts the root; a root that is not a ConstraintLayout throws ClassCastException.
      return new PopupLoginBinding((ConstraintLayout) rootView, binding_loginView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
