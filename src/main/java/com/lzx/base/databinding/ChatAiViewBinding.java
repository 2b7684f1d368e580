/*
 * Binds the chat_ai_view layout, the same layout that ChatAiView inflates. It holds a container
 * layout, a text-switch image, and a voice-switch pair made of an image and a text view.
 * Construction is private, so instances come only from bind, called directly or through inflate,
 * and each one carries the root plus four non-null children.
 */
package com.lzx.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.base.R;

public final class ChatAiViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by searching the root's children, so this is a different view from rootView. ChatAiView
   * hides and shows the view with this id.
   */
  @NonNull
  public final ConstraintLayout chatAiContainer;

  @NonNull
  public final AppCompatImageView chatBtnIvSwitchVoice;

  @NonNull
  public final AppCompatImageView chatBtnSwitchText;

  @NonNull
  public final AppCompatTextView chatBtnTvSwitchVoice;

  private ChatAiViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chatAiContainer,
      @NonNull AppCompatImageView chatBtnIvSwitchVoice,
      @NonNull AppCompatImageView chatBtnSwitchText,
      @NonNull AppCompatTextView chatBtnTvSwitchVoice) {
    this.rootView = rootView;
    this.chatAiContainer = chatAiContainer;
    this.chatBtnIvSwitchVoice = chatBtnIvSwitchVoice;
    this.chatBtnSwitchText = chatBtnSwitchText;
    this.chatBtnTvSwitchVoice = chatBtnTvSwitchVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAiViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and attaching is done separately, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_ai_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAiViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.chat_ai_container;
      ConstraintLayout chatAiContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatAiContainer == null) {
        break missingId;
      }

      id = R.id.chat_btn_iv_switch_voice;
      AppCompatImageView chatBtnIvSwitchVoice = ViewBindings.findChildViewById(rootView, id);
      if (chatBtnIvSwitchVoice == null) {
        break missingId;
      }

      id = R.id.chat_btn_switch_text;
      AppCompatImageView chatBtnSwitchText = ViewBindings.findChildViewById(rootView, id);
      if (chatBtnSwitchText == null) {
        break missingId;
      }

      id = R.id.chat_btn_tv_switch_voice;
      AppCompatTextView chatBtnTvSwitchVoice = ViewBindings.findChildViewById(rootView, id);
      if (chatBtnTvSwitchVoice == null) {
        break missingId;
      }

      return new ChatAiViewBinding((ConstraintLayout) rootView, chatAiContainer,
          chatBtnIvSwitchVoice, chatBtnSwitchText, chatBtnTvSwitchVoice);
    }
    // id still holds the id of the failed lookup here. For example, it holds chat_btn_switch_text
    // if the first two views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
