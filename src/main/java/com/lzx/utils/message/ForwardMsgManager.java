/*
 * Process-wide relay: modules register callbacks on the single instance, and forwardMsg hands each
 * message and its payload to every registered callback in registration order.
 */
package com.lzx.utils.message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 模块间消息转发（单例）
 */
public class ForwardMsgManager {

    private static final ForwardMsgManager INSTANCE = new ForwardMsgManager();

    /**
     * Copy-on-write lets a callback register another during forwardMsg without a
     * ConcurrentModificationException; the newcomer misses that one message.
     */
    private final List<ForwardMsgCallback> callbacks = new CopyOnWriteArrayList<>();

    public static ForwardMsgManager getInstance() {
        return INSTANCE;
    }

    public void addForwardMsgCallback(ForwardMsgCallback callback) {
        // Registering the same callback twice keeps one entry, so it is called once per message.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    /**
     * 转发消息给所有回调
     */
    public void forwardMsg(ForwardMsgTypeEnum message, Object object) {
        for (ForwardMsgCallback callback : callbacks) {
            callback.onMessage(message, object);
        }
    }

    public interface ForwardMsgCallback {
        void onMessage(ForwardMsgTypeEnum message, Object object);
    }
}
