/*
 * A chat widget that shows a bar of text and voice switch buttons and swaps that bar for a text or
 * voice input popup. The constructor inflates the bar, wires its buttons, creates the audio
 * player, and posts creation of the popups. Every switch goes through switchInputType, which shows
 * the requested popup, closes the other, and hides the bar while a popup is requested. A typed
 * message goes to sendMessage, whose streamed events feed audio chunks to the player.
 */
package com.lzx.base.module.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.LogUtils;
import com.lzx.base.R;
import com.lzx.base.module.assistant.ui.event.StreamEvent;
import com.lzx.base.module.assistant.ui.event.TtsMessageEvent;
import com.lzx.base.module.chat.config.ChatAiInputTypeEnum;
import com.lzx.base.module.chat.net.ChatAiManager;
import com.lzx.base.module.chat.player.RealTimeMp3StreamPlayer;
import com.lzx.base.module.chat.widget.ChatAiTextInputPopup;
import com.lzx.base.module.chat.widget.ChatAiVoiceInputPopup;
import com.rxjava.rxlife.RxLife;

import io.reactivex.functions.Consumer;

public class ChatAiView extends ConstraintLayout {
    /**
     * The view with id chat_ai_container. It is made INVISIBLE when a popup is requested and
     * VISIBLE again on NONE.
     */
    private View container;
    /**
     * Both popups stay null until the posted initInput runs, so switchInputType must not be called
     * before then.
     */
    private ChatAiTextInputPopup textInputPopup;
    private ChatAiVoiceInputPopup voiceInputPopup;
    /**
     * Created in the constructor, before any message can be sent, and reused for every streamed
     * reply.
     */
    private RealTimeMp3StreamPlayer player;


    public ChatAiView(Context context) {
        this(context, null);
    }

