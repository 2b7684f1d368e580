/*
 * Bottom voice sheet; the layout passed in must hold the views that ChatAiPopupInputVoiceBinding
 * expects. Both listeners come from the caller, so the caller decides when to switch or dismiss
 * popups.
 */
package com.lzx.base.module.chat.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.lzx.base.base.BasePopup;
import com.lzx.base.databinding.ChatAiPopupInputVoiceBinding;

/**
 * 语音输入弹窗：显示聆听状态，切换按钮转到文字输入，关闭按钮收起。只由这两个按钮关闭。
 */
public class ChatAiVoiceInputPopup extends BasePopup {

    public ChatAiVoiceInputPopup(Context context, int layoutId, View.OnClickListener switchTextListener,
                                 View.OnClickListener closeListener) {
        super(context);
        setContentView(layoutId);
        setPopupGravity(Gravity.BOTTOM);
        setOutSideDismiss(false);
        setBackPressEnable(false);
        ChatAiPopupInputVoiceBinding binding = ChatAiPopupInputVoiceBinding.bind(getContentView());
        binding.btnSwitchText.setOnClickListener(switchTextListener);
        // Clicking close only calls closeListener; the popup does not dismiss itself here.
        binding.ivClose.setOnClickListener(closeListener);
    }
}
