package com.lzx.base.module.assistant.ui.event;

/**
 * tts_message 事件：audio 为一段 Base64 编码的 MP3 音频。
 */
public class TtsMessageEvent extends StreamEvent {
    private String audio;

    public String getAudio() {
        return audio;
    }
}
