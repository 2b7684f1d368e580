/*
 * Binds the voice-input popup layout under a ConstraintLayout root: text-switch and close buttons,
 * a listening-animation image, two text views, and a ConstraintLayout Group for a waiting state.
 * Callers use one of the inflate overloads or call bind on an already inflated view. Every path
 * ends in bind, which either returns a binding with all six views set or throws.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lzx.base.R;

public final class ChatAiPopupInputVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnSwitchText;

  /**
   * A Group is a ConstraintLayout helper that sets the visibility of the views it references, so
   * it is looked up by id like an ordinary child.
   */
  @NonNull
  public final Group groupWait;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivListenAnimation;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvListenMsg;

  private ChatAiPopupInputVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnSwitchText, @NonNull Group groupWait,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivListenAnimation,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvListenMsg) {
    this.rootView = rootView;
    this.btnSwitchText = btnSwitchText;
    this.groupWait = groupWait;
    this.ivClose = ivClose;
    this.ivListenAnimation = ivListenAnimation;
    this.tvContent = tvContent;
    this.tvListenMsg = tvListenMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatAiPopupInputVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAiPopupInputVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here, and attaching happens once through addView. A
    // non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_ai_popup_input_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAiPopupInputVoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btn_switch_text;
      AppCompatImageView btnSwitchText = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchText == null) {
        break missingId;
      }

      id = R.id.group_wait;
      Group groupWait = ViewBindings.findChildViewById(rootView, id);
      if (groupWait == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_listen_animation;
      AppCompatImageView ivListenAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivListenAnimation == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_listen_msg;
      AppCompatTextView tvListenMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvListenMsg == null) {
        break missingId;
      }

      return new ChatAiPopupInputVoiceBinding((ConstraintLayout) rootView, btnSwitchText, groupWait,
          ivClose, ivListenAnimation, tvContent, tvListenMsg);
    }
    // For example, if group_wait is absent, the walk breaks right after btn_switch_text is found,
    // and the message names group_wait's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
