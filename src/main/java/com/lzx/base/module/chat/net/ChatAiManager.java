/*
 * Singleton that posts a chat question and turns the streamed reply into an Observable with one
 * event per data line. The HTTP subscription is tied to the outer emitter, so disposing the
 * returned Observable also cancels the request and stops the read loop.
 */
package com.lzx.base.module.chat.net;

import com.google.gson.Gson;
import com.lzx.base.module.assistant.ui.event.StreamEvent;
import com.lzx.base.module.assistant.ui.event.TtsMessageEvent;

import io.reactivex.Observable;
import okio.BufferedSource;
import rxhttp.wrapper.param.RxHttp;

/**
 * AI 对话：问题发给服务端的流式接口，回答以事件流（每行 "data: {json}"）逐条返回。
 */
public class ChatAiManager {
    private static volatile ChatAiManager instance;
    private final Gson gson = new Gson();

    public static ChatAiManager getInstance() {
        if (instance == null) {
            synchronized (ChatAiManager.class) {
                if (instance == null) {
                    instance = new ChatAiManager();
                }
            }
        }
        return instance;
    }

    /**
     * 每收到一条事件就发出一个 StreamEvent；tts_message 事件为 TtsMessageEvent。
     */
    public Observable<StreamEvent> sendMessages(String conversationId, String query, String user) {
        return Observable.create(emitter -> emitter.setDisposable(RxHttp.postJson("/app/chat/stream")
                .add("conversation_id", conversationId)
                .add("query", query)
                .add("user", user)
                .setDomainTobaseAppManagementUrlIfAbsent()
                .toObservable(response -> {
                    BufferedSource source = response.body().source();
                    String line;
                    // Reads line by line until the body ends or the subscriber disposes;
                    // readUtf8Line blocks the request thread until a full line arrives.
                    while (!emitter.isDisposed() && (line = source.readUtf8Line()) != null) {
                        // Only data lines carry events, so blank separator lines and any other
                        // fields are skipped.
                        if (!line.startsWith("data:")) {
                            continue;
                        }
                        String json = line.substring(5).trim();
                        // Each line is parsed first as the base type to read event. A tts_message
                        // line is parsed again as TtsMessageEvent so that its audio field is
                        // filled.
                        StreamEvent event = gson.fromJson(json, StreamEvent.class);
                        emitter.onNext("tts_message".equals(event.getEventType())
                                ? gson.fromJson(json, TtsMessageEvent.class) : event);
                    }
                    return true;
                })
                .subscribe(done -> emitter.onComplete(), emitter::tryOnError)));
    }
}
