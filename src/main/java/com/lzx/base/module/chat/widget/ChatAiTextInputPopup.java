/*
 * Bottom input sheet built from the given layout, which must contain the views that
 * ChatAiPopupInputTextBinding binds, or bind throws.
 */
package com.lzx.base.module.chat.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.lzx.base.base.BasePopup;
import com.lzx.base.databinding.ChatAiPopupInputTextBinding;

/**
 * 文字输入弹窗：发送时把输入框交给 sendListener，切换按钮转到语音输入。只由这两个按钮关闭。
 */
public class ChatAiTextInputPopup extends BasePopup {

    public ChatAiTextInputPopup(Context context, int layoutId, View.OnClickListener sendListener,
                                View.OnClickListener switchVoiceListener) {
        super(context);
        setContentView(layoutId);
        setPopupGravity(Gravity.BOTTOM);
        setOutSideDismiss(false);
        setBackPressEnable(false);
        ChatAiPopupInputTextBinding binding = ChatAiPopupInputTextBinding.bind(getContentView());
        binding.btnSendMessage.setOnClickListener(v -> {
            // The listener receives the EditText as its view and must read the text during the
            // call, because the field is cleared right after.
            sendListener.onClick(binding.etInputText);
            binding.etInputText.setText("");
        });
        binding.btnSwitchAudio.setOnClickListener(switchVoiceListener);
    }
}