    public ChatAiView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatAiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the inflated layout to this view, so findViewById in initView can reach its
        // ids. getLayoutId can be overridden, but any replacement layout must still contain those
        // ids.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        initView();
        initPlayer();
        // Popup creation runs later on the UI thread rather than during construction.
        getRootView().post(this::initInput);
    }

    public int getLayoutId() {
        return R.layout.chat_ai_view;
    }

    public int getLayoutIdText() {
        return R.layout.chat_ai_popup_input_text;
    }

    public int getLayoutIdTextVoice() {
        return R.layout.chat_ai_popup_input_voice;
    }

    private void initView() {
        container = findViewById(R.id.chat_ai_container);
        // The text button requests TEXT. The voice image and its label share one listener that
        // requests VOICE, so tapping either one behaves the same.
        findViewById(R.id.chat_btn_switch_text).setOnClickListener(view -> switchInputType(
                ChatAiInputTypeEnum.TEXT));
        final OnClickListener listener =
                view -> switchInputType(ChatAiInputTypeEnum.VOICE);
        findViewById(R.id.chat_btn_iv_switch_voice).setOnClickListener(listener);
        findViewById(R.id.chat_btn_tv_switch_voice).setOnClickListener(listener);
    }

    private void initInput() {
        // The send callback casts the view it receives to EditText, so the popup must pass in its
        // input field. After sending, NONE closes the popup and brings the bar back, while the
        // second callback moves to voice input.
        textInputPopup = new ChatAiTextInputPopup(getContext(), getLayoutIdText(), view -> {
            sendMessage(((EditText) view).getText().toString());
            switchInputType(ChatAiInputTypeEnum.NONE);
        }, view -> switchInputType(ChatAiInputTypeEnum.VOICE));

        // From the voice popup, the first callback moves to text input, and the second closes the
        // popup and shows the bar.
        voiceInputPopup = new ChatAiVoiceInputPopup(getContext(), getLayoutIdTextVoice(),
                view -> switchInputType(ChatAiInputTypeEnum.TEXT),
                view -> switchInputType(ChatAiInputTypeEnum.NONE));
    }

    /**
     * Runs three independent checks, one each for the voice popup, the text popup and the bar, and
     * each acts only if its current state differs from the request. For VOICE, the voice popup
     * opens, the text popup closes if it is open, and the bar goes INVISIBLE. For NONE, both
     * popups close and the bar goes VISIBLE.
     */
    public void switchInputType(ChatAiInputTypeEnum inputType) {
        if (inputType != ChatAiInputTypeEnum.VOICE && voiceInputPopup.isShowing()) {
            voiceInputPopup.dismiss();
        } else if (inputType == ChatAiInputTypeEnum.VOICE && !voiceInputPopup.isShowing()) {
            voiceInputPopup.showPopupWindow();
        }
        if (inputType != ChatAiInputTypeEnum.TEXT && textInputPopup.isShowing()) {
            textInputPopup.dismiss();
        } else if (inputType == ChatAiInputTypeEnum.TEXT && !textInputPopup.isShowing()) {
            textInputPopup.showPopupWindow();
        }
        if (inputType != ChatAiInputTypeEnum.NONE && container.getVisibility() == VISIBLE) {
            // INVISIBLE keeps the bar's space in the layout, so the surrounding views do not
            // shift.
            container.setVisibility(INVISIBLE);
        } else if (inputType == ChatAiInputTypeEnum.NONE && container.getVisibility() != VISIBLE) {
            container.setVisibility(VISIBLE);
        }
    }


    private void sendMessage(String message) {
                // RxLife.asOnMain ties the subscription to this view and delivers events on the
                // main thread, so the player calls below run on that thread.
                ChatAiManager
                        .getInstance()
                        .sendMessages("", message, "")
                        .as(RxLife.asOnMain(this))
                        .subscribe(new Consumer<StreamEvent>() {
                            @Override
                            public void accept(StreamEvent event) throws Exception {
                                String eventType = event.getEventType();
                                // Only tts_message and tts_message_end touch the player, and the
                                // other listed types are just logged. Unknown types fall through
                                // to default, and a tts_message event must be a TtsMessageEvent
                                // for the cast to hold.
                                switch (eventType) {
                                    case "workflow_started":
                                        LogUtils.e("当前流式请求成功:" + event.getEventType());
                                        break;
                                    case "tts_message":
                                        LogUtils.e("当前流式请求成功:" + event.getEventType());
                                        LogUtils.e("当前流式请求成功:" + event.getEventType() + "/" + ((TtsMessageEvent) event).getAudio());
                                        LogUtils.e("当前传输的数据是：" + ((TtsMessageEvent) event).getAudio());
                                        player.playChunk(((TtsMessageEvent) event).getAudio());
                                        break;
                                    case "tts_message_end":
                                        // flush runs on tts_message_end, after the chunks that
                                        // playChunk received for that reply.
                                        player.flush();
                                        LogUtils.e("当前流式请求成功:" + event.getEventType());
                                        break;
                                    case "message_end":
                                        LogUtils.e("当前流式请求成功:" + event.getEventType());
                                        break;
                                    case "workflow_finished":
                                        LogUtils.e("当前流式请求成功:" + event.getEventType());
                                        break;
                                    case "error":
                                        LogUtils.e("当前流式请求成功:" + event.getEventType());
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A failed stream is only logged, and no player call is made on
                                // this path.
                                LogUtils.e("未完成写入流式音频：" + throwable.getMessage());
                            }
                        });
    }

    /**
     * Public and called by the constructor. Each call replaces player with a new instance, which
     * later streamed events then use.
     */
    public void initPlayer() {
        player = new RealTimeMp3StreamPlayer();
    }

    private String pm1 = "SUQzBAAAAAAAI1RTU0UAAAAPAAADTGF2ZjU4LjI5LjEwMAAAAAAAAAAAAAAA//NIxAAViFn4FUwYACpMYzEMAcA47tCADQRCevscEgSDByWFjlAxEYf1A+D4PvBMHwff5cHInB/lwfxOD7w/y8QBj/wff/xAGCjifificH3/xPWD4Pvy4Pv8oGMmCAIO4Y8TqmWtCYi2YJDPC6KU1N5wBGxJnjXwPCYaMQoI1gcRMDY6Fi7/sBjgAfiGCwGg//NIxCwnnBZIAZmgAJ/4DwIEgYguGIw6f9/hiMG7xpg2fFvJz//DlyHDsLZACoaf9f+tx3jkEQHMJyRT///88bkQJsiZNjnlcWWV0Bm/////y8ThXKBUNiAE4RQihoRQnDxFP//////LjEUJw8LgPOLgJUiZqQMrmZAyuRcg5vWS0uk4HB5zO4vS6PV7VYW1//NIxBAha9ryX4xQA8rZ0ujtlJJZyTTvwy8FkKUeSo/mggBZECgvLPhfkxKJQ9GRhpESHqe445oMuQnESET3nvxVAuKkKHKjtnv5pK5x4/LXOc3ofvo1i4knKcUJZuyG0v2Pnq+/Q1DVP+h/Sv/QxlRv++n/9mapqL6aPPe2Z/9+STJYIAowBb1a8mw+vPau//NIxA0gssbHH89oAHNc6TQDAhUZVwWX/NcbIUOFQl42S7pLHYDfCckqNqjh86SRfHuiH0dhLP/WsvGSX9SCBLf20B9LhLI1+Zl8rBJiGmo0VlxGu1FBN0EEEFua93Uy0C+Xi6XktKv6OrTe7oI67IWdRoZmqd5QaOJdCCTtHxdAsIpwAKBrxBTlWiwjVePd";
    private String pm2 = "//NIxIUccla2V8NAAJ3JsEEUxeJ1zzoYXf10xg4EPJxZJeC2OvDjI5Z14S8SZ4Cwcsa2SECRksmeCYwziqMqOiVZNitp2/+R9ynlzLdaCzCiFR8SxwGEpNR4e8YBtFzI9I4qLHipcImaLGOVUmpr1rQBlBd/eOut2RzBIIYCEnFk4QGvzhl3PKsl4YcCKI0t//NIxJYc0kqh7mGEvC6qZ4TbK1zv1qrjlj7yJvhAWsiU2d445oIUAQLj6RS5Na9l6HZVlUUw8gggXaFWfh7p7vipuy/WlO3b60IzO7uvgxSZZzs7b/MiR/8IYHXTZ6JAFBxuYBtGUfgMwCjOkBX0zrm4aRsLQKdQPYlVfJ2GGKALqUtdJ1pRIIm5cnWHUcYy";
}
