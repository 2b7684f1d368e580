/*
 * Holds typed references to the text-input popup layout: a send button, an audio-switch button and
 * an edit field under a ConstraintLayout root. Both inflate overloads end in bind. bind looks each
 * child up by id and either builds the binding or throws, so a binding never holds a null view.
 */
package com.lzx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.base.R;

public final class ChatAiPopupInputTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnSendMessage;

  @NonNull
  public final AppCompatImageView btnSwitchAudio;

  @NonNull
  public final AppCompatEditText etInputText;

  private ChatAiPopupInputTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnSendMessage, @NonNull AppCompatImageView btnSwitchAudio,
      @NonNull AppCompatEditText etInputText) {
    this.rootView = rootView;
    this.btnSendMessage = btnSendMessage;
    this.btnSwitchAudio = btnSwitchAudio;
    this.etInputText = etInputText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAiPopupInputTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAiPopupInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and the attaching is done by addView below.
    // When attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.chat_ai_popup_input_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAiPopupInputTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_send_message;
      AppCompatImageView btnSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnSendMessage == null) {
        break missingId;
      }

      id = R.id.btn_switch_audio;
      AppCompatImageView btnSwitchAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchAudio == null) {
        break missingId;
      }

      id = R.id.et_input_text;
      AppCompatEditText etInputText = ViewBindings.findChildViewById(rootView, id);
      if (etInputText == null) {
        break missingId;
      }

      return new ChatAiPopupInputTextBinding((ConstraintLayout) rootView, btnSendMessage,
          btnSwitchAudio, etInputText);
    }
    // Reached only by a break, so id holds the first id that was not found. For example, it holds
    // btn_switch_audio if the send button was found but that view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
