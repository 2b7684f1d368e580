/*
 * Gson maps the JSON key event onto eventType, and subclasses add fields for their own event
 * types.
 */
package com.lzx.base.module.assistant.ui.event;

import com.google.gson.annotations.SerializedName;

/**
 * 流式对话的一条事件，eventType 即流中 "event" 字段的值（如 workflow_started、message_end、error）。
 */
public class StreamEvent {
    @SerializedName("event")
    private String eventType;

    public String getEventType() {
        return eventType;
    }
}
