/*
 * Binds the fragment_basic_info layout, rooted in a LinearLayout, to five children: TextViews with
 * IDs btn_next, tv_btn_birth and tv_btn_gender, and two EditText fields. inflate delegates to
 * bind. bind resolves every child by ID in a fixed order. It returns a binding only when all five
 * are found, otherwise it throws naming the first missing ID.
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

public final class FragmentBasicInfoBinding implements ViewBinding {
  /**
   * Typed LinearLayout, matching the cast in bind, so getRoot needs no cast by callers.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final TextView tvBtnBirth;

  @NonNull
  public final TextView tvBtnGender;

  private FragmentBasicInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNext,
      @NonNull EditText etMobile, @NonNull EditText etNickname, @NonNull TextView tvBtnBirth,
      @NonNull TextView tvBtnGender) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etMobile = etMobile;
    this.etNickname = etNickname;
    this.tvBtnBirth = tvBtnBirth;
    this.tvBtnGender = tvBtnGender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. Attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_basic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasicInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checked first, so any layout missing btn_next fails on it regardless of which other IDs
      // are also missing.
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.tv_btn_birth;
      TextView tvBtnBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnBirth == null) {
        break missingId;
      }

      // The last of five lookups. The binding is built only after this one also succeeds.
      id = R.id.tv_btn_gender;
      TextView tvBtnGender = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnGender == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentBasicInfoBinding((LinearLayout) rootView, btnNext, etMobile, etNickname,
          tvBtnBirth, tvBtnGender);
    }
    // Reached only after a break, with id set to the failing lookup, so the message names exactly
    // one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
