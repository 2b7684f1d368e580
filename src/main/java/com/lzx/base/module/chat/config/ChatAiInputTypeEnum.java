package com.lzx.base.module.chat.config;

/**
 * 聊天栏的输入方式：NONE 只显示输入栏，TEXT 文字输入弹窗，VOICE 语音输入弹窗。
 */
public enum ChatAiInputTypeEnum {
    NONE, TEXT, VOICE
}
