/*
 * Hosts ChatAiView in a bare activity and drives it through its text and voice popups.
 * Robolectric's MediaCodec and AudioTrack shadows capture the audio path. One test checks how the
 * popups replace each other and hide the bar. The other intercepts the HTTP requests to check each
 * typed question's query field, then waits for the answer's audio to be decoded and written to an
 * AudioTrack.
 */
package com.lzx.base.module.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonParser;
import com.lzx.base.R;
import com.lzx.interaction.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodec;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okio.Buffer;
import rxhttp.RxHttpPlugins;

/** The AI chat bar, hosted as README shows, with the server replacement behind it. */
public class ChatAiViewTest extends AppTest {
    private ChatAiView chatAiView;
    /**
     * Every byte any AudioTrack receives, appended by the listener set up in setUp.
     */
    private final ByteArrayOutputStream played = new ByteArrayOutputStream();
    /**
     * Released the first time the decoder is handed an input buffer with nothing left in it.
     */
    private final CountDownLatch flushed = new CountDownLatch(1);

    @Before
    public void setUp() {
        // 设备的 MP3 解码器：原样输出，写入 AudioTrack 的字节即收到的音频
        ShadowMediaCodec.addDecoder("audio/mpeg", new ShadowMediaCodec.CodecConfig(1024, 1024, (in, out) -> {
            if (!in.hasRemaining()) {
                flushed.countDown();
            }
            out.put(in);
        }));
        ShadowAudioTrack.addAudioDataListener((track, audio, format) -> played.write(audio, 0, audio.length));
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        chatAiView = new ChatAiView(activity);
        activity.setContentView(chatAiView);
        // Runs tasks the view posted while attaching, before any test clicks it.
        ShadowLooper.idleMainLooper();
    }

    /** 当前显示的弹窗中 id 对应的控件 */
    private View popupView(int id) {
        // Returns the view from the first showing dialog that contains the id, or null when none
        // does; this is how the tests tell which popup is open.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog.findViewById(id);
            }
        }
        return null;
    }

    private void send(String text) {
        // The text popup must be opened before its input field and send button exist.
        chatAiView.findViewById(R.id.chat_btn_switch_text).performClick();
        ((EditText) popupView(R.id.et_input_text)).setText(text);
        popupView(R.id.btn_send_message).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void textAndVoicePopupsSwitchAndTheBarReturnsAfterClose() {
        View container = chatAiView.findViewById(R.id.chat_ai_container);
        // Opening the voice popup makes the bar INVISIBLE; closing a popup brings it back to
        // VISIBLE.
        chatAiView.findViewById(R.id.chat_btn_tv_switch_voice).performClick();
        assertNotNull(popupView(R.id.iv_listen_animation));
        assertEquals(View.INVISIBLE, container.getVisibility());
        // Switching replaces the voice popup with the text one rather than stacking them.
        popupView(R.id.btn_switch_text).performClick();
        assertNotNull(popupView(R.id.et_input_text));
        assertNull(popupView(R.id.iv_listen_animation));
        popupView(R.id.btn_switch_audio).performClick();
        popupView(R.id.iv_close).performClick();
        assertNull(popupView(R.id.iv_listen_animation));
        assertEquals(View.VISIBLE, container.getVisibility());
    }

    @Test
    public void eachTypedQuestionReachesTheServerAsTypedAndItsAnswerIsPlayed() throws Exception {
        List<String> asked = new ArrayList<>();
        // Rebuilds the shared client with an interceptor that reads the JSON body's query field
        // and passes the request on unchanged.
        RxHttpPlugins.init(RxHttpPlugins.getOkHttpClient().newBuilder().addInterceptor(chain -> {
            Buffer body = new Buffer();
            chain.request().body().writeTo(body);
            asked.add(JsonParser.parseString(body.readUtf8()).getAsJsonObject().get("query").getAsString());
            return chain.proceed(chain.request());
        }).build());
        send("静夜思怎么背诵");
        send("明天会下雨吗");
        assertEquals(List.of("静夜思怎么背诵", "明天会下雨吗"), asked);
        assertEquals(View.VISIBLE, chatAiView.findViewById(R.id.chat_ai_container).getVisibility());
        // tts_message_end 让播放器向解码器送出流结束标记
        assertTrue(flushed.await(5, TimeUnit.SECONDS));
        // Audio is written off the test thread, so this polls for up to 500 × 10 ms, which is five
        // seconds.
        for (int i = 0; i < 500 && played.size() == 0; i++) {
            Thread.sleep(10);
        }
        assertTrue(played.size() > 0);
    }
}
